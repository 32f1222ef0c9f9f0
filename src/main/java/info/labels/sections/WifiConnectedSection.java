/*
 * Shows only the current Wi-Fi connection, reusing `WifiSection.formatNetwork` for its lines.
 * Because `build` is overridden, this class never registers as a network listener and delivers
 * exactly once, synchronously.
 */
package info.labels.sections;

import android.net.wifi.WifiManager;

import app.data.DataSource;
import app.model.ConnectionInfo;
import info.labels.ResourceStrings;

import static info.labels.ResourceStrings.WifiField.*;

public class WifiConnectedSection extends WifiSection {

    public WifiConnectedSection(DataSource source, Callback callback,
                                ResourceStrings labels) {
        super(source, callback, labels);
    }

    private String formatConnected(ConnectionInfo value) {
        // Always gets text ending in a newline, so the check relies on `trim` to detect a
        // connection with no known fields.
        String result = super.formatNetwork(value);
        if (result.trim().equals("")) {
            return label(No_Wifi_NetWork_found);
        }
        return result;
    }

    @Override
    public void build() {
        // Reports the connection only when Wi-Fi is enabled and a connection object exists. Any
        // other state, including a null connection, delivers `NOT_CONNECTED_TO_WIFI`.
        if (source.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            ConnectionInfo value = source.getConnection();
            if (value != null) {
                callback.deliver(formatConnected(value));
                return;
            }
        }
        callback.deliver(label(NOT_CONNECTED_TO_WIFI));
    }
}
