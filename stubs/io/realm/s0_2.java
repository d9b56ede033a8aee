// Stand-in for Realm Java's unmanaged map strategy under the shortened name the project's io.realm
// map internals use (t0_2 makes one, through the compiler's access constructor, when a map is built
// unmanaged): the entries are held in a HashMap; r0_2.put checks the key first.
package io.realm;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class s0_2 extends r0_2 {
    private final HashMap map = new HashMap();

    /** The argument is the compiler's access marker, always null. */
    public s0_2(Object accessMarker) {
    }

    @Override
    public Object a(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object freeze() {
        throw new UnsupportedOperationException("Unmanaged maps can't be frozen.");
    }

    @Override
    public int size() { return map.size(); }

    @Override
    public boolean isEmpty() { return map.isEmpty(); }

    @Override
    public boolean containsKey(Object key) { return map.containsKey(key); }

    @Override
    public boolean containsValue(Object value) { return map.containsValue(value); }

    @Override
    public Object get(Object key) { return map.get(key); }

    @Override
    public Object remove(Object key) { return map.remove(key); }

    @Override
    public void putAll(Map m) {
        for (Object entry : m.entrySet()) {
            put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
    }

    @Override
    public void clear() { map.clear(); }

    @Override
    public Set keySet() { return map.keySet(); }

    @Override
    public Collection values() { return map.values(); }

    @Override
    public Set entrySet() { return map.entrySet(); }
}
