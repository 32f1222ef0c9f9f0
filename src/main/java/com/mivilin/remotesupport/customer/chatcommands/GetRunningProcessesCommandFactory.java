package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * Only keeps the four providers; no dependency is fetched until a() is called.
 */
public final class GetRunningProcessesCommandFactory implements i.b.e_2<GetRunningProcessesCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetRunningProcessesCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetRunningProcessesCommand a() {
        // Each call re-queries all four providers, in argument order (context, results, device
        // information, strings), and returns a newly built command.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetRunningProcessesCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetRunningProcessesCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Builds the command directly from dependencies the caller already has, without touching any
     * provider.
     */
    public static GetRunningProcessesCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                         DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetRunningProcessesCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
