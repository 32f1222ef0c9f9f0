package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.UserConsentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its only dependency is the ChatModule, and provideSessionUi takes no arguments.
 */
public final class ProvideSessionUiFactory implements Factory<UserConsentHandler> {
	private final ChatModule module;

	public ProvideSessionUiFactory(ChatModule module) {
		this.module = module;
	}

	public static ProvideSessionUiFactory create(ChatModule module) {
		return new ProvideSessionUiFactory(module);
	}

	public static UserConsentHandler provideSessionUi(ChatModule instance) {
		return Preconditions.checkNotNull(instance.provideSessionUi());
	}

	/**
	 * Calls the module on every request; nothing is stored between calls.
	 */
	@Override public UserConsentHandler get() {
		return provideSessionUi(module);
	}
}
