// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.special_mode.manager.ContentEditingManager (registers
// listeners of the content editing mode): the mode change listener and its registration.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.ui.special_mode.controller.ContentEditingController;

public interface ContentEditingManager {

    interface OnContentEditingModeChangeListener {
        void onEnterContentEditingMode(ContentEditingController controller);

        void onExitContentEditingMode(ContentEditingController controller);
    }

    void addOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener);

    void removeOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener);
}
