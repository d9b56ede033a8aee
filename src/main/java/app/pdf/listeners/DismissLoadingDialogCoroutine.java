package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog;

import app.ui.compose4.ResultHolder;
import coroutines.Continuation;
import coroutines.core.CoroutineScope;
import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;
import lang.Unit;

/**
 * Dismisses the loading dialog. The call runs at once and is never suspended.
 */
public final class DismissLoadingDialogCoroutine extends SuspendLambda implements Function2 {
    public final LoadingDialog dialog;

    public DismissLoadingDialogCoroutine(LoadingDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissLoadingDialogCoroutine(dialog, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A fresh instance is created for each call, so the coroutine state is never shared.
        DismissLoadingDialogCoroutine obj = (DismissLoadingDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        obj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is thrown before dismissal, so the dialog stays open.
        ResultHolder.throwOnFailure(result);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
