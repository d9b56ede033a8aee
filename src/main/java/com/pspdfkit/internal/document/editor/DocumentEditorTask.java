/*
 * Packages a page set and an integer for one of two DocumentEditorImpl operations into a Callable
 * for deferred execution. Kind 0 calls editPages; every other kind calls changePages, each with
 * the same editor, pages and value. Nothing here interprets the value; it is only forwarded.
 */
package com.pspdfkit.internal.document.editor;

import java.util.Set;
import java.util.concurrent.Callable;

public final class DocumentEditorTask implements Callable {
    public final int kind;
    public final DocumentEditorImpl editor;
    public final Set pages;
    public final int value;

    public DocumentEditorTask(DocumentEditorImpl documentEditorImpl, Set set, int value, int kind) {
        this.kind = kind;
        this.editor = documentEditorImpl;
        this.pages = set;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return DocumentEditorImpl.changePages(this.editor, this.pages, this.value);
            }
            case 0: 
        }
        return DocumentEditorImpl.editPages(this.editor, this.pages, this.value);
    }
}
