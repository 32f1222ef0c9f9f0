/*
 * Builds GetCpuInfoCommand objects from a Context, a ChatCommandResults, a
 * DeviceInformationManager and a ResourceStrings. The constructor and create() just hold onto the
 * providers. get() fetches one value per provider and sends the four through newInstance to the
 * command's constructor, in parameter order.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import android.content.Context;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Construction resolves nothing; the providers are queried only inside get().
 */
public final class GetCpuInfoCommandFactory implements Factory<GetCpuInfoCommand> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<DeviceInformationManager> deviceInformationManagerProvider;
    private final Provider<ResourceStrings> resourceStringsProvider;

    public GetCpuInfoCommandFactory(Provider<Context> contextProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<DeviceInformationManager> deviceInformationManagerProvider, Provider<ResourceStrings> resourceStringsProvider) {
        this.contextProvider = contextProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.deviceInformationManagerProvider = deviceInformationManagerProvider;
        this.resourceStringsProvider = resourceStringsProvider;
    }

    @Override
    public GetCpuInfoCommand get() {
        // Each call returns another command made from newly fetched values; sharing of any
        // dependency between commands is decided by its provider. Java evaluates the arguments
        // left to right, so one provider throwing leaves the remaining ones unqueried.
        return newInstance(this.contextProvider.get(), this.chatCommandResultsProvider.get(),
                this.deviceInformationManagerProvider.get(), this.resourceStringsProvider.get());
    }

    /**
     * Makes a new factory every time; unlike ChatCommandResultsFactory.create(), it shares no
     * instance.
     */
    public static GetCpuInfoCommandFactory create(Provider<Context> contextProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<DeviceInformationManager> deviceInformationManagerProvider,
                                  Provider<ResourceStrings> resourceStringsProvider) {
        return new GetCpuInfoCommandFactory(contextProvider, chatCommandResultsProvider, deviceInformationManagerProvider, resourceStringsProvider);
    }

    /**
     * Uses no providers; the four values go straight to the constructor in the order received.
     */
    public static GetCpuInfoCommand newInstance(Context context, ChatCommandResults chatCommandResults,
                                                DeviceInformationManager deviceInformationManager, ResourceStrings resourceStrings) {
        return new GetCpuInfoCommand(context, chatCommandResults, deviceInformationManager, resourceStrings);
    }
}
