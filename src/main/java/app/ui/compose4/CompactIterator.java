/*
 * Walks a CompactHashMap's slots from 0 up to the current entry count, and a subclass turns each
 * slot into the element returned. Calls fail with ConcurrentModificationException when the map's
 * modification word no longer matches the recorded one, and remove deletes the element that was
 * last returned.
 */
package app.ui.compose4;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class CompactIterator implements Iterator {
    public int expectedModCount;
    /**
     * The next slot to return, or negative when done.
     */
    public int currentIndex;
    /**
     * The slot last returned, or -1 before next() or after remove().
     */
    public int lastReturned;
    public final CompactHashMap table;

    public abstract Object elementAt(int index);

    public CompactIterator(CompactHashMap table, TimeoutController timeoutController) {
        this.table = table;
        this.expectedModCount = CompactHashMap.getModCount(table);
        this.currentIndex = table.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }

    @Override
    public final Object next() {
        if (CompactHashMap.getModCount(this.table) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }

        if (this.hasNext()) {
            this.lastReturned = this.currentIndex;
            Object obj = this.elementAt(this.currentIndex);
            int nextIndex = this.currentIndex + 1;
            // Reads elementCount again on each step.
            this.currentIndex = nextIndex >= this.table.elementCount ? -1 : nextIndex;
            return obj;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        if (CompactHashMap.getModCount(this.table) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }

        if (this.lastReturned >= 0) {
            // A successful removal adds 32 to the map's word in removeInternal, so the expected
            // value is raised by the same amount first.
            this.expectedModCount = this.expectedModCount + 32;
            table.remove(CompactHashMap.keyAt(this.table, this.lastReturned));
            // Removal moves the last entry into the freed slot, so that slot is visited again:
            // with 5 entries, removing slot 2 moves slot 4 there and next() returns it.
            --this.currentIndex;
            this.lastReturned = -1;
        } else {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
    }
}
