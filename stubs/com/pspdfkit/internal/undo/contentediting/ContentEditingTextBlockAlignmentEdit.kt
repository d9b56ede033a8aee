// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.contentediting.ContentEditingTextBlockAlignmentEdit
// (an undoable change of a text block's alignment: the alignment before and after it).
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.Alignment
import java.util.UUID

internal class ContentEditingTextBlockAlignmentEdit(
    pageIndex: Int,
    textBlockId: UUID,
    val alignmentBefore: Alignment,
    val alignmentAfter: Alignment,
) : ContentEditingEdit(pageIndex, textBlockId)
