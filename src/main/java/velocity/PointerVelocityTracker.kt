package velocity

import app.ui.compose4.PackedFloats
import geometry.PackedVector
import units.UnitBox

/**
 * Splits each packed position into x and y and feeds them, with the same timestamp, to two axis
 * trackers.
 */
class PointerVelocityTracker {
    val xTracker: AxisVelocityTracker = AxisVelocityTracker()
    val yTracker: AxisVelocityTracker = AxisVelocityTracker()

    @JvmField
    var lastEventTime: Long = 0

    // Running position accumulated from deltas when VelocityTrackerAddPointsFix is off
    @JvmField
    var baseTime: Long = UnitBox.initialTime

    fun addPosition(timeMillis: Long, position: Long) {
        val xVal = UnitBox.x(position)
        // The index advances before writing, so nextIndex names the newest sample, as
        // computeVelocity expects.
        xTracker.nextIndex = (xTracker.nextIndex + 1) % 20
        setSample(xTracker.samples, xTracker.nextIndex, timeMillis, xVal)
        val yVal = UnitBox.y(position)
        yTracker.nextIndex = (yTracker.nextIndex + 1) % 20
        setSample(yTracker.samples, yTracker.nextIndex, timeMillis, yVal)
    }

    fun computeVelocity(maximumVelocity: Long): Long {
        // Both components must be positive because each axis clamps to its own limit.
        check(PackedVector.x(maximumVelocity) > 0 && PackedVector.y(maximumVelocity) > 0) {
            "maximumVelocity should be a positive value. You specified=" +
                    PackedVector.describe(maximumVelocity)
        }

        return PackedFloats.packFloats(
            xTracker.computeVelocity(PackedVector.x(maximumVelocity)),
            yTracker.computeVelocity(PackedVector.y(maximumVelocity))
        )

    }

    /**
     * Clearing every slot makes computeVelocity return 0 until new samples arrive.
     */
    fun reset() {
        xTracker.samples.fill(null)
        xTracker.nextIndex = 0
        yTracker.samples.fill(null)
        yTracker.nextIndex = 0
        lastEventTime = 0
    }
}
