// Written from its callers (X_2, a0_2): Realm's RealmAny holder of no value under a lost name. The
// native form of a value is Realm's engine's (see io.realm.internal.NativeEngine).
package io.realm;

import io.realm.internal.NativeEngine;
import io.realm.internal.core.NativeRealmAny;

public final class D_2 extends a0_2 {
    public D_2() {
        super(W_2.NULL);
    }

    public D_2(W_2 type, NativeRealmAny nativeRealmAny) {
        super(type, nativeRealmAny);
    }

    @Override
    public Object d(Class cls) {
        return null;
    }

    @Override
    public NativeRealmAny a() {
        throw NativeEngine.absent();
    }
}
