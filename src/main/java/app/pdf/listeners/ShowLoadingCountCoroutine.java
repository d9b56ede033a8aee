package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog;

import java.util.List;

import app.ui.compose4.ResultHolder;
import coroutines.Continuation;
import coroutines.core.CoroutineScope;
import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;
import lang.Unit;

/**
 * Resets the loading dialog's progress to zero, using the number of items as the maximum.
 */
public final class ShowLoadingCountCoroutine extends SuspendLambda implements Function2 {
    public final LoadingDialog dialog;
    public final List items;

    public ShowLoadingCountCoroutine(LoadingDialog dialog, List items, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowLoadingCountCoroutine(dialog, items, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Returns the body's result, which here is the dialog rather than Unit.
        return ((ShowLoadingCountCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(value);

        // An empty list gives a maximum of zero.
        int size = items.size();
        Integer maxVal = new Integer(size);

        LoadingDialog dialog = this.dialog;
        dialog.setProgress(0, maxVal);

        // Returns the dialog so the caller can keep updating its progress.
        return dialog;
    }
}
