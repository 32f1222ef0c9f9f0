// Stands in for the support server the app reaches through Config's target site (`target.site`):
// one small program on this machine. HTTP requests and WebSocket upgrades share one port
// (OkHttp's MockWebServer); each path goes to the side that owns it (`paths`), and each line typed
// on standard input goes to the side that owns its first word (`words`), else to the session as
// the technician's. It holds no session logic of the app's.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer extends Dispatcher {

    /** One side of the server: answers the requests for the paths it owns. */
    public interface Handler {
        MockResponse handle(RecordedRequest request);
    }

    /** Path (what the request path ends with, without its query) -> the side that owns it. */
    public final Map<String, Handler> paths = new LinkedHashMap<>();
    /** First word of a typed line -> the side that owns it (it gets the whole line). */
    public final Map<String, Consumer<String>> words = new LinkedHashMap<>();
    /** Everything the server received, in order, as it printed it (for tests). */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public final Set<String> pins;
    public final SessionSide session;
    public final UnattendedSide unattended = new UnattendedSide(this);
    private final MockWebServer server = new MockWebServer();

    public StandInServer(Set<String> pins) {
        this.pins = ConcurrentHashMap.newKeySet();
        this.pins.addAll(pins);
        session = new SessionSide(this);
        // Each side registers its paths and typed words here, one line each.
        session.register();
        unattended.register();
        new SamsungSide(this).register();
        new RemoteControlSide(this).register();
        new RemoteViewSide(this).register();
    }

    /** Starts on the loopback address; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server.getPort();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().split("\\?")[0];
        for (Map.Entry<String, Handler> entry : paths.entrySet()) {
            if (path.endsWith(entry.getKey())) return entry.getValue().handle(request);
        }
        print("? " + request.getMethod() + " " + request.getPath());
        return new MockResponse().setResponseCode(404);
    }

    /** A typed line: to the side that owns its first word, else to the session as the technician's. */
    public void typed(String line) {
        Consumer<String> side = words.get(line.trim().split("\\s+")[0]);
        if (side != null) side.accept(line);
        else session.typed(line);
    }

    /** Prints what the server received or did, and keeps it for tests. */
    public void print(String line) {
        received.add(line);
        System.out.println(line);
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        Set<String> pins = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--pin")) pins.addAll(Arrays.asList(args[i + 1].split(",")));
        }
        StandInServer standIn = new StandInServer(pins);
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--technician")) standIn.session.technician = args[i + 1];
            if (args[i].equals("--company-token")) standIn.unattended.companyToken = args[i + 1];
            if (args[i].equals("--min-version")) standIn.session.minVersion = args[i + 1];
        }
        System.out.println("Stand-in server on http://127.0.0.1:" + standIn.start(port) + "/, PINs " + pins);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) standIn.typed(line);
        }
    }
}
