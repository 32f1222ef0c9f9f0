/*
 * Makes GetRunningProcessesCommand objects that need a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. create() and the constructor only keep the
 * providers. get() draws one value from each provider and feeds them through newInstance into the
 * command's constructor, preserving the parameter order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only keeps the four providers; no dependency is fetched until get() is called.
 */
public final class GetRunningProcessesCommandFactory implements Factory<GetRunningProcessesCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetRunningProcessesCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetRunningProcessesCommand get() {
        // Each call returns a separate command built from values requested again; whether a
        // dependency is shared between commands depends on its provider, not on this factory.
        // Arguments are evaluated left to right, so a provider that throws prevents the following
        // providers from being queried.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Constructs a new factory on every call instead of reusing one the way
     * ChatCommandResultsFactory.create() does.
     */
    public static GetRunningProcessesCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetRunningProcessesCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Takes already-resolved values without any provider and passes all four to the constructor in
     * the order given.
     */
    public static GetRunningProcessesCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                         DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetRunningProcessesCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
