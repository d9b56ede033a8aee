/*
 * Coroutine body that looks at the captured map camera once and sets the captured MutableState to
 * true only if the camera has stopped moving. While the camera moves, the state is left alone, and
 * nothing here ever clears it. The body returns without suspending.
 */
package app.geofence;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import com.google.maps.android.compose.CameraPositionState;

public final class LocationRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPositionState $locationService;
    public final MutableState $locationState;

    public LocationRetryCoroutine(CameraPositionState locationService, MutableState locationState, Continuation continuation) {
        super(2, continuation);
        this.$locationService = locationService;
        this.$locationState = locationState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every launch creates a new instance bound to the same camera state and flag, so all
        // instances write the same state.
        return new LocationRetryCoroutine(this.$locationService, this.$locationState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point for a coroutine launcher: it builds a copy for the given scope and
        // continuation, then runs its body with Unit.
        return ((LocationRetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is thrown here, before the camera is checked.
        ResultKt.throwOnFailure(obj);
        if (!this.$locationService.isMoving()) {
            this.$locationState.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
