/*
 * Collector that stores parsed text blocks on the handler, merged with its modified blocks.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.contentediting.models.TextBlock
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

internal class TextBlockMapSink(private val outer: ContentEditingModeHandler) : FlowCollector<HashMap<UUID, TextBlock>> {
    override suspend fun emit(value: HashMap<UUID, TextBlock>) {
        emit(outer, value)
    }

    private fun emit(outer: ContentEditingModeHandler, value: HashMap<UUID, TextBlock>) {
        // The right side wins in map plus, so modified blocks override parsed ones that share an
        // id.
        outer.textBlocks = value + outer.modifiedTextBlocks
    }
}
