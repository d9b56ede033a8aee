@file:JvmName("SliderComposablesKt")

package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.theme.ThemeColors
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.Canvas

/**
 * Renders a stepped slider over [range]. The value is clamped to both ends of the
 * range, and the latest [onValueChange] is kept through rememberUpdatedState.
 */
@Composable
fun ValueSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float>,
    stepSize: Float,
    tickPositions: List<Float> = emptyList(),
) {
    // Both ends are clamped, so a value below range.start is raised to it.
    val value2: Float = max(min(value, range.endInclusive), range.start)
    // Passing the State rather than the lambda lets the content call the newest callback without
    // being recreated when the caller supplies a new lambda.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    BoxWithConstraints(modifier.height(50.dp).fillMaxWidth()) {
        SliderContent(
            range = range,
            stepSize = stepSize,
            snapPoints = tickPositions,
            initialValue = value2,
            onValueChange = currentOnValueChange,
        )(this)
    }
}

/**
 * Builds the sorted snap positions across [width]: both ends, every step and
 * each tick from [ticks] mapped from the [start]..[end] range.
 */
internal fun calculateSnapPoints(width: Float, start: Float, end: Float, step: Float, ticks: List<Float>): List<Float> {
    val points = arrayListOf(0f, width)
    val tickPoints = ticks.map { scale(start, end, it, 0f, width) }
    // The step is mapped as an offset from start, so ranges not beginning at 0 give the same width.
    val stepWidth = scale(start, end, start + step, 0f, width)
    var position = stepWidth
    // Rounding stops a step landing within half a pixel of the right end, which would duplicate
    // the width point. Example: width 300 over 0..10 with step 2.5 gives 75, 150, 225.
    while (position.roundToInt() < width) {
        points.add(position)
        position += stepWidth
    }
    // Ticks can coincide with step points, so the sorted list may hold duplicates.
    return (tickPoints + points).sorted()
}

/** Fraction of the way [point] lies from [start] to [end]. */
internal fun pointInRangeToFraction(start: Float, end: Float, point: Float): Float {
    // Gives NaN or infinity when start equals end.
    return (point - start) / (end - start)
}

/** Maps [point] from the range [start1]..[end1] onto [start2]..[end2]. */
internal fun scale(start1: Float, end1: Float, point: Float, start2: Float, end2: Float): Float {
    return (end2 - start2) * pointInRangeToFraction(start1, end1, point) + start2
}

/** Returns the point of the ascending [points] closest to [value]; negative values snap to 0. */
internal fun snapToNearestPoint(value: Float, points: List<Float>): Float {
    // Values beyond the last point fall through to the final return.
    if (value < 0f) return 0f
    for (i in points.indices) {
        val current = points[i]
        val next = points.getOrNull(i + 1) ?: return current
        if (current <= value && value <= next) {
            // On an exact midpoint the later point wins.
            return if (value - current < next - value) current else next
        }
    }
    return points.last()
}

/**
 * Fixed-size canvas on an accent-coloured background.
 */
@Composable
fun BackgroundBox(modifier: Modifier = Modifier) {
    Canvas(modifier.background(ThemeColors.accent).height(50.dp).width(25.dp)) {}
}

/** Full-size canvas drawn for [value]. */
@Composable
fun FillBox(value: Float, modifier: Modifier = Modifier) {
    Canvas(modifier.fillMaxSize()) {}
}
