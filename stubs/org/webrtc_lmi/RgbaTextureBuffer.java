// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// the captured screen pixels (RGBA, tightly packed) of one frame.
package org.webrtc_lmi;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Copies each row of the image's first plane into a packed RGBA array, dropping row padding, and
 * converts it to I420 in Java; unlike WebRTC's texture buffers, it holds no GL texture and
 * release() frees nothing.
 */
class RgbaTextureBuffer implements VideoFrame.TextureBuffer {
  private final int width;
  private final int height;
  private final byte[] rgba;

  RgbaTextureBuffer(Image image) {
    width = image.getWidth();
    height = image.getHeight();
    rgba = new byte[width * height * 4];
    Image.Plane plane = image.getPlanes()[0];
    ByteBuffer source = plane.getBuffer();
    for (int y = 0; y < height; y++) {
      source.position(y * plane.getRowStride());
      source.get(rgba, y * width * 4, width * 4);
    }
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  /** BT.601 conversion; chroma is taken from the top-left pixel of each 2x2 block. */
  @Override
  public VideoFrame.Buffer toI420() {
    int chromaWidth = (width + 1) / 2;
    int chromaHeight = (height + 1) / 2;
    byte[] y = new byte[width * height];
    byte[] u = new byte[chromaWidth * chromaHeight];
    byte[] v = new byte[chromaWidth * chromaHeight];
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        int i = (row * width + col) * 4;
        int r = rgba[i] & 0xff;
        int g = rgba[i + 1] & 0xff;
        int b = rgba[i + 2] & 0xff;
        y[row * width + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
        if (row % 2 == 0 && col % 2 == 0) {
          int c = (row / 2) * chromaWidth + col / 2;
          u[c] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
          v[c] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
        }
      }
    }
    return new I420Buffer(width, height, y, u, v);
  }

  @Override
  public void release() {
  }
}
