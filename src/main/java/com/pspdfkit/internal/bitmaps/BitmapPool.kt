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

    private var tileWidth = 0
    private var tileHeight = 0

    /** Sets the size of tile bitmaps; kept bitmaps of another size are dropped. */
    @Synchronized
    fun initializeBitmapTilePool(width: Int, height: Int) {
        if (width != tileWidth || height != tileHeight) {
            tiles.clear()
            tileWidth = width
            tileHeight = height
        }
    }

    /** A tile bitmap: a kept one, or a new one of the tile size (null before the size is set). */
    val tileBitmap: Bitmap?
        @Synchronized get() = tiles.removeFirstOrNull()
            ?: if (tileWidth > 0 && tileHeight > 0) Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888) else null

    /** Keeps a tile bitmap for reuse, if it has the tile size. */
    @Synchronized
    fun putTileBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled && bitmap.width == tileWidth && bitmap.height == tileHeight) {
            tiles.addLast(bitmap)
        }
    }
}
