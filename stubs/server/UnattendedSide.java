// Stands in for the support server's unattended side: the UnattendedConnection.ashx WebSocket,
// authenticated with "Authorization: Bearer <token>". The company token the server was started
// with (--company-token) registers a device: the server answers with CompanyTokenAccepted and a
// new device token. A device token it gave out is answered with DeviceTokenAccepted; any other
// token is refused. What the devices send is printed (heartbeats included). Typed lines
// "ConnectToSession PIN" (the server then holds that PIN) and "UninstallYourself" go to the
// connected device; a device that is told to uninstall, or asks to, is forgotten.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class UnattendedSide {
    private final StandInServer server;
    /** The company token that registers devices (--company-token). */
    public volatile String companyToken;
    /** The device tokens given out and not yet uninstalled. */
    public final Set<String> deviceTokens = ConcurrentHashMap.newKeySet();
    private volatile Device device;

    UnattendedSide(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.paths.put("UnattendedConnection.ashx", this::connect);
        server.words.put("ConnectToSession", this::typed);
        server.words.put("UninstallYourself", this::typed);
    }

    private MockResponse connect(RecordedRequest request) {
        String authorization = request.getHeader("Authorization");
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        if (token.equals(companyToken)) {
            return new MockResponse().withWebSocketUpgrade(new Registration());
        }
        if (deviceTokens.contains(token)) {
            return new MockResponse().withWebSocketUpgrade(new Device(token));
        }
        server.print("unattended: token " + token + " refused");
        return new MockResponse().setResponseCode(401);
    }

    private void typed(String line) {
        String[] words = line.trim().split("\\s+");
        Device device = this.device;
        if (device == null) {
            server.print("unattended: no device connected");
            return;
        }
        JsonObject message = new JsonObject();
        if (words[0].equals("ConnectToSession")) {
            if (words.length < 2) {
                server.print("unattended: ConnectToSession PIN");
                return;
            }
            server.pins.add(words[1]);
            message.addProperty("PinCode", words[1]);
        } else {
            deviceTokens.remove(device.token);
        }
        message.addProperty("Type", words[0]);
        device.socket.send(message.toString());
        server.print("unattended: sent " + message);
    }

    private static String type(String text) {
        return new Gson().fromJson(text, JsonObject.class).get("Type").getAsString();
    }

    /** A device registering with the company token. */
    private class Registration extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            String token = UUID.randomUUID().toString();
            deviceTokens.add(token);
            JsonObject accepted = new JsonObject();
            accepted.addProperty("DeviceToken", token);
            accepted.addProperty("Type", "CompanyTokenAccepted");
            webSocket.send(accepted.toString());
            server.print("unattended: company token accepted, device token " + token);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            server.print("unattended: registering device: " + text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }
    }

    /** A registered device, connected with its device token. */
    private class Device extends WebSocketListener {
        final String token;
        WebSocket socket;

        Device(String token) {
            this.token = token;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            device = this;
            server.print("unattended: device " + token + " connected");
            webSocket.send("{\"Type\":\"DeviceTokenAccepted\"}");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            String type = type(text);
            if (type.equals("Heartbeat")) {
                server.print("unattended: heartbeat");
                return;
            }
            if (type.equals("UninstallRequested")) deviceTokens.remove(token);
            server.print("unattended: device: " + text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            gone("closed");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone("lost: " + t);
        }

        private void gone(String how) {
            if (device == this) device = null;
            server.print("unattended: device " + token + " " + how);
        }
    }
}
