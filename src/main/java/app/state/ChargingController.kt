package app.state

import app.support.Subscription
import app.trackers.WorkConstraintsTracker

class ChargingController(tracker: WorkConstraintsTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = CONSTRAINT_ID

    override fun matchesWorkSpec(workSpec: Subscription): Boolean =
        workSpec.constraints.requiresCharging

    /**
     * The work is held while the tracker reports false.
     */
    override fun isConstrained(value: Boolean): Boolean =
        !value

    private companion object {
        const val CONSTRAINT_ID = 9
    }
}
