package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.ui.session.EndSessionDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Despite its name, this injects EndSessionDialogFragment; the Builder creates it from that
 * instance.
 */
public interface SessionFragmentSubcomponent extends AndroidInjector<EndSessionDialogFragment>
{
    public interface Builder extends AndroidInjector.Factory<EndSessionDialogFragment>
    {
    }
}
