// Stand-in for the PDF SDK's internal pinch-zoom state of compose pages (com.pspdfkit.internal.ui.composables:
// ZoomState, Modifier.zoomable, ZoomState.toggleScale), which the tree's compose pages call but does not hold.
package com.pspdfkit.internal.ui.composables

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged

/** Scale (1..maxZoom) and pan of a zoomable box; the pan is kept within the scaled layout. */
class ZoomState(
    val maxZoom: Float = 5f,
    val contentSize: Size = Size.Zero,
    val decay: DecayAnimationSpec<Offset>? = null
) {
    var scale by mutableStateOf(1f)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set
    internal var layoutSize = Size.Zero

    /** Scales by [zoom] around [centroid] (layout coordinates), then pans by [pan]. */
    fun applyGesture(centroid: Offset, pan: Offset, zoom: Float) {
        val newScale = (scale * zoom).coerceIn(1f, maxZoom)
        val center = Offset(layoutSize.width / 2f, layoutSize.height / 2f)
        val fromCenter = centroid - center
        val moved = fromCenter - (fromCenter - offset) * (newScale / scale) + pan
        scale = newScale
        offset = clamp(moved, newScale)
    }

    private fun clamp(o: Offset, s: Float): Offset {
        val maxX = (s - 1f) * layoutSize.width / 2f
        val maxY = (s - 1f) * layoutSize.height / 2f
        return Offset(o.x.coerceIn(-maxX, maxX), o.y.coerceIn(-maxY, maxY))
    }
}

/** Animates the scale to [targetScale], keeping the point at [position] in place. */
suspend fun ZoomState.toggleScale(targetScale: Float, position: Offset) {
    animate(scale, targetScale.coerceIn(1f, maxZoom)) { value, _ ->
        applyGesture(position, Offset.Zero, value / scale)
    }
}

fun Modifier.zoomable(state: ZoomState): Modifier =
    this.onSizeChanged { state.layoutSize = Size(it.width.toFloat(), it.height.toFloat()) }
        .pointerInput(state) {
            detectTransformGestures { centroid, pan, zoom, _ -> state.applyGesture(centroid, pan, zoom) }
        }
        .graphicsLayer {
            scaleX = state.scale
            scaleY = state.scale
            translationX = state.offset.x
            translationY = state.offset.y
        }
