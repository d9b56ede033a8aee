/*
 * A coroutine body that runs an optional no-argument callback once, without suspending. create
 * copies the callback into a new instance for each launch. invoke runs invokeSuspend directly and
 * returns its value, so the caller sees whatever that method yields.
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

public final class OptionalActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    /**
     * Only an ItemSelectLambda is accepted here, and create casts the stored callback back to that
     * type.
     */
    public OptionalActionCoroutine(ItemSelectLambda callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OptionalActionCoroutine((ItemSelectLambda) this.callback, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((OptionalActionCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in $result is rethrown before the callback is touched.
        ResultKt.throwOnFailure($result);
        Function0 callback = this.callback;
        Unit unit;
        // A null callback yields null instead of Unit, and invoke passes that null on to its
        // caller.
        if (callback != null) {
            callback.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        return unit;
    }


}
