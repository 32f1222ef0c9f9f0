package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.UnattendedService;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedService; the Builder creates it from the service instance.
 */
public interface UnattendedServiceSubcomponent extends AndroidInjector<UnattendedService>
{
    public interface Builder extends AndroidInjector.Factory<UnattendedService>
    {
    }
}
