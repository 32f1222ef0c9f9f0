package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.ui.join.JoinFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for JoinFragment; the Factory creates it from the fragment instance.
 */
public interface JoinFragmentSubcomponent extends AndroidInjector<JoinFragment>
{
    public interface Factory extends AndroidInjector.Factory<JoinFragment>
    {
    }
}
