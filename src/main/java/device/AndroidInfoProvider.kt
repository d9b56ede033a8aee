package device

import app.device.DeviceType

/**
 * What DeviceInfo tells about the device and its OS.
 */
interface AndroidInfoProvider {
    val deviceType: DeviceType
    val displayName: String
    val manufacturer: String
    val model: String
    val deviceId: String
    val platform: String
    val osVersion: String
    val osMajorVersion: String
    val deviceClass: String
}
