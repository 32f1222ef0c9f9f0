package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.UserConsentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its only dependency is the ChatModule, and provideUserConsentHandler takes no arguments.
 */
public final class ProvideUserConsentHandlerFactory implements Factory<UserConsentHandler> {
	private final ChatModule module;

	public ProvideUserConsentHandlerFactory(ChatModule module) {
		this.module = module;
	}

	public static ProvideUserConsentHandlerFactory create(ChatModule module) {
		return new ProvideUserConsentHandlerFactory(module);
	}

	public static UserConsentHandler provideUserConsentHandler(ChatModule instance) {
		return Preconditions.checkNotNull(instance.provideUserConsentHandler());
	}

	/**
	 * Calls the module on every request; nothing is stored between calls.
	 */
	@Override public UserConsentHandler get() {
		return provideUserConsentHandler(module);
	}
}
