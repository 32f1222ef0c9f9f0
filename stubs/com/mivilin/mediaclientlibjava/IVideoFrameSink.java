// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// takes captured frames.
package com.mivilin.mediaclientlibjava;

import org.webrtc_lmi.VideoFrame;

public interface IVideoFrameSink {
  void OnFrame(VideoFrame frame);
}
