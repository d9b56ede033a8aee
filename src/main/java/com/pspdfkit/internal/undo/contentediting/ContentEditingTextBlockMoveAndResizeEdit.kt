/*
 * Records one move-and-resize of a text block on a page: the anchor and size before and after, any
 * of which may be null.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.Vec2
import java.util.UUID

internal class ContentEditingTextBlockMoveAndResizeEdit(
    pageIndex: Int,
    textBlockId: UUID,
    private val oldAnchor: Vec2? = null,
    private val newAnchor: Vec2? = null,
    private val oldSize: Float? = null,
    private val newSize: Float? = null
) : ContentEditingEdit(pageIndex, textBlockId) {
    /**
     * Undo reads the old anchor and redo the new one; getSize follows the same rule.
     */
    fun getAnchor(forUndo: Boolean): Vec2? {
        return if (forUndo) oldAnchor else newAnchor
    }

    fun getSize(forUndo: Boolean): Float? {
        return if (forUndo) oldSize else newSize
    }
}
