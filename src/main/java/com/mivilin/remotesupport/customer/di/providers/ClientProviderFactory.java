package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

import info.device.DeviceInformationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DeviceInformationManager from a Context through ChatCommandsModule.provideClient;
 * ContextEngineFactory uses the same module type.
 */
public final class ClientProviderFactory implements Factory<DeviceInformationManager> {
	private final ChatCommandsModule module;

	private final Provider<Context> contextProvider;

	public ClientProviderFactory(ChatCommandsModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ClientProviderFactory create(ChatCommandsModule module,
			Provider<Context> contextProvider) {
		return new ClientProviderFactory(module, contextProvider);
	}

	public static DeviceInformationManager provideClient(ChatCommandsModule instance,
			Context provider) {
		DeviceInformationManager client = instance.provideClient(provider);
		Preconditions.checkNotNull(client);
		return client;
	}

	/**
	 * Reads contextProvider on each call, so two calls ask the module twice.
	 */
	@Override public DeviceInformationManager get() {
		return provideClient(module, contextProvider.get());
	}
}
