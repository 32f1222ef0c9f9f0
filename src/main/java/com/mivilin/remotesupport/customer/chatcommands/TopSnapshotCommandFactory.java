/*
 * Assembles TopSnapshotCommand objects from a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. The constructor and create() only save the
 * providers. get() fetches one value from each provider and routes them through newInstance into
 * the command's constructor in the same order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are held as given and resolved only when get() runs.
 */
public final class TopSnapshotCommandFactory implements Factory<TopSnapshotCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public TopSnapshotCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public TopSnapshotCommand get() {
        // Every call yields another command from newly requested values; whether commands share a
        // dependency is decided by its provider. Java evaluates arguments left to right, so if one
        // provider throws, the providers after it are never called.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Hands out a new factory each time; nothing is cached, unlike
     * ChatCommandResultsFactory.create().
     */
    public static TopSnapshotCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new TopSnapshotCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Uses no providers and forwards its four resolved arguments to the constructor in order.
     */
    public static TopSnapshotCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                 DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new TopSnapshotCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
