/*
 * Converts internal network, device, session and telemetry-source values into model types, with
 * each converter paired with a twin that fills the parallel type set (ConnectivityInfo beside
 * ConnectivityEvent, DeviceTypeEvent beside PublicDeviceType, SessionStartReasonEvent beside
 * PublicSessionStartReason). The twins repeat identical case tables, so their outputs agree only
 * while both tables are edited together. The two parser extensions turn a NoSuchElementException
 * from JSON parsing into an ERROR log and a null result.
 */
package app.ui.compose4

import app.device.DeviceType
import device.NetworkState
import device.NetworkType
import diagnostics.InternalLogger
import diagnostics.LogLevel
import diagnostics.LogTarget
import model.CarrierInfo
import model.CarrierInfoEvent
import model.ConnectivityEvent
import model.ConnectivityInfo
import model.ConnectivityStatus
import model.DeviceTypeEvent
import model.LogTelemetryType
import model.LogTelemetryTypeParser
import model.NetworkInterfaceType
import model.NetworkInterfaceTypeEvent
import model.PublicConnectivityStatus
import model.PublicDeviceType
import model.PublicSessionStartReason
import model.SessionStartReasonEvent
import model.SourceType
import model.ViewTelemetryType
import model.ViewTelemetryTypeParser
import session.CoreSessionStartReason
import telemetry.CoreTelemetrySource

/**
 * Every type except NETWORK_NOT_CONNECTED counts as connected, including NETWORK_OTHER.
 */
internal fun NetworkState.isConnected(): Boolean = type != NetworkType.NETWORK_NOT_CONNECTED

/**
 * Builds the connection status, a list of at most one interface, and carrier details if either
 * carrier field is present.
 */
internal fun NetworkState.toConnectivityInfo(): ConnectivityInfo {
    val status = if (isConnected()) ConnectivityStatus.CONNECTED else ConnectivityStatus.NOT_CONNECTED
    // There is no else branch, so a new NetworkType value must be mapped here before this
    // compiles.
    val interfaces = when (type) {
        NetworkType.NETWORK_ETHERNET -> listOf(NetworkInterfaceType.ETHERNET)
        NetworkType.NETWORK_WIFI -> listOf(NetworkInterfaceType.WIFI)
        NetworkType.NETWORK_WIMAX -> listOf(NetworkInterfaceType.WIMAX)
        NetworkType.NETWORK_BLUETOOTH -> listOf(NetworkInterfaceType.BLUETOOTH)
        // All mobile generations and generic mobile types collapse to one CELLULAR entry; for
        // example NETWORK_4G yields [CELLULAR].
        NetworkType.NETWORK_2G, NetworkType.NETWORK_3G, NetworkType.NETWORK_4G,
        NetworkType.NETWORK_5G, NetworkType.NETWORK_MOBILE_OTHER, NetworkType.NETWORK_CELLULAR ->
            listOf(NetworkInterfaceType.CELLULAR)
        NetworkType.NETWORK_OTHER -> listOf(NetworkInterfaceType.OTHER)
        // Not connected gives an empty interface list, consistent with the NOT_CONNECTED status
        // chosen above.
        NetworkType.NETWORK_NOT_CONNECTED -> emptyList()
    }
    // A carrier is built when at least one field is non-null; for example a null carrierName with
    // a set cellId still gives a CarrierInfo with a null name.
    val carrier = if (carrierName != null || cellId != null) CarrierInfo(carrierName, cellId) else null
    return ConnectivityInfo(status, interfaces, carrier = carrier)
}

/**
 * Unlisted device types fall back to OTHER through the else branch, so new DeviceType values
 * compile without being mapped here.
 */
internal fun DeviceType.toDeviceTypeEvent(): DeviceTypeEvent {
    return when (this) {
        DeviceType.MOBILE -> DeviceTypeEvent.MOBILE
        DeviceType.TABLET -> DeviceTypeEvent.TABLET
        DeviceType.TV -> DeviceTypeEvent.TV
        DeviceType.DESKTOP -> DeviceTypeEvent.DESKTOP
        else -> DeviceTypeEvent.OTHER
    }
}

/**
 * One-to-one mapping with no else branch, so a new CoreSessionStartReason value must be mapped
 * before this compiles.
 */
internal fun CoreSessionStartReason.toSessionStartReasonEvent(): SessionStartReasonEvent {
    return when (this) {
        CoreSessionStartReason.USER_APP_LAUNCH -> SessionStartReasonEvent.USER_APP_LAUNCH
        CoreSessionStartReason.INACTIVITY_TIMEOUT -> SessionStartReasonEvent.INACTIVITY_TIMEOUT
        CoreSessionStartReason.MAX_DURATION -> SessionStartReasonEvent.MAX_DURATION
        CoreSessionStartReason.EXPLICIT_STOP -> SessionStartReasonEvent.EXPLICIT_STOP
        CoreSessionStartReason.BACKGROUND_LAUNCH -> SessionStartReasonEvent.BACKGROUND_LAUNCH
        CoreSessionStartReason.PREWARM -> SessionStartReasonEvent.PREWARM
        CoreSessionStartReason.FROM_NON_INTERACTIVE_SESSION -> SessionStartReasonEvent.FROM_NON_INTERACTIVE_SESSION
    }
}

/**
 * Same table as toConnectivityInfo but producing ConnectivityEvent and its companion types; the
 * two tables must change together.
 */
internal fun NetworkState.toConnectivityEvent(): ConnectivityEvent {
    val status = if (isConnected()) PublicConnectivityStatus.CONNECTED else PublicConnectivityStatus.NOT_CONNECTED
    val interfaces = when (type) {
        NetworkType.NETWORK_ETHERNET -> listOf(NetworkInterfaceTypeEvent.ETHERNET)
        NetworkType.NETWORK_WIFI -> listOf(NetworkInterfaceTypeEvent.WIFI)
        NetworkType.NETWORK_WIMAX -> listOf(NetworkInterfaceTypeEvent.WIMAX)
        NetworkType.NETWORK_BLUETOOTH -> listOf(NetworkInterfaceTypeEvent.BLUETOOTH)
        NetworkType.NETWORK_2G, NetworkType.NETWORK_3G, NetworkType.NETWORK_4G,
        NetworkType.NETWORK_5G, NetworkType.NETWORK_MOBILE_OTHER, NetworkType.NETWORK_CELLULAR ->
            listOf(NetworkInterfaceTypeEvent.CELLULAR)
        NetworkType.NETWORK_OTHER -> listOf(NetworkInterfaceTypeEvent.OTHER)
        NetworkType.NETWORK_NOT_CONNECTED -> emptyList()
    }
    val carrier = if (carrierName != null || cellId != null) CarrierInfoEvent(carrierName, cellId) else null
    return ConnectivityEvent(status, interfaces, carrier = carrier)
}

/**
 * Twin of toDeviceTypeEvent returning PublicDeviceType, with the same fallback to OTHER.
 */
internal fun DeviceType.toDeviceTypeEventPublic(): PublicDeviceType {
    return when (this) {
        DeviceType.MOBILE -> PublicDeviceType.MOBILE
        DeviceType.TABLET -> PublicDeviceType.TABLET
        DeviceType.TV -> PublicDeviceType.TV
        DeviceType.DESKTOP -> PublicDeviceType.DESKTOP
        else -> PublicDeviceType.OTHER
    }
}

/**
 * Twin of toSessionStartReasonEvent returning PublicSessionStartReason; it is exhaustive in the
 * same way.
 */
internal fun CoreSessionStartReason.toSessionStartReasonEventPublic(): PublicSessionStartReason {
    return when (this) {
        CoreSessionStartReason.USER_APP_LAUNCH -> PublicSessionStartReason.USER_APP_LAUNCH
        CoreSessionStartReason.INACTIVITY_TIMEOUT -> PublicSessionStartReason.INACTIVITY_TIMEOUT
        CoreSessionStartReason.MAX_DURATION -> PublicSessionStartReason.MAX_DURATION
        CoreSessionStartReason.EXPLICIT_STOP -> PublicSessionStartReason.EXPLICIT_STOP
        CoreSessionStartReason.BACKGROUND_LAUNCH -> PublicSessionStartReason.BACKGROUND_LAUNCH
        CoreSessionStartReason.PREWARM -> PublicSessionStartReason.PREWARM
        CoreSessionStartReason.FROM_NON_INTERACTIVE_SESSION -> PublicSessionStartReason.FROM_NON_INTERACTIVE_SESSION
    }
}

/**
 * One-to-one mapping with no else branch, so each new CoreTelemetrySource value needs a SourceType
 * here.
 */
internal fun CoreTelemetrySource.toSourceType(): SourceType {
    return when (this) {
        CoreTelemetrySource.NETWORK -> SourceType.NETWORK
        CoreTelemetrySource.SOURCE -> SourceType.SOURCE
        CoreTelemetrySource.CONSOLE -> SourceType.CONSOLE
        CoreTelemetrySource.LOGGER -> SourceType.LOGGER
        CoreTelemetrySource.AGENT -> SourceType.AGENT
        CoreTelemetrySource.WEBVIEW -> SourceType.WEBVIEW
    }
}

// ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
//  JSON parse helpers with error logging
// ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

internal fun LogTelemetryTypeParser.parseJsonOrNull(source: String, internalLogger: InternalLogger): LogTelemetryType? {
    // Only NoSuchElementException is caught; any other exception from fromJson reaches the caller.
    return try {
        fromJson(source)
    } catch (e: NoSuchElementException) {
        // Logs at ERROR to the USER target with the raw source text attached; the message is
        // passed as a lambda, so it is only built if the logger invokes it.
        internalLogger.log(LogLevel.ERROR, LogTarget.USER, { "Failed to parse LogTelemetryType from JSON: $source" }, e)
        null
    }
}

/**
 * Same contract as the LogTelemetryType parser: an error log and a null result on
 * NoSuchElementException.
 */
internal fun ViewTelemetryTypeParser.parseJsonOrNull(source: String, internalLogger: InternalLogger): ViewTelemetryType? {
    return try {
        fromJson(source)
    } catch (e: NoSuchElementException) {
        internalLogger.log(LogLevel.ERROR, LogTarget.USER, { "Failed to parse ViewTelemetryType from JSON: $source" }, e)
        null
    }
}
