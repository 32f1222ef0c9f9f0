/*
 * Turns the data source's battery reading into one labelled line per known field and delivers the
 * text through the callback. Lines come from `BaseSection.formatLine`, and a reading with no known
 * fields becomes the localized no-stats message.
 */
package info.labels.sections;

import app.data.DataSource;
import app.model.BatteryInfo;
import info.labels.ResourceStrings;
import info.labels.ResourceStrings.BatteryField;

import static info.labels.ResourceStrings.BatteryField.*;

public class BatterySection extends BaseSection {

    public BatterySection(DataSource source, Callback callback,
                          ResourceStrings labels) {
        super(source, callback, labels);
    }

    /**
     * Dereferences `value` directly, so `getBattery()` must not return null. The fields appear in
     * a fixed order, and a null field drops only its line.
     */
    private String formatBattery(BatteryInfo value) {
        StringBuilder out = new StringBuilder();
        String health = value.getHealth();
        if (health != null) {
            out.append(formatLine(Health, health));
        }

        String levelString = value.getLevel();
        if (levelString != null) {
            out.append(formatLine(BatteryField.Level, levelString));
        }

        String plugged = value.getPlugged();
        if (plugged != null) {
            out.append(formatLine(BatteryField.Plugged, plugged));
        }

        Boolean present = value.getPresent();
        if (present != null) {
            // Prints the Boolean as "true" or "false", without localization.
            out.append(formatLine(Present, present.toString()));
        }

        String status = value.getStatus();
        if (status != null) {
            out.append(formatLine(BatteryField.Status, status));
        }

        String technology = value.getTechnology();
        if (technology != null) {
            out.append(formatLine(BatteryField.Technology, technology));
        }

        String temperature = value.getTemperature();
        if (temperature != null) {
            // Adds the unit to the raw text, so "31" becomes "31°C".
            out.append(formatLine(BatteryField.Temperature, temperature + "\u00b0C"));
        }

        String voltage = value.getVoltage();
        if (voltage != null) {
            // Adds the unit with no space, so "4200" becomes "4200mV".
            out.append(formatLine(BatteryField.Voltage, voltage + "mV"));
        }
        String result = out.toString();
        // Falls back to the `No_BatteryStats_Found` label when every field was null.
        if (result.trim().equals("")) {
            return label(No_BatteryStats_Found);
        }
        return result;
    }

    @Override
    public void build() {
        BatteryInfo value = source.getBattery();
        String text = formatBattery(value);
        callback.deliver(text);
    }
}
