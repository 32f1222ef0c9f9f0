package app.device.config;

/**
 * One virtual key event from the technician; limit() is its virtual key code, alt() whether Alt
 * was held.
 */
public final class DeviceLimits {
  private final short keyCode;
  private final boolean alt;

  public DeviceLimits(short keyCode, boolean alt) {
    this.keyCode = keyCode;
    this.alt = alt;
  }

  public short limit() {
    return keyCode;
  }

  public boolean alt() {
    return alt;
  }
}
