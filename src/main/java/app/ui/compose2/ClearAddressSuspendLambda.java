/*
 * Coroutine body that resets two captured Compose states in one step: the first receives
 * GeocodeStatus.ADDRESS_NOT_FOUND and the second receives false. invoke builds a fresh copy
 * through create with the new continuation, runs invokeSuspend and always returns Unit, because
 * the body never suspends.
 */
package app.ui.compose2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;

public final class ClearAddressSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $addressState;
    public final MutableState $connectionState;

    public ClearAddressSuspendLambda(MutableState addressState, MutableState connectionState, Continuation continuation) {
        super(2, continuation);
        this.$addressState = addressState;
        this.$connectionState = connectionState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the two captured states carry over.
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
        // A failed result is rethrown here, so neither state changes.
        ResultKt.throwOnFailure(result);
        // Both writes happen in this order, with no check between them.
        this.$addressState.setValue(GeocodeStatus.ADDRESS_NOT_FOUND);
        this.$connectionState.setValue(false);
        return Unit.INSTANCE;
    }
}
