/*
 * Flow collector that passes each emitted essentials result, both its converted list (which may be
 * null) and the raw native result, to the handler's onTextBlockEssentialsQueried.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.contentediting.ContentEditingResult
import com.pspdfkit.internal.contentediting.models.TextBlockEssentials
import kotlinx.coroutines.flow.FlowCollector

internal class TextBlockEssentialsSink(private val outer: ContentEditingModeHandler) : FlowCollector<ContentEditingResult<List<TextBlockEssentials>?>> {
    override suspend fun emit(value: ContentEditingResult<List<TextBlockEssentials>?>) {
        this.outer.onTextBlockEssentialsQueried(value.convertedJSONResult, value.nativeResult)
    }
}
