/*
 * Multimap base holding a map from each key to its value collection plus a running count of all
 * values; static helpers let views such as WrappedList adjust that count and map. Subclasses
 * supply the per-key collection type through createCollection.
 */
package app.ui.compose4;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public abstract class MapBasedMultimap extends AbstractMultimap implements Serializable {
    public transient Map map;
    public transient int totalSize;

    /**
     * Returns the count before the change, like a post-increment: with totalSize 5 it returns 5
     * and leaves 6; decrementTotalSize behaves the same way downward.
     */
    public static int incrementTotalSize(MapBasedMultimap multimap) {
        int oldValue = multimap.totalSize;
        multimap.totalSize++;
        return oldValue;
    }

    public static int decrementTotalSize(MapBasedMultimap multimap) {
        int oldValue = multimap.totalSize;
        multimap.totalSize--;
        return oldValue;
    }

    /**
     * Returns the updated total; amount may be negative, since WrappedList passes newSize -
     * oldSize.
     */
    public static int addToTotalSize(MapBasedMultimap multimap, int amount) {
        multimap.totalSize += amount;
        return multimap.totalSize;
    }

    public static int subtractFromTotalSize(MapBasedMultimap multimap, int amount) {
        multimap.totalSize -= amount;
        return multimap.totalSize;
    }

    public static Map getMap(MapBasedMultimap multimap) {
        return multimap.map;
    }

    public static void removeFromMap(MapBasedMultimap multimap, Object key) {
        Map map = multimap.map;
        // Throws NullPointerException at once when map is null, before the guarded remove.
        map.getClass();
        Object removed = null;
        // Keys the map cannot hold are treated as absent.
        try {
            removed = map.remove(key);
        } catch (ClassCastException e) {
        } catch (NullPointerException e2) {
        }
        // The removed collection is cleared and its size subtracted, so a key holding 3 values
        // lowers totalSize by 3.
        Collection collection = (Collection) removed;
        if (collection != null) {
            int count = collection.size();
            collection.clear();
            multimap.totalSize -= count;
        }
    }

    public abstract Collection createCollection();
}
