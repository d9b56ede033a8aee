/*
 * Matches work specs that require storage not low. It takes a StorageNotLowTracker specifically,
 * and a false tracked value counts as constrained, so matching work waits for true.
 */
package app.state

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.StorageNotLowTracker

class StorageNotLowController(tracker: StorageNotLowTracker) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiresStorageNotLow()

    override fun isConstrained(value: Boolean): Boolean =
        !value

    private companion object {
        const val CONSTRAINT_ID = 5
    }
}
