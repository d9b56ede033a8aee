/*
 * Routes RxJava predicate and consumer callbacks into static handlers on DocumentSaver, so one
 * instance can filter save options and another can take a save result or error. The kind fixed at
 * construction only affects accept; test ignores it and always asks DocumentSaver.shouldSave.
 */
package com.pspdfkit.internal.document;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import com.pspdfkit.document.DocumentSaveOptions;

public final class DocumentSaverCallbacks implements Predicate, Consumer {
    public final int kind;
    public final DocumentSaver saver;

    public DocumentSaverCallbacks(DocumentSaver documentSaver, int kind) {
        this.kind = kind;
        this.saver = documentSaver;
    }

    @Override
    public void accept(Object value) {
        // Kind 1 consumes the save result, any other kind consumes a save error.
        switch (this.kind) {
            default: {
                DocumentSaver.handleSaveError(this.saver, (Throwable)value);
                return;
            }
            // Kind 1 leaves the switch and reaches the result handler below.
            case 1: 
        }
        DocumentSaver.handleSaveResult(this.saver, (Boolean)value);
    }

    @Override
    public boolean test(Object value) {
        return DocumentSaver.shouldSave(this.saver, (DocumentSaveOptions)value);
    }
}
