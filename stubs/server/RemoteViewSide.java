// Stands in for the support server's remote-view side: the technician's requests on the session's
// "media" channel. Typed "StartRemoteView" asks the app to show the screen (SessionStart) and
// "EndRemoteView" ends it (SessionEnd); the media session's texts on that channel are printed with
// the rest of what the app sends.
package server;

import app.session.protocol.SessionEnd;
import app.session.protocol.SessionStart;
import app.session.protocol.SessionUnion;

public class RemoteViewSide {
    private final StandInServer server;

    RemoteViewSide(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.words.put("StartRemoteView", line -> server.session.send("media",
                SessionUnion.fromSessionStart(new SessionStart.SessionStartBuilder())));
        server.words.put("EndRemoteView", line -> server.session.send("media",
                SessionUnion.fromSessionEnd(new SessionEnd.SessionEndBuilder())));
    }
}
