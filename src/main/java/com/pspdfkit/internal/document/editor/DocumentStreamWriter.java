/*
 * Binds an editor and an output stream into an RxJava Function whose input is a path string,
 * sending it to one of two DocumentEditorImpl stream methods. Kind 0 calls writeToStream; any
 * other kind calls exportToStream. The cast to String happens before the switch, so a non-String
 * input fails for both kinds.
 */
package com.pspdfkit.internal.document.editor;

import java.io.OutputStream;

public final class DocumentStreamWriter implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final DocumentEditorImpl editor;
    public final OutputStream outputStream;

    public DocumentStreamWriter(DocumentEditorImpl documentEditorImpl, OutputStream outputStream, int kind) {
        this.kind = kind;
        this.editor = documentEditorImpl;
        this.outputStream = outputStream;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        String path = (String)value;
        switch (kind) {
            default: {
                return DocumentEditorImpl.exportToStream(this.editor, this.outputStream, path);
            }
            case 0: 
        }
        return DocumentEditorImpl.writeToStream(this.editor, this.outputStream, path);
    }
}
