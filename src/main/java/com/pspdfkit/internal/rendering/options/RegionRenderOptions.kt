package com.pspdfkit.internal.rendering.options

import android.graphics.Point
import android.util.Size

/**
 * Parameters that describe the drawing region when it is only a part of the entire page.
 **/
data class RegionRenderOptions internal constructor(
    /**
     * Top left coordinate of the region clip.
     */
    val offset: Point = Point(0, 0),
    /**
     * Full page size used for calculating position of the clipped region offset.
     */
    val fullPageSize: Size = Size(0, 0)
)
