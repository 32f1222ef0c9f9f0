package com.mivilin.remotesupport.customer.di.providers;

import app.socket.Platform;
import app.socket.WebSocketFactory;
import analytics.tracking.EventTracker;

public final class ManagerProviderFactory implements i.b.e_2<Platform> {
	@Override public Platform a() {
		throw new IllegalStateException();
	}

	/**
	 * Takes the factory and the tracker directly, not through providers, and returns the module's
	 * Platform.
	 */
	public static Platform provideManager(ChatModule instance,
			WebSocketFactory factory, EventTracker tracker) {
		Platform platform = instance.providePlatform(factory, tracker);
		i.b.i_2.e(platform);
		return platform;
	}
}
