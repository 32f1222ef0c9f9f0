// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// receives video frames.
package org.webrtc_lmi;

public interface VideoSink {
  void onFrame(VideoFrame frame);
}
