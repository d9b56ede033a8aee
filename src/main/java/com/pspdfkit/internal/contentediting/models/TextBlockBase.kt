package com.pspdfkit.internal.contentediting.models

import com.pspdfkit.utils.PageRect
import com.pspdfkit.utils.Size
import java.util.UUID

internal abstract class TextBlockBase {

    /**
     * Marks this text block as deleted, so it shouldn't be considered anymore.
     */
    @Transient
    var isDeleted: Boolean = false

    abstract val id: UUID

    abstract val state: TextBlockStateBase
    abstract val updateInfo: UpdateInfoBase

    /**
     * The last known page size, used to convert the parsed Instant JSON coordinates to PDF coordinates.
     */
    @Transient
    private var pageSize: Size? = null

    /**
     * A null argument falls back to the last cached page size; if neither is known the call does
     * nothing, so the page rect keeps its previous value until a size is supplied.
     */
    fun calculatePageRectFromInstantJsonCoordinates(pageSize: Size?) {
        val currentPageSize = pageSize ?: this.pageSize ?: return
        this.pageSize = currentPageSize

        updateInfo.calculatePageRectFromInstantJsonCoordinates(currentPageSize, state)
    }

    fun getPageRect(): PageRect = updateInfo.pageRect

    fun getText(): String = updateInfo.text

    fun getTextLength() = getText().length

    /**
     * Justified text counts as left aligned here, so it is treated the same as BEGIN.
     */
    fun isLeftAligned() = state.alignment == Alignment.BEGIN || state.alignment == Alignment.JUSTIFIED
}
