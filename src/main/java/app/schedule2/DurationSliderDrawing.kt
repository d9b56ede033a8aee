package app.schedule2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.theme.ThemeColors

/**
 * Draws the duration slider's marker: a line at [thumbX] from the slider track down to the bottom
 * of the used-time box below it, so the box points at the used time on the track.
 */
class DurationSliderDrawing(
    private val scope: BoxWithConstraintsScope,
    private val startX: Dp,
    private val lineHalfWidth: Dp,
    private val trackTop: Dp,
    private val sliderHeight: Dp,
    private val endStartX: Dp,
    private val boxHeight: Dp,
    private val thumbX: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val x = thumbX.toPx().coerceIn(startX.toPx(), scope.constraints.maxWidth.toFloat())
            drawLine(
                color = ThemeColors.usedBoxBorder,
                start = Offset(x, trackTop.toPx()),
                end = Offset(x, sliderHeight.toPx() + boxHeight.toPx()),
                strokeWidth = lineHalfWidth.toPx() * 2,
            )
        }
    }
}
