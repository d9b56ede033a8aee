// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.TextBlock
// (a text block of a page in content editing: its id, layout state and last update from the engine).
// The stand-in counts one cluster for each character.
package com.pspdfkit.internal.contentediting.models

import java.util.UUID

internal class TextBlock(
    override val id: UUID,
    override var state: TextBlockStateBase,
    override var updateInfo: UpdateInfo
) : TextBlockBase() {

    /** Moves the block so that its anchor is at [anchor], keeping its width and alignment. */
    fun moveAnchorTo(anchor: Vec2) {
        val previous = state
        state = object : TextBlockStateBase() {
            override val anchor = anchor
            override val maxWidth = previous.maxWidth
            override val alignment = previous.alignment
        }
    }

    /** Takes the engine's newer [newUpdateInfo] as the block's state; [externalControlState] is what the UI showed. */
    fun setNewUpdateInfo(newUpdateInfo: UpdateInfo, externalControlState: ExternalControlState?) {
        updateInfo = newUpdateInfo
    }

    /** The cluster that holds the character at [index]; indexes past the text give the end. */
    fun characterIndexToCluster(index: Int): Int = index.coerceIn(0, getTextLength())

    /** Takes the style that a newer update (the answer to a selection change) reports. */
    fun updateStyle(newUpdateInfo: UpdateInfo) {
        updateInfo.styleInfo = newUpdateInfo.styleInfo
    }
}
