/*
 * Captures everything DocumentEditorImpl.mergeDocument needs, namely the editor, an index, a
 * document, two lists and a Context, so the merge can run later as a Callable. call does no work
 * beyond forwarding these captured values and returning the merge result.
 */
package com.pspdfkit.internal.document.editor;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DocumentMergeTask implements Callable {
    public final DocumentEditorImpl editor;
    public final int index;
    public final PdfDocument document;
    public final ArrayList inputList;
    /**
     * Declared as List, but the constructor only accepts an ArrayList, which is why call can cast
     * it back without failing.
     */
    public final List outputList;
    public final Context context;

    public DocumentMergeTask(DocumentEditorImpl documentEditorImpl, int index, PdfDocument pdfDocument, ArrayList inputList, ArrayList outputList, Context context) {
        this.editor = documentEditorImpl;
        this.index = index;
        this.document = pdfDocument;
        this.inputList = inputList;
        this.outputList = outputList;
        this.context = context;
    }

    @Override
    public final Object call() {
        ArrayList inputs = this.inputList;
        ArrayList outputs = (ArrayList)this.outputList;
        return DocumentEditorImpl.mergeDocument(this.editor, this.index, this.document, inputs, outputs, this.context);
    }
}
