package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * Only stores the four providers; no value is fetched until a() is called.
 */
public final class GetAvailableWifiCommandFactory implements i.b.e_2<GetAvailableWifiCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetAvailableWifiCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetAvailableWifiCommand a() {
        // Every call queries all four providers again and builds a new command. Arguments are
        // evaluated left to right: context, results, device information, strings.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetAvailableWifiCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetAvailableWifiCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Builds the command straight from dependencies the caller already holds, skipping the
     * providers.
     */
    public static GetAvailableWifiCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                      DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetAvailableWifiCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
