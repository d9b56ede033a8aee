package app.ui.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The top or bottom edge of a scrolling panel. */
enum class PageEdge { Top, Bottom }

/** A shadow [size] high along [edge]: darkest at the edge, fading toward the content. */
@Composable
fun scrollableElevationLine(edge: PageEdge, size: Dp) {
    Canvas(Modifier.fillMaxWidth().height(size)) {
        val colors = listOf(Color.Black.copy(alpha = 0.5f), Color.Transparent)
        val startY = if (edge == PageEdge.Top) 0f else this.size.height
        val endY = if (edge == PageEdge.Top) this.size.height else 0f
        drawRect(Brush.verticalGradient(colors, startY, endY))
    }
}
