/*
 * Watches each tracker that matches the work spec, merges their states into one and passes every
 * change to the listener.
 */
package app.work.constraints

import app.state.TrackConstraintsCollector
import app.support.Subscription
import app.work.tracker.WorkDatabaseOwner
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ConstraintsMonitor(
    private val tracker: WorkDatabaseOwner,
    private val spec: Subscription,
    private val listener: BaseRealm
) {

    internal suspend fun run() {
        val controllers = tracker.trackers.filter { it.matchesWorkSpec(spec) }
        // Each controller gets its own flow. combine emits only after all of them have produced a
        // state, then picks the first non-empty one, so the states EMPTY, NotMet(7), NotMet(3)
        // yield NotMet(7).
        val flows = controllers.map { controller ->
            channelFlow<ConstraintsState> {
                TrackConstraintsCollector(
                    this, controller
                ).run()
            }
        }
        // The first state that is not NoConstraints wins
        combine(flows) { states ->
            states.firstOrNull { it != NoConstraints.EMPTY } ?: NoConstraints.EMPTY
        }.distinctUntilChanged().collect(
            ConstraintsListenerCollector(listener, spec)
        )
    }
}
