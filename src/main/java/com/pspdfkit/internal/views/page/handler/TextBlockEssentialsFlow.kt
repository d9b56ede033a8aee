/*
 * Wraps the handler's paragraph essentials detection for the current page in a cold flow, so the
 * native query runs once per collection.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.contentediting.ContentEditingResult
import com.pspdfkit.internal.contentediting.models.TextBlockEssentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ContentEditingModeHandler.textBlockEssentialsFlow(): Flow<ContentEditingResult<List<TextBlockEssentials>?>> = flow {
    emit(this@textBlockEssentialsFlow.handler.detectTextParagraphsEssentials(pageIndex))
}
