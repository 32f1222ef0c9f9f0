// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// a source of video frames that reports to its observer.
package org.webrtc_lmi;

import android.content.Context;

public interface VideoCapturer {
  interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
  }

  void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context,
      CapturerObserver capturerObserver);

  void startCapture(int width, int height, int framerate);

  void changeCaptureFormat(int width, int height, int framerate);

  void stopCapture();
}
