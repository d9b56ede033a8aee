package com.pspdfkit.internal.bitmaps

import android.graphics.Bitmap

/** Page tile bitmaps kept for reuse, so tiles are not allocated again on every render. */
class BitmapPool {
    private val tiles = ArrayDeque<Bitmap>()

    /** Drops every kept bitmap. */
    @Synchronized
    fun clear() {
        tiles.clear()
    }
}
