@file:JvmName("SdkConfigurationKt")

package com.pspdfkit.configuration.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

// Keeps the tapped point within the area that remains visible at the given zoom.
fun calculateDoubleTapOffset(
  zoom: Float,
  size: IntSize,
  tapOffset: Offset
): Offset {
  val coordinates = tapOffset

  // Upper bound is width/zoom*(zoom-1): width 1000 at zoom 2.5 gives 600; zoom 1 gives 0. Zoom
  // below 1 makes the bound negative and coerceIn throws.
  val boundedCoordinates =
    Offset(
      coordinates.x.coerceIn(0f, ((size.width) / zoom) * (zoom - 1)),
      coordinates.y.coerceIn(0f, ((size.height) / zoom) * (zoom - 1))
    )

  return boundedCoordinates
}

const val doubleTapZoom = 2.5f
const val maxZoom = 15.0
const val minZoom = 1.0
