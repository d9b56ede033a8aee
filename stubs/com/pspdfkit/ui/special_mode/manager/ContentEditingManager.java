// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.special_mode.manager.ContentEditingManager (registers
// listeners of the content editing mode): the mode change listener and its registration.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.ui.special_mode.controller.ContentEditingController;

public interface ContentEditingManager {

    interface OnContentEditingModeChangeListener {
        void onEnterContentEditingMode(ContentEditingController controller);

        void onExitContentEditingMode(ContentEditingController controller);
    }

    /** Told about changes of the content being edited: its text, selection and style, and the start and end of editing a block. */
    interface OnContentEditingContentChangeListener {
        void onContentChange(java.util.UUID contentId);

        void onContentSelectionChange(java.util.UUID contentId, int selStart, int selEnd,
                com.pspdfkit.internal.contentediting.models.StyleInfo styleInfo, boolean styleWasChanged);

        void onTextBlockStyleChange(java.util.UUID contentId,
                com.pspdfkit.internal.contentediting.models.TextBlockStyleInfo textBlockStyleInfo);

        void onFinishEditingContentBlock(java.util.UUID contentId);

        void onStartEditingContentBlock(java.util.UUID contentId);
    }

    void addOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener);

    void removeOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener);

    void addOnContentEditingContentChangeListener(OnContentEditingContentChangeListener listener);

    void removeOnContentEditingContentChangeListener(OnContentEditingContentChangeListener listener);
}
