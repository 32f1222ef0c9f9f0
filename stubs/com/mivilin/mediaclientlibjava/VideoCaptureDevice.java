// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// a video capture device with its resolutions.
package com.mivilin.mediaclientlibjava;

import java.util.List;

public class VideoCaptureDevice {
  private final String deviceName;
  private final List<Resolution> resolutions;

  public VideoCaptureDevice(String deviceName, List<Resolution> resolutions) {
    this.deviceName = deviceName;
    this.resolutions = resolutions;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public Resolution getResolution(long index) {
    return resolutions.get((int) index);
  }
}
