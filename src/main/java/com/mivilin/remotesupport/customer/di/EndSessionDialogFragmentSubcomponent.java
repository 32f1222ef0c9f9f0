package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.ui.session.EndSessionDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for EndSessionDialogFragment; the Factory creates it from the dialog
 * instance.
 */
public interface EndSessionDialogFragmentSubcomponent extends AndroidInjector<EndSessionDialogFragment>
{
    public interface Factory extends AndroidInjector.Factory<EndSessionDialogFragment>
    {
    }
}
