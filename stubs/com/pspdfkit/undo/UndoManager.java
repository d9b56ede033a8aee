// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.undo.UndoManager (the document's history of
// undoable edits): the members the project's page editor calls, to follow history changes.
package com.pspdfkit.undo;

public interface UndoManager {
    void addOnUndoHistoryChangeListener(OnUndoHistoryChangeListener listener);

    void removeOnUndoHistoryChangeListener(OnUndoHistoryChangeListener listener);
}
