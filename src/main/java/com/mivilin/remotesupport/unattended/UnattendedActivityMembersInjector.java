/*
 * Dagger setters that place a PrivacyPolicyHandler and an event tracker into UnattendedActivity's
 * fields by direct assignment, with no null check.
 */
package com.mivilin.remotesupport.unattended;

import app.browser.PrivacyPolicyHandler;

import analytics.tracking.EventTracker;

public final class UnattendedActivityMembersInjector {
  public static void injectPrivacyPolicy(UnattendedActivity instance,
      PrivacyPolicyHandler privacyPolicy) {
    instance.privacyPolicy = privacyPolicy;
  }

  public static void injectTracker(UnattendedActivity instance, EventTracker tracker) {
    instance.tracker = tracker;
  }
}
