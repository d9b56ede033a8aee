/*
 * Map view that forwards each Map operation to one wrapped core object held in c. Writes reach the
 * core through a(), which r0_2.put calls only after its key checks. containsValue and entrySet
 * skip the core's own methods and ask its C state directly. freeze rebuilds that state against a
 * frozen realm.
 */
package io.realm;

import io.realm.internal.OsMap;
import io.realm.internal.OsSharedRealm;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import mapstate.FrozenMapState;

public final class q0_2 extends r0_2 {
    /**
     * Set once in the constructor and never replaced, so every method in this class works on the
     * same core.
     */
    public final A_2 c;

    public q0_2(l_2 delegate) {
        this.c = delegate;
    }

    @Override
    public final Object a(Object key, Object value) {
        return this.c.put(key, value);
    }

    @Override
    public final void clear() {
        this.c.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.c.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // The value search is answered by the core's state object rather than the core itself.
        return this.c.C.a(value);
    }

    @Override
    public final Set entrySet() {
        return ((l_2) this.c).C.c();
    }

    @Override
    public Object freeze() {
        A_2 core = this.c;
        B_2 state = core.C;
        // The realm is frozen first because the map handle made on the next lines must be bound to
        // the frozen realm's shared realm, not the live one.
        BaseRealm frozenRealm = state.b.freeze();
        OsSharedRealm sharedRealm = frozenRealm.sharedRealm;
        OsMap frozenMap = state.c.f(sharedRealm);
        return core.freezeInternal(new FrozenMapState(frozenRealm, frozenMap));
    }

    @Override
    public final Object get(Object key) {
        return ((l_2) this.c).get(key);
    }

    @Override
    public final boolean isEmpty() {
        return this.c.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.c.keySet();
    }

    @Override
    public final void putAll(Map m) {
        this.c.putAll(m);
    }

    @Override
    public final Object remove(Object key) {
        return this.c.remove(key);
    }

    @Override
    public final int size() {
        return this.c.size();
    }

    @Override
    public final Collection values() {
        return this.c.values();
    }
}
