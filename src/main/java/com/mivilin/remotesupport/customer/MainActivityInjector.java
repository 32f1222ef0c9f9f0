/*
 * Writes two dependencies straight into a MainActivity's fields through static setters; each
 * method sets one field, so they can run in any order.
 */
package com.mivilin.remotesupport.customer;

import analytics.tracking.EventTracker;

import app.browser.PrivacyPolicyHandler;

public final class MainActivityInjector {
    public static void injectPrivacyPolicyHandler(MainActivity mainActivity, PrivacyPolicyHandler privacyPolicyHandler) {
        mainActivity.privacyPolicyHandler = privacyPolicyHandler;
    }

    public static void injectEventTracker(MainActivity mainActivity, EventTracker eventTracker) {
        mainActivity.eventTracker = eventTracker;
    }
}
