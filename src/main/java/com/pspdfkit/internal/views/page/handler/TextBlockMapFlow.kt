/*
 * Creates a cold flow that converts a native result into text blocks for the given page size and
 * emits them once as a HashMap keyed by id.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.contentediting.command.GetTextBlocks
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.utils.Size
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun textBlockMapFlow(
    pageSize: Size,
    nativeContentEditingResult: NativeContentEditingResult
): Flow<HashMap<UUID, TextBlock>> {
    return flow {
        emit(GetTextBlocks.getFullResultConverter(pageSize)
                .convertJSONResult(nativeContentEditingResult)
                .associateByTo(HashMap()) { it.id })
    }
}
