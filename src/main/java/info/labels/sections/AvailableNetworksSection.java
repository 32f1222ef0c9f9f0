/*
 * Lists the Wi-Fi networks reported by the data source that are not the current connection. Each
 * network becomes a block of labelled lines, and the text goes to the callback in one synchronous
 * call.
 */
package info.labels.sections;

import android.content.Context;

import java.util.List;

import app.data.DataSource;
import app.model.WifiNetwork;
import app.resources.StringIds;
import info.labels.ResourceStrings;

public class AvailableNetworksSection extends BaseSection {

    private final Context context;

    public AvailableNetworksSection(Context context, DataSource source,
                         Callback callback,
                         ResourceStrings labels) {
        super(source, callback, labels);

        this.context = context;
    }

    private String formatNetworks(List<WifiNetwork> list, Context context) {
        StringBuilder out = new StringBuilder();
        for (WifiNetwork value : list) {
            // Checks for null before unboxing, so no `NullPointerException` occurs. A network is
            // listed only when its connected flag is explicitly `false`. For example, the three
            // flags `true`, `null` and `false` produce one block, for the third network only.
            if (value.getConnected() == null || value.getConnected()) {
                continue;
            }

            // Prints SSID, BSSID, capabilities and level in that fixed order. A null value drops
            // only its own line, not the whole block.
            String ssid = value.getSsid();
            if (ssid != null) {
                out.append(
                        String.format(
                                "%s: %s\n",
                                context.getString(
                                        StringIds.networkSsid),
                                ssid));
            }

            String bssid = value.getBssid();
            if (bssid != null) {
                out.append(
                        String.format(
                                "%s: %s\n",
                                context.getString(
                                        StringIds.networkBssid),
                                bssid));
            }

            String capabilities = value.getCapabilities();
            if (capabilities != null) {
                out.append(
                        String.format(
                                "%s: %s\n",
                                context.getString(
                                        StringIds.networkCapabilities),
                                capabilities));
            }

            String level = value.getLevel();
            if (level != null) {
                out.append(
                        String.format(
                                "%s: %s\n",
                                context.getString(
                                        StringIds.networkLevel),
                                level));
            }

            // Appends a blank line after every listed network, even when all four of its values
            // were null.
            out.append("\n");
        }

        // Returns the `noNetworks` message when the trimmed text is empty. That happens for an
        // empty list, when every network was skipped, or when the listed networks had only null
        // fields, since their blank separator lines trim away.
        String result = out.toString();
        if (result.trim().equals("")) {
            return context.getString(
                    StringIds.noNetworks);
        }
        return result;
    }

    @Override
    public void build() {
        List<WifiNetwork> values = source.getNetworks();
        String text = formatNetworks(values, context);
        callback.deliver(text);
    }
}
