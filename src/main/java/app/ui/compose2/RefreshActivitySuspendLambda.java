package app.ui.compose2;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import app.ui.compose4.ResultHolder;
import concurrent.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import runtime.MutableState;
import runtime.State;

/**
 * Reports to the activity whether the detail view is open, based on the held state.
 */
public final class RefreshActivitySuspendLambda extends SuspendLambda implements Function2 {
    public final AlritorActivity $activity;
    public final State $state;

    public RefreshActivitySuspendLambda(AlritorActivity alritorActivity, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$activity = alritorActivity;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState state = (MutableState) this.$state;
        return new RefreshActivitySuspendLambda(this.$activity, state, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        RefreshActivitySuspendLambda lambda = (RefreshActivitySuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);
        // An empty (null) selection means the detail is closed; otherwise it is open. A null
        // activity skips the call in both branches.
        if (ListDetailView._access$ListDetailView_PfoAEA0$lambda$2(this.$state) == null) {
            AlritorActivity alritorActivity = this.$activity;
            if (alritorActivity != null) {
                alritorActivity.onDetailClosed();
            }
        } else {
            AlritorActivity alritorActivity2 = this.$activity;
            if (alritorActivity2 != null) {
                alritorActivity2.onDetailOpened();
            }
        }
        return Unit.INSTANCE;
    }
}
