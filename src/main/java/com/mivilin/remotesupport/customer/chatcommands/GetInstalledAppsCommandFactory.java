/*
 * Creates GetInstalledAppsCommand objects that depend on a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. create() and the constructor merely store the
 * providers. get() takes one value from each provider and sends all four through newInstance into
 * the command's constructor, keeping their order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The four providers are kept as given; nothing is resolved until get() is called.
 */
public final class GetInstalledAppsCommandFactory implements Factory<GetInstalledAppsCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetInstalledAppsCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetInstalledAppsCommand get() {
        // Every call returns a distinct command from newly requested values; whether a dependency
        // is reused across commands depends on how its provider is set up. With left-to-right
        // argument evaluation, an exception from one provider means the providers after it are not
        // called.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Builds a new factory each time it is called rather than handing out a shared one as
     * ChatCommandResultsFactory does.
     */
    public static GetInstalledAppsCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetInstalledAppsCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Bypasses the providers and gives its four arguments to the constructor unchanged and in
     * order.
     */
    public static GetInstalledAppsCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                      DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetInstalledAppsCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
