/*
 * Starts constraint tracking for a work spec on its own coroutine scope and returns that scope's
 * parent job.
 */
package app.work.constraints

import app.support.Subscription
import app.work.tracker.WorkDatabaseOwner
import app.worker.WorkLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker")

internal fun WorkDatabaseOwner.trackConstraints(
    spec: Subscription,
    dispatcher: CoroutineDispatcher,
    listener: BaseRealm
): Job {
    // Each call creates a fresh parent job, so cancelling the returned job stops only this
    // monitor.
    val parent = Job()
    val scope = CoroutineScope(dispatcher + parent)
    scope.launch {
        ConstraintsMonitor(this@trackConstraints, spec, listener).run()
    }
    return parent
}
