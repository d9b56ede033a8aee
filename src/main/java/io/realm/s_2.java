/*
 * Map state that hands each operation to its map handle c. b tests for a value, d reads the value
 * for a key, and e stores a value. c builds an entry view from the realm b, the handle, e and the
 * helper f made in the constructor.
 */
package io.realm;

import io.realm.internal.OsMap;

import app.support.TaggedHolder;

public class s_2 extends B_2 {
    public final com.google.gson.internal.e_2 f;

    public s_2(Class collectionClass, BaseRealm realm, OsMap osMap, TaggedHolder valueHolder, x0_2 fieldType) {
        super(collectionClass, realm, osMap, valueHolder, fieldType);
        this.f = new com.google.gson.internal.e_2(11);
    }

    @Override // io.realm.B_2
    public final boolean b(Object value) {
        return this.c.c(value);
    }

    @Override // io.realm.B_2
    public final z0_2 c() {
        return new z0_2(this.b, this.c, this.e, this.f);
    }

    @Override // io.realm.B_2
    public final Object d(Object key) {
        // A key with no entry yields null, and d then returns null.
        Object value = this.c.g(key);
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override // io.realm.B_2
    public final Object e(Object key, Object value) {
        // The old value is read before l writes, so the return is what the key held before this
        // call, or null if it held nothing.
        Object oldValue = d(key);
        this.c.l(key, value);
        return oldValue;
    }

    /**
     * Returns its argument unchanged.
     */
    public Object f(Object value) {
        return value;
    }
}
