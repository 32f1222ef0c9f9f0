package app.input.mouse;

/**
 * One mouse event from the technician; type() is one of the MouseEventTypes values, x() and y() the
 * pointer's place as fractions (0 to 1) of the shared screen.
 */
public final class MouseReport {
  private final byte type;
  private final float x;
  private final float y;

  public MouseReport(byte type, float x, float y) {
    this.type = type;
    this.x = x;
    this.y = y;
  }

  public byte type() {
    return type;
  }

  public float x() {
    return x;
  }

  public float y() {
    return y;
  }
}
