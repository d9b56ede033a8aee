package app.ui.compose2

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Press on the slider track: moves the thumb to the pressed x position (an empty range does not slide). */
class SlidePressHandler(
    private val range: ClosedFloatingPointRange<Float>,
    private val offsetState: MutableState<Float>,
    private val snapPointsState: State<List<Float>>,
    private val onValueChange: State<(Float) -> Unit>,
    private val start: Float,
    private val widthState: State<Float>
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        if (range.endInclusive > range.start) {
            SliderContent.onSlide(offsetState, snapPointsState, onValueChange, start, widthState, range, offset.x)
        }
    }
}

/** Horizontal drag on the slider track: the thumb follows the pointer's x position. */
class SlideDragMoveHandler(
    private val range: ClosedFloatingPointRange<Float>,
    private val offsetState: MutableState<Float>,
    private val snapPointsState: State<List<Float>>,
    private val onValueChange: State<(Float) -> Unit>,
    private val start: Float,
    private val widthState: State<Float>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        if (range.endInclusive > range.start) {
            SliderContent.onSlide(offsetState, snapPointsState, onValueChange, start, widthState, range, change.position.x)
        }
    }
}
