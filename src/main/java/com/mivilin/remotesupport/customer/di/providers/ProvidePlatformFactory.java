package com.mivilin.remotesupport.customer.di.providers;

import app.socket.Platform;
import app.socket.WebSocketFactory;
import analytics.tracking.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePlatformFactory implements Factory<Platform> {
	@Override public Platform get() {
		throw new IllegalStateException();
	}

	/**
	 * Takes the socket factory and the tracker directly, not through providers, and returns the module's
	 * Platform.
	 */
	public static Platform providePlatform(ChatModule instance,
			WebSocketFactory webSocketFactory, EventTracker tracker) {
		return Preconditions.checkNotNull(instance.providePlatform(webSocketFactory, tracker));
	}
}
