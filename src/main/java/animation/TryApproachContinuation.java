/*
 * Suspended frame for ApproachAnimationImpl's tryApproach, which is reached through the static
 * accessor _access$tryApproach. Resuming records the result, marks label as resumed and calls back
 * in with this frame.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TryApproachContinuation extends ContinuationImpl {
    public final ApproachAnimationImpl owner;
    public Object result;
    public int label;

    public TryApproachContinuation(ApproachAnimationImpl approachAnimationImpl, Continuation completion) {
        super(completion);
        this.owner = approachAnimationImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ApproachAnimationImpl._access$tryApproach(this.owner, null, 0.0F, 0.0F, null, this);
    }
}
