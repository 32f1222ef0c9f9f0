package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * Nothing is resolved at construction; the four providers are only stored until a() runs.
 */
public final class GetCurrentWifiCommandFactory implements i.b.e_2<GetCurrentWifiCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetCurrentWifiCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetCurrentWifiCommand a() {
        // Each call asks every provider again and builds a new command, so no instance is shared.
        // Java evaluates the arguments left to right: context, results, device information,
        // strings.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetCurrentWifiCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetCurrentWifiCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * For callers that already hold all four dependencies and need no providers.
     */
    public static GetCurrentWifiCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                    DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetCurrentWifiCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
