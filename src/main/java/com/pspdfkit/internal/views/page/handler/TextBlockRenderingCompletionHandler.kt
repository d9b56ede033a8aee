/*
 * Runs when text block rendering for a page ends, logging how many blocks were rendered out of the
 * total.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.contentediting.ContentEditingResult
import com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
import com.pspdfkit.utils.PdfLog
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Logs the end of text block rendering and turns text rendering off once it completed normally. */
internal class TextBlockRenderingCompletionHandler(private val handler: ContentEditingModeHandler, private val renderedCount: Ref.IntRef, private val total: Int) {
    /**
     * The collector and nullable cause match the parameters of a flow completion action;
     * renderedCount is read only now, so the log shows its count at completion.
     */
    suspend operator fun invoke(collector: FlowCollector<ContentEditingResult<RenderTextBlockResult>>, cause: Throwable?) {
        if (cause == null) {
            PdfLog.d("PSPDF.ContEditModeHand", "Completed textblock rendering page " + this.handler.getPageIndex() + " (rendered " + this.renderedCount.element + "/" + this.total + ")")
            // Text rendering is turned off only after normal completion.
            this.handler.enableTextRendering(false)
        } else {
            // Failures other than cancellation return here without logging or disabling text
            // rendering.
            if (cause !is CancellationException) {
                return
            }
            PdfLog.d("PSPDF.ContEditModeHand", "Completed textblock rendering page " + this.handler.getPageIndex() + " by cancellation (rendered " + this.renderedCount.element + "/" + this.total + ")")
        }
    }
}
