package com.mivilin.remotesupport.customer.screen;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.MessageHistory;

import i.b.e_2;

import k.a.a;

import analytics.tracking.EventTracker;

/**
 * Builds a ScreenCaptureProvider from five held dependencies. Each one is obtained again whenever
 * a() runs, and nothing is cached in this class.
 */
public final class ScreenCaptureProviderFactory implements e_2<ScreenCaptureProvider> {
  private final a<MediaProjectionManager> mediaProjectionManagerProvider;

  private final a<Context> contextProvider;

  private final a<EventTracker> trackerProvider;

  private final a<ActivityResultRouter> activityResultRouterProvider;

  private final a<MessageHistory> messageHistoryProvider;

  public ScreenCaptureProviderFactory(
      a<MediaProjectionManager> mediaProjectionManagerProvider, a<Context> contextProvider,
      a<EventTracker> trackerProvider, a<ActivityResultRouter> activityResultRouterProvider,
      a<MessageHistory> messageHistoryProvider) {
    this.mediaProjectionManagerProvider = mediaProjectionManagerProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.activityResultRouterProvider = activityResultRouterProvider;
    this.messageHistoryProvider = messageHistoryProvider;
  }

  @Override
  public ScreenCaptureProvider a() {
    // Java evaluates these arguments left to right, so the projection manager comes first and the
    // message history last. If one of them throws, the rest are never obtained.
    return newInstance(mediaProjectionManagerProvider.a(), contextProvider.a(), trackerProvider.a(), activityResultRouterProvider.a(), messageHistoryProvider.a());
  }

  public static ScreenCaptureProviderFactory create(
      a<MediaProjectionManager> mediaProjectionManagerProvider, a<Context> contextProvider,
      a<EventTracker> trackerProvider, a<ActivityResultRouter> activityResultRouterProvider,
      a<MessageHistory> messageHistoryProvider) {
    return new ScreenCaptureProviderFactory(mediaProjectionManagerProvider, contextProvider, trackerProvider, activityResultRouterProvider, messageHistoryProvider);
  }

  /**
   * Argument order mirrors the constructor. Every parameter has a distinct type, so a swap fails
   * to compile.
   */
  public static ScreenCaptureProvider newInstance(MediaProjectionManager mediaProjectionManager,
      Context context, EventTracker tracker, ActivityResultRouter activityResultRouter,
      MessageHistory messageHistory) {
    return new ScreenCaptureProvider(mediaProjectionManager, context, tracker, activityResultRouter, messageHistory);
  }
}
