package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.MarkerColor
import app.theme.TrackColor

/**
 * Draws a horizontal track with its filled part, a tick at the current progress
 * and, when enabled, a triangular marker with a line at [markerFraction].
 */
class CountdownComponents(
    val progress: Float,
    val progressColor: Color,
    val markerFraction: Float?,
    val showMarker: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Full-width background track, stroke MinDimension thick, centred vertically.
            drawLine(
                TrackColor,
                Offset(0f, center.y),
                Offset(size.width, center.y),
                MinDimension.toPx()
            )
            // Skips the filled part when nothing has progressed, avoiding a zero-length line.
            if (progress > 0f) {
                drawLine(
                    progressColor,
                    Offset(0f, center.y),
                    Offset(size.width * progress, center.y),
                    MinDimension.toPx()
                )
            }
            // The tick spans from the top down to MinDimension plus LargeSpacing; the marker
            // starts there.
            val tickBottom = MinDimension + LargeSpacing
            drawLine(
                MarkerColor,
                Offset(size.width * progress, 0f),
                Offset(size.width * progress, tickBottom.toPx()),
                SmallSpacing.toPx()
            )
            // markerFraction is a 0 to 1 share of the width; with width 200 px, 0.25 puts the
            // marker at 50 px.
            if (markerFraction != null && showMarker) {
                val path = Path()
                path.moveTo(markerFraction * size.width, tickBottom.toPx())
                // Left half of a downward-widening triangle; the next line closes its base.
                path.relativeLineTo(HalfLargeSpacing.toPx() * -1f, HalfLargeSpacing.toPx())
                path.relativeLineTo(HalfLargeSpacing.toPx() * 2f, 0f)
                path.close()
                drawPath(path, MarkerColor)
                // The marker line starts below the triangle and runs to the bottom edge.
                drawLine(
                    MarkerColor,
                    Offset(markerFraction * size.width, (HalfLargeSpacing + tickBottom).toPx()),
                    Offset(markerFraction * size.width, size.height),
                    SmallSpacing.toPx()
                )
            }
        }
    }
}
