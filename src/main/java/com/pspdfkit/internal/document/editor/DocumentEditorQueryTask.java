/*
 * Wraps one of two page-set operations on DocumentEditorImpl as a Callable so the work can be run
 * later or on another thread. Kind 0 runs processPages; any other kind runs handlePages, each
 * given the same editor and page set.
 */
package com.pspdfkit.internal.document.editor;

import java.util.Set;
import java.util.concurrent.Callable;

public final class DocumentEditorQueryTask implements Callable {
    public final int kind;
    public final DocumentEditorImpl editor;
    public final Set pages;

    public DocumentEditorQueryTask(DocumentEditorImpl documentEditorImpl, Set set, int kind) {
        this.kind = kind;
        this.editor = documentEditorImpl;
        this.pages = set;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return DocumentEditorImpl.handlePages(this.editor, this.pages);
            }
            case 0: 
        }
        return DocumentEditorImpl.processPages(this.editor, this.pages);
    }
}
