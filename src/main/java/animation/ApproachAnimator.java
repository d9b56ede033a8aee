package animation;

import kotlin.coroutines.Continuation;
import functions.Callback;
import scrolling.MeasureScope;

/**
 * Suspending approach step; returns its result or a suspension marker through the continuation.
 */
public interface ApproachAnimator {
    Object approachAnimation(MeasureScope measureScope, Object initialValue, Object initialVelocity, Callback callback, Continuation continuation);
}
