/*
 * Formats the installed-app list from the data source into name and version blocks and hands the
 * text to the callback. Labels come from `Context.getString` with `StringIds`, not from
 * `ResourceStrings`.
 */
package info.labels.sections;

import android.content.Context;

import java.util.List;

import app.data.DataSource;
import app.model.AppInfo;
import app.resources.StringIds;
import info.labels.ResourceStrings;

public class AppListSection extends BaseSection {

    private final Context context;

    public AppListSection(Context context, DataSource source,
                          Callback callback,
                          ResourceStrings labels) {
        super(source, callback, labels);

        this.context = context;
    }

    /**
     * Writes one block per app, leaving out a line whose value is null, and ends every block with
     * a blank line. When the text is only whitespace, either because the list is empty or because
     * every name and version was null, it returns the `noApps` message instead.
     */
    private String formatEntries(List<AppInfo> list, Context context) {
        StringBuilder out = new StringBuilder();
        for (AppInfo value : list) {
            String name = value.getName();
            if (name != null) {
                out.append(String.format("%s: %s\n", context.getString(StringIds.appName), name));
            }

            String version = value.getVersion();
            if (version != null) {
                out.append(String.format("%s: %s\n", context.getString(StringIds.appVersion), version));
            }

            out.append("\n");
        }
        String result = out.toString();
        if (result.trim().equals("")) {
            return context.getString(StringIds.noApps);
        }
        return result;
    }

    @Override
    public void build() {
        // Runs synchronously, so the callback receives the text before `build` returns.
        String value = formatEntries(source.getApps(), context);
        callback.deliver(value);
    }
}
