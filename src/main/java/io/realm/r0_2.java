/*
 * Base map that checks every key on put, then hands the write to the subclass's a().
 */
package io.realm;

import io.realm.internal.Freezable;

import java.util.Map;

public abstract class r0_2 implements Map, Freezable {
    @Override // java.util.Map
    public final Object put(Object key, Object value) {
        // A null key is rejected before the class check, so the check below never sees null.
        if (key == null) {
            throw new NullPointerException("Null keys are not allowed.");
        }
        if (key.getClass() == String.class) {
            String keyStr = (String) key;
            // For example, "a.b" and "$x" are rejected, while "ab" passes. Non-String keys skip
            // this check entirely.
            if (keyStr.contains(".") || keyStr.contains("$")) {
                throw new IllegalArgumentException("Keys containing dots ('.') or dollar signs ('$') are not allowed.");
            }
        }
        return a(key, value);
    }

    public abstract Object a(Object key, Object value);
}
