package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * Only stores the four providers; none is queried before a() is called.
 */
public final class GetCellularInfoCommandFactory implements i.b.e_2<GetCellularInfoCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetCellularInfoCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetCellularInfoCommand a() {
        // Every call queries all four providers again and returns a new command. The arguments are
        // evaluated left to right: context, results, device information, strings.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetCellularInfoCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetCellularInfoCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * For a caller that already holds all four dependencies and needs no providers.
     */
    public static GetCellularInfoCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                     DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetCellularInfoCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
