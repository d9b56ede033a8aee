/*
 * Suspending pointer-input block for the slider. Each time it runs, it builds a SlidePressHandler
 * over the slider's shared states and passes it as the onPress callback. SliderContent remembers
 * one instance and uses it as both the pointerInput key and the block.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input block that detects presses and hands them to [SlidePressHandler].
 */
class TapGestureCoroutine2(
    val range: ClosedFloatingPointRange<Float>,
    val offsetState: MutableState<Float>,
    val startState: State<List<Float>>,
    val endState: State<(Float) -> Unit>,
    val valueState: State<Float>
) : suspend (PointerInputScope) -> Unit {
    val width = 0f

    override suspend fun invoke(item: PointerInputScope) {
        val result = SlidePressHandler(
            range,
            offsetState,
            startState,
            endState,
            width,
            valueState
        )
        // detectTapGestures keeps looping over gestures, so this call returns only when the
        // pointerInput coroutine is cancelled.
        item.detectTapGestures(
            onPress = result
        )
    }
}
