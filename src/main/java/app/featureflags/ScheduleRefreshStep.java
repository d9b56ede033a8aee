/*
 * A suspend lambda run in a coroutine scope: its body rethrows a failed incoming result, then
 * clears AppState's selected schedule and returns Unit. invoke casts its arguments, builds a fresh
 * instance through create and runs the body at once with Unit as its input.
 */
package app.featureflags;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

public final class ScheduleRefreshStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public ScheduleRefreshStep(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        AppState.setSelectedSchedule(null);
        return Unit.INSTANCE;
    }

    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation<?> $completion) {
        // The value argument is not stored, so each call yields a new, independent instance.
        return (Continuation)(new ScheduleRefreshStep(2, $completion));
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ScheduleRefreshStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
