/*
 * Packs a target, an int and one more argument into a Callable that later runs one of four static
 * operations: an annotation lookup, two document-editor changes, or comparison-document
 * preparation. The kind decides both the operation and how the target and argument are cast, so
 * each kind needs its matching types.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.document.processor.ComparisonDocument;
import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.internal.document.editor.DocumentEditorImpl;
import com.pspdfkit.internal.document.processor.DocumentComparisonDialogImpl;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable {
    public final int kind;

    public final Object target;

    public final int index;

    public final Object argument;

    @Override
    public final Object call() throws IOException {
        // Kind 0 expects a String UUID, 1 a List and 2 a NewPage. Any other kind takes the
        // comparison path, which receives the int after the document, not before it.
        switch (this.kind) {
            case 0:
                return AnnotationProviderImpl.lookupAnnotationByUuid((AnnotationProviderImpl) this.target, this.index, (String) this.argument);
            case 1:
                return DocumentEditorImpl.applyToPageList((DocumentEditorImpl) this.target, this.index, (List) this.argument);
            case 2:
                return DocumentEditorImpl.addNewPageAt((DocumentEditorImpl) this.target, this.index, (NewPage) this.argument);
            default:
                return DocumentComparisonDialogImpl.prepareComparisonDocument((DocumentComparisonDialogImpl) this.target, (ComparisonDocument) this.argument, this.index);
        }
    }

    /**
     * This constructor serves the comparison case only and fixes kind to 3, which reaches the
     * default branch.
     */
    public MultiTaskCallable(DocumentComparisonDialogImpl documentComparisonDialogImpl, ComparisonDocument comparisonDocument, int i) {
        this.kind = 3;
        this.target = documentComparisonDialogImpl;
        this.argument = comparisonDocument;
        this.index = i;
    }

    public MultiTaskCallable(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
        this.argument = obj2;
    }
}
