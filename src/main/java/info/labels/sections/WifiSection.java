/*
 * Shows Wi-Fi networks reported asynchronously. `build` registers this section as a network
 * listener, and each `onNetworks` call formats every network with `formatNetwork` and delivers the
 * combined text. `formatNetwork` is package-private so that `WifiConnectedSection` can reuse the
 * same layout for a single connection.
 */
package info.labels.sections;

import java.util.List;

import app.data.DataSource;
import app.model.ConnectionInfo;
import info.labels.ResourceStrings;

import static info.labels.ResourceStrings.WifiField.*;

public class WifiSection extends BaseSection
        implements DataSource.NetworkListener {

    public WifiSection(DataSource source, Callback callback, ResourceStrings labels) {
        super(source, callback, labels);
    }

    /**
     * Concatenates the blocks for all networks. If every network had only null fields, the text is
     * just newlines, which trim to empty and give `No_Wifi_NetWork_found`.
     */
    private String formatNetworks(List<ConnectionInfo> networks) {
        StringBuilder out = new StringBuilder();
        for (ConnectionInfo network : networks) {
            out.append(formatNetwork(network));
        }
        String result = out.toString();
        if (result.trim().equals("")) {
            return label(No_Wifi_NetWork_found);
        }
        return result;
    }

    @Override
    public void onNetworks(List<ConnectionInfo> networks) {
        // Handles a null or empty list without calling the formatter, delivering the same
        // no-network label.
        if (networks != null && networks.size() > 0) {
            String value = formatNetworks(networks);
            callback.deliver(value);
        } else {
            callback.deliver(label(No_Wifi_NetWork_found));
        }
    }

    @Override
    public void build() {
        source.registerNetworkListener(this);
    }

    /**
     * Writes one line for each non-null field of a single network, then a blank line, so
     * consecutive networks are separated.
     */
    String formatNetwork(ConnectionInfo value) {
        StringBuilder builder = new StringBuilder();

        String state = value.getStatus();
        if (state != null)
            builder.append(formatLine(WifiStatus, state));

        String ssid = value.getSsid();
        if (ssid != null) {
            builder.append(formatLine(WifiSSID, ssid));
        }

        String sigStrength = value.getSignalStrength();
        if (sigStrength != null) {
            builder.append(formatLine(WifiSigStrength, sigStrength));
        }

        String encryption = value.getEncryption();
        if (encryption != null) {
            builder.append(formatLine(WifiEncryptionType, encryption));
        }

        String ipAddr = value.getIpAddress();
        if (ipAddr != null) {
            builder.append(formatLine(WifiIPAddress, ipAddr));
        }

        Boolean isHidden = value.getHidden();
        if (isHidden != null) {
            builder.append(formatLine(WifiIsHidden, isHidden.toString()));
        }

        int speed = value.getSpeed();
        // Treats a speed of zero or below as unknown and leaves the line out. Otherwise the unit
        // is added with no space, so 72 becomes "72Mbps".
        if (speed > 0) {
            String speedString = Integer.toString(speed);
            builder.append(formatLine(WifiSpeed, speedString + "Mbps"));
        }
        builder.append("\n");
        return builder.toString();
    }
}
