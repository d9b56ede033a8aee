/*
 * One-argument suspend lambda that asks the activity's view model to refresh its data. It takes
 * only a continuation: create makes a new instance bound to the same activity, and invoke runs its
 * body once and returns Unit.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RefreshDataCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final AlritorActivity activity;

    public RefreshDataCoroutine(AlritorActivity activity, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RefreshDataCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        RefreshDataCoroutine obj2 = (RefreshDataCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        obj2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // The view model is fetched when the body runs, and the call is made without suspending
        // here.
        this.activity.getViewModel().refreshData();
        return Unit.INSTANCE;
    }
}
