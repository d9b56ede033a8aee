/*
 * Stores a rendered text block result with the matrix hash it was rendered under, bumps a shared
 * counter and refreshes the view.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.contentediting.ContentEditingResult
import com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
import kotlin.jvm.internal.Ref

internal fun ContentEditingModeHandler.onTextBlockRendered(
    result: ContentEditingResult<RenderTextBlockResult>,
    renderedCount: Ref.IntRef,
    currentMatrixHash: Long
) {
    renderedCount.element++
    renderedTextBlocks.put(
        result.convertedJSONResult.id,
        ContentEditingModeHandler.TextRendering(
            result.convertedJSONResult,
            currentMatrixHash
        )
    )
    updateView()
}
