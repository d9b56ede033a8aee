/*
 * Matches work specs whose required network type is NOT_ROAMING and judges them against the
 * tracked NetworkState.
 */
package app.state

import androidx.work.impl.model.WorkSpec
import app.work.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.ConstraintTracker

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>)
    : ConstraintController<NetworkState>(tracker) {

    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: WorkSpec) =
        workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING

    /**
     * Blocked when disconnected or roaming. For example, connected while roaming gives false or
     * true, so the result is true. Unlike the metered controllers, no API level is checked.
     */
    override fun isConstrained(value: NetworkState) =
        !value.isConnected or !value.isNotRoaming

    private companion object {
        val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
        const val CONSTRAINT_ID = 7
    }
}
