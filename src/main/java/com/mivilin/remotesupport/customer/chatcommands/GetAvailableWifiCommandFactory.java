/*
 * Produces GetAvailableWifiCommand objects that need a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. create() and the constructor just keep the
 * providers. get() takes one value from each provider and routes them through newInstance into the
 * command's constructor, keeping the parameter order unchanged.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only stores the four providers; no value is fetched until get() is called.
 */
public final class GetAvailableWifiCommandFactory implements Factory<GetAvailableWifiCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetAvailableWifiCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetAvailableWifiCommand get() {
        // A fresh command comes back on every call, built from newly queried provider values;
        // whether those values are shared between commands is up to each provider. Evaluation runs
        // left to right, so a failing provider skips the ones after it.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Builds a new factory every time it is called; no single instance is cached, unlike
     * ChatCommandResultsFactory.
     */
    public static GetAvailableWifiCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetAvailableWifiCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Bypasses the providers entirely and forwards its four arguments to the constructor in the
     * order given.
     */
    public static GetAvailableWifiCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                      DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetAvailableWifiCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
