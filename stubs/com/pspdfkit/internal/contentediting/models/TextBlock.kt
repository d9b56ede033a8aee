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

    /** The cursor and selection state that the engine gets back with commands on this block. */
    var externalControlState: ExternalControlState = ExternalControlState()

    /** The style the styling bar shows: the style chosen for the next input, else the block's. */
    val activeStyleForStylingBar: StyleInfo
        get() = updateInfo.getDetectedStyle().getModificationsCharacterStyle() ?: updateInfo.styleInfo ?: StyleInfo()

    /** Moves the block so that its anchor is at [anchor], keeping its width and alignment. */
    fun moveAnchorTo(anchor: Vec2) {
        val previous = state
        state = object : TextBlockStateBase() {
            override val anchor = anchor
            override val maxWidth = previous.maxWidth
            override val alignment = previous.alignment
            override val lineSpacingFactor = previous.lineSpacingFactor
        }
    }

    /** Takes the engine's newer [newUpdateInfo] as the block's state; [externalControlState] is what the UI showed. */
    fun setNewUpdateInfo(newUpdateInfo: UpdateInfo, externalControlState: ExternalControlState?) {
        updateInfo = newUpdateInfo
    }

    /** The cluster that holds the character at [index]; indexes past the text give the end. */
    fun characterIndexToCluster(index: Int): Int = index.coerceIn(0, getTextLength())

    /** The index of the first character of [cluster]. */
    fun clusterToCharacterIndex(cluster: Int): Int = cluster.coerceIn(0, getTextLength())

    /** The number of laid out lines. */
    fun getLineCount(): Int = updateInfo.getLayoutView().getLines().size

    /** The laid out line that holds the character at [index]. */
    fun characterIndexToLineIndex(index: Int): Int {
        var start = 0
        updateInfo.getLayoutView().getLines().forEachIndexed { lineIndex, line ->
            start += line.getText().length
            if (index < start) return lineIndex
        }
        return getLineCount() - 1
    }

    /** The block's active style with the settings of [styleInfo] put over it. */
    fun mergeCharacterStyles(styleInfo: StyleInfo): StyleInfo = activeStyleForStylingBar.mergedWith(styleInfo)

    /** Takes the style that a newer update (the answer to a selection change) reports, and gives the active style. */
    fun updateStyle(newUpdateInfo: UpdateInfo): StyleInfo {
        updateInfo.styleInfo = newUpdateInfo.styleInfo
        return activeStyleForStylingBar
    }

    /** Takes the selection and cursor that a newer update reports. */
    fun updateSelection(newUpdateInfo: UpdateInfo) {
        updateInfo.selection = newUpdateInfo.selection
        updateInfo.cursor = newUpdateInfo.cursor
    }
}
