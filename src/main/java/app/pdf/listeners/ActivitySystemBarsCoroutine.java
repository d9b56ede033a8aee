/*
 * Suspend lambda that reacts to a CameraState by hiding the window's system bars while the camera
 * is open and showing them when it is closed. create copies the incoming CameraState into the
 * state field of a fresh instance, and invokeSuspend reads it back from there, so the body must
 * run on an instance made by create. The body never suspends: it runs to completion on the calling
 * thread and returns Unit.
 */
package app.pdf.listeners;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import java.util.Iterator;
import java.util.List;

import app.camera.CameraState;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActivitySystemBarsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlritorActivity activity;
    /**
     * Set only by create; invokeSuspend casts it to CameraState and calls getOpen on it.
     */
    public Object state;

    public ActivitySystemBarsCoroutine(AlritorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ActivitySystemBarsCoroutine coroutine = new ActivitySystemBarsCoroutine(activity, continuation);
        coroutine.state = value;
        return coroutine;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        ActivitySystemBarsCoroutine coroutine = (ActivitySystemBarsCoroutine) create((CameraState) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's own result is dropped, and Unit is returned in its place.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before any window change is
        // made.
        ResultKt.throwOnFailure(value);

        CameraState cameraState = (CameraState) state;

        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsets = new WindowInsetsControllerCompat(window, decorView);

        // Hidden bars come back only briefly when the user swipes, instead of staying shown.
        windowInsets.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Hide both bar types while the camera is open, show them otherwise.
        List types = CollectionsKt.listOf(new Integer[]{1, 2});
        Iterator iterator = types.iterator();

        while (iterator.hasNext()) {
            int type = ((Number) iterator.next()).intValue();
            // The same open flag decides both masks, so the two bar types always end up in the
            // same visibility.
            if (cameraState.getOpen()) {
                windowInsets.hide(type);
            } else {
                windowInsets.show(type);
            }
        }

        return Unit.INSTANCE;
    }
}
