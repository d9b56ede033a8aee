// Stand-in for the PSPDFKit SDK's com.pspdfkit.listeners.OnPreparePopupToolbarListener (lets the app
// change a popup toolbar, e.g. the text selection toolbar, before it is shown).
package com.pspdfkit.listeners;

import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar;

public interface OnPreparePopupToolbarListener {
    void onPrepareTextSelectionPopupToolbar(PdfTextSelectionPopupToolbar toolbar);
}
