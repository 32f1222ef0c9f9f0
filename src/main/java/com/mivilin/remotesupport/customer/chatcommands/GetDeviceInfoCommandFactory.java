package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * Construction only stores the four providers; none of them is queried until a() runs.
 */
public final class GetDeviceInfoCommandFactory implements i.b.e_2<GetDeviceInfoCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetDeviceInfoCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetDeviceInfoCommand a() {
        // Every call queries all four providers again and returns a new command. The arguments are
        // evaluated left to right: context, results, device information, strings.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetDeviceInfoCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetDeviceInfoCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Builds the command straight from dependencies the caller already holds, bypassing the
     * providers.
     */
    public static GetDeviceInfoCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                   DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetDeviceInfoCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
