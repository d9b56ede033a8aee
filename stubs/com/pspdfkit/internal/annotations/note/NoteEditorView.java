// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.NoteEditorView (the
// editor view of a note annotation's text): only the button handler of its dialog that the app's
// shared DialogClickListener calls.
package com.pspdfkit.internal.annotations.note;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

public class NoteEditorView extends FrameLayout {
    public NoteEditorView(Context context) {
        super(context);
    }

    /** A button of the note editor's dialog was pressed: the dialog closes. */
    public static void c(NoteEditorView view, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
