// Written from its callers (X_2, a0_2): Realm's RealmAny holder of a single value under a
// lost name; the last argument says which kind of value of the type it holds. The native form of a
// value is Realm's engine's (see io.realm.internal.NativeEngine).
package io.realm;

import io.realm.internal.NativeEngine;
import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public final class g_2 extends P_2 {
    public g_2(Object value, W_2 type, int kind) {
        super(value, type);
    }

    public g_2(Object value, W_2 type, NativeRealmAny nativeRealmAny, int kind) {
        super((Serializable) value, type, nativeRealmAny);
    }

    @Override
    public NativeRealmAny a() {
        throw NativeEngine.absent();
    }
}
