package sequence;

import coroutines.ContinuationHandle;
import suspension.SuspendMarker;

/**
 * Producer that hands values to a suspending consumer.
 */
public abstract class Emitter {
    public abstract SuspendMarker yieldValue(Object obj, ContinuationHandle continuation);
}
