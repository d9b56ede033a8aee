package app.ui.compose2;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import app.ui.compose4.ResultHolder;
import concurrent.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;

/**
 * Tells the activity that the detail view was closed.
 */
public final class CloseActivitySuspendLambda extends SuspendLambda implements Function2 {
    public final AlritorActivity $activity;

    public CloseActivitySuspendLambda(AlritorActivity alritorActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = alritorActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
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
        ResultHolder.throwOnFailure(result);
        AlritorActivity alritorActivity = this.$activity;
        // A null activity is allowed, and the step is then skipped.
        if (alritorActivity != null) {
            alritorActivity.onDetailClosed();
        }
        return Unit.INSTANCE;
    }
}
