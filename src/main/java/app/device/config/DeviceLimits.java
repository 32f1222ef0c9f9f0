package app.device.config;

/**
 * One virtual key event from the technician; limit() is its virtual key code.
 */
public final class DeviceLimits {
  private final short keyCode;

  public DeviceLimits(short keyCode) {
    this.keyCode = keyCode;
  }

  public short limit() {
    return keyCode;
  }
}
