package app.ui.compose2;

import app.ui.compose4.ResultHolder;
import concurrent.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import runtime.MutableState;

/**
 * Marks the address as not found and clears the connection flag.
 */
public final class ClearAddressSuspendLambda extends SuspendLambda implements Function2 {
    public final MutableState $addressState;
    public final MutableState $connectionState;

    public ClearAddressSuspendLambda(MutableState addressState, MutableState connectionState, Continuation continuation) {
        super(2, continuation);
        this.$addressState = addressState;
        this.$connectionState = connectionState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearAddressSuspendLambda(this.$addressState, this.$connectionState, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ClearAddressSuspendLambda lambda = (ClearAddressSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is touched.
        ResultHolder.throwOnFailure(result);
        CtMapKt._access$CtMap_hXPc2JE$lambda$21(this.$addressState, LookupStatus.ADDRESS_NOT_FOUND);
        CtMapKt._access$CtMap_hXPc2JE$lambda$15(this.$connectionState, false);
        return Unit.INSTANCE;
    }
}
