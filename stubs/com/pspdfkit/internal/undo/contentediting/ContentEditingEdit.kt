// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.contentediting.ContentEditingEdit
// (the base of content editing's undoable edits: the page and text block they change).
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.undo.Edit
import java.util.UUID

abstract class ContentEditingEdit(val pageIndex: Int, val textBlockId: UUID) : Edit
