package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for MainActivity; the Factory creates it from the activity instance.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>
{
    public interface Factory extends AndroidInjector.Factory<MainActivity>
    {
    }
}
