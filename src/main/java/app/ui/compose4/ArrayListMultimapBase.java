/*
 * Multimap whose per-key value collections are ArrayLists with initial capacity 3.
 */
package app.ui.compose4;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListMultimapBase extends AbstractListMultimap {

    @Override
    public final Collection createCollection() {
        return new ArrayList(3);
    }
}
