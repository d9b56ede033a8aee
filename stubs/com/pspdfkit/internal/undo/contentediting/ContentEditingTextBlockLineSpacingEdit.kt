// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.contentediting.ContentEditingTextBlockLineSpacingEdit
// (an undoable change of a text block's line spacing factor: the factor before, if one was set, and after it).
package com.pspdfkit.internal.undo.contentediting

import java.util.UUID

internal class ContentEditingTextBlockLineSpacingEdit(
    pageIndex: Int,
    textBlockId: UUID,
    val lineSpacingBefore: Float?,
    val lineSpacingAfter: Float,
) : ContentEditingEdit(pageIndex, textBlockId)
