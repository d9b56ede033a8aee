// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.AnnotationCreatorInputDialogFragment (the dialog that
// asks for the name written as the creator of new annotations): only the button handler that the
// app's shared DialogClickListener calls.
package com.pspdfkit.ui;

import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public class AnnotationCreatorInputDialogFragment extends DialogFragment {
    /** A button of the creator-name dialog was pressed: the dialog closes. */
    public static void j(AnnotationCreatorInputDialogFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
