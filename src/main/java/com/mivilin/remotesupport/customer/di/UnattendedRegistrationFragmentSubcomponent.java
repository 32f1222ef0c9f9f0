package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.ui.UnattendedRegistrationFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedRegistrationFragment; the Factory creates it from the fragment
 * instance.
 */
public interface UnattendedRegistrationFragmentSubcomponent
        extends AndroidInjector<UnattendedRegistrationFragment>
{
    public interface Factory extends AndroidInjector.Factory<UnattendedRegistrationFragment>
    {
    }
}
