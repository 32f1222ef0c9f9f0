package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.ui.UnattendedConfigFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedConfigFragment; the Factory creates it from the fragment instance.
 */
public interface UnattendedConfigFragmentSubcomponent
        extends AndroidInjector<UnattendedConfigFragment>
{
    public interface Factory extends AndroidInjector.Factory<UnattendedConfigFragment>
    {
    }
}
