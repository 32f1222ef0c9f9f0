package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.ui.UnattendedSetupFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedSetupFragment; the Builder creates it from the fragment instance.
 */
public interface UnattendedSetupFragmentSubcomponent extends AndroidInjector<UnattendedSetupFragment>
{
    public interface Builder extends AndroidInjector.Factory<UnattendedSetupFragment>
    {
    }
}
