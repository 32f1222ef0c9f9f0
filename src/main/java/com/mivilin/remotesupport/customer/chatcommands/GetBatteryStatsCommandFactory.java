package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * The four providers are kept unresolved until a() runs.
 */
public final class GetBatteryStatsCommandFactory implements i.b.e_2<GetBatteryStatsCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetBatteryStatsCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetBatteryStatsCommand a() {
        // No instance is reused: each call fetches every provider again, in order context,
        // results, device information, strings, and builds a new command.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetBatteryStatsCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetBatteryStatsCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * For callers already holding the four dependencies; builds the command without any provider.
     */
    public static GetBatteryStatsCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                     DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetBatteryStatsCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
