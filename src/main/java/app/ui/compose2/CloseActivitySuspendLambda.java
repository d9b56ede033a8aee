/*
 * Coroutine body that tells a captured activity its detail view has closed, then finishes without
 * suspending. invoke makes a fresh copy via create, runs invokeSuspend and returns Unit.
 */
package app.ui.compose2;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CloseActivitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlritorActivity $activity;

    public CloseActivitySuspendLambda(AlritorActivity alritorActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = alritorActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the captured activity carries over; the value argument is ignored.
        return new CloseActivitySuspendLambda(this.$activity, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CloseActivitySuspendLambda lambda = (CloseActivitySuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any callback runs.
        ResultKt.throwOnFailure(result);
        AlritorActivity alritorActivity = this.$activity;
        // A null activity is allowed and makes the body a no-op that still returns Unit.
        if (alritorActivity != null) {
            alritorActivity.onDetailClosed();
        }
        return Unit.INSTANCE;
    }
}
