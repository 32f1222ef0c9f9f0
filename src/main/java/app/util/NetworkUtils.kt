package app.util

object NetworkUtils {
    /**
     * A byte count in the largest fitting unit, e.g. 1536.0 gives "1.50 KB".
     */
    @JvmStatic
    fun formatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format("%.2f %s", value, units[unit])
    }
}
