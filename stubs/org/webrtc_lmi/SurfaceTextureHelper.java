// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// turns what is drawn into its surface into video frames on its own thread. In place of a GL
// SurfaceTexture it reads the surface through an ImageReader (RGBA), so getSurface() stands in for
// getSurfaceTexture().
package org.webrtc_lmi;

import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

public class SurfaceTextureHelper {
  private final HandlerThread thread;
  private final Handler handler;
  private ImageReader imageReader;
  private VideoSink listener;

  private SurfaceTextureHelper(String threadName) {
    thread = new HandlerThread(threadName);
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
    return new SurfaceTextureHelper(threadName);
  }

  public Handler getHandler() {
    return handler;
  }

  public synchronized void setTextureSize(int width, int height) {
    if (imageReader != null) {
      imageReader.close();
    }
    imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
    imageReader.setOnImageAvailableListener(this::deliver, handler);
  }

  public synchronized Surface getSurface() {
    return imageReader.getSurface();
  }

  public synchronized void startListening(VideoSink listener) {
    this.listener = listener;
  }

  public synchronized void stopListening() {
    listener = null;
  }

  public synchronized void dispose() {
    stopListening();
    if (imageReader != null) {
      imageReader.close();
      imageReader = null;
    }
    thread.quitSafely();
  }

  // The sink is called without holding this helper's lock, so it may resize or stop the capture.
  private void deliver(ImageReader reader) {
    VideoSink sink;
    synchronized (this) {
      if (reader != imageReader || listener == null) {
        return;
      }
      sink = listener;
    }
    Image image;
    try {
      image = reader.acquireNextImage();
    } catch (IllegalStateException closed) {
      return;
    }
    if (image == null) {
      return;
    }
    try {
      sink.onFrame(new VideoFrame(new RgbaTextureBuffer(image), 0, image.getTimestamp()));
    } finally {
      image.close();
    }
  }
}
