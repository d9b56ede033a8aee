/*
 * Suspend lambda whose one job is to call dismiss on its captured LoadingDialog. Each invoke goes
 * through create to get a new instance tied to the same dialog, runs that instance's body once,
 * and returns Unit. Nothing in the body suspends, so the call completes in a single step on the
 * coroutine's thread.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DismissLoadingDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingDialog dialog;

    public DismissLoadingDialogCoroutine(LoadingDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the dialog and continuation are carried into the new instance; the incoming value
        // is ignored.
        return new DismissLoadingDialogCoroutine(dialog, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        DismissLoadingDialogCoroutine obj = (DismissLoadingDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        obj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that holds a failure is thrown here, before dismiss is reached.
        ResultKt.throwOnFailure(result);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
