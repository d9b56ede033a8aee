// Stand-in for Realm Java's io.realm.internal.OsObject, with the members the project's generated
// proxies call; see NativeEngine.
package io.realm.internal;

public final class OsObject {
    private OsObject() {}

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) { throw NativeEngine.absent(); }
}
