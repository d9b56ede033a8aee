package com.pspdfkit.configuration.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.animation.ValueAnimator

class ZoomState(
  initialZoom: Float = 1f,
  initialOffset: Offset = Offset.Zero,
) {
  data class ZoomConfig(
    val zoom: Float = 1.0f,
    val offset: Offset = Offset.Zero
  )

  private val _zoomState = MutableStateFlow(ZoomConfig(initialZoom, initialOffset))
  val state = _zoomState.asStateFlow()
  val zoom: ZoomConfig
    get() = state.value

  val anim: ValueAnimator = ValueAnimator()

  /**
   * Cancels any running toggle animation first so its listener cannot overwrite this value. Zoom
   * above maxZoom or below 1 is dropped.
   */
  fun updateState(z: Float, o: Offset) {
    if (anim.isRunning) {
      anim.cancel()
    }

    if (z > maxZoom || z < 1f) {
      // Don't update the state if the zoom is greater than the max zoom or less than 1
      return
    }

    _zoomState.value = state.value.copy(
      zoom = z,
      offset = o
    )
  }

  fun toggleZoom(tapOffset: Offset, size: IntSize) {
    anim.apply {
      // Only exactly 1f zooms in to doubleTapZoom; any other zoom animates back to 1.
      setFloatValues(
        _zoomState.value.zoom,
        if (_zoomState.value.zoom == 1f) doubleTapZoom else 1f
      )
      setDuration(200)
      // Clears the previous tap's listener, which captured its own offset and size, so toggles do
      // not stack updates.
      removeAllUpdateListeners()
      addUpdateListener { animation ->
        val newZoom = animation.animatedValue as Float
        val newOffset = calculateDoubleTapOffset(
          zoom = newZoom,
          size = size,
          tapOffset = tapOffset,
        )

        _zoomState.value = state.value.copy(
          zoom = newZoom,
          offset = newOffset
        )
      }
      start()
    }
  }
}
