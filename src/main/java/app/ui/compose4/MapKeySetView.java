/*
 * Key-set view of an immutable map: membership and size come from the map, while iteration and
 * copying come from the supplied key list.
 */
package app.ui.compose4;

import java.util.Iterator;

/**
 * Keys view for immutable maps.
 */
public final class MapKeySetView extends ImmutableCollectionBase {

    public final transient ImmutableMapBase backingMap;
    public final transient ImmutableListBase list;

    public MapKeySetView(ImmutableMapBase backingMap, ArrayOffsetList list) {
        this.backingMap = backingMap;
        this.list = list;
    }

    @Override
    public int copyIntoArray(Object[] dest) {
        return list.copyIntoArray(dest);
    }

    @Override
    public boolean contains(Object o) {
        // A key counts as present exactly when the map returns a non-null value for it.
        return backingMap.get(o) != null;
    }

    @Override
    public ScheduleSelection listIterator() {
        return list.listIterator(0);
    }

    @Override
    public Iterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public int size() {
        return backingMap.size();
    }
}
