/*
 * Entry-set view of an immutable map. It answers membership from the map itself and hands
 * iteration and copying to the list form returned by asList. Its size is the map's size, read once
 * at construction.
 */
package app.ui.compose4;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends ImmutableCollectionBase {

    public final transient ImmutableMapBase backingMap;
    public final transient Object[] elements;
    public final transient int count;

    public MapEntrySetView(ImmutableMapBase backingMap, Object[] elements) {
        this.backingMap = backingMap;
        this.elements = elements;
        this.count = backingMap.size();
    }

    public static int countOf(MapEntrySetView view) {
        return view.count;
    }

    public static Object[] elementsOf(MapEntrySetView view) {
        return view.elements;
    }

    @Override
    public int copyIntoArray(Object[] dest) {
        return asList().copyIntoArray(dest);
    }

    @Override
    public boolean contains(Object o) {
        // Only Map.Entry objects whose non-null value equals the map's value for that key count as
        // members, so an entry with a null value is never contained.
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
        Object key = entry.getKey();
        Object value = entry.getValue();
        if (value == null) return false;
        Object actual = backingMap.get(key);
        return value.equals(actual);
    }

    @Override
    public ScheduleSelection listIterator() {
        return asList().listIterator(0);
    }

    @Override
    public Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public int size() {
        return count;
    }
}
