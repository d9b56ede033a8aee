// Stand-in for Realm Java's io.realm.RealmDictionary (in-memory Realm engine stand-in): a map from
// String keys that a stored object holds.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmDictionary<V> extends LinkedHashMap<String, V> {
    public RealmDictionary() {}

    public RealmDictionary(Map<String, V> map) { super(map); }

    public boolean isManaged() { return false; }

    public boolean isValid() { return true; }
}
