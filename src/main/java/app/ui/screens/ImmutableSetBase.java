/*
 * Base for these immutable sets, supplying content-based Set equality and hashing plus a lazily
 * built, cached list view. Iteration delegates to the subclass's readOnlyIterator.
 */
package app.ui.screens;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    public transient ImmutableListBase asListCache;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            // If the other set's containsAll rejects null or foreign element types, the result is
            // false instead of the exception escaping.
            try {
                if (size() == set.size() && containsAll(set)) {
                    return true;
                }
            } catch (NullPointerException e) {
            } catch (ClassCastException e) {
            }
        }
        return false;
    }

    public final ImmutableListBase asList() {
        ImmutableListBase list = asListCache;
        if (list == null) {
            // The receiver must be a SingletonImmutableSet; the EntryList is built on the first
            // call and reused afterwards.
            SingletonImmutableSet set = (SingletonImmutableSet) this;
            return asListCache = new EntryList(set);
        }
        return list;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Summing the element hashes, with null counting as 0, follows the Set contract, so
            // equal sets hash alike whatever their order.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public Iterator iterator() {
        return readOnlyIterator();
    }
}
