// Stand-in for Realm Java's io.realm.internal.core.NativeRealmAny (a RealmAny value held by the
// native engine), with the members the project's io.realm RealmAny classes (X_2, a0_2, Y_2) call;
// see io.realm.internal.NativeEngine. The in-memory store holds no native values.
package io.realm.internal.core;

import io.realm.W_2;
import io.realm.internal.NativeEngine;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;

public class NativeRealmAny {
    public NativeRealmAny() {}

    public long getNativePtr() { throw NativeEngine.absent(); }

    public W_2 getType() { throw NativeEngine.absent(); }

    public long asLong() { throw NativeEngine.absent(); }

    public boolean asBoolean() { throw NativeEngine.absent(); }

    public String asString() { throw NativeEngine.absent(); }

    public byte[] asBinary() { throw NativeEngine.absent(); }

    public java.util.Date asDate() { throw NativeEngine.absent(); }

    public float asFloat() { throw NativeEngine.absent(); }

    public double asDouble() { throw NativeEngine.absent(); }

    /** A Decimal128 (org.bson.types, not on the class path). */
    public Object asDecimal128() { throw NativeEngine.absent(); }

    /** An ObjectId (org.bson.types, not on the class path). */
    public Object asObjectId() { throw NativeEngine.absent(); }

    public java.util.UUID asUUID() { throw NativeEngine.absent(); }

    public Class getModelClass(OsSharedRealm sharedRealm, RealmProxyMediator mediator) { throw NativeEngine.absent(); }

    public String getRealmModelTableName(OsSharedRealm sharedRealm) { throw NativeEngine.absent(); }

    public long getRealmModelRowKey() { throw NativeEngine.absent(); }
}
