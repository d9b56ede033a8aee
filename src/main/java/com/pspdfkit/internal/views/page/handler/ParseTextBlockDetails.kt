/*
 * Parses a native result into a text block map on Dispatchers.Default and stores it on the handler
 * through TextBlockMapSink.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.utils.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun ContentEditingModeHandler.parseTextBlockDetails(
    pageSize: Size,
    nativeContentEditingResult: NativeContentEditingResult
) {
    textBlockMapFlow(pageSize, nativeContentEditingResult)
        .flowOn(Dispatchers.Default)
        .catch { logParseTextBlockDetailsError(it) }
        .collect(TextBlockMapSink(this))
}
