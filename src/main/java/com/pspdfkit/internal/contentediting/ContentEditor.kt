/*
 * Declares what a content editor can do: create or detect text blocks on a page, insert, delete
 * and replace text, set the selection, format, render, save and restore. Most operations return a
 * ContentEditingResult that holds both the decoded value and the raw native result. The default
 * methods ending in ByIndex take character indices, map them to clusters with
 * textBlock.characterIndexToCluster, and delegate to the cluster-based methods.
 */
package com.pspdfkit.internal.contentediting

import android.graphics.Matrix
import com.pspdfkit.internal.contentediting.command.CursorColor
import com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
import com.pspdfkit.internal.contentediting.command.SelectionColor
import com.pspdfkit.internal.contentediting.models.Alignment
import com.pspdfkit.internal.contentediting.models.ClusterRange
import com.pspdfkit.internal.contentediting.models.ExternalControlState
import com.pspdfkit.internal.contentediting.models.FaceListEntry
import com.pspdfkit.internal.contentediting.models.StyleInfo
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.contentediting.models.TextBlockEssentials
import com.pspdfkit.internal.contentediting.models.UpdateInfo
import com.pspdfkit.utils.Size
import java.util.UUID

internal interface ContentEditor {
    fun createTextBlock(pageIndex: Int): ContentEditingResult<TextBlock>

    fun createTextBlockAndStartEditing(pageIndex: Int): TextBlock?

    fun detectTextParagraphsEssentials(pageIndex: Int): ContentEditingResult<List<TextBlockEssentials>?>

    fun getTextBlocksEssentials(pageIndex: Int): ContentEditingResult<List<TextBlockEssentials>?>

    /**
     * insertAt is a cluster position; replaceTextByCluster calls this with no insertAt right after
     * setting the selection.
     */
    fun insertText(textBlock: TextBlock, text: String, insertAt: Int? = null): ContentEditingResult<UpdateInfo>

    /**
     * Here insertAt is a character index, and it is converted to a cluster before delegating.
     */
    fun insertTextByIndex(textBlock: TextBlock, text: String, insertAt: Int) =
        insertText(textBlock, text, textBlock.characterIndexToCluster(insertAt))


    fun insertContentRef(textBlock: TextBlock, insertAt: Int? = null, srcTextBlockId: UUID, srcVersion: Int, srcRange: ClusterRange? = null): ContentEditingResult<UpdateInfo>
    fun deleteRangeByCluster(textBlock: TextBlock, startCluster: Int, endCluster: Int): ContentEditingResult<UpdateInfo>

    /**
     * Each end is converted on its own, so the cluster range that is deleted spans the given
     * character indices.
     */
    fun deleteRangeByIndex(textBlock: TextBlock, startIndex: Int, endIndex: Int) =
        deleteRangeByCluster(textBlock, textBlock.characterIndexToCluster(startIndex), textBlock.characterIndexToCluster(endIndex))

    /**
     * The selection is set first and its UpdateInfo is applied to textBlock through updateStyle,
     * and only then is the text inserted without a position. Only the insertText result is
     * returned.
     */
    fun replaceTextByCluster(textBlock: TextBlock, text: String, startCluster: Int, endCluster: Int): ContentEditingResult<UpdateInfo> {
        textBlock.updateStyle(setSelection(textBlock, ClusterRange(startCluster, endCluster)).convertedJSONResult)
        return insertText(textBlock, text)
    }

    fun replaceTextByIndex(textBlock: TextBlock, text: String, startIndex: Int, endIndex: Int) =
        replaceTextByCluster(textBlock, text, textBlock.characterIndexToCluster(startIndex), textBlock.characterIndexToCluster(endIndex))

    fun renderTextBlock(pageIndex: Int, textBlock: TextBlock, transformation: Matrix, pageSize: Size, invertColors: Boolean, selectionColor: SelectionColor? = null, cursorColor: CursorColor? = null): ContentEditingResult<RenderTextBlockResult>

    fun applyFormat(textBlock: TextBlock, styleInfo: StyleInfo): ContentEditingResult<UpdateInfo>

    fun setLineSpacingFactor(textBlock: TextBlock, newFactor: Float?): ContentEditingResult<UpdateInfo>

    fun setAlignment(textBlock: TextBlock, newAlignment: Alignment): ContentEditingResult<UpdateInfo>

    fun setWidth(textBlock: TextBlock, newWidth: Float?): ContentEditingResult<UpdateInfo>

    /**
     * The overloads below pass either a cursor or a selection, and never both as non-null.
     */
    fun setSelection(textBlock: TextBlock, cursor: Int?, selection: ClusterRange?): ContentEditingResult<UpdateInfo>

    fun setSelection(textBlock: TextBlock, cluster: Int) = setSelection(textBlock, cluster, null)

    /**
     * An empty range such as ClusterRange(4, 4) becomes a cursor at cluster 4, while
     * ClusterRange(4, 9) is sent as a selection with no cursor.
     */
    fun setSelection(textBlock: TextBlock, clusterRange: ClusterRange): ContentEditingResult<UpdateInfo> =
        if (clusterRange.begin == clusterRange.end) setSelection(textBlock, clusterRange.begin, null) else setSelection(
            textBlock, null, clusterRange
        )

    /**
     * Both ends are mapped from character indices to clusters before the range is built, so equal
     * indices still become a cursor.
     */
    fun setSelectionByIndex(textBlock: TextBlock, selStart: Int, selEnd: Int) =
        setSelection(textBlock, ClusterRange(textBlock.characterIndexToCluster(selStart), textBlock.characterIndexToCluster(selEnd)))

    val faceList: List<FaceListEntry>

    fun saveToDocument(): ContentEditingResult<Unit>

    fun saveToDocument(path: String, textBlocks: List<TextBlock>): ContentEditingResult<Unit>

    fun restore(textBlock: TextBlock, version: Int, externalControlState: ExternalControlState): ContentEditingResult<UpdateInfo>
}
