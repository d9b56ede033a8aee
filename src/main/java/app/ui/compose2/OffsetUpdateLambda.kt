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
