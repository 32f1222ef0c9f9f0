/*
 * Turns the data source's system description into labelled lines for the OS, the hardware and the
 * screen. It also adds on/off states for Bluetooth and GPS and a phone-or-tablet line, then
 * delivers the text through the callback. Most lines are optional, but the Bluetooth and GPS lines
 * are written in every case.
 */
package info.labels.sections;

import app.data.DataSource;
import app.model.SystemInfo;
import info.labels.ResourceStrings;
import info.labels.ResourceStrings.DeviceKind;
import info.labels.ResourceStrings.OnOffState;

import static info.labels.ResourceStrings.DeviceField.*;
import static info.labels.ResourceStrings.OnOffState.*;

public class DeviceSection extends BaseSection {


    public DeviceSection(DataSource source, Callback callback,
                         ResourceStrings labels) {
        super(source, callback, labels);
    }

    /**
     * Dereferences `value` directly, so `getSystem()` must not return null.
     */
    private String formatDevice(SystemInfo value) {
        StringBuilder out = new StringBuilder();

        String osVersion = value.getOsVersion();
        if (osVersion != null) {
            out.append(formatLine(OSVersion, osVersion));
        }

        String device = value.getDevice();
        if (device != null) {
            out.append(formatLine(Device, device));
        }

        String model = value.getModel();
        if (model != null) {
            out.append(formatLine(Model, model));
        }

        String brand = value.getBrand();
        if (brand != null) {
            out.append(formatLine(Brand, brand));
        }

        String buildId = value.getBuild();
        if (buildId != null) {
            // Uses the enum constant `build` as the label; `buildId` holds the value.
            out.append(formatLine(build, buildId));
        }

        String hardware = value.getHardware();
        if (hardware != null) {
            out.append(formatLine(Hardware, hardware));
        }

        String manufacturer = value.getManufacturer();
        if (manufacturer != null) {
            out.append(formatLine(Manufacturer, manufacturer));
        }

        String serial = value.getSerial();
        if (serial != null) {
            out.append(formatLine(Serial, serial));
        }

        // Writes a single `ScreenDisplay` line only when both dimensions are present, width first.
        // For example, width "1080" and height "2400" give "1080 x 2400". If either dimension is
        // null, the line is left out.
        String screenWidth = value.getScreenWidth();
        String screenHeight = value.getScreenHeight();
        if (screenHeight != null && screenWidth != null) {
            out.append(formatLine(ScreenDisplay, screenWidth + " x " + screenHeight));
        }

        String deviceName = value.getDeviceName();
        if (deviceName != null) {
            out.append(formatLine(DeviceName, deviceName));
        }

        // Maps the reading to `On` or `Off`, or to `Not_Available` when it is null. The line is
        // written in every case, and its value is localized through `formatPair`.
        Boolean bluetoothOn = value.getBluetoothOn();
        if (bluetoothOn != null) {
            OnOffState status = bluetoothOn ? On : Off;
            out.append(formatPair(BluetoothStatus, status));
        } else {
            out.append(formatPair(BluetoothStatus, Not_Available));
        }

        Boolean gpsOn = value.getGpsOn();
        if (gpsOn != null) {
            OnOffState status = gpsOn ? On : Off;
            out.append(formatPair(GPSStatus, status));
        } else {
            out.append(formatPair(GPSStatus, Not_Available));
        }

        Boolean tablet = value.getTablet();
        if (tablet != null) {
            // Prints the enum name, so a tablet reads "Tablet" and is not localized.
            DeviceKind type = tablet ? DeviceKind.Tablet : DeviceKind.Phone;
            out.append(formatLine(DeviceType, type.toString()));
        }

        String result = out.toString();
        // Returns the `No_Device_Info` label when the trimmed text is empty.
        if (result.trim().equals("")) {
            return label(No_Device_Info);
        }
        return result;
    }

    @Override
    public void build() {
        SystemInfo value = source.getSystem();
        String text = formatDevice(value);
        callback.deliver(text);
    }
}
