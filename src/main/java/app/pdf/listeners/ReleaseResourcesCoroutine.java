/*
 * Suspend lambda that calls release on the resources object of the given activity's view model.
 * invoke builds a fresh instance via create and returns the body's result, which is Unit; the
 * scope argument is cast but not stored.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReleaseResourcesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlritorActivity activity;

    public ReleaseResourcesCoroutine(AlritorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReleaseResourcesCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ReleaseResourcesCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so release is not called in that case.
        ResultKt.throwOnFailure(value);

        // The view model is looked up when the body runs, not when the lambda is made.
        activity.getViewModel().resources.release();

        return Unit.INSTANCE;
    }
}
