package info.labels.sections;

import java.util.List;

import app.data.DataSource;
import g.h.j.d_2;
import info.labels.ResourceStrings;

public class KeyValueSection extends BaseSection {

    public KeyValueSection(DataSource source, Callback callback,
                           ResourceStrings labels) {
        super(source, callback, labels);
    }

    /**
     * Each pair prints as "a: b\n" from its two fields, with no localization. An empty list
     * delivers "", because this section has no fallback text.
     */
    private String formatPairs(List<d_2<String, String>> list) {
        StringBuilder out = new StringBuilder();
        for (d_2<String, String> pair : list) {
            out.append(String.format("%s: %s\n", pair.a, pair.b));
        }
        return out.toString();
    }

    @Override
    public void build() {
        String value = formatPairs(source.getKeyValues());
        callback.deliver(value);
    }
}
