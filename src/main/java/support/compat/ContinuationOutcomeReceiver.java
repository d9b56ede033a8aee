/*
 * Bridges a platform OutcomeReceiver callback to a coroutine continuation. The inherited
 * AtomicBoolean starts false, and compareAndSet flips it on the first onResult or onError, so only
 * that call reaches the continuation and later calls do nothing. An error is wrapped with
 * createFailure, so the waiting coroutine sees it thrown.
 */
package support.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;

// Resumes the continuation with the first outcome only.
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(CancellableContinuationImpl continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onResult(Object result) {
        if (this.compareAndSet(false, true)) {
            Continuation continuation = this.continuation;

            continuation.resumeWith(result);
        }

    }

    @Override
    public final void onError(Throwable error) {
        if (this.compareAndSet(false, true)) {
            Continuation continuation = this.continuation;

            continuation.resumeWith(ResultKt.createFailure(error));
        }

    }


    @Override
    public final String toString() {
        // The flag reports whether an outcome has already arrived.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
    }


}
