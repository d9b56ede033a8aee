/*
 * Tracks whether the default network offers internet access and publishes it as NetworkState
 * values on a shared flow. initialize must run first, since cm and state are lateinit and reading
 * them earlier throws. It then registers a default-network callback and immediately emits the
 * current state.
 */
package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.RemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object ConnectivityMonitor {

    lateinit var cm: ConnectivityManager
    var networkCallback: NetworkCallback? = null
    lateinit var state: MutableSharedFlow<NetworkState>

    fun initialize(context: Context) {
        cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // replay = 1 lets a collector that subscribes later still receive the latest state.
        state = MutableSharedFlow(replay = 1)
        subscribe()
    }
    val currentState: NetworkState
        get() {
            try {
                val networkCapabilities =
                    cm.getNetworkCapabilities(cm.activeNetwork)

                // No active network gives null capabilities and so Disconnected; a RemoteException
                // from the system service is treated the same way.
                return if (null != networkCapabilities &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ) {
                    NetworkState.Connected
                } else {
                    NetworkState.Disconnected
                }
            } catch (e: RemoteException) {
                return NetworkState.Disconnected
            }
        }

    fun emitNetworkState(state: NetworkState) {
        // Emission happens in a coroutine on the main thread, so state may not yet hold the value
        // when this returns.
        MainScope().launch(Dispatchers.Main) {
            this@ConnectivityMonitor.state.emit(state)
        }
    }

    private fun subscribe() {
        // The null check keeps repeated calls from registering a second callback.
        if (networkCallback == null) {
            val callback = NetworkCallback()
            cm.registerDefaultNetworkCallback(callback)
            networkCallback = callback
            emitNetworkState(currentState)
        }
    }

    private fun unsubscribe() {
        networkCallback?.let { cm.unregisterNetworkCallback(it) }
        networkCallback = null
    }
}
