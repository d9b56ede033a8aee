/*
 * Shared empty sequence: iteration yields nothing, and drop and take ignore their count and return
 * the same singleton, so chained calls stay empty.
 */
package sequence;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyItemSequence implements ItemSequence, DroppingSequence {
    public static final EmptyItemSequence INSTANCE = new EmptyItemSequence();

    @Override // sequence.DroppingSequence
    public ItemSequence drop(int count) {
        return INSTANCE;
    }

    @Override // sequence.ItemSequence
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    public ItemSequence take(int count) {
        return INSTANCE;
    }
}
