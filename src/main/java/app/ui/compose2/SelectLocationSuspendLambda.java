package app.ui.compose2;

import com.google.android.gms.maps.model.LatLng;

import app.ui.compose4.ResultHolder;
import concurrent.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import runtime.MutableState;

/**
 * Stores a picked position with its lookup status, and clears the pin flag when no address is then
 * held.
 */
public final class SelectLocationSuspendLambda extends SuspendLambda implements Function2 {
    public final MutableState $addressState;
    public final MutableState $connectionState;
    public final MutableState $pin;
    public final LatLng $position;
    public final LookupStatus $status;

    public SelectLocationSuspendLambda(LatLng position, LookupStatus status, MutableState addressState, MutableState connectionState, MutableState pin, Continuation continuation) {
        super(2, continuation);
        this.$position = position;
        this.$status = status;
        this.$addressState = addressState;
        this.$connectionState = connectionState;
        this.$pin = pin;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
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
        // A failed result is rethrown before any state changes.
        ResultHolder.throwOnFailure(result);
        LatLng latLng = this.$position;
        MutableState addressState = this.$addressState;
        // The position must be written first, because the null check below reads the address state
        // back after this write.
        CtMapKt._access$CtMap_hXPc2JE$lambda$18(addressState, latLng);
        CtMapKt._access$CtMap_hXPc2JE$lambda$21(this.$connectionState, this.$status);
        if (CtMapKt._access$CtMap_hXPc2JE$lambda$17(addressState) == null) {
            CtMapKt._access$CtMap_hXPc2JE$lambda$15(this.$pin, false);
        }
        return Unit.INSTANCE;
    }
}
