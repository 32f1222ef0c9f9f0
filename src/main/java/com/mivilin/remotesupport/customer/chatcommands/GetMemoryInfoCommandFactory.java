/*
 * Builds GetMemoryInfoCommand objects from a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. The constructor and create() only hold the
 * providers. get() pulls one value from each provider and passes them through newInstance to the
 * command's constructor in parameter order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Storing the providers resolves nothing; their values are fetched only inside get().
 */
public final class GetMemoryInfoCommandFactory implements Factory<GetMemoryInfoCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetMemoryInfoCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetMemoryInfoCommand get() {
        // Each call produces a new command from freshly fetched values; whether commands share a
        // dependency is up to its provider. Because Java evaluates arguments left to right, a
        // provider that throws keeps the later ones from being asked.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Returns a new factory every call; unlike ChatCommandResultsFactory.create(), it keeps no
     * shared instance.
     */
    public static GetMemoryInfoCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetMemoryInfoCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Builds the command straight from resolved values, with no provider, forwarding them to the
     * constructor in order.
     */
    public static GetMemoryInfoCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                   DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetMemoryInfoCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
