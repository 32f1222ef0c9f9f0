// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// a video frame: a pixel buffer, its rotation and its timestamp.
package org.webrtc_lmi;

public class VideoFrame {
  public interface Buffer {
    int getWidth();

    int getHeight();

    Buffer toI420();

    void release();
  }

  public interface TextureBuffer extends Buffer {
  }

  private final Buffer buffer;
  private final int rotation;
  private final long timestampNs;

  public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
    this.buffer = buffer;
    this.rotation = rotation;
    this.timestampNs = timestampNs;
  }

  public Buffer getBuffer() {
    return buffer;
  }

  public int getRotation() {
    return rotation;
  }

  public long getTimestampNs() {
    return timestampNs;
  }

  public int getRotatedWidth() {
    return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
  }

  public int getRotatedHeight() {
    return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
  }

  public void release() {
    buffer.release();
  }
}
