/*
 * Abstract base over a0_2 that holds one value, c, fixed at construction, and bases its cast,
 * equals and hashCode results on it.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public abstract class P_2 extends a0_2 {
    public final Object c;

    public P_2(Serializable value, W_2 realmHandle, NativeRealmAny nativeRealmAny) {
        super(realmHandle, nativeRealmAny);
        this.c = value;
    }

    public P_2(Object value, W_2 realmHandle) {
        super(realmHandle);
        this.c = value;
    }

    /**
     * Returns c cast to clazz and throws ClassCastException if c is not an instance. A null c
     * comes back as null.
     */
    @Override
    public final Object d(Class clazz) {
        return clazz.cast(this.c);
    }

    /**
     * Two objects are equal only if their runtime classes match exactly and their c values are
     * equal, with null matching null. This agrees with hashCode returning 0 for null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !this.getClass().equals(obj.getClass())) {
            return false;
        }

        Object objValue = ((P_2) obj).c;
        return (this.c == null) ? objValue == null : c.equals(objValue);
    }

    @Override
    public final int hashCode() {
        return c == null ? 0 : c.hashCode();
    }

    @Override
    public final String toString() {
        return c.toString();
    }
}
