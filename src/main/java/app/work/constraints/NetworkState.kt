/*
 * Snapshot of network connectivity flags; two snapshots are equal when all four flags match.
 */
package app.work.constraints

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)
