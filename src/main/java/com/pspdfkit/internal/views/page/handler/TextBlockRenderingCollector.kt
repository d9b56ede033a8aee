/*
 * Acts as the per-block step of a rendering flow: each text block it receives is rendered by the
 * content editing handler with the stored matrix and page size, and the result goes straight on
 * downstream.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.Matrix
import com.pspdfkit.internal.contentediting.ContentEditingResult
import com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.utils.Size
import kotlinx.coroutines.flow.FlowCollector

/** Renders each received text block and passes the result on to the downstream collector. */
internal class TextBlockRenderingCollector(
    private val collector: FlowCollector<ContentEditingResult<RenderTextBlockResult>>,
    private val handler: ContentEditingModeHandler,
    private val matrix: Matrix,
    private val pageSize: Size
) : FlowCollector<TextBlock> {

    /**
     * Renders and forwards one block at a time, so results arrive in the same order as blocks and
     * the next block waits until this emit returns.
     */
    override suspend fun emit(value: TextBlock) {
        val contentEditingResultRenderTextBlock = this.handler.renderTextBlock(value, this.matrix, this.pageSize)
        this.collector.emit(contentEditingResultRenderTextBlock)
    }
}
