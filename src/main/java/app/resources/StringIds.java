/*
 * Gives the device-information label resources short names; each constant equals the R.string id
 * of the same name in snake case with an info_ prefix, such as appName for info_app_name. The list
 * is alphabetical, not grouped by section, so related labels are spread out; most match a field of
 * a model class in app.model.
 */
package app.resources;

import com.mivilin.rescueassist.R;

/**
 * String resource ids of the device-information labels.
 */
public final class StringIds {
    /**
     * Never instantiated; the class only holds ids.
     */
    private StringIds() {
    }

    /**
     * Labels for the two AppInfo fields, name and version.
     */
    public static final int appName = R.string.info_app_name;
    public static final int appVersion = R.string.info_app_version;
    /**
     * Available memory and storage labels, matching the available fields of MemoryStats, whose
     * sizes are in bytes.
     */
    public static final int availableExternalMem = R.string.info_available_external_mem;
    public static final int availableInternalMem = R.string.info_available_internal_mem;
    public static final int availableRam = R.string.info_available_ram;
    /**
     * One label per BatteryInfo field, in the same names; level is a percentage, temperature
     * Celsius and voltage millivolts.
     */
    public static final int batteryHealth = R.string.info_battery_health;
    public static final int batteryLevel = R.string.info_battery_level;
    public static final int batteryPlugged = R.string.info_battery_plugged;
    public static final int batteryPresent = R.string.info_battery_present;
    public static final int batteryStatus = R.string.info_battery_status;
    public static final int batteryTechnology = R.string.info_battery_technology;
    public static final int batteryTemperature = R.string.info_battery_temperature;
    public static final int batteryVoltage = R.string.info_battery_voltage;
    /**
     * Label for SystemInfo.bluetoothOn; gpsStatus below plays the same part for gpsOn.
     */
    public static final int bluetoothStatus = R.string.info_bluetooth_status;
    public static final int brand = R.string.info_brand;
    public static final int build = R.string.info_build;
    /**
     * carrier and countryCode label the CellInfo fields of those names.
     */
    public static final int carrier = R.string.info_carrier;
    public static final int countryCode = R.string.info_country_code;
    public static final int device = R.string.info_device;
    public static final int deviceName = R.string.info_device_name;
    public static final int deviceType = R.string.info_device_type;
    public static final int display = R.string.info_display;
    /**
     * Labels MemoryStats.externalState, the one text field of that class.
     */
    public static final int externalMemStorageState = R.string.info_external_mem_storage_state;
    public static final int gpsStatus = R.string.info_gps_status;
    public static final int hardware = R.string.info_hardware;
    public static final int imei = R.string.info_imei;
    /**
     * Labels CellInfo.roaming, a nullable Boolean.
     */
    public static final int isRoaming = R.string.info_is_roaming;
    public static final int manufacturer = R.string.info_manufacturer;
    public static final int model = R.string.info_model;
    /**
     * The four net labels match CellInfo netOperator, netSpeed, netState and netStrength; netState
     * holds the data state.
     */
    public static final int netOperator = R.string.info_net_operator;
    public static final int netSpeed = R.string.info_net_speed;
    public static final int netState = R.string.info_net_state;
    public static final int netStrength = R.string.info_net_strength;
    /**
     * The network labels match WifiNetwork bssid, capabilities, level and ssid, except
     * networkType, which matches CellInfo.networkType.
     */
    public static final int networkBssid = R.string.info_network_bssid;
    public static final int networkCapabilities = R.string.info_network_capabilities;
    public static final int networkLevel = R.string.info_network_level;
    public static final int networkSsid = R.string.info_network_ssid;
    public static final int networkType = R.string.info_network_type;
    /**
     * The no ids are texts for a section with nothing to show, named for apps, battery stats,
     * cellular info, device info, networks, processes and found Wi-Fi networks.
     */
    public static final int noApps = R.string.info_no_apps;
    public static final int noBatteryStats = R.string.info_no_battery_stats;
    public static final int noCellularInfo = R.string.info_no_cellular_info;
    public static final int noDeviceInfo = R.string.info_no_device_info;
    public static final int noNetworks = R.string.info_no_networks;
    public static final int noProcesses = R.string.info_no_processes;
    public static final int noWifiNetworkFound = R.string.info_no_wifi_network_found;
    public static final int notConnectedToWifi = R.string.info_not_connected_to_wifi;
    public static final int osVersion = R.string.info_os_version;
    public static final int phoneNumber = R.string.info_phone_number;
    public static final int phoneType = R.string.info_phone_type;
    /**
     * Process labels match ProcessInfo fields; processCpuTime labels cpuTime, the percent of the
     * process lifetime spent on the CPU.
     */
    public static final int processCmdline = R.string.info_process_cmdline;
    public static final int processCpuTime = R.string.info_process_cpu_time;
    public static final int processOwner = R.string.info_process_owner;
    public static final int processPid = R.string.info_process_pid;
    public static final int processPriority = R.string.info_process_priority;
    public static final int processState = R.string.info_process_state;
    public static final int product = R.string.info_product;
    public static final int screenDisplay = R.string.info_screen_display;
    /**
     * Screen size labels for SystemInfo screenHeight and screenWidth.
     */
    public static final int screenHeight = R.string.info_screen_height;
    public static final int screenWidth = R.string.info_screen_width;
    public static final int serial = R.string.info_serial;
    public static final int simState = R.string.info_sim_state;
    /**
     * Unlike their neighbours, these three name states rather than fields.
     */
    public static final int stateNotAvailable = R.string.info_state_not_available;
    public static final int stateOff = R.string.info_state_off;
    public static final int stateOn = R.string.info_state_on;
    /**
     * Totals matching MemoryStats totalExternal, totalInternal and totalRam, also in bytes.
     */
    public static final int totalExternalMem = R.string.info_total_external_mem;
    public static final int totalInternalMem = R.string.info_total_internal_mem;
    public static final int totalRam = R.string.info_total_ram;
    /**
     * The wifi labels match ConnectionInfo: encryption, ipAddress, hidden, signalStrength, speed
     * in Mbps, ssid and status.
     */
    public static final int wifiEncryptionType = R.string.info_wifi_encryption_type;
    public static final int wifiIpAddress = R.string.info_wifi_ip_address;
    public static final int wifiIsHidden = R.string.info_wifi_is_hidden;
    public static final int wifiSigStrength = R.string.info_wifi_sig_strength;
    public static final int wifiSpeed = R.string.info_wifi_speed;
    public static final int wifiSsid = R.string.info_wifi_ssid;
    public static final int wifiStatus = R.string.info_wifi_status;
}
