/*
 * Binds SdkSessionBuilder as the SessionProvider: provideSessionProvider gives the builder to
 * SessionModule, checks it is not null and returns that same builder.
 */
package com.mivilin.remotesupport.customer.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionProviderFactory implements Factory<SessionProvider> {
	@Override public SessionProvider get() {
		throw new IllegalStateException();
	}

	public static SessionProvider provideSessionProvider(SessionModule module,
			SdkSessionBuilder sessionBuilder) {
		module.provideSessionProvider(sessionBuilder);
		Preconditions.checkNotNull(sessionBuilder);
		return sessionBuilder;
	}
}
