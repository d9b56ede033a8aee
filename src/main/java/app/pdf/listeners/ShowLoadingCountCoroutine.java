/*
 * Suspend lambda that resets a LoadingDialog's progress to 0 out of the size of the given list.
 * invoke builds a fresh instance through create and returns the body's result, which here is the
 * dialog itself rather than Unit.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShowLoadingCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((ShowLoadingCountCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);

        // The size is taken when the body runs, not when the lambda is made; a list of 5 items
        // gives setProgress(0, 5), and an empty list gives setProgress(0, 0).
        int size = items.size();
        Integer maxVal = new Integer(size);

        LoadingDialog dialog = this.dialog;
        dialog.setProgress(0, maxVal);

        return dialog;
    }
}
