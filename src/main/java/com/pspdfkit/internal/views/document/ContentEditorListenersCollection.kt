/*
 * Collects two kinds of content-editing listeners, mode listeners and content listeners, and
 * forwards each dispatcher notification to every listener registered for that kind. Each add,
 * remove and notify call touches only one of the two collections, and which one is decided by the
 * listener type. `clear` empties both collections at once.
 */
package com.pspdfkit.internal.views.document

import com.pspdfkit.internal.contentediting.models.StyleInfo
import com.pspdfkit.internal.contentediting.models.TextBlockStyleInfo
import com.pspdfkit.internal.specialMode.ContentEditingEventDispatcher
import com.pspdfkit.internal.utilities.ListenerCollection
import com.pspdfkit.ui.special_mode.controller.ContentEditingController
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingContentChangeListener
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingModeChangeListener
import java.util.UUID

internal class ContentEditorListenersCollection : ContentEditingEventDispatcher {

    /**
     * Receives only the enter and exit notifications; the other notify methods never reach these
     * listeners.
     */
    private val contentEditingModeChangeListeners = ListenerCollection<OnContentEditingModeChangeListener>()
    /**
     * Receives the content, selection, text-block-style and start/finish-block notifications.
     */
    private val contentEditingContentChangeListeners = ListenerCollection<OnContentEditingContentChangeListener>()

    override fun addOnContentEditingContentChangeListener(listener: OnContentEditingContentChangeListener) {
        contentEditingContentChangeListeners.add(listener)
    }

    override fun addOnContentEditingModeChangeListener(listener: OnContentEditingModeChangeListener) {
        contentEditingModeChangeListeners.add(listener)
    }

    /**
     * After this call, notifications reach no one until listeners are added again.
     */
    fun clear() {
        contentEditingModeChangeListeners.clear()
        contentEditingContentChangeListeners.clear()
    }

    override fun notifyContentChanged(contentId: UUID) {
        for (listener in contentEditingContentChangeListeners) {
            listener.onContentChange(contentId)
        }
    }

    /**
     * Entering and exiting share the mode-listener collection, so a single registration hears both
     * events.
     */
    override fun notifyContentEditingModeEntered(controller: ContentEditingController) {
        for (listener in contentEditingModeChangeListeners) {
            listener.onEnterContentEditingMode(controller)
        }
    }

    override fun notifyContentEditingModeExited(controller: ContentEditingController) {
        for (listener in contentEditingModeChangeListeners) {
            listener.onExitContentEditingMode(controller)
        }
    }

    /**
     * The selection range, style info and the `styleWasChanged` flag are passed through unchanged;
     * this class does no range checking or filtering.
     */
    override fun notifyContentSelectionChanged(contentId: UUID, selStart: Int, selEnd: Int, styleInfo: StyleInfo, styleWasChanged: Boolean) {
        for (listener in contentEditingContentChangeListeners) {
            listener.onContentSelectionChange(contentId, selStart, selEnd, styleInfo, styleWasChanged)
        }
    }

    override fun notifyContentTextBlockStyleChanged(contentId: UUID, textBlockStyleInfo: TextBlockStyleInfo) {
        for (listener in contentEditingContentChangeListeners) {
            listener.onTextBlockStyleChange(contentId, textBlockStyleInfo)
        }
    }

    override fun notifyFinishEditingContentBlock(contentId: UUID) {
        for (listener in contentEditingContentChangeListeners) {
            listener.onFinishEditingContentBlock(contentId)
        }
    }

    override fun notifyStartEditingContentBlock(contentId: UUID) {
        for (listener in contentEditingContentChangeListeners) {
            listener.onStartEditingContentBlock(contentId)
        }
    }

    /**
     * Only the content collection is searched, so a listener must be removed with the method
     * matching the type it was added as.
     */
    override fun removeOnContentEditingContentChangeListener(listener: OnContentEditingContentChangeListener) {
        contentEditingContentChangeListeners.remove(listener)
    }

    override fun removeOnContentEditingModeChangeListener(listener: OnContentEditingModeChangeListener) {
        contentEditingModeChangeListeners.remove(listener)
    }
}
