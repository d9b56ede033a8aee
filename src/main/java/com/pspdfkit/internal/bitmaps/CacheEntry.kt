package com.pspdfkit.internal.bitmaps

import android.graphics.Bitmap
import com.pspdfkit.internal.rendering.options.InternalPageRenderConfig
import com.pspdfkit.internal.utilities.bitmap.ManagedBitmap

/**
 * This records the hash of the render options along with the shared bitmap. Whenever
 * we want to use this item we first check if the render options match.
 */
internal class CacheEntry(val managedBitmap: ManagedBitmap, renderOptions: InternalPageRenderConfig) {

    /**
     * Each entry holds one reference on the shared bitmap, which the cache's eviction hook later
     * releases through recycleIfOwned.
     */
    init {
        managedBitmap.incrementRefCount()
    }

    val renderOptionsHash = calculateCacheHash(renderOptions)

    val bitmap: Bitmap
        get() = managedBitmap.bitmap

    /**
     * Only a hash is compared, so two different option sets with equal hashes count as compatible.
     */
    fun isCompatible(renderOptions: InternalPageRenderConfig) = calculateCacheHash(renderOptions) == renderOptionsHash
}
