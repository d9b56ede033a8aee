/*
 * Sequence wrapping one iterator. Every call to iterator returns that same object whatever the
 * kind, so a second pass continues where the first one stopped.
 */
package sequence;

import java.util.Iterator;

public final class IteratorSequence implements ItemSequence {
    public final int kind;
    public final Iterator source;

    public IteratorSequence(Iterator it, int kind) {
        this.kind = kind;
        this.source = it;
    }

    @Override // sequence.ItemSequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
            default:
                return this.source;
        }
    }
}
