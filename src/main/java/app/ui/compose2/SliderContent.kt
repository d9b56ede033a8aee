/*
 * Composable slider body run inside a BoxWithConstraints. It keeps the thumb position as a pixel
 * offset, converts between that offset and values in range, and routes tap and drag gestures to
 * handlers that share the same state objects. Track width and snap pixel positions are held as
 * updated states, so the remembered gesture objects read current values without being rebuilt. The
 * handlers write offsetState, which FillBox reads during composition and the thumb reads in its
 * offset lambda.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

class SliderContent(
    val range: ClosedFloatingPointRange<Float>,
    val stepSize: Float,
    val snapPoints: List<Float>,
    val initialValue: Float,
    val onValueChange: State<(Float) -> Unit>
) {
    @Composable
    operator fun invoke(
        mod: BoxWithConstraintsScope
    ) {
        // Example: a maxWidth of 1080px at density 3 leaves 1080 - 2 * 48 = 984px of track.
        val hPadding = 16.dp
        val density = LocalDensity.current

        // Usable track width in pixels, without the horizontal padding on both sides
        val widthState = rememberUpdatedState(
            mod.constraints.maxWidth.toFloat() - with(density) { hPadding.toPx() } * 2
        )

        // The upper bound passed is never below range.start, so an inverted range collapses
        // instead of running backwards.
        val snapPointPositions = rememberUpdatedState(
            calculateSnapPoints(
                widthState.value,
                range.start,
                max(range.start, range.endInclusive),
                stepSize,
                snapPoints
            )
        )

        // Thumb position in pixels along the track
        val offsetState = remember { mutableStateOf(valueToOffset(range, widthState, initialValue)) }

        // This runs after every successful recomposition and moves the thumb back to
        // initialValue's position. A moved position therefore lasts only until the next
        // recomposition, unless the reported value is fed back in as initialValue.
        SideEffect {
            offsetState.value = valueToOffset(range, widthState, initialValue)
        }

        // Keys are state objects whose identity stays fixed, so the handler is rebuilt rarely;
        // pointerInput is keyed on the handler and restarts when it is rebuilt.
        val tapGesture = remember(range, snapPointPositions, onValueChange, widthState) {
            TapGestureCoroutine2(range, offsetState, snapPointPositions, onValueChange, widthState)
        }
        // The same object serves as key and block, so the gesture coroutine restarts only when a
        // new instance is remembered.
        val tapModifier = Modifier.pointerInput(tapGesture, tapGesture)

        val dragGesture = remember(range, snapPointPositions, onValueChange, widthState) {
            DragGestureCoroutine(range, offsetState, snapPointPositions, onValueChange, widthState)
        }
        val dragModifier = Modifier.pointerInput(dragGesture, dragGesture)

        // The gesture modifiers come before the padding, so they also receive touches in the 16dp
        // edge areas.
        FillBox(
            pointInRangeToFraction(0f, widthState.value, offsetState.value),
            tapModifier.then(dragModifier).padding(horizontal = hPadding)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = hPadding)
        ) {
            // The offset is read inside the lambda and rounded to whole pixels. Updating it moves
            // the thumb without passing the value through composition.
            BackgroundBox(Modifier.offset { IntOffset(offsetState.value.roundToInt(), 0) })
        }
    }

    companion object {
        /** Maps a value in [range] to a pixel offset on the track. */
        @JvmStatic
        fun valueToOffset(range: ClosedFloatingPointRange<Float>, widthState: State<Float>, value: Float): Float =
            scale(range.start, range.endInclusive, value, 0f, widthState.value)

        /** Snaps [position] to the nearest snap point and reports the matching value in [range]. */
        @JvmStatic
        fun onSlide(
            offsetState: MutableState<Float>,
            snapPointsState: State<List<Float>>,
            onValueChange: State<(Float) -> Unit>,
            start: Float,
            widthState: State<Float>,
            range: ClosedFloatingPointRange<Float>,
            position: Float
        ) {
            offsetState.value = snapToNearestPoint(position, snapPointsState.value)
            // The callback is read from the state at call time, so the latest lambda runs. Because
            // the snapped offset, not the raw position, is converted back, reported values
            // correspond to snap points.
            val callback = onValueChange.value
            callback(scale(start, widthState.value, offsetState.value, range.start, range.endInclusive))
        }
    }
}
