/*
 * Coroutine body that records a chosen position and a lookup status into captured Compose states,
 * and clears a pin flag when no position was chosen. invoke runs it on a fresh copy from create
 * and returns Unit; nothing here suspends.
 */
package app.ui.compose2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;

public final class SelectLocationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $addressState;
    public final MutableState $connectionState;
    public final MutableState $pin;
    public final LatLng $position;
    public final GeocodeStatus $status;

    public SelectLocationSuspendLambda(LatLng position, GeocodeStatus status, MutableState addressState, MutableState connectionState, MutableState pin, Continuation continuation) {
        super(2, continuation);
        this.$position = position;
        this.$status = status;
        this.$addressState = addressState;
        this.$connectionState = connectionState;
        this.$pin = pin;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every captured value carries over to the copy; the value argument is unused.
        MutableState connectionState = this.$connectionState;
        MutableState pin = this.$pin;
        return new SelectLocationSuspendLambda(this.$position, this.$status, this.$addressState, connectionState, pin, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SelectLocationSuspendLambda lambda = (SelectLocationSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is written.
        ResultKt.throwOnFailure(result);
        LatLng latLng = this.$position;
        MutableState addressState = this.$addressState;
        addressState.setValue(latLng);
        // The position goes into addressState and the status into connectionState, in that order.
        this.$connectionState.setValue(this.$status);
        // The check reads addressState after the write above, so it tests the new position. A null
        // position sets pin to false, while a non-null one leaves pin as it was.
        if (addressState.getValue() == null) {
            this.$pin.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
