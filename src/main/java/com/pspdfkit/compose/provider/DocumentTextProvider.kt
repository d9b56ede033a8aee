package com.pspdfkit.compose.provider

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect

/**
 * A document text provider provides APIs for querying and reading the underlying document's text.
 */
interface DocumentTextProvider {
    /**
     * Returns the page text contained within the specified rectangle on given page.
     *
     * @param pageIndex Index of the page where we want to get text selection
     * @param rect [RectF] defining the rectangle within the page's content to get text from.
     * @return the text within the specified rectangle
     */
    fun getPageText(pageIndex: Int, rect: RectF): String

    /** Returns the page text. */
    fun getPageText(pageIndex: Int): String

    /** Returns the page text of the given length, starting at the given character index. */
    fun getPageText(pageIndex: Int, start: Int, length: Int): String

    /** Returns the length of the page text available to read.  */
    fun getPageTextLength(pageIndex: Int): Int

    /**
     * Returns the text rectangles covering the given character range on the page.
     *
     * @param pageIndex      Index of the page where we want to get text selection.
     * @param startIndex     Character index on which we want to start reading text.
     * @param length         The desired text length starting from the startIndex that we wish to get.
     * @param markupPadding  Whether markup padding is applied to the rectangles.
     * @return The [Rect] instances for the requested range.
     */
    fun getPageTextRects(pageIndex: Int, startIndex: Int, length: Int, markupPadding: Boolean): List<Rect>

    /**
     * Find the index of the character at the given point.
     */
    fun getCharIndexAt(pageIndex: Int, x: Float, y: Float): Int

    /**
     * Find the word at the given point, returned as a [TextRange] if there is one.
     */
    fun getWordAtPoint(
        pageIndex: Int,
        x: Float,
        y: Float,
        tolerance: Float,
        markupPadding: Boolean
    ): TextRange?

    /**
     * A result of finding text on a page.
     */
    data class TextRange(
        val pageIndex: Int,
        val start: Int,
        val length: Int,
        val textBlocks: List<Rect>
    )
}
