package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.UnattendedService;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedService; the Factory creates it from the service instance.
 */
public interface UnattendedServiceSubcomponent extends AndroidInjector<UnattendedService>
{
    public interface Factory extends AndroidInjector.Factory<UnattendedService>
    {
    }
}
