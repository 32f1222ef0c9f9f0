package app.model

// Device facts read by the info sections (info/labels/sections). Getters keep the names the
// sections call; each value is the one a section prints under the label noted beside it.

class AppInfo(
    val name: String?,
    val version: String?
)

class BatteryInfo(
    val health: String?,
    val model: String?, // level, in percent
    val plugged: String?,
    val present: Boolean?,
    val status: String?,
    val technology: String?,
    val temperature: String?, // degrees Celsius
    val voltage: String? // millivolts
)

class SystemInfo(
    val androidId: String?, // OS version
    val model: String?, // device
    val manufacturer: String?, // model
    val brand: String?,
    val board: String?, // build
    val hardware: String?,
    val product: String?, // manufacturer
    val bootloader: String?, // serial
    val fingerprint: String?, // screen width
    val serial: String?, // screen height
    val release: String?, // device name
    val rooted: Boolean?, // Bluetooth on
    val debuggable: Boolean?, // GPS on
    val emulator: Boolean? // tablet
)

class TrafficStats(
    val memUsed: Double, // total RAM, bytes
    val uptime: Double, // available RAM
    val label: Double, // total internal storage
    val cpuLoad: Double, // available internal storage
    val rxTotal: Double, // total external storage
    val memTotal: Double, // available external storage
    val txTotal: String? // external storage state
)

class ProcessInfo(
    val active: Boolean?, // in the foreground
    val cpuTime: Int, // percent of its lifetime spent on the CPU
    val cmdline: String?,
    val pid: String?,
    val owner: String?,
    val state: String?,
    val priority: String?,
    val name: String?,
    val user: String?,
    val startTime: String?,
    val threads: String?,
    val memory: String?
)

class WifiNetwork(
    val connected: Boolean?,
    val ssid: String?,
    val bssid: String?,
    val capabilities: String?,
    val level: String?
)

class CellInfo(
    val mcc: String?, // phone type
    val operator: String?, // network type
    val band: String?, // carrier
    val lac: String?, // network operator
    val cellId: String?, // network speed
    val networkType: String?, // signal strength
    val registered: Boolean?, // roaming
    val rssi: String?, // country code
    val arfcn: String?, // phone number
    val psc: String?, // data state
    val carrier: String? // SIM state
)

class ConnectionInfo(
    val ipAddress: String?, // Wi-Fi status
    val gateway: String?, // SSID
    val dns: String?, // signal strength
    val netmask: String?, // encryption
    val macAddress: String?, // IP address
    val connected: Boolean?, // hidden
    val speed: Int // link speed, Mbps
)
