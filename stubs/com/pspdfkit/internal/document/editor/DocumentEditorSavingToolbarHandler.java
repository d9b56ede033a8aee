// Stand-in for the PDF SDK's internal com.pspdfkit.internal.document.editor.DocumentEditorSavingToolbarHandler (the
// document editor toolbar's save flow, which asks in a dialog how to save the edited pages). Only its dialog click
// entry points are called here. Editing needs the SDK's engine, which this build does not have, so a save choice
// only closes the dialog.
package com.pspdfkit.internal.document.editor;

import android.content.DialogInterface;

public class DocumentEditorSavingToolbarHandler {

    /** A click on the save dialog's button [which]; nothing can be saved, so the dialog closes. */
    public static void onDialogClick(DocumentEditorSavingToolbarHandler handler, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /** A dialog button whose click runs [action]. */
    public static void runOnClick(Runnable action, DialogInterface dialogInterface, int which) {
        action.run();
    }
}
