/*
 * Provides a map entry bound to one key of a CompactHashMap. It caches that key's slot index and
 * finds the slot again when entries have moved, so reads and writes reach the current value. Once
 * the owner has switched to a backing LinkedHashMap, the cached index is ignored and each call
 * goes to that map.
 */
package app.ui.compose4;

import java.util.Map;

public final class CompactEntry extends MapEntryBase
{
    public final Object key;
    public final CompactHashMap owner;
    /**
     * Can go stale because removals move the last entry into the freed slot, so it is checked by
     * refreshIndex before use; -1 means the key is no longer present.
     */
    public int index;

    @Override
    public Object getKey() {
        return this.key;
    }

    public CompactEntry(final CompactHashMap owner, final int index) {
        super();
        this.owner = owner;
        // The key is fixed here, and reading it needs the owner's arrays to be allocated.
        this.key = CompactHashMap.keyAt(owner, index);
        this.index = index;
    }

    /**
     * Ensures that this {@code CompactEntry} has the correct {@code index} field
     */
    public final void refreshIndex() {
        // Keeps the cached index only if it is in range and still holds an equal key; otherwise it
        // searches the chains again.
        if (this.index == -1 || this.index >= this.owner.size() || !Objects2.equal(this.key, CompactHashMap.keyAt(this.owner, this.index))) {
            this.index = CompactHashMap.indexOfKey(this.owner, this.key);
        }
    }

    @Override
    public Object getValue() {
        final CompactHashMap owner = this.owner;
        final Map backingMap = owner.backingMap();
        if (backingMap != null) {
            return backingMap.get(this.key);
        }
        this.refreshIndex();
        if (this.index == -1) {
            return null;
        }
        return CompactHashMap.valueAt(owner, this.index);
    }

    @Override
    public Object setValue(final Object o) {
        final CompactHashMap owner = this.owner;
        final Map backingMap = owner.backingMap();
        final Object key = this.key;
        if (backingMap != null) {
            return backingMap.put(key, o);
        }
        this.refreshIndex();
        final int index = this.index;
        // The key was removed in the meantime, so it is put back and null is reported as the old
        // value.
        if (index == -1) {
            owner.put(key, o);
            return null;
        }
        final Object value = CompactHashMap.valueAt(owner, index);
        // Writes straight into the values array, which leaves the owner's modification word
        // unchanged.
        CompactHashMap.setValueAt(owner, this.index, o);
        return value;
    }
}
