/*
 * Matches work specs whose required network type is CONNECTED and decides from the tracked
 * NetworkState whether they are blocked.
 */
package app.state

import android.os.Build.VERSION.SDK_INT
import androidx.work.impl.model.WorkSpec
import app.work.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.trackers.ConstraintTracker

class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>)
    : ConstraintController<NetworkState>(tracker) {

    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    /**
     * From API 26 the network must be both connected and validated, so connected but unvalidated
     * gives true, which means blocked. Older versions check the connection only.
     */
    override fun isConstrained(value: NetworkState): Boolean =
        if (SDK_INT >= 26) !value.isConnected or !value.isValidated
        else !value.isConnected

    private companion object {
        const val CONSTRAINT_ID = 7
    }
}
