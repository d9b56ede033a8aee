package app.state

import androidx.work.impl.model.WorkSpec as Subscription
import androidx.work.impl.constraints.trackers.ConstraintTracker as WorkConstraintsTracker

abstract class ConstraintController<T> internal constructor(
    val tracker: WorkConstraintsTracker<T>
) {
    abstract val constraintId: Int

    abstract fun matchesWorkSpec(workSpec: Subscription): Boolean

    /**
     * Returns true when the tracked value means the work has to wait.
     */
    abstract fun isConstrained(value: T): Boolean
}
