/*
 * Matches work specs that need an unmetered network and blocks them while the tracked network is
 * disconnected or metered.
 */
package app.state

import android.os.Build.VERSION.SDK_INT
import androidx.work.impl.model.WorkSpec
import app.work.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.trackers.ConstraintTracker

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only from API 30. On older versions a spec with that type
        // is not matched here.
        return requiredNetworkType == NetworkType.UNMETERED ||
                SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED
    }

    /**
     * The metered flag is read on every API level here, unlike in NetworkMeteredController.
     */
    override fun isConstrained(value: NetworkState): Boolean =
        !value.isConnected or value.isMetered

    private companion object {
        private const val CONSTRAINT_ID = 7
    }
}
