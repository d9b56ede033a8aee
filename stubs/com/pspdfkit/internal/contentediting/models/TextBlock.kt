// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.TextBlock
// (a text block of a page in content editing: its id, layout state and last update from the engine).
// The stand-in counts one cluster for each character.
package com.pspdfkit.internal.contentediting.models

import java.util.UUID

internal class TextBlock(
    override val id: UUID,
    override val state: TextBlockStateBase,
    override val updateInfo: UpdateInfo
) : TextBlockBase() {

    /** The cluster that holds the character at [index]; indexes past the text give the end. */
    fun characterIndexToCluster(index: Int): Int = index.coerceIn(0, getTextLength())

    /** Takes the style that a newer update (the answer to a selection change) reports. */
    fun updateStyle(newUpdateInfo: UpdateInfo) {
        updateInfo.styleInfo = newUpdateInfo.styleInfo
    }
}
