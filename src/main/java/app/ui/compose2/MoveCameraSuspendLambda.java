/*
 * Coroutine body that assigns a new camera position, built from a captured target and zoom, to a
 * CameraPositionState and completes at once. invoke obtains a fresh instance from create, runs
 * invokeSuspend on it, ignores its return value and gives back Unit.
 */
package app.ui.compose2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.maps.android.compose.CameraPositionState;

public final class MoveCameraSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPositionState $controller;
    public final LatLng $position;
    public final float $zoom;

    public MoveCameraSuspendLambda(CameraPositionState controller, LatLng position, float zoom, Continuation continuation) {
        super(2, continuation);
        this.$controller = controller;
        this.$position = position;
        this.$zoom = zoom;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument plays no part; the copy takes the captured controller, target and
        // zoom plus the new continuation.
        LatLng latLng = this.$position;
        float zoom = this.$zoom;
        return new MoveCameraSuspendLambda(this.$controller, latLng, zoom, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        MoveCameraSuspendLambda lambda = (MoveCameraSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the result is rethrown before the camera changes.
        ResultKt.throwOnFailure(result);
        // Tilt and bearing are fixed at 0, so any previous tilt or rotation of the camera is
        // dropped.
        CameraPosition cameraPosition = new CameraPosition(this.$position, this.$zoom, 0.0F, 0.0F);
        this.$controller.setPosition(cameraPosition);
        return Unit.INSTANCE;
    }
}
