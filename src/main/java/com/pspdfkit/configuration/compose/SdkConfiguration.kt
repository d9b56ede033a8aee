/*
 * Gathers viewer display settings into one immutable value, defaulting to horizontal per-page
 * scrolling fitted to the screen, with a floating thumbnail bar, immersive mode and zoom 1.
 */
package com.pspdfkit.configuration.compose

import com.pspdfkit.configuration.activity.ThumbnailBarMode
import com.pspdfkit.configuration.page.PageFitMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode

/**
 * Only the scroll direction and thumbnail bar mode may be null; changed settings come from copy().
 */
data class SdkConfiguration(
  val scrollDirection: PageScrollDirection? = PageScrollDirection.HORIZONTAL,
  val thumbnailGridEnabled: Boolean = false,
  val thumbnailBarMode: ThumbnailBarMode? = ThumbnailBarMode.THUMBNAIL_BAR_MODE_FLOATING,
  val immersiveMode: Boolean = true,
  val selectedIndex: Int = 0,
  val pageFitMode: PageFitMode = PageFitMode.FIT_TO_SCREEN,
  val pageScrollMode: PageScrollMode = PageScrollMode.PER_PAGE,
  val startZoom: Float = 1.0f,
  val pageZoom: PageZoom = PageZoom()
)
