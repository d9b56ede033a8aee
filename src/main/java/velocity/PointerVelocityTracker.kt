/*
 * Tracks pointer velocity by splitting each packed two-float position into a pair of per-axis
 * AxisVelocityTrackers that share timestamps, then packs their two velocities back into one Long.
 * reset clears both sample rings, while lastEventTime and baseTime hold state for addMovement
 * between calls.
 */
package velocity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import app.ui.compose4.PackedFloats
import geometry.PackedVector

class PointerVelocityTracker {
    val xTracker: AxisVelocityTracker = AxisVelocityTracker()
    val yTracker: AxisVelocityTracker = AxisVelocityTracker()

    @JvmField
    var lastEventTime: Long = 0

    // Running position accumulated from deltas when VelocityTrackerAddPointsFix is off
    @JvmField
    var baseTime: Long = Offset.Zero.packedValue

    fun addPosition(timeMillis: Long, position: Long) {
        val xVal = unpackFloat1(position)
        // Both rings advance by one, modulo 20, before writing, so after each call nextIndex
        // points at the newest sample, where computeVelocity starts walking backward.
        xTracker.nextIndex = (xTracker.nextIndex + 1) % 20
        setSample(xTracker.samples, xTracker.nextIndex, timeMillis, xVal)
        val yVal = unpackFloat2(position)
        yTracker.nextIndex = (yTracker.nextIndex + 1) % 20
        setSample(yTracker.samples, yTracker.nextIndex, timeMillis, yVal)
    }

    fun computeVelocity(maximumVelocity: Long): Long {
        check(unpackFloat1(maximumVelocity) > 0 && unpackFloat2(maximumVelocity) > 0) {
            "maximumVelocity should be a positive value. You specified=" +
                    PackedVector.describe(maximumVelocity)
        }

        return PackedFloats.packFloats(
            xTracker.computeVelocity(unpackFloat1(maximumVelocity)),
            yTracker.computeVelocity(unpackFloat2(maximumVelocity))
        )

    }

    fun reset() {
        xTracker.samples.fill(null)
        xTracker.nextIndex = 0
        yTracker.samples.fill(null)
        yTracker.nextIndex = 0
        // baseTime is left as is; addMovement sets it itself before calling reset on a down event.
        lastEventTime = 0
    }
}
