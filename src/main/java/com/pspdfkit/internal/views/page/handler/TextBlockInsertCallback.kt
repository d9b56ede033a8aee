/*
 * Fills a newly created text block by inserting the referenced content when a reference is given,
 * falls back to plain text if the reference is absent or the insert throws, then records undo.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.exceptions.PSPDFKitException
import com.pspdfkit.internal.contentediting.models.ContentRef
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.undo.contentediting.undoData

internal class TextBlockInsertCallback(
    private val contentRef: ContentRef?,
    private val text: String,
    private val outer: ContentEditingModeHandler
) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        // Read before inserting, so the recorded undo reflects the block as it was.
        val undoData = textBlock.undoData
        val cre = contentRef
        var inserted = false
        if (cre != null) {
            try {
                outer.handler.insertContentRef(textBlock, null, cre.textBlockId, cre.version, cre.range)
                inserted = true
            } catch (e: PSPDFKitException) {
                // Falls back to inserting the plain text below.
            }
        }
        // Empty text adds nothing, but undo is still recorded.
        if (!inserted && text.length != 0) {
            outer.handler.insertText(textBlock, text)
        }
        outer.recordNativeChangeUndoRedoForTextBlock(textBlock, undoData)
    }
}
