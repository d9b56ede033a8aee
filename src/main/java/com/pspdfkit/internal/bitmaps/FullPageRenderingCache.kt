/*
 * Keeps one full-page bitmap per document and page in a least-recently-used cache, and returns it
 * only when the caller's render options hash to the value stored with it. putBitmap wraps the
 * bitmap in a CacheEntry, which raises its reference count; any removal, eviction or replacement
 * calls recycleIfOwned on the old entry's bitmap.
 */
package com.pspdfkit.internal.bitmaps

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.rendering.options.InternalPageRenderConfig
import com.pspdfkit.internal.utilities.bitmap.ManagedBitmap
import java.util.Locale
import java.util.Objects

private const val CACHE_KEY_PATTERN = "d[%s]p[%d]"
private const val DEFAULT_CACHE_SIZE = 10
/**
 * Fields not listed here do not affect compatibility, and unequal options that happen to hash
 * alike also match.
 */
internal fun calculateCacheHash(renderOptions: InternalPageRenderConfig) = Objects.hash(
    renderOptions.drawRedactAsRedacted,
    renderOptions.invertColors,
    renderOptions.toGrayscale,
    renderOptions.excludedAnnotationTypes,
    renderOptions.excludedAnnotations,
    renderOptions.formHighlightColor,
    renderOptions.formItemHighlightColor,
    renderOptions.formRequiredFieldBorderColor,
    renderOptions.signHereOverlayBackgroundColor,
    renderOptions.showSignHereOverlay,
    renderOptions.pdfDrawables
)

class FullPageRenderingCache @JvmOverloads constructor(cacheSize: Int = DEFAULT_CACHE_SIZE) {

    // sizeOf is not overridden, so cacheSize counts entries (pages), not bytes.
    private val bitmapCache = object : LruCache<String, CacheEntry>(cacheSize) {
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: CacheEntry, newValue: CacheEntry?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            oldValue.managedBitmap.recycleIfOwned()
        }

    }

    // For document uid "abc" and page 3 the key is "d[abc]p[3]", so a second put for that page
    // replaces and recycles the first.
    private fun getCacheKey(document: PdfDocument, pageIndex: Int): String =
        "d[%s]p[%d]".format(Locale.getDefault(), document.uid, pageIndex)

    fun clear() {
        bitmapCache.evictAll()
    }

    // A mismatched entry yields null but stays cached until replaced or evicted.
    fun getBitmap(renderOptions: InternalPageRenderConfig): Bitmap? = bitmapCache[getCacheKey(renderOptions.document, renderOptions.pageIndex)]?.run {
        synchronized(bitmap) {
            if (isCompatible(renderOptions)) {
                return bitmap
            }
        }
        return null
    }

    fun invalidateForPage(document: PdfDocument, pageIndex: Int) {
        bitmapCache.remove(getCacheKey(document, pageIndex))
    }

    fun putBitmap(renderOptions: InternalPageRenderConfig, bitmap: ManagedBitmap) {
        bitmapCache.put(
            getCacheKey(renderOptions.document, renderOptions.pageIndex),
            CacheEntry(bitmap, renderOptions)
        )
    }

}
