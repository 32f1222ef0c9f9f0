package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.unattended.ui.UnattendedRegistrationFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for UnattendedRegistrationFragment; the Builder creates it from the fragment
 * instance.
 */
public interface UnattendedRegistrationFragmentSubcomponent
        extends AndroidInjector<UnattendedRegistrationFragment>
{
    public interface Builder extends AndroidInjector.Factory<UnattendedRegistrationFragment>
    {
    }
}
