/*
 * Declares a suspending approach animation that runs in a ScrollScope from a starting value and
 * velocity, with a callback.
 */
package animation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.gestures.ScrollScope;

public interface ApproachAnimator {
    Object approachAnimation(ScrollScope measureScope, Object initialValue, Object initialVelocity, Function1 callback, Continuation continuation);
}
