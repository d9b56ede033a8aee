/*
 * Holds the suspended state of ApproachAnimationImpl.animate. On resume it stores the result and
 * calls animate again with itself as the continuation.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AnimationContinuation extends ContinuationImpl {
    public final ApproachAnimationImpl owner;
    public Object result;
    public int label;

    public AnimationContinuation(ApproachAnimationImpl approachAnimationImpl, Continuation completion) {
        super(completion);
        this.owner = approachAnimationImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as resumed, so animate reuses this object
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, 0.0F, null, this);
    }
}
