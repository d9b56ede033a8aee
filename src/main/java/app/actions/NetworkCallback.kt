/*
 * Turns ConnectivityManager network callbacks into NetworkState values: onAvailable reports
 * Connected and onLost reports Disconnected through ConnectivityMonitor.
 */
package app.actions

import android.net.ConnectivityManager
import android.net.Network

class NetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        ConnectivityMonitor.emitNetworkState(NetworkState.Connected)
    }

    override fun onLost(network: Network) {
        ConnectivityMonitor.emitNetworkState(NetworkState.Disconnected)
    }
}
