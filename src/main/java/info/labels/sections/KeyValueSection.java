/*
 * Prints the data source's key/value list as "key: value" lines, one per pair, and delivers the
 * text through the callback.
 */
package info.labels.sections;

import java.util.List;

import androidx.core.util.Pair;
import app.data.DataSource;
import info.labels.ResourceStrings;

public class KeyValueSection extends BaseSection {

    public KeyValueSection(DataSource source, Callback callback,
                           ResourceStrings labels) {
        super(source, callback, labels);
    }

    /**
     * Has no fallback message, so an empty list delivers an empty string. A null `first` or
     * `second` prints as "null".
     */
    private String formatPairs(List<Pair<String, String>> list) {
        StringBuilder out = new StringBuilder();
        for (Pair<String, String> pair : list) {
            out.append(String.format("%s: %s\n", pair.first, pair.second));
        }
        return out.toString();
    }

    @Override
    public void build() {
        String value = formatPairs(source.getKeyValues());
        callback.deliver(value);
    }
}
