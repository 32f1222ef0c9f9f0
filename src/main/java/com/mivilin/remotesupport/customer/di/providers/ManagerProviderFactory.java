package com.mivilin.remotesupport.customer.di.providers;

import app.socket.Platform;
import app.socket.WebSocketFactory;
import analytics.tracking.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerProviderFactory implements Factory<Platform> {
	@Override public Platform get() {
		throw new IllegalStateException();
	}

	/**
	 * Takes the factory and the tracker directly, not through providers, and returns the module's
	 * Platform.
	 */
	public static Platform provideManager(ChatModule instance,
			WebSocketFactory factory, EventTracker tracker) {
		Platform platform = instance.providePlatform(factory, tracker);
		Preconditions.checkNotNull(platform);
		return platform;
	}
}
