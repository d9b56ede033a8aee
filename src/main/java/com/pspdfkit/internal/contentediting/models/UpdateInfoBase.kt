/*
 * Turns a text block's content rectangle and state into a page rectangle. The anchor, offset and
 * optional maximum width set its position and size, and the page height turns the anchor's y value
 * into page coordinates.
 */
package com.pspdfkit.internal.contentediting.models

import androidx.annotation.Keep
import com.pspdfkit.internal.utilities.MathUtils
import com.pspdfkit.utils.PageRect
import com.pspdfkit.utils.Size

@Keep
internal abstract class UpdateInfoBase {

    @get:Keep
    abstract val contentRect: ContentRect

    @get:Keep
    abstract val text: String

    /**
     * Only written when the maximum width exceeds the content width; otherwise it keeps its
     * earlier value.
     */
    var marginCorrectionForTextBlockPosition = 0f
        private set

    @Transient
    open val maxCharWidth = 0f

    @Transient
    val pageRect: PageRect = PageRect()

    fun calculatePageRectFromInstantJsonCoordinates(pageSize: Size, state: TextBlockStateBase) {
        // The width is the largest of maxCharWidth and the maximum width, falling back to the
        // content width; the box runs from y 0 down to minus the content height.
        pageRect.set(
            0f, 0f,
            MathUtils.max(maxCharWidth, state.maxWidth ?: contentRect.size.x),
            -contentRect.size.y
        )

        val correctPositionX = state.anchor.x + contentRect.offset.x

        // When the block may grow wider than its content, align that wider box around the anchor.
        state.maxWidth?.takeIf { it > contentRect.size.x }?.let {
            // Example: anchor.x 100, maximum width 200, CENTER, offset.x -40: position 60,
            // correction 100-100-60 = -60, so the left edge lands at 0.
            marginCorrectionForTextBlockPosition = when (state.alignment) {
                Alignment.END -> state.anchor.x - it
                Alignment.CENTER -> state.anchor.x - it / 2
                else -> state.anchor.x
            } - correctPositionX
        }

        // Subtracting the anchor y and the offset y from the page height flips the y axis.
        pageRect.pageRect.offset(correctPositionX + marginCorrectionForTextBlockPosition,
            pageSize.height - state.anchor.y - contentRect.offset.y)
    }
}
