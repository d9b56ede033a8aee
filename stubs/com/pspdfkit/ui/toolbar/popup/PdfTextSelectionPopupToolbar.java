// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar (the popup
// toolbar shown next to selected text, bound to the text selection mode that runs its actions). No
// text is ever selected here (no document opens), so there is no selection to show it next to.
package com.pspdfkit.ui.toolbar.popup;

import com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PopupToolbar;

public class PdfTextSelectionPopupToolbar extends PopupToolbar {
    private TextSelectionSpecialModeHandler controller;

    public PdfTextSelectionPopupToolbar(PdfFragment fragment) {
        super(fragment);
    }

    /** Binds the toolbar to the text selection mode whose selection it acts on. */
    public void bindController(TextSelectionSpecialModeHandler controller) {
        this.controller = controller;
    }

    /** Shows the toolbar next to the selected text: there is none here, so nothing is shown. */
    public void showForSelectedText() {
    }
}
