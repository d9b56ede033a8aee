// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.undo.annotations.OnEditRecordedListener
// (receives each edit recorded for undo and redo).
package com.pspdfkit.internal.undo.annotations;

public interface OnEditRecordedListener {
}
