package app.state

import android.os.Build.VERSION.SDK_INT
import androidx.work.impl.model.WorkSpec as Subscription
import app.work.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.Logger as WorkLogger
import androidx.work.impl.constraints.trackers.ConstraintTracker as WorkConstraintsTracker

class NetworkMeteredController(tracker: WorkConstraintsTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: Subscription): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.METERED

    /**
     * Below API 26 only connectivity is checked, and a debug line is logged on every call; from 26
     * the network must also be metered.
     */
    override fun isConstrained(value: NetworkState): Boolean =
        if (SDK_INT < 26) {
            WorkLogger.get().debug(
                TAG,
                "Metered network constraint is not supported before API 26, only checking for connected state."
            )
            !value.isConnected
        } else !value.isConnected or !value.isMetered

    private companion object {
        /**
         * Shares ID 7 with the connected, not-roaming and unmetered controllers.
         */
        private const val CONSTRAINT_ID = 7
        private val TAG = WorkLogger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
