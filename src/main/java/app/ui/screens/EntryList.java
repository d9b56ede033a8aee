/*
 * Read-only list of map entries over a SingletonImmutableSet's flat key-value array, with its size
 * taken from that set's length.
 */
package app.ui.screens;

import java.util.AbstractMap;
import app.ui.compose4.IndexChecks;

public final class EntryList extends ImmutableListBase {
  public final SingletonImmutableSet map;

  public EntryList(SingletonImmutableSet singletonImmutableSet) {
    map = singletonImmutableSet;
  }

  @Override
  public final Object get(int i) {
    IndexChecks.checkIndex(i, SingletonImmutableSet.getLength(map));
    // The key of entry i sits at slot 2i and its value at 2i+1; for example, entry 0 reads slots 0
    // and 1, and either slot being null throws through getClass.
    int i2 = i + i;
    Object obj = SingletonImmutableSet.getElements(map)[i2];
    obj.getClass();
    Object obj2 = SingletonImmutableSet.getElements(map)[i2 + 1];
    obj2.getClass();
    return new AbstractMap.SimpleImmutableEntry(obj, obj2);
  }

  @Override
  public final int size() {
    return SingletonImmutableSet.getLength(map);
  }
}
