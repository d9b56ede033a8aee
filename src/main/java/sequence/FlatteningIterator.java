/*
 * Iterator with two modes, chosen by the constructor used. One applies a Schedule2's transform to
 * each element of its sequence as it is reached. The other walks a tree of iterators, using the
 * source list as a stack of parent iterators. Removal is rejected in both modes.
 */
package sequence;

import java.util.ArrayList;
import java.util.Iterator;

import collections.CollectionSortKt;
import collections.ListRemovalKt;
import markers.ReadOnlyMarker;
import schedules.ScheduleIterator;
import schedules.SchedulesUserScheduleGetter;

// Kind 0 maps each element of a sequence; kind 1 walks nested iterators depth-first.
public final class FlatteningIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public Iterator current;
    public final Object source;

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((Schedule2) this.source).transform.invoke(this.current.next());
            default:
                Object nextElement = this.current.next();
                Iterator it = (Iterator) SchedulesUserScheduleGetter.iteratorOf.invoke(nextElement);
                ArrayList arrayList = (ArrayList) this.source;
                // Example: root yields A then B, and A's child yields a1. The first next gives A
                // and pushes root. The second gives a1; the child is then spent, so root is popped
                // back. The third gives B; root is then spent and the stack is empty, so hasNext
                // turns false.
                if (it != null && it.hasNext()) {
                    arrayList.add(this.current);
                    this.current = it;
                } else {
                    // Spent iterators are unwound here inside next, which lets hasNext simply ask
                    // the current iterator.
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) CollectionSortKt.last(arrayList);
                        ListRemovalKt.removeLast(arrayList);
                    }
                }
                return nextElement;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            default:
                return this.current.hasNext();
        }
    }

    public FlatteningIterator(ScheduleIterator root) {
        this.kind = 1;
        this.source = new ArrayList();
        this.current = root;
    }

    public FlatteningIterator(Schedule2 schedule2) {
        this.kind = 0;
        this.source = schedule2;
        this.current = schedule2.sequence.iterator();
    }
}
