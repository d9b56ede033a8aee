/*
 * Suspend lambda that dismisses the LoadingDialog it captures. invoke builds a fresh instance
 * through create, bound to the same dialog, and runs its body once, dropping that result and
 * returning Unit. The body never suspends, so the dismissal happens right away on whatever thread
 * runs the coroutine.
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

public final class DismissLoadingDialogAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingDialog dialog;

    public DismissLoadingDialogAltCoroutine(LoadingDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept; only the dialog and the continuation carry over to the
        // new instance.
        return new DismissLoadingDialogAltCoroutine(dialog, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        DismissLoadingDialogAltCoroutine obj = (DismissLoadingDialogAltCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        obj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, and the dialog then stays open.
        ResultKt.throwOnFailure(result);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
