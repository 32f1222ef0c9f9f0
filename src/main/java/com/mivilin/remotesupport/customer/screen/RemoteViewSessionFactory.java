/*
 * Dagger factory for RemoteViewSession, combining a media client, a source of screen capturers and
 * an event tracker. get() resolves the media client and the tracker on each call but forwards the
 * ScreenCapturer provider itself, so the session decides when and how often a capturer is
 * obtained.
 */
package com.mivilin.remotesupport.customer.screen;

import com.mivilin.mediaclientlibjava.MediaClientLib;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

public final class RemoteViewSessionFactory implements Factory<RemoteViewSession> {
  private final Provider<MediaClientLib> mediaClientProvider;

  private final Provider<ScreenCapturer> screenCapturerProvider;

  private final Provider<EventTracker> trackerProvider;

  public RemoteViewSessionFactory(Provider<MediaClientLib> mediaClientProvider,
      Provider<ScreenCapturer> screenCapturerProvider, Provider<EventTracker> trackerProvider) {
    this.mediaClientProvider = mediaClientProvider;
    this.screenCapturerProvider = screenCapturerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RemoteViewSession get() {
    // No ScreenCapturer is created here. The media client is resolved first, then the tracker, and
    // both go to newInstance beside the unresolved capturer provider.
    return newInstance(mediaClientProvider.get(), screenCapturerProvider, trackerProvider.get());
  }

  public static RemoteViewSessionFactory create(Provider<MediaClientLib> mediaClientProvider,
      Provider<ScreenCapturer> screenCapturerProvider, Provider<EventTracker> trackerProvider) {
    return new RemoteViewSessionFactory(mediaClientProvider, screenCapturerProvider, trackerProvider);
  }

  /**
   * The second parameter is a Provider, not a ScreenCapturer, matching the RemoteViewSession
   * constructor.
   */
  public static RemoteViewSession newInstance(MediaClientLib mediaClient,
      Provider<ScreenCapturer> screenCapturerProvider, EventTracker tracker) {
    return new RemoteViewSession(mediaClient, screenCapturerProvider, tracker);
  }
}
