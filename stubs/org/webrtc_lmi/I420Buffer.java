// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// a frame in I420 (Y, U and V planes).
package org.webrtc_lmi;

class I420Buffer implements VideoFrame.Buffer {
  private final int width;
  private final int height;
  final byte[] dataY;
  final byte[] dataU;
  final byte[] dataV;

  I420Buffer(int width, int height, byte[] dataY, byte[] dataU, byte[] dataV) {
    this.width = width;
    this.height = height;
    this.dataY = dataY;
    this.dataU = dataU;
    this.dataV = dataV;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public VideoFrame.Buffer toI420() {
    return this;
  }

  @Override
  public void release() {
  }
}
