/*
 * Makes GetCellularInfoCommand objects that depend on a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. create() and the constructor simply store the
 * providers. get() draws one value from each provider and feeds them through newInstance into the
 * command's constructor in the same order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only stores the four providers; none is queried before get() is called.
 */
public final class GetCellularInfoCommandFactory implements Factory<GetCellularInfoCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetCellularInfoCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetCellularInfoCommand get() {
        // Every call yields a distinct command built from values requested anew; whether a
        // dependency is reused across commands depends on how its provider behaves. Because
        // arguments are evaluated left to right, an exception from one provider means the later
        // providers are never called.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Hands back a new factory on each call rather than a shared instance like
     * ChatCommandResultsFactory's.
     */
    public static GetCellularInfoCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetCellularInfoCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Takes resolved values directly, with no provider involved, and passes them to the
     * constructor in order.
     */
    public static GetCellularInfoCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                     DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetCellularInfoCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
