package app.actions

/**
 * Whether the device's active network has internet access, as [ConnectivityMonitor] reports it.
 */
enum class NetworkState {
    Connected, Disconnected
}
