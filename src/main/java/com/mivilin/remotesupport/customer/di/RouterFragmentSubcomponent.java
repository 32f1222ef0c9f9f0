package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.ui.router.RouterFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for RouterFragment; the Factory creates it from the fragment instance.
 */
public interface RouterFragmentSubcomponent extends AndroidInjector<RouterFragment>
{
    public interface Factory extends AndroidInjector.Factory<RouterFragment>
    {

    }
}
