/*
 * Coroutine body that reports to a captured activity whether a detail item is shown, reading a
 * captured Compose state through a ListDetailView accessor. A null reading calls onDetailClosed
 * and anything else calls onDetailOpened. invoke runs the body on a fresh copy from create and
 * returns Unit, since the body never suspends.
 */
package app.ui.compose2;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshActivitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlritorActivity $activity;
    public final State $state;

    public RefreshActivitySuspendLambda(AlritorActivity alritorActivity, State state, Continuation continuation) {
        super(2, continuation);
        this.$activity = alritorActivity;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries over the captured activity and state; the value argument is ignored.
        State state = this.$state;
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
        ResultKt.throwOnFailure(result);
        // The state is read at run time, not at capture time, so its latest value decides which
        // callback fires.
        if (ListDetailView._access$ListDetailView_PfoAEA0$lambda$2(this.$state) == null) {
            AlritorActivity alritorActivity = this.$activity;
            // A null activity skips the callback in either branch, but the body still completes.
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
