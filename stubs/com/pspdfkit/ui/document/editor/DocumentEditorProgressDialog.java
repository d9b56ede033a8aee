// Stand-in for the PDF SDK's public com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog: a progress dialog
// for long document work, which can turn into an error message.
package com.pspdfkit.ui.document.editor;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class DocumentEditorProgressDialog {
    private Dialog dialog;

    /** Shows an open-ended progress dialog with [message]. */
    public void showIndeterminateProgressDialog(@NonNull Context context, @StringRes int message) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false).show();
    }

    /** Replaces the progress by an error message the user closes. */
    public void showErrorDialog(@NonNull Context context, @StringRes int message) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
