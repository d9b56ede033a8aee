/*
 * Suspending pointer-input block for the slider. Each time it runs, it builds a
 * SlideDragMoveHandler over the slider's shared states and passes it as the horizontal-drag
 * callback. SliderContent remembers one instance and uses it as both the pointerInput key and the
 * block, so detection restarts only when a new instance is remembered.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input block that detects horizontal drags and hands them to [SlideDragHandler].
 */
class DragGestureCoroutine(
    val range: ClosedFloatingPointRange<Float>,
    val offsetState: MutableState<Float>,
    val startState: State<List<Float>>,
    val endState: State<(Float) -> Unit>,
    val valueState: State<Float>
) : suspend (PointerInputScope) -> Unit {
    val width = 0f

    override suspend fun invoke(item: PointerInputScope) {
        val result = SlideDragMoveHandler(
            range,
            offsetState,
            startState,
            endState,
            width,
            valueState
        )
        // detectHorizontalDragGestures keeps looping over gestures, so this call returns only when
        // the pointerInput coroutine is cancelled.
        item.detectHorizontalDragGestures(
            onHorizontalDrag = result
        )
    }
}
