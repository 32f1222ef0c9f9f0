/*
 * Supplies ResourceStrings from the chat commands module. get() pulls a Context from the provider
 * on each call and hands it, with the module, to the static method. That method throws if the
 * module returns null.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

import info.labels.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideResourceStringsFactory implements Factory<ResourceStrings> {
	private final ChatCommandsModule module;

	private final Provider<Context> contextProvider;

	public ProvideResourceStringsFactory(ChatCommandsModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ProvideResourceStringsFactory create(ChatCommandsModule module,
			Provider<Context> contextProvider) {
		return new ProvideResourceStringsFactory(module, contextProvider);
	}

	public static ResourceStrings provideResourceStrings(ChatCommandsModule instance,
			Context context) {
		return Preconditions.checkNotNull(instance.provideResourceStrings(context));
	}

	/**
	 * Nothing is cached here, so every call asks the module again with a freshly supplied Context.
	 */
	@Override public ResourceStrings get() {
		return provideResourceStrings(module, contextProvider.get());
	}
}
