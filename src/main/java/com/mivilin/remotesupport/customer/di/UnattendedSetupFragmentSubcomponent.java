package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.ui.UnattendedSetupFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedSetupFragment; the Factory creates it from the fragment instance.
 */
public interface UnattendedSetupFragmentSubcomponent extends AndroidInjector<UnattendedSetupFragment>
{
    public interface Factory extends AndroidInjector.Factory<UnattendedSetupFragment>
    {
    }
}
