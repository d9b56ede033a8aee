// Stand-in for the PDF SDK's public com.pspdfkit.ui.special_mode.controller.TextSelectionController: the controller
// of text selection mode, handed to mode listeners.
package com.pspdfkit.ui.special_mode.controller;

import androidx.annotation.Nullable;
import com.pspdfkit.datastructures.TextSelection;

public interface TextSelectionController {
    @Nullable TextSelection getTextSelection();

    void setTextSelection(@Nullable TextSelection textSelection);
}
