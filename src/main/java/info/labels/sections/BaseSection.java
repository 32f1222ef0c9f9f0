/*
 * Is the common base for the sections that turn `DataSource` data into display text and pass it to
 * a `Callback`. Subclasses implement `build`, and the protected `source` and `callback` fields are
 * shared with them. The package-private helpers resolve labels through `ResourceStrings` and
 * produce "label: value" lines, each ending in a newline.
 */
package info.labels.sections;

import app.data.DataSource;
import info.labels.ResourceStrings;

public abstract class BaseSection {
    protected final DataSource source;
    protected final Callback callback;

    private final ResourceStrings labels;

    public BaseSection(DataSource source, Callback callback,
                       ResourceStrings labels) {
        this.source = source;
        this.callback = callback;

        this.labels = labels;
    }

    /**
     * Is final, so a subclass can change what a section produces only through `build`. Depending
     * on the subclass, the text may be delivered before this returns or later from a listener.
     */
    public final void generate() {
        build();
    }

    String label(ResourceStrings.LabelProvider field) {
        return labels.getString(field.getResId());
    }

    /**
     * Localizes both sides, for values that are themselves resource-backed, such as `OnOffState`.
     */
    String formatPair(ResourceStrings.LabelProvider field, ResourceStrings.LabelProvider value) {
        return String.format("%s: %s\n", labels.getString(field.getResId()), labels.getString(value.getResId()));
    }

    /**
     * Takes the value verbatim. A null value prints as "null" through `String.format`, so callers
     * check for null first.
     */
    String formatLine(ResourceStrings.LabelProvider field, String value) {
        return String.format("%s: %s\n", labels.getString(field.getResId()), value);
    }

    public abstract void build();


    /**
     * Receives the finished section text. The listener-based sections may call it more than once.
     */
    public interface Callback {
        void deliver(String value);
    }
}
