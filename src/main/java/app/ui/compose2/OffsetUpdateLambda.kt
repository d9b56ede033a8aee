package app.ui.compose2

import androidx.compose.runtime.MutableState

class OffsetUpdateLambda(
    val rawOffset: MutableState<Float>,
    val value: Float,
    val valueRange: ClosedFloatingPointRange<Float>,
    val maxPx: MutableState<Float>
) : Function0<Unit> {

    /**
     * Converts the value into a pixel offset against the current maxPx, so run it again after
     * maxPx changes.
     */
    override fun invoke() {
        rawOffset.value = toScaledValue(valueRange, maxPx, value)
    }
}

/** [value] of [range] as a pixel offset on a track [maxPx] wide. */
internal fun toScaledValue(range: ClosedFloatingPointRange<Float>, maxPx: MutableState<Float>, value: Float): Float =
    scale(range.start, range.endInclusive, value, 0f, maxPx.value)
