package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for MainActivity; the Builder creates it from the activity instance.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>
{
    public interface Builder extends AndroidInjector.Factory<MainActivity>
    {
    }
}
