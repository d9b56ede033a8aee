/*
 * Runs one of two static actions on the comparison dialog when invoked as an Action2. Mode 0 runs
 * the primary action, and any other value, including negatives, runs the secondary one.
 */
package com.pspdfkit.internal.document.processor;

import functional.Action2;

public final class DocumentComparisonRunnable implements Action2 {
    // Selects which dialog action is run.
    public final int mode;
    public final DocumentComparisonDialogImpl dialog;

    public DocumentComparisonRunnable(DocumentComparisonDialogImpl documentComparisonDialogImpl, int mode) {
        this.mode = mode;
        this.dialog = documentComparisonDialogImpl;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DocumentComparisonDialogImpl.runPrimaryAction(this.dialog);
                return;
            default:
                DocumentComparisonDialogImpl.runSecondaryAction(this.dialog);
                return;
        }
    }
}
