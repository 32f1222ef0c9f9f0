/*
 * Dagger setters that assign ChatFragment's tracker and PlatformHost fields directly, so those
 * fields need package visibility. Nulls pass through unchecked.
 */
package com.mivilin.remotesupport.customer.ui.session;

import com.mivilin.remotesupport.customer.di.providers.PlatformHost;

import analytics.tracking.EventTracker;

public final class ChatFragmentMembersInjector {
  public static void injectTracker(ChatFragment instance, EventTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectScope(ChatFragment instance, PlatformHost scope) {
    instance.scope = scope;
  }
}
