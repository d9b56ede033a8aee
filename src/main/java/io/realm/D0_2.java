// Written from its callers (a0_2, o_2): Realm's RealmAny holder of a model object under a lost name.
// Reading the object of a native value and building a native value are Realm's engine's (see
// io.realm.internal.NativeEngine).
package io.realm;

import io.realm.internal.NativeEngine;
import io.realm.internal.core.NativeRealmAny;

public class D0_2 extends a0_2 {
    public final RealmModel c;

    public D0_2(BaseRealm realm, NativeRealmAny nativeRealmAny, Class cls) {
        super(W_2.OBJECT, nativeRealmAny);
        this.c = realm.t(cls, null, nativeRealmAny.getRealmModelRowKey());
    }

    public D0_2(RealmModel model) {
        super(W_2.OBJECT);
        this.c = model;
    }

    @Override
    public Object d(Class cls) {
        return cls.cast(c);
    }

    @Override
    public NativeRealmAny a() {
        throw NativeEngine.absent();
    }
}
