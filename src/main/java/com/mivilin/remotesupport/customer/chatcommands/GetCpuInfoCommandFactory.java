package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * Construction resolves nothing; the providers are queried only inside a().
 */
public final class GetCpuInfoCommandFactory implements i.b.e_2<GetCpuInfoCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetCpuInfoCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetCpuInfoCommand a() {
        // Each call builds a new command from fresh provider values, fetched left to right:
        // context, results, device information, strings.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetCpuInfoCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetCpuInfoCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Builds the command directly from dependencies the caller already has, bypassing the
     * providers.
     */
    public static GetCpuInfoCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetCpuInfoCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
