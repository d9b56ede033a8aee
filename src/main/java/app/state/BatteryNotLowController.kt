/*
 * Matches work specs that require battery not low. A tracker value of false counts as constrained,
 * so a matching spec is held back until the tracked value is true.
 */
package app.state

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {

    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiresBatteryNotLow()

    override fun isConstrained(value: Boolean): Boolean =
        !value

    private companion object {
        const val CONSTRAINT_ID = 6
    }
}
