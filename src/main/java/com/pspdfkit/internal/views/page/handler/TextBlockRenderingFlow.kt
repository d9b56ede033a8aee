/*
 * Builds the rendering flow for a page: collecting it collects the text block source and sends
 * each block through a rendering collector.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.Matrix
import com.pspdfkit.internal.contentediting.ContentEditingResult
import com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.utils.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps a flow of text blocks to their rendering results. */
internal class TextBlockRenderingFlow(private val source: Flow<TextBlock>, private val handler: ContentEditingModeHandler, private val matrix: Matrix, private val pageSize: Size) : Flow<ContentEditingResult<RenderTextBlockResult>> {
    /**
     * No work happens until collect is called; each call collects the source again with a new
     * rendering collector wrapped around the given collector.
     */
    override suspend fun collect(collector: FlowCollector<ContentEditingResult<RenderTextBlockResult>>) {
        this.source.collect(TextBlockRenderingCollector(collector, this.handler, this.matrix, this.pageSize))
    }
}
