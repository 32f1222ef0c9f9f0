package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.ui.session.ChatFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for ChatFragment; the Factory creates it from the fragment instance.
 */
public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment>
{
    public interface Factory extends AndroidInjector.Factory<ChatFragment>
    {
    }
}
