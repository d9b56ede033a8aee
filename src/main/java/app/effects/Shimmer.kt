/*
 * Paints a grey gradient band that slides left to right across the element without end, restarting
 * every 1.2 s, for loading placeholders; composed gives each element its own remembered
 * transition.
 */
package app.effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue

/** A loading placeholder's moving sheen. */
fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // x runs linearly from -500 to 1500 px over 1200 ms, then jumps back; halfway, at 600 ms, x is
    // 500, so the bright middle of the band sits at 750.
    val x by transition.animateFloat(
        initialValue = -500f,
        targetValue = 1500f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerX"
    )
    background(
        Brush.linearGradient(
            listOf(Color.Gray.copy(alpha = 0.3f), Color.Gray.copy(alpha = 0.6f), Color.Gray.copy(alpha = 0.3f)),
            start = Offset(x, 0f),
            end = Offset(x + 500f, 0f)
        )
    )
}
