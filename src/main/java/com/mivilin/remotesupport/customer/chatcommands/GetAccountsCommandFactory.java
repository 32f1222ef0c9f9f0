package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * Construction stores the four providers only; none is resolved before a() runs.
 */
public final class GetAccountsCommandFactory implements i.b.e_2<GetAccountsCommand> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<DeviceInformationManager> deviceInformationManagerProvider;
    private final k.a.a<ResourceStrings> resourceStringsProvider;

    public GetAccountsCommandFactory(k.a.a<Context> contextProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<DeviceInformationManager> deviceInformationManagerProvider, k.a.a<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetAccountsCommand a() {
        // Each call fetches all four values again, left to right (context, results, device
        // information, strings), and returns a new command.
        return newInstance(this.contextProvider.a(), this.chatCommandResultsProvider.a(),
                this.deviceInformationManagerProvider.a(), this.resourceStringsProvider.a());
    }

    public static GetAccountsCommandFactory create(k.a.a<Context> contextProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<DeviceInformationManager> deviceInformationManagerProvider,
                                  k.a.a<ResourceStrings> resourceStringsProvider) {
        return new GetAccountsCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * For callers that already hold all four dependencies and want no provider involved.
     */
    public static GetAccountsCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                 DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetAccountsCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
