/*
 * Dagger factory that ties together the support session, message history, session events, user
 * consent handling, activity result routing, abuse reporting and the accessibility addon into one
 * SessionViewModel. create and the constructor store providers only. get() resolves them in the
 * fixed order of newInstance's parameters and forwards the results, and newInstance is a plain
 * constructor call that works without Dagger.
 */
package com.mivilin.remotesupport.customer.ui.session;

import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.SessionEvents;
import com.mivilin.remotesupport.customer.injection.UserConsentHandler;
import com.mivilin.remotesupport.customer.injection.SupportSession;

import app.browser.ReportAbuseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles a SessionViewModel from seven held dependencies. Every call to get() obtains all seven
 * again and builds a new view model.
 */
public final class SessionViewModelFactory implements Factory<SessionViewModel> {
  /**
   * Each field is a Provider rather than a value, so nothing is resolved when the factory is
   * built. A provider that cannot supply its value yet only fails once get() runs.
   */
  private final Provider<SupportSession> supportSessionProvider;

  private final Provider<MessageHistory> messageHistoryProvider;

  private final Provider<SessionEvents> sessionEventsProvider;

  private final Provider<UserConsentHandler> userConsentHandlerProvider;

  private final Provider<ActivityResultRouter> activityResultRouterProvider;

  private final Provider<ReportAbuseHandler> reportAbuseHandlerProvider;

  private final Provider<AccessibilityAddon> accessibilityAddonProvider;

  public SessionViewModelFactory(Provider<SupportSession> supportSessionProvider,
      Provider<MessageHistory> messageHistoryProvider, Provider<SessionEvents> sessionEventsProvider,
      Provider<UserConsentHandler> userConsentHandlerProvider, Provider<ActivityResultRouter> activityResultRouterProvider,
      Provider<ReportAbuseHandler> reportAbuseHandlerProvider,
      Provider<AccessibilityAddon> accessibilityAddonProvider) {
    this.supportSessionProvider = supportSessionProvider;
    this.messageHistoryProvider = messageHistoryProvider;
    this.sessionEventsProvider = sessionEventsProvider;
    this.userConsentHandlerProvider = userConsentHandlerProvider;
    this.activityResultRouterProvider = activityResultRouterProvider;
    this.reportAbuseHandlerProvider = reportAbuseHandlerProvider;
    this.accessibilityAddonProvider = accessibilityAddonProvider;
  }

  @Override
  public SessionViewModel get() {
    // Resolution order is the parameter order: session, message history, events, consent handler,
    // result router, abuse handler, addon. A provider that throws stops the rest, so the later
    // dependencies are never obtained for that call.
    return newInstance(supportSessionProvider.get(), messageHistoryProvider.get(), sessionEventsProvider.get(), userConsentHandlerProvider.get(), activityResultRouterProvider.get(), reportAbuseHandlerProvider.get(), accessibilityAddonProvider.get());
  }

  public static SessionViewModelFactory create(Provider<SupportSession> supportSessionProvider,
      Provider<MessageHistory> messageHistoryProvider, Provider<SessionEvents> sessionEventsProvider,
      Provider<UserConsentHandler> userConsentHandlerProvider, Provider<ActivityResultRouter> activityResultRouterProvider,
      Provider<ReportAbuseHandler> reportAbuseHandlerProvider,
      Provider<AccessibilityAddon> accessibilityAddonProvider) {
    return new SessionViewModelFactory(supportSessionProvider, messageHistoryProvider, sessionEventsProvider, userConsentHandlerProvider, activityResultRouterProvider, reportAbuseHandlerProvider, accessibilityAddonProvider);
  }

  /**
   * Arguments go to the SessionViewModel constructor in the order they arrive. Adding a dependency
   * means changing the fields, this factory's constructor, create, get() and this method together.
   */
  public static SessionViewModel newInstance(SupportSession supportSession,
      MessageHistory messageHistory, SessionEvents sessionEvents, UserConsentHandler userConsentHandler,
      ActivityResultRouter activityResultRouter, ReportAbuseHandler reportAbuseHandler,
      AccessibilityAddon accessibilityAddon) {
    return new SessionViewModel(supportSession, messageHistory, sessionEvents, userConsentHandler, activityResultRouter, reportAbuseHandler, accessibilityAddon);
  }
}
