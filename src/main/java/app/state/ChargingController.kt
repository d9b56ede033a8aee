package app.state

import androidx.work.impl.model.WorkSpec as Subscription
import androidx.work.impl.constraints.trackers.ConstraintTracker as WorkConstraintsTracker

class ChargingController(tracker: WorkConstraintsTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: Subscription): Boolean =
        workSpec.constraints.requiresCharging()

    /**
     * The work is held while the tracker reports false.
     */
    override fun isConstrained(value: Boolean): Boolean =
        !value

    private companion object {
        const val CONSTRAINT_ID = 9
    }
}
