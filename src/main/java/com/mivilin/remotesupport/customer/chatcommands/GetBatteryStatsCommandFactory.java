/*
 * Creates GetBatteryStatsCommand objects from four dependencies: a Context, a ChatCommandResults,
 * a DeviceInformationManager and a ResourceStrings. The constructor and create() only record the
 * providers. get() asks each provider for one value and passes the four through newInstance to the
 * command's constructor in parameter order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The four providers are kept unresolved until get() runs.
 */
public final class GetBatteryStatsCommandFactory implements Factory<GetBatteryStatsCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetBatteryStatsCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetBatteryStatsCommand get() {
        // Each call produces another command from freshly requested values; any sharing of a
        // dependency across commands comes from the provider, not this factory. The left-to-right
        // argument order means a provider that throws prevents the later providers from being
        // called.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Always constructs a new factory; nothing here is cached the way
     * ChatCommandResultsFactory.create() caches its instance.
     */
    public static GetBatteryStatsCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetBatteryStatsCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Works without providers, taking already-resolved values and handing them to the constructor
     * unchanged.
     */
    public static GetBatteryStatsCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                     DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetBatteryStatsCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
