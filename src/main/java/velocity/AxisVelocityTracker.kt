package velocity

import kotlin.math.abs

/**
 * Tracks one axis over a ring of the last 20 samples and estimates its velocity per second.
 * Differential axes reject Lsq2 when constructed.
 */
class AxisVelocityTracker(
    private val differential: Boolean = false,
    private val strategy: VelocityStrategy = VelocityStrategy.Lsq2
) {
    val samples = arrayOfNulls<DataPointAtTime>(20)
    var nextIndex: Int = 0

    private val position: FloatArray = FloatArray(20)
    private val timeDiff: FloatArray = FloatArray(20)

    private val coefficients = FloatArray(3)

    private val minSamples: Int =
        when (strategy) {
            VelocityStrategy.Impulse -> 2
            VelocityStrategy.Lsq2 -> 3
        }

    init {
        if (differential && strategy == VelocityStrategy.Lsq2) {
            error("Lsq2 not (yet) supported for differential axes")
        }
    }

    fun computeVelocity(maximumVelocity: Float): Float {
        check(maximumVelocity > 0) {
            "maximumVelocity should be a positive value. You specified=$maximumVelocity"
        }
        // nextIndex always names the newest sample. An empty slot there means nothing was
        // recorded, so the velocity is 0.
        var pos = nextIndex
        val newest = samples[pos] ?: return 0f

        var currentSample = newest
        var numSamples = 0

        // Start with the last recorded position, which is the one with the highest timestamp.
        // Move backward over the samples, computing deltas.
        while (numSamples < 20) {
            // Stop if there are no more samples before this one.
            val prevSample = samples[pos] ?: break
            // Stop at a gap of more than 40 ms to the previously visited sample, which marks a
            // different stroke, and at samples more than 100 ms older than the newest one.
            val dt = (newest.time - prevSample.time).toFloat()
            val dtNextPrev = abs(prevSample.time - currentSample.time).toFloat()
            if (dtNextPrev > 40 || dt > 100) break

            position[numSamples] = prevSample.dataPoint
            // Times are stored relative to the newest sample, so they run from 0 down to no less
            // than -100.
            timeDiff[numSamples] = -dt

            // Step back through the ring, wrapping from slot 0 to slot 19.
            pos = if (pos == 0) 20 - 1 else pos - 1
            ++numSamples

            currentSample = prevSample
        }

        // Impulse needs 2 samples and the quadratic fit needs 3. Fewer than that yields 0.
        if (numSamples < minSamples) return 0f

        val vel = when (strategy) {
            VelocityStrategy.Impulse ->
                calculateImpulseVelocity(
                    position,
                    timeDiff,
                    numSamples,
                    differential
                )
            VelocityStrategy.Lsq2 -> try {
                polyFitLeastSquares(timeDiff, position, numSamples, 2, coefficients)
                // With x measured relative to the newest sample, coefficients[1] is the slope of
                // the fitted curve at that sample.
                coefficients[1]
            } catch (e: IllegalArgumentException) {
                0f
            }
        }
        // Times are in ms, so this scales to per second: 0.5 units/ms becomes 500, which is then
        // clamped to ±maximumVelocity.
        val velocityNonRes = vel * 1000
        return when {
            velocityNonRes == 0f -> 0f
            velocityNonRes > 0 -> velocityNonRes.coerceAtMost(maximumVelocity)
            else -> velocityNonRes.coerceAtLeast(-maximumVelocity)
        }
    }
}
