/*
 * Handles failures in text block rendering by writing the page index and the error to the error
 * log.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.contentediting.ContentEditingResult
import com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
import com.pspdfkit.utils.PdfLog
import kotlinx.coroutines.flow.FlowCollector

/** Logs errors raised while rendering the text blocks of a page. */
internal class TextBlockRenderingErrorHandler(private val handler: ContentEditingModeHandler) {
    /**
     * Only logs; it neither emits to the collector nor rethrows the error.
     */
    suspend operator fun invoke(collector: FlowCollector<ContentEditingResult<RenderTextBlockResult>>, e: Throwable) {
        PdfLog.e("PSPDF.ContEditModeHand", "Error on textblock rendering page " + this.handler.getPageIndex() + ": " + e)
    }
}
