/*
 * Holds the localized label lookup and the enums that tie each displayed field to a string
 * resource id. Each enum constant stores one id, and `getResId` hands it to `getString`, which
 * resolves it through the wrapped `Resources`. The section classes use these constants as keys
 * through `BaseSection.label`, `formatLine` and `formatPair`. In each enum with an id, the `No_*`
 * and `NOT_CONNECTED_TO_WIFI` constants serve as whole-section messages rather than row labels.
 */
package info.labels;

import android.content.res.Resources;

import app.resources.StringIds;

public class ResourceStrings {
    /**
     * Supplies every lookup made by `getString`; it is set once by the constructor.
     */
    private Resources resources;

    public ResourceStrings(Resources resources) {
        this.resources = resources;
    }

    /**
     * Uses `getText(resId, "")`, so an id that the resources do not contain yields an empty label
     * instead of throwing. `String.valueOf` turns the returned `CharSequence` into plain text,
     * which drops any styling spans.
     */
    public String getString(int resId) {
        return String.valueOf(resources.getText(resId, ""));
    }

    /**
     * Lets `BaseSection` accept a field label from any of the enums below, and also an
     * `OnOffState` value, without knowing which enum it is.
     */
    public interface LabelProvider {
        int getResId();
    }

    public enum BatteryField implements LabelProvider {
        Health(StringIds.batteryHealth),
        Level(StringIds.batteryLevel),
        Plugged(StringIds.batteryPlugged),
        Present(StringIds.batteryPresent),
        Status(StringIds.batteryStatus),
        Technology(StringIds.batteryTechnology),
        Temperature(StringIds.batteryTemperature),
        Voltage(StringIds.batteryVoltage),
        No_BatteryStats_Found(StringIds.noBatteryStats);
        /**
         * Is the string resource id for this constant, fixed at construction. The same pattern
         * repeats in each enum that follows.
         */
        private int resId;

        BatteryField(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    public enum MemoryField implements LabelProvider {
        TotalRam(StringIds.totalRam),
        AvailableRam(StringIds.availableRam),
        TotalInternalMem(StringIds.totalInternalMem),
        AvailableInternalMem(StringIds.availableInternalMem),
        TotalExternalMem(StringIds.totalExternalMem),
        AvailableExternalMem(StringIds.availableExternalMem),
        ExternalMemStorageState(StringIds.externalMemStorageState);
        private int resId;

        MemoryField(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    public enum TelephonyField implements LabelProvider {
        PhoneType(StringIds.phoneType),
        NetworkType(StringIds.networkType),
        Carrier(StringIds.carrier),
        NetSpeed(StringIds.netSpeed),
        NetOperator(StringIds.netOperator),
        NetStrength(StringIds.netStrength),
        IsRoaming(StringIds.isRoaming),
        CountryCode(StringIds.countryCode),
        PhoneNumber(StringIds.phoneNumber),
        NetState(StringIds.netState),
        No_CellularInfo_found(StringIds.noCellularInfo),
        SimState(StringIds.simState);
        private int resId;

        TelephonyField(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    public enum DeviceField implements LabelProvider {
        OSVersion(StringIds.osVersion),
        Device(StringIds.device),
        Model(StringIds.model),
        Product(StringIds.product),
        Brand(StringIds.brand),
        Display(StringIds.display),
        build(StringIds.build),
        Hardware(StringIds.hardware),
        Manufacturer(StringIds.manufacturer),
        Serial(StringIds.serial),
        ScreenHeight(StringIds.screenHeight),
        ScreenDisplay(StringIds.screenDisplay),
        ScreenWidth(StringIds.screenWidth),
        DeviceName(StringIds.deviceName),
        IMEI(StringIds.imei),
        BluetoothStatus(StringIds.bluetoothStatus),
        DeviceType(StringIds.deviceType),
        No_Device_Info(StringIds.noDeviceInfo),
        GPSStatus(StringIds.gpsStatus);

        private int resId;

        DeviceField(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    public enum WifiField implements LabelProvider {
        WifiStatus(StringIds.wifiStatus),
        WifiSSID(StringIds.wifiSsid),
        WifiSigStrength(StringIds.wifiSigStrength),
        WifiEncryptionType(StringIds.wifiEncryptionType),
        WifiIPAddress(StringIds.wifiIpAddress),
        WifiIsHidden(StringIds.wifiIsHidden),
        WifiSpeed(StringIds.wifiSpeed),
        No_Wifi_NetWork_found(StringIds.noWifiNetworkFound),
        NOT_CONNECTED_TO_WIFI(StringIds.notConnectedToWifi);
        private int resId;

        WifiField(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    /**
     * Is used as the value side of `formatPair`, so its text is localized like a label.
     * `DeviceSection` uses `Not_Available` when it has no Boolean reading.
     */
    public enum OnOffState implements LabelProvider {
        On(StringIds.stateOn),
        Off(StringIds.stateOff),
        Not_Available(StringIds.stateNotAvailable);
        private int resId;

        OnOffState(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    /**
     * Has no resource id and does not implement `LabelProvider`. `DeviceSection` prints it with
     * `toString()`, so the constant names themselves (`Phone`, `Tablet`) appear in the output, and
     * renaming one changes the visible text.
     */
    public enum DeviceKind {
        Phone, Tablet
    }
}
