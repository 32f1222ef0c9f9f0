// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// captures the screen through the MediaProjection the permission intent grants, into a virtual
// display drawn on the SurfaceTextureHelper's surface; each frame goes to the observer.
package org.webrtc_lmi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

/**
 * Turns the permission intent into a MediaProjection and mirrors the screen into a virtual display
 * on the helper's surface, with frames passed straight to the observer. Unlike WebRTC, which stops
 * the capture on the helper's thread, every call here runs on the caller's thread under this
 * object's lock.
 */
public class ScreenCapturerAndroid implements VideoCapturer {
  private static final int VIRTUAL_DISPLAY_DPI = 400;

  private final Intent mediaProjectionPermissionResultData;
  private final MediaProjection.Callback mediaProjectionCallback;
  private SurfaceTextureHelper surfaceTextureHelper;
  private Context context;
  private CapturerObserver capturerObserver;
  private MediaProjection mediaProjection;
  private VirtualDisplay virtualDisplay;

  public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData,
      MediaProjection.Callback mediaProjectionCallback) {
    this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
    this.mediaProjectionCallback = mediaProjectionCallback;
  }

  @Override
  public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context,
      CapturerObserver capturerObserver) {
    this.surfaceTextureHelper = surfaceTextureHelper;
    this.context = context;
    this.capturerObserver = capturerObserver;
  }

  @Override
  public synchronized void startCapture(int width, int height, int framerate) {
    MediaProjectionManager manager =
        (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    mediaProjection =
        manager.getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData);
    if (mediaProjection == null) {
      capturerObserver.onCapturerStarted(false);
      return;
    }
    mediaProjection.registerCallback(mediaProjectionCallback, surfaceTextureHelper.getHandler());
    surfaceTextureHelper.setTextureSize(width, height);
    virtualDisplay = mediaProjection.createVirtualDisplay("WebRTC_ScreenCapture", width, height,
        VIRTUAL_DISPLAY_DPI, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
        surfaceTextureHelper.getSurface(), null, surfaceTextureHelper.getHandler());
    surfaceTextureHelper.startListening(capturerObserver::onFrameCaptured);
    capturerObserver.onCapturerStarted(true);
  }

  @Override
  public synchronized void changeCaptureFormat(int width, int height, int framerate) {
    if (mediaProjection == null) {
      return;
    }
    surfaceTextureHelper.setTextureSize(width, height);
    virtualDisplay.resize(width, height, VIRTUAL_DISPLAY_DPI);
    virtualDisplay.setSurface(surfaceTextureHelper.getSurface());
  }

  @Override
  public synchronized void stopCapture() {
    if (mediaProjection == null) {
      return;
    }
    surfaceTextureHelper.stopListening();
    virtualDisplay.release();
    mediaProjection.unregisterCallback(mediaProjectionCallback);
    mediaProjection.stop();
    mediaProjection = null;
    capturerObserver.onCapturerStopped();
  }
}
