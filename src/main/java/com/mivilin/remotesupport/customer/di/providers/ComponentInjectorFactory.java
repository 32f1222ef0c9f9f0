package com.mivilin.remotesupport.customer.di.providers;

public final class ComponentInjectorFactory implements i.b.e_2<SessionProvider> {
	@Override public SessionProvider a() {
		throw new IllegalStateException();
	}

	public static SessionProvider inject(SessionModule provider,
			SdkSessionBuilder instance) {
		provider.provideSessionProvider(instance);
		i.b.i_2.e(instance);
		return (SessionProvider) instance;
	}
}
