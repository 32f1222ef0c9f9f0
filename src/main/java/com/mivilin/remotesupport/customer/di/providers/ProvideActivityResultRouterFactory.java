/*
 * Binds ActivityResultRouter to an ActivityResultRouterImpl. get takes an implementation from
 * routerProvider, and provideActivityResultRouter returns that same object after a call into
 * ChatModule and a null check.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a ChatModule and an ActivityResultRouterImpl provider; the constructor only stores them.
 */
public final class ProvideActivityResultRouterFactory implements Factory<ActivityResultRouter> {
	private final ChatModule module;

	private final Provider<ActivityResultRouterImpl> routerProvider;

	public ProvideActivityResultRouterFactory(ChatModule module,
			Provider<ActivityResultRouterImpl> routerProvider) {
		this.module = module;
		this.routerProvider = routerProvider;
	}

	public static ProvideActivityResultRouterFactory create(ChatModule module,
			Provider<ActivityResultRouterImpl> routerProvider) {
		return new ProvideActivityResultRouterFactory(module, routerProvider);
	}

	public static ActivityResultRouter provideActivityResultRouter(ChatModule instance,
			ActivityResultRouterImpl router) {
		// ChatModule.provideActivityResultRouter is called only for its effect, and whatever it
		// returns is ignored, so the router handed out is always the one passed in.
		instance.provideActivityResultRouter(router);
		// A null router throws NullPointerException here, but only after the module has already
		// been called with it.
		Preconditions.checkNotNull(router);
		return router;
	}

	/**
	 * Obtains a router from routerProvider on every call and hands it to provideActivityResultRouter.
	 */
	@Override public ActivityResultRouter get() {
		return provideActivityResultRouter(module, routerProvider.get());
	}
}
