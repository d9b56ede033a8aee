/*
 * Draws two thin vertical dividers onto a Compose canvas, one near the right edge and one at a
 * fixed x from the left. Both start at lineY and run down to heights built from the padding, gap
 * and offset values.
 */
package app.schedule2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.theme.ThemeColors
import kotlin.jvm.functions.Function1

class CanvasDividerDrawer(
    val constraints: BoxWithConstraintsScope,
    val leftPadding: Dp,
    val rightPadding: Dp,
    val lineY: Dp,
    val topPadding: Dp,
    val dividerGap: Dp,
    val lineOffset: Dp,
    val lineWidth: Dp,
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        with(p1) {
            // maxWidth is already in pixels, so only the paddings are converted; at density 2,
            // maxWidth 1080 with paddings 16dp and 8dp gives x = 1080 - 32 - 16 = 1032.
            val rightLineX: Float = constraints.constraints.maxWidth - leftPadding.toPx() - rightPadding.toPx()
            val rightLineStart: Offset = Offset(rightLineX, lineY.toPx())
            val rightLineEndX: Float = constraints.constraints.maxWidth - leftPadding.toPx() - rightPadding.toPx()
            val topPx: Float = topPadding.toPx()
            val gapBottom: Float = (2 * dividerGap).toPx() + topPx
            val rightLineBottom: Float = lineOffset.toPx() + gapBottom
            // The end x repeats the start formula, so the line stays vertical; its bottom is
            // lineOffset + 2 × dividerGap + topPadding + 1dp.
            val rightLineEnd: Offset = Offset(rightLineEndX, 1.dp.toPx() + rightLineBottom)

            drawLine(ThemeColors.dividerPrimary, rightLineStart, rightLineEnd, 1.dp.toPx())

            val leftLineStart: Offset = Offset(lineWidth.toPx(), lineY.toPx())
            val leftLineX: Float = lineWidth.toPx()
            // The left bottom uses a single dividerGap and no lineOffset, unlike the right line.
            val leftLineBottom: Float = dividerGap.toPx() + topPadding.toPx()
            val leftLineEnd: Offset = Offset(leftLineX, 1.dp.toPx() + leftLineBottom)

            drawLine(ThemeColors.dividerSecondary, leftLineStart, leftLineEnd, 1.dp.toPx())
            }

    }
}
