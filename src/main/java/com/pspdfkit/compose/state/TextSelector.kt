package com.pspdfkit.compose.state

/**
 * Interface for managing text selection operations in a PDF document.
 * Implementations of this interface provide methods to select text and clear the current selection.
 */
interface TextSelector {
    /**
     * Selects text at the specified point on a page.
     * @param pageIndex The index of the page where the text selection should occur.
     * @param x The x-coordinate of the point to select text.
     * @param y The y-coordinate of the point to select text.
     */
    suspend fun selectWordAtPoint(pageIndex: Int, x: Float, y: Float)

    /**
     * Clears the current text selection.
     */
    suspend fun clearTextSelection()
}
