// Stands in for the support server's remote-control side: the technician's control messages on
// the session's "control" channel (SessionInfo texts). Typed lines: "control" asks for control;
// "key K [alt]" presses a key (K a virtual key code or Esc, Enter, Up, Down, Left, Right, F1-F12);
// "tap X Y" clicks the left button at X, Y (fractions of the screen); "mouse TYPE X Y" sends one
// mouse event (TYPE as in MouseEventTypes: 0 Move, 1 LeftDown, 2 LeftUp, 3 LeftClick, ...). The app's
// answers (type, activated, failed) are printed as "app control: ...".
package server;

import java.util.HashMap;
import java.util.Map;

public class RemoteControlSide {
    /** The keys VirtualKeyEventFilter names, by their virtual key codes. */
    private static final Map<String, Integer> KEYS = new HashMap<>();

    static {
        KEYS.put("esc", 1);
        KEYS.put("enter", 56);
        KEYS.put("up", 93);
        KEYS.put("down", 107);
        KEYS.put("left", 106);
        KEYS.put("right", 108);
        for (int i = 1; i <= 12; i++) KEYS.put("f" + i, 1 + i);
    }

    private final StandInServer server;

    RemoteControlSide(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.words.put("control", line -> send("request"));
        server.words.put("key", this::typed);
        server.words.put("tap", this::typed);
        server.words.put("mouse", this::typed);
    }

    /** A typed key, tap or mouse line, sent as the control message it stands for. */
    private void typed(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("key") && words.length > 1 && KEYS.containsKey(words[1].toLowerCase())) {
            words[1] = String.valueOf(KEYS.get(words[1].toLowerCase()));
        }
        if (words[0].equals("tap")) words[0] = "mouse 3";
        String message = String.join(" ", words);
        if (message.matches("key \\d{1,4}( alt)?|mouse \\d{1,2} \\d*\\.?\\d+ \\d*\\.?\\d+")) {
            send(message);
        } else {
            server.print("usage: control | key K [alt] | tap X Y | mouse TYPE X Y");
        }
    }

    private void send(String text) {
        server.session.send("control", text);
    }
}
