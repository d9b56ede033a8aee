/*
 * Works as a one-argument callback whose behaviour depends on caseIndex. Case 0 draws a bar on a
 * DrawScope that fills the fraction i of the width, and any other case sets a Modifier's width to
 * i dp.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors.accentColor
import app.theme.TrackColor

class CanvasLinesLambda(val i: Float, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val drawScope = p1 as DrawScope
            with(drawScope) {
                // Full-width track through the vertical center
                val lineHeight = 3.dp.toPx()
                drawLine(
                    TrackColor, Offset(0f, center.y),
                    Offset(size.width, center.y),
                    lineHeight
                )

                // Filled part, covering the given fraction of the width
                val underlineHeight = 15.dp.toPx()
                // The fourth argument is the stroke width. With a width of 300 px and i of 0.4,
                // this line ends at 120 px, and its 15 dp stroke is thicker than the 3 dp track
                // beneath it.
                drawLine(
                    accentColor, Offset(0f, center.y),
                    Offset(size.width * i, center.y),
                    underlineHeight
                )
            }
            // The drawing case has no result, so it returns Unit to satisfy the Any? return type.
            Unit
        }

        else -> (p1 as Modifier).width(i.dp)
    }
}
