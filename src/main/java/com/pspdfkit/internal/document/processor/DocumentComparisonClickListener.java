/*
 * Forwards a view click to one of two static handlers on the comparison dialog, passing along the
 * dialog and the clicked view. Mode 0 picks the primary handler, and any other value picks the
 * secondary one.
 */
package com.pspdfkit.internal.document.processor;

import android.view.View;

public final class DocumentComparisonClickListener implements View.OnClickListener {
    // Selects which dialog click handler is called.
    public final int mode;
    public final DocumentComparisonDialogImpl dialog;

    public DocumentComparisonClickListener(DocumentComparisonDialogImpl documentComparisonDialogImpl, int mode) {
        this.mode = mode;
        this.dialog = documentComparisonDialogImpl;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DocumentComparisonDialogImpl.onPrimaryClick(this.dialog, view);
                return;
            default:
                DocumentComparisonDialogImpl.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
