/*
 * List view of the values stored under one key of a MapBasedMultimap, forwarding each call to a
 * delegate collection while keeping the multimap's map entry and totalSize in step. Before each
 * access refreshDelegate picks up a collection put into the map after this view went empty, and
 * sublists check their root for a swapped delegate. Mutations change totalSize by the size
 * difference, put the delegate into the map when it goes from empty to non-empty, and remove the
 * key when it empties; sublists send both map updates to their root.
 */
package app.ui.compose4;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends AbstractCollection implements List {
    public final Object key;
    /**
     * Not final: refreshDelegate swaps in the map's collection for the key when this root view's
     * delegate is empty.
     */
    public Collection delegate;
    /**
     * Null for a root; subList always passes the root, even when called on a sublist, so the chain
     * is at most one level deep.
     */
    public final WrappedList parent;
    /**
     * Holds the parent's delegate as of construction, or null for a root; refreshDelegate throws
     * ConcurrentModificationException once the parent's delegate is a different object.
     */
    public final Collection expectedModCount;
    public final MapBasedMultimap multimap;

    public WrappedList(MapBasedMultimap multimap, Object key, List delegate, WrappedList parent) {
        Collection collection;
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        if (parent == null) {
            collection = null;
        } else {
            collection = parent.delegate;
        }
        expectedModCount = collection;
    }

    /**
     * If the delegate collection is empty, but the multimap has values for the key, replace the
     * delegate with the new collection for the key.
     *
     * <p>For a subcollection, refresh its ancestor and validate that there's no concurrent
     * modification.
     */
    public void refreshDelegate() {
        if (parent != null) {
            // The parent refreshes first so a root swap happens before the identity check; for
            // example, a root whose empty list was replaced by a new map entry makes every older
            // sublist fail here.
            parent.refreshDelegate();
            if (parent.delegate != expectedModCount) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection newDelegate = (Collection) MapBasedMultimap.getMap(multimap).get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    public void add(int index, Object element) {
        refreshDelegate();
        // Emptiness is read before inserting, so the first element into an empty list triggers
        // addToMap.
        boolean empty = delegate.isEmpty();
        ((List) delegate).add(index, element);
        // The count rises unconditionally because List.add at an index either inserts or throws
        // before reaching here.
        MapBasedMultimap.incrementTotalSize(multimap);
        if (empty) {
            addToMap();
        }
    }

    public boolean addAll(int index, Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshDelegate
        // Sizes are taken from the delegate before and after, so the count change is exact: old 2
        // and new 5 adds 3 to totalSize.
        boolean changed = ((List) delegate).addAll(index, c);
        if (changed) {
            int newSize = delegate.size();
            MapBasedMultimap.addToTotalSize(multimap, newSize - oldSize);
            // Only a list that was empty before needs putting back into the map.
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

   public void clear() {
        int oldSize = size(); // calls refreshDelegate
        // Returning early on an empty list leaves the map and totalSize untouched.
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        // Clearing 4 values lowers totalSize by 4, then removeIfEmpty drops the key from the map.
        MapBasedMultimap.subtractFromTotalSize(multimap, oldSize);
        removeIfEmpty();
    }

    public boolean contains(Object o) {
        refreshDelegate();
        return delegate.contains(o);
    }

    public boolean containsAll(Collection c) {
        refreshDelegate();
        return delegate.containsAll(c);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        refreshDelegate();
        // Equality and hashCode follow the delegate's, so they match what the backing collection
        // itself reports.
        return delegate.equals(object);
    }

    public Object get(int index) {
        refreshDelegate();
        return ((List) delegate).get(index);
    }

    public int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    public int indexOf(Object o) {
        refreshDelegate();
        return ((List) delegate).indexOf(o);
    }

    public Iterator iterator() {
        refreshDelegate();
        // The iterator wraps this view rather than the delegate, after the refresh.
        return new WrappedIterator(this);
    }

    public int lastIndexOf(Object o) {
        refreshDelegate();
        return ((List) delegate).lastIndexOf(o);
    }

    public ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    public ListIterator listIterator(int index) {
        refreshDelegate();
        return new WrappedListIterator(this, index);
    }

    public Object remove(int index) {
        refreshDelegate();
        // A bad index makes the delegate throw before totalSize changes, so the count stays
        // matched to the values.
        Object oldValue = ((List) delegate).remove(index);
        MapBasedMultimap.decrementTotalSize(multimap);
        removeIfEmpty();
        return oldValue;
    }

    public boolean remove(Object o) {
        refreshDelegate();
        boolean changed = delegate.remove(o);
        // Only a successful removal lowers the count and may drop the key.
        if (changed) {
            MapBasedMultimap.decrementTotalSize(multimap);
            removeIfEmpty();
        }
        return changed;
    }

    public boolean addAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshDelegate
        boolean changed = delegate.addAll(c);
        if (changed) {
            int newSize = delegate.size();
            MapBasedMultimap.addToTotalSize(multimap, newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    public boolean add(Object value) {
        refreshDelegate();
        boolean empty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        // Unlike the indexed add, the count moves only when the delegate reports a change.
        if (changed) {
            MapBasedMultimap.incrementTotalSize(multimap);
            if (empty) {
                addToMap();
            }
        }
        return changed;
    }

    public boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshDelegate
        boolean changed = delegate.removeAll(c);
        if (changed) {
            int newSize = delegate.size();
            // The difference is negative here: going from 5 values to 3 passes -2 to
            // addToTotalSize.
            MapBasedMultimap.addToTotalSize(multimap, newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    public boolean retainAll(Collection c) {
        // Throws NullPointerException for a null c even when the list is empty; unlike removeAll,
        // an empty c is not short-circuited, so retainAll with it empties the list.
        c.getClass();
        int oldSize = size(); // calls refreshDelegate
        boolean changed = delegate.retainAll(c);
        if (changed) {
            int newSize = delegate.size();
            MapBasedMultimap.addToTotalSize(multimap, newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    public Object set(int index, Object element) {
        refreshDelegate();
        // Replacing in place leaves size, totalSize and map membership unchanged.
        return ((List) delegate).set(index, element);
    }

    public int size() {
        refreshDelegate();
        return delegate.size();
    }

    public List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List subDelegate = ((List) delegate).subList(fromIndex, toIndex);
        // Sublists attach to the root, never to another sublist, so map updates and the swap check
        // go through one level; RandomAccess delegates get the RandomAccessWrappedList variant.
        WrappedList ancestor = (parent == null) ? this : parent;
        return (subDelegate instanceof RandomAccess)
                ? new RandomAccessWrappedList(multimap, key, subDelegate, ancestor)
                : new WrappedList(multimap, key, subDelegate, ancestor);
    }

    public String toString() {
        refreshDelegate();
        return delegate.toString();
    }

    public void addToMap() {
        // Registration goes to the root because only the root's delegate is stored under key;
        // adding to a sublist of an empty root puts the root's list into the map.
        if (parent != null) {
            parent.addToMap();
        } else {
            MapBasedMultimap.getMap(multimap).put(key, delegate);
        }
    }

    public void removeIfEmpty() {
        // The emptiness test runs on the root, so a sublist emptied while the root still has
        // values leaves the key in place.
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            MapBasedMultimap.getMap(multimap).remove(key);
        }
    }
}
