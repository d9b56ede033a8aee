/*
 * Set holding one map entry, with its key and value side by side in elements. Iteration and
 * copying go through the EntryList that asList builds and caches. contains answers by looking the
 * key up in the owning map instead of reading the array.
 */
package app.ui.screens;

import java.util.Iterator;
import java.util.Map;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object[] elements;
    public final transient int length;
    public final transient ImmutableMapBase map;

    public SingletonImmutableSet(ImmutableMapBase map, Object[] objArr) {
        this.map = map;
        this.elements = objArr;
        // Always 1, whatever the array length, so EntryList accepts only index 0 and reads slots 0
        // and 1.
        this.length = 1;
    }

    public static int getLength(SingletonImmutableSet singletonImmutableSet) {
        return singletonImmutableSet.length;
    }

    public static Object[] getElements(SingletonImmutableSet singletonImmutableSet) {
        return singletonImmutableSet.elements;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return asList().copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only an entry whose non-null value equals map.get(key) matches: for a map holding k
            // to v, entry (k, v) is true, while (k, w) and (k, null) are false.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
