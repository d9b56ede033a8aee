// Stand-in for the PDF SDK's internal reference-counted bitmap (com.pspdfkit.internal.utilities.bitmap.ManagedBitmap),
// which the tree's page cache holds and releases.
package com.pspdfkit.internal.utilities.bitmap

import android.graphics.Bitmap

/** A bitmap shared by several holders; recycled when the last holder that took a reference releases it. */
class ManagedBitmap(val bitmap: Bitmap) {
    private var refCount = 0

    @Synchronized
    fun incrementRefCount() {
        refCount++
    }

    /** Gives up one reference; the bitmap is recycled once no reference is left. */
    @Synchronized
    fun recycleIfOwned() {
        if (refCount > 0) refCount--
        if (refCount == 0 && !bitmap.isRecycled) bitmap.recycle()
    }
}
