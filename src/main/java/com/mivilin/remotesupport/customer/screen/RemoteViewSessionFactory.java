package com.mivilin.remotesupport.customer.screen;

import com.mivilin.mediaclientlibjava.MediaClientLib;

import i.b.e_2;

import k.a.a;

import analytics.tracking.EventTracker;

public final class RemoteViewSessionFactory implements e_2<RemoteViewSession> {
  private final a<MediaClientLib> mediaClientProvider;

  private final a<ScreenCapturer> screenCapturerProvider;

  private final a<EventTracker> trackerProvider;

  public RemoteViewSessionFactory(a<MediaClientLib> mediaClientProvider,
      a<ScreenCapturer> screenCapturerProvider, a<EventTracker> trackerProvider) {
    this.mediaClientProvider = mediaClientProvider;
    this.screenCapturerProvider = screenCapturerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RemoteViewSession a() {
    // The media client and tracker are obtained on each call, but the screen capturer holder is
    // passed on unresolved, so no ScreenCapturer is obtained while building the session.
    return newInstance(mediaClientProvider.a(), screenCapturerProvider, trackerProvider.a());
  }

  public static RemoteViewSessionFactory create(a<MediaClientLib> mediaClientProvider,
      a<ScreenCapturer> screenCapturerProvider, a<EventTracker> trackerProvider) {
    return new RemoteViewSessionFactory(mediaClientProvider, screenCapturerProvider, trackerProvider);
  }

  /**
   * Takes the capturer holder, not a capturer, and hands that holder to the session.
   */
  public static RemoteViewSession newInstance(MediaClientLib mediaClient,
      a<ScreenCapturer> screenCapturerProvider, EventTracker tracker) {
    return new RemoteViewSession(mediaClient, screenCapturerProvider, tracker);
  }
}
