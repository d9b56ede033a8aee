/*
 * Pairs a tracker of values T with two rules: which work specs the constraint covers, and when a
 * tracked value blocks them.
 */
package app.state

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

abstract class ConstraintController<T> internal constructor(
    val tracker: ConstraintTracker<T>
) {
    abstract val constraintId: Int

    abstract fun matchesWorkSpec(workSpec: WorkSpec): Boolean

    abstract fun isConstrained(value: T): Boolean
}
