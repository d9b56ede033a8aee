/*
 * Pairs a zoom factor with a page index, defaulting to unscaled index 0.
 */
package com.pspdfkit.configuration.compose

data class PageZoom(
  val zoomBy: Float = 1.0f,
  val pageIndex: Int = 0
)
