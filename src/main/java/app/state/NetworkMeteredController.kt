/*
 * Matches work specs whose required network type is METERED. It blocks them unless the tracked
 * network is connected and, from API 26, also metered.
 */
package app.state

import android.os.Build.VERSION.SDK_INT
import androidx.work.impl.model.WorkSpec
import app.work.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.ConstraintTracker

class NetworkMeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override fun isConstrained(value: NetworkState): Boolean =
        if (SDK_INT < 26) {
            Logger.get().debug(
                TAG,
                "Metered network constraint is not supported before API 26, only checking for connected state."
            )
            !value.isConnected
        } else !value.isConnected or !value.isMetered

    private companion object {
        private const val CONSTRAINT_ID = 7
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
