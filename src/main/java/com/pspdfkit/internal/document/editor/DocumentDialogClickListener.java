/*
 * Lets one DialogInterface.OnClickListener class dispatch a dialog button click to either of two
 * static methods on DocumentEditorSavingToolbarHandler, chosen by the kind fixed at construction.
 * The dialog and the clicked button index are forwarded unchanged, and target is cast to the type
 * that branch expects.
 */
package com.pspdfkit.internal.document.editor;

import android.content.DialogInterface;

public final class DocumentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    // A Runnable for kind 0, otherwise a DocumentEditorSavingToolbarHandler.
    public final Object target;

    public DocumentDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            default: {
                DocumentEditorSavingToolbarHandler.onDialogClick((DocumentEditorSavingToolbarHandler)this.target, dialogInterface, which);
                return;
            }
            case 0: 
        }
        DocumentEditorSavingToolbarHandler.runOnClick((Runnable)this.target, dialogInterface, which);
    }
}
