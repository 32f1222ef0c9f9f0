/*
 * Assembles GetCurrentWifiCommand objects that need a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. create() and the constructor only keep the
 * providers. get() gets one value from each provider and routes them through newInstance to the
 * command's constructor, with the parameter order preserved.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is resolved at construction; the four providers are only stored until get() runs.
 */
public final class GetCurrentWifiCommandFactory implements Factory<GetCurrentWifiCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetCurrentWifiCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetCurrentWifiCommand get() {
        // A separate command is returned on every call, built from freshly requested values;
        // whether commands end up sharing a dependency depends on that provider. Evaluation goes
        // left to right, so a provider that fails stops the providers after it from being queried.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Creates a new factory per call instead of reusing one, unlike
     * ChatCommandResultsFactory.create().
     */
    public static GetCurrentWifiCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetCurrentWifiCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Accepts values that are already resolved and forwards them to the constructor without
     * touching any provider.
     */
    public static GetCurrentWifiCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                    DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetCurrentWifiCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
