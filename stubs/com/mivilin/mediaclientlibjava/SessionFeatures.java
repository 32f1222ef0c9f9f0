// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// the features asked of a media session.
package com.mivilin.mediaclientlibjava;

public class SessionFeatures {
  public enum SentVideoStreams { HIGH_QUALITY }

  public final boolean audio;
  public final SentVideoStreams sentVideoStreams;
  public final SessionVideoConstraint videoConstraint;
  public final boolean[] flags;

  public SessionFeatures(boolean audio, SentVideoStreams sentVideoStreams,
      SessionVideoConstraint videoConstraint, boolean flag1, boolean flag2, boolean flag3,
      boolean flag4, boolean flag5) {
    this.audio = audio;
    this.sentVideoStreams = sentVideoStreams;
    this.videoConstraint = videoConstraint;
    this.flags = new boolean[] {flag1, flag2, flag3, flag4, flag5};
  }
}
