/*
 * Produces GetDeviceInfoCommand objects from four dependencies: a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. The constructor and create() only save the
 * providers. get() requests one value from each and passes them through newInstance into the
 * command's constructor in the same order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Construction only stores the four providers; none of them is queried until get() runs.
 */
public final class GetDeviceInfoCommandFactory implements Factory<GetDeviceInfoCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetDeviceInfoCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetDeviceInfoCommand get() {
        // Each call builds another command from values asked for again; whether a dependency is
        // shared between commands comes from the provider rather than this class. Arguments are
        // evaluated left to right, so if one provider throws, the later providers are skipped.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Always returns a new factory; no instance is cached here, unlike in
     * ChatCommandResultsFactory.
     */
    public static GetDeviceInfoCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetDeviceInfoCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Needs no providers and passes its four already-resolved arguments to the constructor in
     * order.
     */
    public static GetDeviceInfoCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                   DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetDeviceInfoCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
