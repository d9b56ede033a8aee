package com.pspdfkit.internal.views.utils

/** Limits on rendering work. */
class RenderingPolicy {
    /** Bytes the page's overlay views may hold in rendered bitmaps: an eighth of the heap. */
    fun getOverlayViewsMemoryLimit(): Int = (Runtime.getRuntime().maxMemory() / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
}
