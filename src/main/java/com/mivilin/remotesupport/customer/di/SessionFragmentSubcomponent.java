package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.ui.session.EndSessionDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Despite its name, this injects EndSessionDialogFragment; the Factory creates it from that
 * instance.
 */
public interface SessionFragmentSubcomponent extends AndroidInjector<EndSessionDialogFragment>
{
    public interface Factory extends AndroidInjector.Factory<EndSessionDialogFragment>
    {
    }
}
