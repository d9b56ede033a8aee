/*
 * One-entry map holding its key at entries[0] and its value at entries[1].
 */
package app.ui.compose4;

/**
 * Singleton immutable map container.
 */
public final class SingletonImmutableMap extends ImmutableMapBase {
  public final transient Object[] entries;

  public SingletonImmutableMap(Object[] entries) {
    this.entries = entries;
  }

  @Override
  public Object get(Object key) {
    Object result = null;
    // A null key, or one not equal to the stored key, yields null; a null stored key or value
    // throws NullPointerException from getClass.
    if (key != null) {
      Object entryKey = entries[0];
      entryKey.getClass();
      if (entryKey.equals(key)) {
        result = entries[1];
        result.getClass();
      }
    }
    if (result != null) {
      return result;
    }
    return null;
  }

  @Override
  public int size() {
    return 1;
  }
}
