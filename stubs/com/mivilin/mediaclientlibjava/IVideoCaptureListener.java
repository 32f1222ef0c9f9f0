// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// is told where to deliver captured frames.
package com.mivilin.mediaclientlibjava;

public interface IVideoCaptureListener {
  void onVideoFrameSinkChange(IVideoFrameSink sink);
}
