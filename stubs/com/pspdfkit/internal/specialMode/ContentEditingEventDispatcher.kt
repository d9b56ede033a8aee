// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.specialMode.ContentEditingEventDispatcher
// (the content editing manager that also sends the content editing events to its listeners).
package com.pspdfkit.internal.specialMode

import com.pspdfkit.internal.contentediting.models.StyleInfo
import com.pspdfkit.internal.contentediting.models.TextBlockStyleInfo
import com.pspdfkit.ui.special_mode.controller.ContentEditingController
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager
import java.util.UUID

internal interface ContentEditingEventDispatcher : ContentEditingManager {
    fun notifyContentChanged(contentId: UUID)

    fun notifyContentEditingModeEntered(controller: ContentEditingController)

    fun notifyContentEditingModeExited(controller: ContentEditingController)

    fun notifyContentSelectionChanged(contentId: UUID, selStart: Int, selEnd: Int, styleInfo: StyleInfo, styleWasChanged: Boolean)

    fun notifyContentTextBlockStyleChanged(contentId: UUID, textBlockStyleInfo: TextBlockStyleInfo)

    fun notifyFinishEditingContentBlock(contentId: UUID)

    fun notifyStartEditingContentBlock(contentId: UUID)
}
