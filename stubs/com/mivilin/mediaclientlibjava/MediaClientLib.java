// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// builds media sessions that take the captured frames and report their events; nothing is sent.
package com.mivilin.mediaclientlibjava;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.List;

public class MediaClientLib {
  private final Context context;

  public MediaClientLib(Context context) {
    this.context = context;
  }

  public MediaSession createMSMMediaSession(Network network, SessionFeatures features,
      AudioOptions audioOptions, String name) {
    return new MediaSession(network, features, audioOptions, name);
  }

  /** The one capture device of this stand-in: the screen, at the display's size. */
  public List<VideoCaptureDevice> getVideoCaptureDevices() {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return Collections.singletonList(new VideoCaptureDevice("ScreenshareDevice",
        Collections.singletonList(new Resolution(metrics.widthPixels, metrics.heightPixels))));
  }
}
