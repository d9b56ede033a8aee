package com.pspdfkit.compose.provider

import android.graphics.Bitmap
import com.pspdfkit.utils.Size

/**
 * A document data provider serves document related data. It provides access to document's:
 * - UID - string object, identifying the underlying document.
 * - Title - string object, the name of the document.
 * - Page count - integer value, defining number of pages in the document.
 * - Page size - the size of a document page.
 * - Get bitmap - get a bitmap, representing a document page.
 *
 */
interface DocumentDataProvider {
    /**
     * Return document UID.
     */
    fun getUid(): String

    /**
     * Return document title.
     */
    fun getTitle(): String

    /**
     * Return number of pages in the document.
     */
    fun getPageCount(): Int

    /**
     * Get the size of the specified page.
     */
    fun getPageSize(index: Int): Size?

    /**
     * Get bitmap of the specified page through the given callback.
     */
    fun getBitmap(index: Int, bitmapCallback: (Bitmap) -> Unit)
}
