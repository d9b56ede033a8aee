// Stand-in for Realm Java's io.realm.RealmDictionary (in-memory Realm engine stand-in): a map from
// String keys that a stored object holds.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmDictionary<V> extends LinkedHashMap<String, V> {
    public RealmDictionary() {}

    public RealmDictionary(Map<String, V> map) { super(map); }

    /** A dictionary over a native map column, as the generated proxies make it; see NativeEngine. */
    public RealmDictionary(BaseRealm realm, io.realm.internal.OsMap map) { throw io.realm.internal.NativeEngine.absent(); }

    /** The map that holds the entries: the in-memory dictionary holds them itself. */
    public final Map<String, V> c = this;

    public boolean isManaged() { return false; }

    public boolean isValid() { return true; }
}
