/*
 * Iterator over a CompactHashMap that yields the key stored at each position, read through
 * CompactHashMap.keyAt.
 */
package app.ui.compose4;

public final class KeyedValueView extends CompactIterator {
    public final CompactHashMap backingView;

    public KeyedValueView(CompactHashMap map) {
        super(map, null);
        backingView = map;
    }

    @Override
    public final Object elementAt(int position) {
        return CompactHashMap.keyAt(backingView, position);
    }
}
