/*
 * Replays a recorded text block move and resize in either direction. performUndo and performRedo
 * share one routine, which picks the old or new anchor and size from the edit. If a mode handler
 * is active for the edit's page, it applies the change and selects the block. Otherwise the block
 * model is updated directly, and a null anchor or size is skipped.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.UpdateInfo
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler
import com.pspdfkit.internal.undo.BaseUndoExecutor
import com.pspdfkit.undo.exceptions.UndoEditFailedException

internal class ContentEditingTextBlockMoveAndResizeUndoExecutor(
    private val handler: ContentEditingSpecialModeHandler,
    listener: BaseUndoExecutor.UndoExecutorListener<in ContentEditingTextBlockMoveAndResizeEdit>? = null
) : ContentEditingUndoExecutor<ContentEditingTextBlockMoveAndResizeEdit>(
    ContentEditingTextBlockMoveAndResizeEdit::class.java,
    listener
) {
    private fun performUndoRedoOperation(edit: ContentEditingTextBlockMoveAndResizeEdit, isUndo: Boolean) {
        try {
            // If no modified text block exists for this page and ID, the operation ends without
            // changes or error.
            val textBlock = handler.getModifiedTextBlock(edit.pageIndex, edit.textBlockId) ?: return
            val pageHandler = handler.activePageModeHandlers.firstOrNull { it.pageIndex == edit.pageIndex }

            if (pageHandler != null) {
                val targetAnchor = edit.getAnchor(isUndo)?.asPointF
                pageHandler.moveAndResizeTextBlock(textBlock, targetAnchor, edit.getSize(isUndo))
                pageHandler.setSelectedTextBlock(textBlock.id)
                return
            }

            // No page handler for this page: update the text block model directly.
            edit.getAnchor(isUndo)?.let {
                textBlock.moveAnchorTo(it)
            }

            edit.getSize(isUndo)?.let { targetWidth ->
                val updateResult = handler.setWidth(textBlock, targetWidth)
                // The converted result of setWidth is cast to UpdateInfo; any other type throws
                // and is wrapped below.
                textBlock.setNewUpdateInfo(updateResult.convertedJSONResult as UpdateInfo, null)
            }
        } catch (e: Exception) {
            // Every failure, including a failed cast, is rethrown as UndoEditFailedException that
            // names undo or redo and keeps the cause.
            throw UndoEditFailedException("Content Editing ${if (isUndo) "undo" else "redo"} operation failed", e)
        }
    }

    override fun performRedo(edit: ContentEditingTextBlockMoveAndResizeEdit) {
        performUndoRedoOperation(edit, false)
    }

    override fun performUndo(edit: ContentEditingTextBlockMoveAndResizeEdit) {
        performUndoRedoOperation(edit, true)
    }
}
