/*
 * Formats the data source's RAM, internal and external storage figures with
 * `NetworkUtils.formatSize` and delivers the text through the callback.
 */
package info.labels.sections;

import app.data.DataSource;
import app.model.MemoryStats;
import app.util.NetworkUtils;
import info.labels.ResourceStrings;

import static info.labels.ResourceStrings.MemoryField.*;

public class MemorySection extends BaseSection {

    public MemorySection(DataSource source, Callback callback,
                         ResourceStrings labels) {
        super(source, callback, labels);
    }

    /**
     * Dereferences `value` directly, so `getMemory()` must not return null. The six size lines are
     * written unconditionally, in the order total then available, for RAM, then internal, then
     * external storage. There is no empty-result fallback, because these lines always produce
     * text.
     */
    private String formatMemory(MemoryStats value) {
        StringBuilder out = new StringBuilder();

        double ramSize = value.getTotalRam();
        out.append(
                String.format("%s: %s\n",
                        label(TotalRam),
                        NetworkUtils.formatSize(ramSize)));

        double freeRamSize = value.getAvailableRam();
        out.append(
                String.format("%s: %s\n",
                        label(AvailableRam),
                        NetworkUtils.formatSize(freeRamSize)));

        double totalIntMem = value.getTotalInternal();
        out.append(
                String.format("%s: %s\n",
                        label(TotalInternalMem),
                        NetworkUtils.formatSize(totalIntMem)));

        double availableIntMem = value.getAvailableInternal();
        out.append(
                String.format(
                        "%s: %s\n",
                        label(AvailableInternalMem),
                        NetworkUtils.formatSize(availableIntMem)));

        double extMemSize = value.getTotalExternal();
        out.append(
                String.format(
                        "%s: %s\n",
                        label(TotalExternalMem),
                        NetworkUtils.formatSize(extMemSize)));

        double extMemAvailable = value.getAvailableExternal();
        out.append(
                String.format(
                        "%s: %s\n",
                        label(AvailableExternalMem),
                        NetworkUtils.formatSize(extMemAvailable)));

        // Is the only optional line. It is left out when the external storage state is null.
        String externalStorageState = value.getExternalState();
        if (externalStorageState != null) {
            out.append(
                    String.format(
                            "%s: %s\n",
                            label(ExternalMemStorageState),
                            externalStorageState));
        }
        return out.toString();
    }

    @Override
    public void build() {
        MemoryStats value = source.getMemory();
        String text = formatMemory(value);
        callback.deliver(text);
    }
}
