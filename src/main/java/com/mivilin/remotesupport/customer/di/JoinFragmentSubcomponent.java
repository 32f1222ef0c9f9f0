package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.ui.join.JoinFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for JoinFragment; the Builder creates it from the fragment instance.
 */
public interface JoinFragmentSubcomponent extends AndroidInjector<JoinFragment>
{
    public interface Builder extends AndroidInjector.Factory<JoinFragment>
    {
    }
}
