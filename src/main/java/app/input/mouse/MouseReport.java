package app.input.mouse;

/**
 * One mouse event from the technician; type() is one of the MouseButtons values.
 */
public final class MouseReport {
  private final byte type;

  public MouseReport(byte type) {
    this.type = type;
  }

  public byte type() {
    return type;
  }
}
