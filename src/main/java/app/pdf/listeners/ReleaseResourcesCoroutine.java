package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import app.ui.compose4.ResultHolder;
import coroutines.Continuation;
import coroutines.core.CoroutineScope;
import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;
import lang.Unit;

/**
 * Releases the view model's resources once when it runs.
 */
public final class ReleaseResourcesCoroutine extends SuspendLambda implements Function2 {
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
        // Returns the body's result, which is always Unit.
        return ((ReleaseResourcesCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in is thrown before release, so the resources stay held.
        ResultHolder.throwOnFailure(value);

        activity.getViewModel().resources.release();

        return Unit.INSTANCE;
    }
}
