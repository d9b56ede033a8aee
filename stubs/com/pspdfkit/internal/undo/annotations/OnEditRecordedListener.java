// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.undo.annotations.OnEditRecordedListener
// (receives each edit recorded for undo and redo).
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.internal.undo.Edit;

public interface OnEditRecordedListener {
    void onEditRecorded(Edit edit);
}
