/*
 * Builds GetAccountsCommand objects from four dependencies: an Android Context, a
 * ChatCommandResults, a DeviceInformationManager and a ResourceStrings. create() and the
 * constructor only wrap the providers. get() pulls one value from each and hands them to
 * newInstance, which calls the command's constructor with the arguments in the same order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Construction stores the four providers only; none is resolved before get() runs.
 */
public final class GetAccountsCommandFactory implements Factory<GetAccountsCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetAccountsCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetAccountsCommand get() {
        // Every call queries all four providers again and returns a separate command; whether
        // commands share a dependency depends on the provider. Arguments are evaluated left to
        // right, so a provider that throws stops the later ones from being asked.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Returns a new factory on each call; unlike ChatCommandResultsFactory.create(), no instance
     * is shared.
     */
    public static GetAccountsCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetAccountsCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Needs no provider, so it can build a command from values that are already resolved.
     */
    public static GetAccountsCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                 DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetAccountsCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
