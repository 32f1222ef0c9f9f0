package com.mivilin.remotesupport.customer.di;

import android.app.Application;

import com.mivilin.remotesupport.customer.SupportApp;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;
import com.mivilin.remotesupport.customer.di.providers.ChatModule;
import com.mivilin.remotesupport.customer.di.providers.CustomerComponent;

/**
 * The app-wide object graph; DaggerSupportComponent builds it.
 */
public interface SupportComponent {
    TraitTracker tracker();

    void inject(SupportApp app);

    /**
     * Builds the object graph of one support session.
     */
    CustomerComponent createSessionComponent(ChatModule chatModule);

    interface Builder {
        SupportComponent build();

        Builder application(Application application);
    }
}
