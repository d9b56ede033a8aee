/*
 * A coroutine body that hands a PdfDocument to a callback and finishes without suspending. create
 * copies the callback and the document into a fresh instance bound to a new completion. invoke
 * builds that instance, runs its invokeSuspend straight away and returns Unit.
 */
package app.ui.compose3;

import com.pspdfkit.document.PdfDocument;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class DocumentCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final PdfDocument document;

    public DocumentCallbackCoroutine(Function1 callback, PdfDocument document, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.document = document;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DocumentCallbackCoroutine(this.callback, this.document, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        DocumentCallbackCoroutine coroutine = (DocumentCallbackCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped, so a caller always gets Unit unless the body
        // throws.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in $result is rethrown here, so the callback runs only when the
        // coroutine resumes successfully.
        ResultKt.throwOnFailure($result);
        this.callback.invoke(this.document);
        return Unit.INSTANCE;
    }


}
