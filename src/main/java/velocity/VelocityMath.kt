/*
 * Turns pointer input changes into per-axis samples and computes velocities from them. addMovement
 * either adds reported positions directly or rebuilds positions by summing deltas into
 * tracker.baseTime, depending on VelocityTrackerAddPointsFix. The two solvers take the position
 * and negative time-offset arrays built by AxisVelocityTracker.computeVelocity, with index 0 the
 * newest sample. polyFitLeastSquares fits by Gram-Schmidt orthonormalization and back
 * substitution.
 */
package velocity

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sign
import kotlin.math.sqrt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import units.PackedOffsets

/**
 * Selects how [addMovement] feeds a [PointerVelocityTracker]: when true, the reported positions
 * are added as they are; otherwise positions are accumulated from the deltas between events.
 */
val VelocityTrackerAddPointsFix = mutableStateOf(false)

/** Stores a sample at [index], reusing the sample already there if any. */
internal fun setSample(samples: Array<DataPointAtTime?>, index: Int, timeMillis: Long, dataPoint: Float) {
    val existing = samples[index]
    if (existing != null) {
        // Best to avoid allocating new sample, that's why this is not a single sequence.
        existing.time = timeMillis
        existing.dataPoint = dataPoint
    } else {
        samples[index] = DataPointAtTime(timeMillis, dataPoint)
    }
}

/**
 * Iterates over the receiver's indices only; every caller passes arrays at least that long.
 */
private fun FloatArray.dotProduct(other: FloatArray): Float {
    var sum = 0f
    for (i in indices) {
        sum += this[i] * other[i]
    }
    return sum
}

/**
 * Computes the velocity of a 1D sequence of data points with the impulse strategy, a weighted
 * finite-difference over the given samples.
 */
internal fun calculateImpulseVelocity(
    velocityCoords: FloatArray,
    velocityCoordTimeDeltas: FloatArray,
    positions: Int,
    differential: Boolean
): Float {
    if (positions < 2) {
        return 0.0f
    }

    // Example: coordinates 10 at offset 0 ms and 4 at −8 ms give (10−4)/(0−(−8)) = 0.75 per ms,
    // which computeVelocity scales by 1000 to 750.
    return if (positions == 2) {
        // Equal time offsets would mean dividing by zero, so zero is returned instead.
        if (velocityCoordTimeDeltas[0] == velocityCoordTimeDeltas[1]) {
            0.0f
        } else if (differential) {
            velocityCoords[0] / (velocityCoordTimeDeltas[0] - velocityCoordTimeDeltas[1])
        } else {
            (velocityCoords[0] - velocityCoords[1]) /
                    (velocityCoordTimeDeltas[0] - velocityCoordTimeDeltas[1])
        }
    } else {
        // work is treated as v²/2, so sign(work)·sqrt(2|work|) recovers a velocity; each segment
        // adds |v|·(v − that estimate).
        var work = 0f
        // Iteration runs from the oldest sample, with the most negative offset, toward the newest.
        var i = positions - 1
        val halfTime = i
        while (i > 0) {
            if (velocityCoordTimeDeltas[i] == velocityCoordTimeDeltas[i - 1]) {
                // We skip transitions with no change in time, as those
                // cause degenerate behavior.
                i--
                continue
            }
            val estDistance = sign(work) * sqrt(abs(work) * 2)

            val realDistance = if (differential) {
                -velocityCoords[i - 1]
            } else {
                velocityCoords[i] - velocityCoords[i - 1]
            }
            val realVelocity = realDistance /
                    (velocityCoordTimeDeltas[i] - velocityCoordTimeDeltas[i - 1])
            val estVelocity = realVelocity - estDistance
            work += abs(realVelocity) * estVelocity
            // Halving the first segment makes a lone segment return its own velocity: v = 2 gives
            // work 4, halved to 2, and sqrt(2·2) = 2. If that segment is skipped for equal times,
            // no halving happens.
            if (i == halfTime) {
                work *= 0.5f
            }
            i--
        }
        sign(work) * sqrt(abs(work) * 2)
    }
}

/** Adds the positions of [batch] and of its earlier events to [tracker]. */
fun addMovement(tracker: PointerVelocityTracker, batch: PointerInputChange) {
    if (VelocityTrackerAddPointsFix.value) {
        if (batch.changedToDownIgnoreConsumed()) {
            tracker.reset()
        }

        // On an up event no positions from the batch are added.
        val isStale = batch.changedToUpIgnoreConsumed()
        val batchTimestamp = batch.uptimeMillis

        if (!isStale) {
            batch.historical.forEach { event ->
                tracker.addPosition(event.uptimeMillis, event.position.packedValue)
            }
            tracker.addPosition(batchTimestamp, batch.position.packedValue)
        }

        // An up event more than 40 ms after the previous event clears the samples, so a later
        // computeVelocity returns 0.
        if (isStale && (batchTimestamp - tracker.lastEventTime) > 40) {
            tracker.reset()
        }
        tracker.lastEventTime = batchTimestamp
        return
    }

    // In the delta branch, a down event restarts the accumulated position at the batch position
    // and clears the samples.
    if (batch.changedToDownIgnoreConsumed()) {
        // Restart the accumulated value from the batch's start value.
        tracker.baseTime = batch.position.packedValue
        tracker.reset()
    }

    // previousEventTime holds a packed position; each event's delta from it is summed into
    // baseTime.
    var previousEventTime = batch.previousPosition.packedValue
    batch.historical.forEach { event ->
        val delta = PackedOffsets.delta(event.position.packedValue, previousEventTime)
        tracker.baseTime = PackedOffsets.accumulate(tracker.baseTime, delta)
        tracker.addPosition(event.uptimeMillis, tracker.baseTime)
        previousEventTime = event.position.packedValue
    }
    val delta = PackedOffsets.delta(batch.position.packedValue, previousEventTime)
    tracker.baseTime = PackedOffsets.accumulate(tracker.baseTime, delta)
    tracker.addPosition(batch.uptimeMillis, tracker.baseTime)
}

@Suppress("SameParameterValue")
internal fun polyFitLeastSquares(
    x: FloatArray,
    y: FloatArray,
    count: Int,
    degree: Int,
    polyCoefficients: FloatArray = FloatArray(max(degree + 1, 0))
): FloatArray {
    require(degree >= 1) { "The degree must be at positive integer" }
    require(count != 0) { "At least one point must be provided" }

    // With too few points the degree drops: count 2 with degree 2 uses one non-constant basis
    // vector, fitting a line through both points.
    val numBasisVectors = if (degree >= count) count - 1 else degree
    // Row i of basis holds x[j] raised to the power i.
    val basis = Array(numBasisVectors + 1) { FloatArray(count) }
    for (j in 0 until count) {
        basis[0][j] = 1f
        for (i in 1..numBasisVectors) {
            basis[i][j] = basis[i - 1][j] * x[j]
        }
    }

    val orthogonalBasisVectors = Array(numBasisVectors + 1) { FloatArray(count) }
    val t = Array(numBasisVectors + 1) { FloatArray(numBasisVectors + 1) }

    for (i in 0..numBasisVectors) {
        // Each vector is copied, stripped of its projections on the earlier orthonormal vectors,
        // then normalized.
        var basisVector = orthogonalBasisVectors[i].also { v ->
            for (j in basis[i].indices) {
                v[j] = basis[i][j]
            }
        }

        for (j in 0 until i) {
            val prev = orthogonalBasisVectors[j]

            val dotProd = basisVector.dotProduct(prev)
            for (k in basisVector.indices) {
                basisVector[k] -= dotProd * prev[k]
            }
        }

        val norm = sqrt(basisVector.dotProduct(basisVector))
        // A near-zero remainder means dependent columns, such as all x equal; AxisVelocityTracker
        // catches this exception and returns 0.
        if (norm < 1e-6f) {
            throw IllegalArgumentException("Vectors are linearly dependent or zero so no solution. TODO(jdoe), actually determine what this means")
        }
        val normInv = 1f / norm

        for (k in basisVector.indices) {
            basisVector[k] *= normInv
        }

        for (j in 0..numBasisVectors) {
            // t is the upper-triangular factor relating the raw basis to the orthonormal one.
            t[i][j] = if (j < i) 0f else basisVector.dotProduct(basis[j])
        }
    }

    // Solve for a T * b = y^T * A.
    for (i in numBasisVectors downTo 0) {
        val a = orthogonalBasisVectors[i]
        // Back substitution from the highest degree: b[i] = (q_i·y − Σ_{j>i} t[i][j]·b[j]) /
        // t[i][i].
        polyCoefficients[i] = a.dotProduct(y)
        if (i + 1 <= numBasisVectors) {
            for (j in numBasisVectors downTo i + 1) {
                polyCoefficients[i] -= polyCoefficients[j] * t[i][j]
            }
        }
        polyCoefficients[i] /= t[i][i]
    }

    // The caller's array is filled and returned, so the Lsq2 path reads the slope from
    // coefficients[1] without allocating.
    return polyCoefficients
}
