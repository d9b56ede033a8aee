package device

/**
 * Battery and power state of the device.
 *
 * @property batteryFullOrCharging True when the battery is full or charging.
 * @property batteryLevel          Battery level, or -1 when not known.
 * @property powerSaveMode         True when power save mode is on.
 * @property onExternalPowerSource True when connected to an external power source.
 */
data class SystemInfo(
        val batteryFullOrCharging: Boolean = false,
        val batteryLevel: Int = -1,
        val powerSaveMode: Boolean = false,
        val onExternalPowerSource: Boolean = false
)
