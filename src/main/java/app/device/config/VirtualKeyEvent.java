package app.device.config;

/**
 * One virtual key event from the technician; keyCode() is its virtual key code, alt() whether Alt
 * was held.
 */
public final class VirtualKeyEvent {
  private final short keyCode;
  private final boolean alt;

  public VirtualKeyEvent(short keyCode, boolean alt) {
    this.keyCode = keyCode;
    this.alt = alt;
  }

  public short keyCode() {
    return keyCode;
  }

  public boolean alt() {
    return alt;
  }
}
