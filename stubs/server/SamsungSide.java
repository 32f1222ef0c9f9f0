// Stands in for the support server's Samsung side: the Knox configuration request
// (api/mobile/samsungconfig), which it always refuses, so it hands out no licence key.
package server;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class SamsungSide {
    private final StandInServer server;

    SamsungSide(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.paths.put("api/mobile/samsungconfig", this::refuse);
    }

    private MockResponse refuse(RecordedRequest request) {
        server.print("samsung config refused");
        return new MockResponse().setResponseCode(403);
    }
}
