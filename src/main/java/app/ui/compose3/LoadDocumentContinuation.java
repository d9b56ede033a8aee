/*
 * Holds the state of a suspending DocumentPdfPreparer call: the last result, the label, and the
 * document and callback kept across suspension. On resumption it re-enters the preparer with
 * itself as the continuation.
 */
package app.ui.compose3;

import com.pspdfkit.document.PdfDocument;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LoadDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final DocumentPdfPreparer preparer;


    public PdfDocument document;
    public Function1 callback;

    public LoadDocumentContinuation(DocumentPdfPreparer preparer, Continuation completion)
    {
        super(completion);
        this.preparer = preparer;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumption, so the preparer reads its saved
        // progress from this object rather than from the null arguments it receives.
        this.label |= Integer.MIN_VALUE;
        return this.preparer.DocumentPdfPreparer(null, null, null, null, null, null, this);
    }


}
