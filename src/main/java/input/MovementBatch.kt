package input

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

/**
 * One pointer change as velocity.addMovement reads it: the change's own time and position, its
 * previous position and the earlier (historical) samples it batches. Positions are packed Offsets.
 */
class MovementBatch(val change: PointerInputChange) {
    /** Time of the change, in milliseconds. */
    val timestamp: Long get() = change.uptimeMillis

    /** Position reported with the change. */
    val referenceTime: Long get() = change.position.packedValue

    /** Position of the change, from which an accumulated position restarts at a new gesture. */
    val startTime: Long get() = change.position.packedValue

    /** Position before the change. */
    val previousTime: Long get() = change.previousPosition.packedValue

    /** The earlier samples batched into this change, oldest first. */
    fun events(): List<MovementEvent> = change.historical.map {
        MovementEvent(it.uptimeMillis, it.position.packedValue)
    }
}

/** One earlier sample of a [MovementBatch]: its time and its packed position. */
class MovementEvent(val timeMillis: Long, val packedPosition: Long) {
    /** The position, as deltas between samples are taken from it. */
    val eventTime: Long get() = packedPosition
}

object MovementHelper {
    /** True when the change is a pointer going down, which starts a new gesture. */
    fun startsNewGesture(batch: MovementBatch): Boolean = batch.change.changedToDownIgnoreConsumed()

    /** True when the change is a pointer going up: it adds no movement of its own. */
    fun isStale(batch: MovementBatch): Boolean = batch.change.changedToUpIgnoreConsumed()
}
