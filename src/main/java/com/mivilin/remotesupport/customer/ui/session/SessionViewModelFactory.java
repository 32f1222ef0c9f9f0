package com.mivilin.remotesupport.customer.ui.session;

import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.SessionEvents;
import com.mivilin.remotesupport.customer.injection.SessionUi;
import com.mivilin.remotesupport.customer.injection.SupportSession;

import app.browser.ReportAbuseHandler;

import i.b.e_2;

import k.a.a;

/**
 * Assembles a SessionViewModel from seven held dependencies. Every call to a() obtains all seven
 * again and builds a new view model.
 */
public final class SessionViewModelFactory implements e_2<SessionViewModel> {
  private final a<SupportSession> supportSessionProvider;

  private final a<MessageHistory> messageHistoryProvider;

  private final a<SessionEvents> sessionEventsProvider;

  private final a<SessionUi> sessionUiProvider;

  private final a<ActivityResultRouter> activityResultRouterProvider;

  /**
   * Spells out the fully qualified name of the same ReportAbuseHandler type that is imported
   * above; the two spellings are interchangeable.
   */
  private final a<app.browser.ReportAbuseHandler> reportAbuseHandlerProvider;

  private final a<AccessibilityAddon> accessibilityAddonProvider;

  public SessionViewModelFactory(a<SupportSession> supportSessionProvider,
      a<MessageHistory> messageHistoryProvider, a<SessionEvents> sessionEventsProvider,
      a<SessionUi> sessionUiProvider, a<ActivityResultRouter> activityResultRouterProvider,
      a<app.browser.ReportAbuseHandler> reportAbuseHandlerProvider,
      a<AccessibilityAddon> accessibilityAddonProvider) {
    this.supportSessionProvider = supportSessionProvider;
    this.messageHistoryProvider = messageHistoryProvider;
    this.sessionEventsProvider = sessionEventsProvider;
    this.sessionUiProvider = sessionUiProvider;
    this.activityResultRouterProvider = activityResultRouterProvider;
    this.reportAbuseHandlerProvider = reportAbuseHandlerProvider;
    this.accessibilityAddonProvider = accessibilityAddonProvider;
  }

  @Override
  public SessionViewModel a() {
    // Arguments are evaluated left to right, so the support session is obtained first and the
    // accessibility addon last. If one of them throws, the later ones never run.
    return newInstance(supportSessionProvider.a(), messageHistoryProvider.a(), sessionEventsProvider.a(), sessionUiProvider.a(), activityResultRouterProvider.a(), reportAbuseHandlerProvider.a(), accessibilityAddonProvider.a());
  }

  public static SessionViewModelFactory create(a<SupportSession> supportSessionProvider,
      a<MessageHistory> messageHistoryProvider, a<SessionEvents> sessionEventsProvider,
      a<SessionUi> sessionUiProvider, a<ActivityResultRouter> activityResultRouterProvider,
      a<app.browser.ReportAbuseHandler> reportAbuseHandlerProvider,
      a<AccessibilityAddon> accessibilityAddonProvider) {
    return new SessionViewModelFactory(supportSessionProvider, messageHistoryProvider, sessionEventsProvider, sessionUiProvider, activityResultRouterProvider, reportAbuseHandlerProvider, accessibilityAddonProvider);
  }

  /**
   * Parameter order mirrors the SessionViewModel constructor. Every type is distinct, so a
   * misordered call will not compile.
   */
  public static SessionViewModel newInstance(SupportSession supportSession,
      MessageHistory messageHistory, SessionEvents sessionEvents, SessionUi sessionUi,
      ActivityResultRouter activityResultRouter, ReportAbuseHandler reportAbuseHandler,
      AccessibilityAddon accessibilityAddon) {
    return new SessionViewModel(supportSession, messageHistory, sessionEvents, sessionUi, activityResultRouter, reportAbuseHandler, accessibilityAddon);
  }
}
