// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler
// (the document-wide handler of content editing mode: it runs the content editor's commands and
// keeps the page handlers of the pages being edited). The stand-in hands every command to the
// content editor it is made with, and keeps the page handlers that enter the mode.
package com.pspdfkit.internal.specialMode.handler

import android.content.DialogInterface
import com.pspdfkit.internal.contentediting.ContentEditor
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.views.page.handler.ContentEditingModeHandler
import java.util.UUID

internal class ContentEditingSpecialModeHandler(contentEditor: ContentEditor) : ContentEditor by contentEditor {
    /** The page handlers of the pages in content editing mode. */
    val activePageModeHandlers: MutableList<ContentEditingModeHandler> = ArrayList()

    /** The edited copy of text block [textBlockId] of page [pageIndex], or null when it was not edited. */
    fun getModifiedTextBlock(pageIndex: Int, textBlockId: UUID): TextBlock? =
        activePageModeHandlers.firstOrNull { it.pageIndex == pageIndex }?.modifiedTextBlocks?.get(textBlockId)

    companion object {
        /** The "exit content editing?" dialog was answered: the dialog closes. */
        @JvmStatic
        fun onExitDialogClick(handler: ContentEditingSpecialModeHandler, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The "discard changes?" dialog was answered: the page handlers drop their edited blocks. */
        @JvmStatic
        fun onDiscardDialogClick(handler: ContentEditingSpecialModeHandler, dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) handler.activePageModeHandlers.forEach { it.modifiedTextBlocks.clear() }
            dialog.dismiss()
        }
    }
}
