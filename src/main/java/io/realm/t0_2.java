/*
 * Map that forwards each operation to an r0_2 held in c, either a given q0_2 or a fresh s0_2.
 * Because put goes through r0_2.put, the null, dot and dollar key checks apply here too.
 */
package io.realm;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import io.realm.internal.Freezable;

public abstract class t0_2 implements Map, Freezable {
    /**
     * Fixed at construction; every Map method below reads it, so behaviour depends only on which
     * delegate was chosen.
     */
    public final r0_2 c;

    public t0_2(q0_2 delegate) {
        this.c = delegate;
    }

    public t0_2() {
        // The no-argument form builds its own s0_2 delegate with a null argument instead of taking
        // one from the caller.
        this.c = new s0_2(null);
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
        return this.c.containsValue(value);
    }

    @Override
    public final Set entrySet() {
        return this.c.entrySet();
    }

    @Override
    public Object freeze() {
        // The delegate's freeze result is cast to t0_2, so it must be an instance of this type or
        // a ClassCastException is thrown.
        return (t0_2) this.c.freeze();
    }

    @Override
    public final Object get(Object key) {
        return this.c.get(key);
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
    public final Object put(Object key, Object value) {
        // Routed through r0_2.put, which rejects null keys and String keys containing '.' or '$'
        // before the subclass's a() sees them.
        return this.c.put(key, value);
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
