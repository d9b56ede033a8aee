package com.pspdfkit.internal.bitmaps

import com.pspdfkit.internal.jni.NativePageCache

/** Rendered page bitmaps, held in the engine's page cache. */
class PageBitmapCache(private val nativePageCache: NativePageCache) {
    private val bitmaps = HashMap<String, android.graphics.Bitmap>()

    /** The engine's page cache that holds the bitmaps. */
    val nativeCacheInstance: NativePageCache
        get() = nativePageCache

    /** Drops every cached page. */
    @Synchronized
    fun clear() {
        bitmaps.clear()
    }

    /**
     * Drops the cached pages of [document] before it is shown again. The bitmaps are not kept by document, so
     * every page goes.
     */
    fun invalidateForDocument(document: com.pspdfkit.document.PdfDocument): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.fromAction { clear() }

    /** Drops the cached bitmap of page [pageIndex] of [document]. The bitmaps are not kept by page, so every page goes. */
    fun invalidateForPage(document: com.pspdfkit.document.PdfDocument, pageIndex: Int): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.fromAction { clear() }
}
