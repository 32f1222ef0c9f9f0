// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// a media session that reports its events to its listener and takes the frames of its video
// capture listener while sending; the frames are counted (their size is logged with the count)
// and dropped, nothing is sent anywhere.
package com.mivilin.mediaclientlibjava;

import android.util.Log;

import org.webrtc_lmi.VideoFrame;

import java.util.concurrent.atomic.AtomicLong;

public class MediaSession {
  private static final String TAG = "MediaSession";

  private final String name;
  private IMediaSessionListener listener;
  private IVideoCaptureListener videoCaptureListener;
  private EndpointMessageListener endpointMessageListener;
  private VideoCaptureDevice device;
  private Resolution resolution;
  private boolean connected;
  private volatile boolean sendingVideo;
  private final AtomicLong frames = new AtomicLong();
  private volatile String frameSize;

  private final IVideoFrameSink sink = new IVideoFrameSink() {
    @Override
    public void OnFrame(VideoFrame frame) {
      if (sendingVideo && frame != null) {
        frames.incrementAndGet();
        frameSize = frame.getRotatedWidth() + "x" + frame.getRotatedHeight();
      }
    }
  };

  MediaSession(Network network, SessionFeatures features, AudioOptions audioOptions,
      String name) {
    this.name = name;
    network.setNetworkListener(new NetworkListener() {
      @Override
      public void onMediaMessage(String message) {
        Log.d(TAG, name + " received media message " + message);
      }
    });
  }

  public synchronized void setVideoCaptureDevice(VideoCaptureDevice device, Resolution resolution) {
    this.device = device;
    this.resolution = resolution;
  }

  public synchronized void setMediaSessionListener(IMediaSessionListener listener) {
    this.listener = listener;
  }

  public synchronized void setEndpointMessageListener(EndpointMessageListener listener) {
    this.endpointMessageListener = listener;
  }

  public synchronized void setVideoCaptureListener(IVideoCaptureListener listener) {
    this.videoCaptureListener = listener;
    if (sendingVideo) {
      listener.onVideoFrameSinkChange(sink);
    }
  }

  public synchronized void connect() {
    if (connected) {
      return;
    }
    connected = true;
    Log.d(TAG, name + " connected, capturing " + device.getDeviceName() + " at " + resolution);
    if (listener != null) {
      listener.OnConnected();
      listener.OnDataChannelConnected();
    }
  }

  public synchronized void disconnect() {
    if (!connected) {
      return;
    }
    connected = false;
    Log.d(TAG, name + " disconnected after " + frames + " frames of " + frameSize);
    if (listener != null) {
      listener.OnDataChannelClosed();
      listener.OnDisconnected();
      listener.OnClosed();
    }
  }

  public synchronized void startLocalStreamSending(boolean audio, boolean video) {
    if (video && !sendingVideo) {
      sendingVideo = true;
      if (videoCaptureListener != null) {
        videoCaptureListener.onVideoFrameSinkChange(sink);
      }
      if (listener != null) {
        listener.OnLocalVideoSendingStarted();
      }
    }
  }

  public synchronized void stopLocalStreamSending(boolean audio, boolean video) {
    if (video && sendingVideo) {
      sendingVideo = false;
      if (listener != null) {
        listener.OnLocalVideoSendingStopped();
      }
    }
  }
}
