package com.mivilin.remotesupport.customer.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentInjectorFactory implements Factory<SessionProvider> {
	@Override public SessionProvider get() {
		throw new IllegalStateException();
	}

	public static SessionProvider inject(SessionModule provider,
			SdkSessionBuilder instance) {
		provider.provideSessionProvider(instance);
		Preconditions.checkNotNull(instance);
		return (SessionProvider) instance;
	}
}
