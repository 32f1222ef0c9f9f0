// Stands in for the support server's session side: the session description request
// (Applet/api/Sessions/v1/InitPrivateSession) and the session's WebSocket. Each message on the
// socket is a SessionMessage (FlatBuffers) named by its channel: a text is a SessionInfo, and the
// technician is named with a SessionAuth (token: the name, active: secure). Lines typed go to the
// app on the "chat" channel as the technician's; what the app sends is printed.
package server;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import app.schema.UnionPacker;
import app.session.protocol.SessionAuth;
import app.session.protocol.SessionInfo;
import app.session.protocol.SessionMessage;
import app.session.protocol.SessionUnion;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

public class SessionSide extends WebSocketListener {
    private final StandInServer server;
    /** The name the technician goes by in the app's chat bar. */
    public String technician = "Technician";
    /** The oldest applet version the server supports (as "2.4.0"); null supports every version. */
    public String minVersion;
    private volatile WebSocket socket;
    private volatile String pin;

    SessionSide(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.paths.put("Applet/api/Sessions/v1/InitPrivateSession", this::describe);
        server.paths.put("Session.ashx", request -> {
            pin = request.getRequestUrl().queryParameter("pin");
            return new MockResponse().withWebSocketUpgrade(this);
        });
    }

    /**
     * An applet below the oldest supported version is refused with error code 26; else a PIN the
     * server holds opens a session, and any other is refused with error code 12.
     */
    private MockResponse describe(RecordedRequest request) {
        JsonObject body = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        JsonObject version = body.getAsJsonObject("SemanticVersion");
        String applet = version.get("Major") + "." + version.get("Minor") + "." + version.get("Patch");
        if (minVersion != null && compare(applet, minVersion) < 0) {
            server.print("applet version " + applet + " refused: below " + minVersion);
            return new MockResponse().setResponseCode(400).setBody("{\"ErrorCode\":26}");
        }
        String pin = body.get("PrivateCode").getAsString();
        if (!server.pins.contains(pin)) {
            server.print("PIN " + pin + " refused");
            return new MockResponse().setResponseCode(400).setBody("{\"ErrorCode\":12}");
        }
        server.print("PIN " + pin + " opens a session");
        JsonObject description = new JsonObject();
        description.addProperty("WebSocketUrl",
                "ws://" + request.getHeader("Host") + "/Session.ashx?pin=" + pin);
        return new MockResponse().setBody(description.toString());
    }

    /** Compares two versions ("2.3.0") number by number. */
    private static int compare(String a, String b) {
        String[] as = a.split("\\."), bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int difference = Integer.compare(i < as.length ? Integer.parseInt(as[i]) : 0, i < bs.length ? Integer.parseInt(bs[i]) : 0);
            if (difference != 0) return difference;
        }
        return 0;
    }

    /** A line typed as the technician's chat line. */
    void typed(String line) {
        send("chat", line);
    }

    /** Sends a text on the named channel of the session. */
    public void send(String channel, String text) {
        send(channel, SessionUnion.fromSessionInfo(new SessionInfo.SessionInfoBuilder().setMessage(text)));
    }

    /** Closes the session's connection from this side, as a server going away does. */
    public void drop() {
        WebSocket socket = this.socket;
        if (socket != null) socket.close(1001, null);
    }

    void send(String channel, UnionPacker payload) {
        WebSocket socket = this.socket;
        if (socket == null) {
            server.print("no session");
            return;
        }
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(new SessionMessage.SessionMessageBuilder()
                .setIdentifier(UUID.randomUUID().toString())
                .setName(channel)
                .setTimestamp(System.currentTimeMillis())
                .setPayload(payload)
                .pack(builder));
        socket.send(ByteString.of(builder.sizedByteArray()));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        server.print("session open for PIN " + pin);
        send("technician", SessionUnion.fromSessionAuth(
                new SessionAuth.SessionAuthBuilder().setToken(technician).setActive(false)));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        ByteBuffer buffer = bytes.asByteBuffer().order(ByteOrder.LITTLE_ENDIAN);
        SessionMessage message = new SessionMessage().wrap(buffer.getInt(0), buffer);
        if (message.getKind() == 10) {
            SessionInfo info = (SessionInfo) message.readPayload(new SessionInfo());
            server.print("app " + message.getName() + ": " + info.getMessage());
        } else {
            server.print("app " + message.getName() + ": message kind " + message.getKind());
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        server.print("app: " + text);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (socket == webSocket) socket = null;
        server.print("session closed");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (socket == webSocket) socket = null;
        server.print("session lost: " + t);
    }
}
