package app.input.mouse;

/**
 * Names of the mouse event types.
 */
public final class MouseEventTypes {
  private MouseEventTypes() {
  }

  /** Indexed by the event type of a MouseReport. */
  private static final String[] names = {"Move", "LeftDown", "LeftUp", "LeftClick", "RightDown",
      "RightUp", "RightClick", "MiddleDown", "MiddleUp", "MiddleClick", "Wheel"};

  public static String name(int type) {
    return names[type];
  }
}
