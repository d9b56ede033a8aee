// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.contentediting.ContentEditingNativeChangeEdit
// (an undoable change of a text block's content made by the engine: the block's undo state before and
// after it, and the external control state of the block when it was made).
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.ExternalControlState
import java.util.UUID

internal class ContentEditingNativeChangeEdit(
    pageIndex: Int,
    textBlockId: UUID,
    val undoData: UndoData,
    val redoData: UndoData,
    val isSplitTextblockUndo: ExternalControlState,
) : ContentEditingEdit(pageIndex, textBlockId)
