/*
 * Base for producers whose yieldValue hands on a value and takes a coroutine continuation.
 */
package sequence;

import kotlin.coroutines.Continuation;

public abstract class Emitter {
    public abstract Object yieldValue(Object obj, Continuation continuation);
}
