// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// there is no EGL here; the context only marks which base a helper was made for.
package org.webrtc_lmi;

public class EglBase {
  public interface Context {
  }

  private final Context context = new Context() {
  };

  public static EglBase create() {
    return new EglBase();
  }

  public Context getEglBaseContext() {
    return context;
  }
}
