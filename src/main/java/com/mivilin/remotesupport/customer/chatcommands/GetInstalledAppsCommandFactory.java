package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * The four providers are kept as given; nothing is resolved until a() is called.
 */
public final class GetInstalledAppsCommandFactory implements i.b.e_2<GetInstalledAppsCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetInstalledAppsCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetInstalledAppsCommand a() {
        // No caching: each call queries each provider in turn (context, results, device
        // information, strings) and builds a new command.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetInstalledAppsCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetInstalledAppsCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Lets a caller that already holds the four dependencies build the command without any
     * provider.
     */
    public static GetInstalledAppsCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                      DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetInstalledAppsCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
