/*
 * Suspend lambda that sets a bitmap on a push button form element. create carries the same element
 * and bitmap into a fresh instance, and invoke runs its body once, dropping its result and
 * returning Unit. The body never suspends.
 */
package app.pdf.listeners;

import android.graphics.Bitmap;

import com.pspdfkit.forms.PushButtonFormElement;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SetButtonBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushButtonFormElement element;
    public final Bitmap bitmap;

    public SetButtonBitmapCoroutine(PushButtonFormElement element, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.element = element;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetButtonBitmapCoroutine(element, bitmap, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        SetButtonBitmapCoroutine obj = (SetButtonBitmapCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        obj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the element is touched.
        ResultKt.throwOnFailure(value);
        PushButtonFormElement element = this.element;
        // A null element makes the body a no-op; the bitmap is passed on as given, with no check
        // of its own.
        if (element != null) {
            element.setBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}
