/*
 * Feeds a controller's tracker into a ProducerScope. Each collect call registers its own listener.
 * The first listener reads the system state and starts tracking, and removing the last listener
 * stops tracking. All changes to the listener set happen under tracker.lock.
 */
package app.state

import app.trackers.ConstraintTracking
import androidx.work.Logger as WorkLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class TrackConstraintsCollector<T>(
    private val controller: ConstraintController<T>
) {
    suspend fun collect(producerScope: ProducerScope<T>) {
        val tracker = controller.tracker
        val constraintListener = ConstraintListener(controller, producerScope)
        synchronized(tracker.lock) {
            if (tracker.listeners.add(constraintListener)) {
                // the first listener starts tracking with a fresh system state
                if (tracker.listeners.size == 1) {
                    tracker.state = tracker.readSystemState()
                    WorkLogger.get().debug(
                        ConstraintTracking.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.state
                    )
                    tracker.startTracking()
                }
                // A new listener receives the current state at once instead of waiting for the
                // next change.
                constraintListener.emit(tracker.state)
            }
        }
        // Suspends until the producer closes or is cancelled, then unregisters the listener. Only
        // removing the final listener stops tracking.
        producerScope.awaitClose {
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(constraintListener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
        }
    }
}
