/*
 * Wraps one page of a native document and exposes its box geometry, text extraction, text
 * hit-testing and bitmap rendering. The native page is fetched once, when the object is built
 * through the companion factory. Every text method instead goes through the nativeTextParser
 * getter, which reads the parser from the page again on each access. When the page or parser is
 * missing, methods return an empty string, an empty list, zero, -1 or null rather than throwing.
 * Full page text is kept in pageTextCache until clearTextCache resets it.
 */
package com.pspdfkit.internal.model

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.datastructures.Range
import com.pspdfkit.datastructures.TextBlock
import com.pspdfkit.document.PdfBox
import com.pspdfkit.internal.bitmaps.PageBitmapCache
import com.pspdfkit.internal.core.nativeRectDescriptorsToRects
import com.pspdfkit.internal.core.pdfBoxToNativePdfBox
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.jni.NativePage
import com.pspdfkit.internal.jni.NativePageRenderingConfig
import com.pspdfkit.internal.jni.NativeRenderResult
import com.pspdfkit.internal.jni.NativeTextParser
import com.pspdfkit.internal.jni.NativeTextRange
import com.pspdfkit.utils.PdfLog

/**
 * The native page is loaded from nativeDocument by documentPageIndex in a default argument, while
 * compoundPageIndex is only used to tag the TextBlocks built by getPageTextBlocks.
 */
class PdfPage private constructor(
    private val nativeDocument: NativeDocument,
    documentPageIndex: Int,
    private val compoundPageIndex: Int,
    private val nativePage: NativePage? = nativeDocument.getPage(documentPageIndex)
) {
    init {
        PdfLog.d(LOG_TAG, "Loading page %d.", documentPageIndex)
    }

    /**
     * Filled by the first getPageText() call that yields text; a null result is not stored, so the
     * next call asks the parser again.
     */
    private var pageTextCache: String? = null

    /** The page's text parser, or null if it is unavailable or failed to load. */
    private val nativeTextParser: NativeTextParser?
        get() {
            return try {
                // A parser result that carries an error is dropped, so callers see null just as
                // when the page itself is null or reading it throws.
                nativePage?.textParser?.takeIf { it.error == null }?.textParser
            } catch (e: Exception) {
                null
            }
        }

    fun clearTextCache() {
        pageTextCache = null
    }

    fun getBox(box: PdfBox): RectF? {
        return nativePage?.getBox(pdfBoxToNativePdfBox(box))
    }

    fun getCharIndexAtPoint(x: Float, y: Float): Int {
        // Without a parser this returns -1; otherwise the parser is asked for the character near
        // (x, y) with a fixed tolerance of 8.0.
        val parser = nativeTextParser ?: return -1
        return parser.charIndexAt(PointF(x, y), 8.0f)
    }

    fun getPageText(): String {
        // A cached text returns at once without touching the parser.
        pageTextCache?.let { return it }
        val nativeTextParser = nativeTextParser
        val pageText = nativeTextParser?.text()
        if (pageText != null) {
            pageTextCache = pageText
        }
        return pageText ?: ""
    }

    fun getPageText(startPosition: Int, length: Int): String {
        val nativeTextParser = nativeTextParser
        return nativeTextParser?.textForRange(startPosition, length) ?: ""
    }

    fun getPageText(rectF: RectF): String {
        val nativeTextParser = nativeTextParser
        return nativeTextParser?.getTextForRect(rectF) ?: ""
    }

    fun getPageTextBlocks(rects: List<RectF>, addPadding: Boolean): List<TextBlock> {
        val nativeTextParser = nativeTextParser ?: return emptyList()
        if (rects.isEmpty()) {
            return emptyList()
        }
        val results = ArrayList<TextBlock>(rects.size)
        // Each input rect can yield zero or several blocks, one per text rect the parser finds
        // inside it, so the result size need not match rects.size.
        for (rect in rects) {
            // The arguments follow the same order as in the three-argument getPageTextRects, so
            // here partial words are included (onlyFullWords is false).
            val textRectArray = nativeTextParser.textRectsBoundedByRect(
                rect,
                true,
                false,
                addPadding
            )
            for (rectDescriptor in textRectArray) {
                val textRange = rectDescriptor.range
                // The block text is read back by range through the two-argument overload, which
                // fetches the parser a second time.
                val text = getPageText(textRange.startPosition, textRange.length)
                results.add(
                    TextBlock.create(
                        compoundPageIndex,
                        textRange,
                        listOf(rectDescriptor.rect),
                        text
                    )
                )
            }
        }
        return results
    }

    fun getPageText(textBlocks: List<TextBlock>): String {
        val nativeTextParser = nativeTextParser ?: return ""
        val ranges = ArrayList<Range>(textBlocks.size)
        // Only each block's range is used; its stored text and rects are ignored, and the parser
        // joins the text of all ranges.
        for (textBlock in textBlocks) {
            ranges.add(textBlock.range)
        }
        return nativeTextParser.getTextForRanges(ranges)
    }

    val pageTextLength: Int
        get() {
            val nativeTextParser = nativeTextParser ?: return 0
            return nativeTextParser.count()
        }

    fun getPageTextRange(startPosition: Int, length: Int): NativeTextRange? {
        val nativeTextParser = nativeTextParser ?: return null
        return nativeTextParser.textRectsForRange(startPosition, length)
    }

    fun getPageTextRects(addPadding: Boolean): List<RectF> {
        val nativeTextParser = nativeTextParser ?: return emptyList()
        val textRange = nativeTextParser.textRects()
        // addPadding picks the markup rects over the plain text rects of the same parse result.
        val rects = if (addPadding) textRange.markupRects else textRange.rects
        return nativeRectDescriptorsToRects(rects)
    }

    fun getPageTextRects(squareRect: RectF, addPadding: Boolean): List<RectF> {
        // This overload defaults onlyFullWords to true, unlike getPageTextBlocks, which passes
        // false.
        return getPageTextRects(squareRect, addPadding, true)
    }

    fun getPageTextRects(squareRect: RectF, addPadding: Boolean, onlyFullWords: Boolean): List<RectF> {
        val nativeTextParser = nativeTextParser ?: return emptyList()
        val textRectArray = nativeTextParser.textRectsBoundedByRect(
            squareRect, true, onlyFullWords, addPadding
        )
        return nativeRectDescriptorsToRects(textRectArray)
    }

    fun getPageTextRects(firstPoint: PointF, lastPoint: PointF): NativeTextRange? {
        val nativeTextParser = nativeTextParser
        return nativeTextParser?.textRectsBetweenPoints(firstPoint, lastPoint)
    }

    fun getTextRect(point: PointF, tolerance: Float): RectF? {
        val nativeTextParser = nativeTextParser ?: return null
        return nativeTextParser.textRectAt(point, tolerance)?.rect
    }

    fun getWordAtPoint(x: Float, y: Float, tolerance: Float): NativeTextRange? {
        val nativeTextParser = nativeTextParser ?: return null
        val words = nativeTextParser.wordsAt(PointF(x, y), tolerance)
        // When several words are found at the point, only the first is returned.
        return if (words.isEmpty()) {
            null
        } else {
            words[0]
        }
    }

    fun renderSubRegionToBitmap(
        bitmap: Bitmap,
        regionStartX: Int,
        regionStartY: Int,
        fullPageWidth: Int,
        fullPageHeight: Int,
        config: NativePageRenderingConfig,
        cancellationToken: Int
    ): NativeRenderResult? {
        // The region offset and the full page size go straight to the native renderer; with no
        // native page, nothing is rendered and null is returned.
        return nativePage?.renderPage(
            bitmap,
            regionStartX,
            regionStartY,
            fullPageWidth,
            fullPageHeight,
            config,
            cancellationToken
        )
    }

    fun renderToBitmapWithCache(
        bitmap: Bitmap,
        cache: PageBitmapCache,
        cacheKey: String,
        config: NativePageRenderingConfig,
        cancellationToken: Int
    ): NativeRenderResult? {
        // The cache's native instance and cacheKey are passed along with the bitmap; null is
        // returned when no native page exists.
        return nativePage?.renderPageWithCache(
            bitmap,
            cache.nativeCacheInstance,
            cacheKey,
            config,
            cancellationToken
        )
    }

    companion object {
        private const val LOG_TAG = "PSPDF.PdfPage"

        /**
         * Each call builds a new PdfPage and loads the native page again; nothing is reused here.
         */
        fun getPdfPage(nativeDocument: NativeDocument, documentPageIndex: Int, compoundPageIndex: Int): PdfPage {
            return PdfPage(nativeDocument, documentPageIndex, compoundPageIndex)
        }
    }
}
