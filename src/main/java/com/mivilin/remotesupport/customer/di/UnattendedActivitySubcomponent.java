package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.UnattendedActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedActivity; the Factory creates it from the activity instance.
 */
public interface UnattendedActivitySubcomponent extends AndroidInjector<UnattendedActivity>
{
    public interface Factory extends AndroidInjector.Factory<UnattendedActivity>
    {
    }
}
