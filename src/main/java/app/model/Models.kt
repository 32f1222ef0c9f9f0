package app.model

// Device facts read by the info sections (info/labels/sections), each under the name of what it
// holds.

class AppInfo(
    val name: String?,
    val version: String?
)

class BatteryInfo(
    val health: String?,
    val level: String?, // in percent
    val plugged: String?,
    val present: Boolean?,
    val status: String?,
    val technology: String?,
    val temperature: String?, // degrees Celsius
    val voltage: String? // millivolts
)

class SystemInfo(
    val osVersion: String?,
    val device: String?,
    val model: String?,
    val brand: String?,
    val build: String?,
    val hardware: String?,
    val manufacturer: String?,
    val serial: String?,
    val screenWidth: String?,
    val screenHeight: String?,
    val deviceName: String?,
    val bluetoothOn: Boolean?,
    val gpsOn: Boolean?,
    val tablet: Boolean?
)

class MemoryStats(
    val totalRam: Double, // bytes, as are the storage sizes
    val availableRam: Double,
    val totalInternal: Double,
    val availableInternal: Double,
    val totalExternal: Double,
    val availableExternal: Double,
    val externalState: String?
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
    val phoneType: String?,
    val networkType: String?,
    val carrier: String?,
    val netOperator: String?,
    val netSpeed: String?,
    val netStrength: String?,
    val roaming: Boolean?,
    val countryCode: String?,
    val phoneNumber: String?,
    val netState: String?, // data state
    val simState: String?
)

class ConnectionInfo(
    val status: String?,
    val ssid: String?,
    val signalStrength: String?,
    val encryption: String?,
    val ipAddress: String?,
    val hidden: Boolean?,
    val speed: Int // link speed, Mbps
)
