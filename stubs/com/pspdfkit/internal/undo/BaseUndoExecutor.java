// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.BaseUndoExecutor (undoes and
// redoes the edits of one class, and tells a listener when it did).
package com.pspdfkit.internal.undo;

public abstract class BaseUndoExecutor<E extends Edit> {
    /** Told after an edit of this executor was undone or redone. */
    public interface UndoExecutorListener<E extends Edit> {
        void onUndo(E edit);
        void onRedo(E edit);
    }

    private final Class<E> editClass;
    private final UndoExecutorListener<? super E> listener;

    public BaseUndoExecutor(Class<E> editClass) { this(editClass, null); }

    public BaseUndoExecutor(Class<E> editClass, UndoExecutorListener<? super E> listener) {
        this.editClass = editClass;
        this.listener = listener;
    }

    public Class<E> getEditClass() { return editClass; }

    public abstract boolean canUndo(E edit);
    public abstract boolean canRedo(E edit);
    protected abstract void performUndo(E edit);
    protected abstract void performRedo(E edit);

    /** Whether edits of a subclass of the edit class are handled too (not unless overridden). */
    public <T extends E> boolean canHandleDerivedEditClass(Class<T> derived) { return false; }

    public void undo(E edit) {
        performUndo(edit);
        if (listener != null) listener.onUndo(edit);
    }

    public void redo(E edit) {
        performRedo(edit);
        if (listener != null) listener.onRedo(edit);
    }
}
