package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.UserConsentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its only dependency is the ChatModule, and provideSessionUi takes no arguments.
 */
public final class ModelStoreFactory implements Factory<UserConsentHandler> {
	private final ChatModule module;

	public ModelStoreFactory(ChatModule module) {
		this.module = module;
	}

	public static ModelStoreFactory create(ChatModule module) {
		return new ModelStoreFactory(module);
	}

	public static UserConsentHandler provideModelStore(ChatModule instance) {
		UserConsentHandler sessionUi = instance.provideSessionUi();
		Preconditions.checkNotNull(sessionUi);
		return sessionUi;
	}

	/**
	 * Calls the module on every request; nothing is stored between calls.
	 */
	@Override public UserConsentHandler get() {
		return provideModelStore(module);
	}
}
