/*
 * Invoking the instance suspends while the stored network state is emitted to
 * ConnectivityMonitor.state.
 */
package app.actions

class EmitStateCoroutine(private val networkState: NetworkState) {
    suspend operator fun invoke() {
        ConnectivityMonitor.state.emit(networkState)
    }
}
