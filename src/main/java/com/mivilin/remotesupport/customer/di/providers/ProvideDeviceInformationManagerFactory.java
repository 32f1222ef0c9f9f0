package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

import info.device.DeviceInformationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DeviceInformationManager from a Context through ChatCommandsModule.provideDeviceInformationManager;
 * ProvideResourceStringsFactory uses the same module type.
 */
public final class ProvideDeviceInformationManagerFactory implements Factory<DeviceInformationManager> {
	private final ChatCommandsModule module;

	private final Provider<Context> contextProvider;

	public ProvideDeviceInformationManagerFactory(ChatCommandsModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ProvideDeviceInformationManagerFactory create(ChatCommandsModule module,
			Provider<Context> contextProvider) {
		return new ProvideDeviceInformationManagerFactory(module, contextProvider);
	}

	public static DeviceInformationManager provideDeviceInformationManager(ChatCommandsModule instance,
			Context context) {
		return Preconditions.checkNotNull(instance.provideDeviceInformationManager(context));
	}

	/**
	 * Reads contextProvider on each call, so two calls ask the module twice.
	 */
	@Override public DeviceInformationManager get() {
		return provideDeviceInformationManager(module, contextProvider.get());
	}
}
