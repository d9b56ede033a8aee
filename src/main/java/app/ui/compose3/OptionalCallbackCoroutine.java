/*
 * A coroutine body that runs an optional no-argument callback a single time and completes without
 * suspending. Each launch goes through create, which wraps the same callback in a new instance.
 * invoke then calls invokeSuspend on that instance and returns its result unchanged.
 */
package app.ui.compose3;

import app.clocking.ItemSelectLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class OptionalCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    /**
     * The constructor takes an ItemSelectLambda, and create casts the stored Function0 back to
     * that type when it copies it.
     */
    public OptionalCallbackCoroutine(ItemSelectLambda callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OptionalCallbackCoroutine((ItemSelectLambda) this.callback, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((OptionalCallbackCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed $result is rethrown here, so the callback runs only on a successful resume.
        ResultKt.throwOnFailure($result);
        Function0 callback = this.callback;
        Unit unit;
        // Without a callback nothing runs, and null instead of Unit is returned up through invoke.
        if (callback != null) {
            callback.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        return unit;
    }


}
