/*
 * Suspended frame for ApproachAnimationImpl.approach. Resuming stores the result and re-enters
 * approach with this object, whose label records where to continue.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import functions.Callback;

public final class ApproachContinuation extends ContinuationImpl {
    /**
     * Keeps a Callback in the frame so that it lives across a suspension.
     */
    public Callback onFrame;
    public final ApproachAnimationImpl owner;
    /**
     * Holds the value passed to the last resume, for approach to read when it continues.
     */
    public Object result;
    public int label;

    public ApproachContinuation(ApproachAnimationImpl approachAnimationImpl, Continuation completion) {
        super(completion);
        this.owner = approachAnimationImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumed state before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are not the live inputs; approach carries on from the state
        // held in this frame.
        return this.owner.approach(null, 0.0F, null, this);
    }
}
