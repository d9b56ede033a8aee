// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.undo.OnUndoHistoryChangeListener (told when the
// undo manager's history of edits changes).
package com.pspdfkit.undo;

public interface OnUndoHistoryChangeListener {
    void onUndoHistoryChanged(UndoManager undoManager);
}
