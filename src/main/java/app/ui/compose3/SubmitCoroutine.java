/*
 * A coroutine body that calls submit on a DocumentDetailsViewModel once and completes without
 * suspending. create makes a fresh instance with the same owner for each launch. invoke runs that
 * instance immediately and returns Unit, whatever invokeSuspend yields.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentDetailsViewModel owner;

    public SubmitCoroutine(DocumentDetailsViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubmitCoroutine(this.owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        SubmitCoroutine coroutine = (SubmitCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in $result is rethrown before submit is called, so submit runs only on
        // a successful resume.
        ResultKt.throwOnFailure($result);
        this.owner.submit();
        return Unit.INSTANCE;
    }


}
