package com.mivilin.remotesupport.customer.di.providers;

import dagger.internal.Factory;

public final class ComponentInjectorFactory implements Factory<SessionProvider> {
	@Override public SessionProvider get() {
		throw new IllegalStateException();
	}

	public static SessionProvider inject(SessionModule provider,
			SdkSessionBuilder instance) {
		provider.provideSessionProvider(instance);
		i.b.i_2.e(instance);
		return (SessionProvider) instance;
	}
}
