/*
 * Wires a ScreenCaptureProvider out of a MediaProjectionManager, an Android Context, an event
 * tracker, an activity result router and a message history. Callers build the factory with create
 * or the constructor, which only store providers, and get() later resolves all five and passes
 * them by position to newInstance. newInstance can also be called directly with ready-made
 * objects, bypassing the providers.
 */
package com.mivilin.remotesupport.customer.screen;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.MessageHistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds a ScreenCaptureProvider from five held dependencies. Each one is obtained again whenever
 * get() runs, and nothing is cached in this class.
 */
public final class ScreenCaptureProviderFactory implements Factory<ScreenCaptureProvider> {
  private final Provider<MediaProjectionManager> mediaProjectionManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventTracker> trackerProvider;

  private final Provider<ActivityResultRouter> activityResultRouterProvider;

  private final Provider<MessageHistory> messageHistoryProvider;

  public ScreenCaptureProviderFactory(
      Provider<MediaProjectionManager> mediaProjectionManagerProvider, Provider<Context> contextProvider,
      Provider<EventTracker> trackerProvider, Provider<ActivityResultRouter> activityResultRouterProvider,
      Provider<MessageHistory> messageHistoryProvider) {
    this.mediaProjectionManagerProvider = mediaProjectionManagerProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.activityResultRouterProvider = activityResultRouterProvider;
    this.messageHistoryProvider = messageHistoryProvider;
  }

  @Override
  public ScreenCaptureProvider get() {
    // Providers are resolved left to right, in the order newInstance declares its parameters. If
    // one throws, the later ones are never asked and no ScreenCaptureProvider is built.
    return newInstance(mediaProjectionManagerProvider.get(), contextProvider.get(), trackerProvider.get(), activityResultRouterProvider.get(), messageHistoryProvider.get());
  }

  public static ScreenCaptureProviderFactory create(
      Provider<MediaProjectionManager> mediaProjectionManagerProvider, Provider<Context> contextProvider,
      Provider<EventTracker> trackerProvider, Provider<ActivityResultRouter> activityResultRouterProvider,
      Provider<MessageHistory> messageHistoryProvider) {
    return new ScreenCaptureProviderFactory(mediaProjectionManagerProvider, contextProvider, trackerProvider, activityResultRouterProvider, messageHistoryProvider);
  }

  /**
   * Argument order must match the ScreenCaptureProvider constructor exactly, with the
   * MediaProjectionManager first and the message history last. Reordering the constructor means
   * reordering here and in get() as well.
   */
  public static ScreenCaptureProvider newInstance(MediaProjectionManager mediaProjectionManager,
      Context context, EventTracker tracker, ActivityResultRouter activityResultRouter,
      MessageHistory messageHistory) {
    return new ScreenCaptureProvider(mediaProjectionManager, context, tracker, activityResultRouter, messageHistory);
  }
}
