// Stand-in for Realm Java's io.realm.internal.objectstore.OsKeyPathMapping (the native mapping of
// key paths over a shared realm's schema), with the constructor the project's io.realm.a_2 calls;
// see io.realm.internal.NativeEngine.
package io.realm.internal.objectstore;

import io.realm.internal.NativeEngine;

public final class OsKeyPathMapping {
    public OsKeyPathMapping(long sharedRealmNativePtr) {
        throw NativeEngine.absent();
    }
}
