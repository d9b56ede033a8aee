// Stand-in for Realm Java's io.realm.RealmSchema, with the members the project's generated proxies
// call: the in-memory store has no native tables; see io.realm.internal.NativeEngine.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeEngine;
import io.realm.internal.Table;

public class RealmSchema {
    /**
     * Realm's schema caches under the names the project's io.realm.a_2 (the native realm's
     * schema-changed callback) reads: tables and object schemas per class and per class name, the
     * key-path mapping, the realm and the column-key cache. The in-memory store keeps no tables,
     * schemas or column keys, so the maps stay empty and the rest unset.
     */
    public final java.util.HashMap a_3 = new java.util.HashMap(), b = new java.util.HashMap(),
            c = new java.util.HashMap(), d = new java.util.HashMap();
    public io.realm.internal.objectstore.OsKeyPathMapping e;
    public BaseRealm f;
    public Object g;

    RealmSchema() {}

    public Table getTable(Class<? extends RealmModel> clazz) { throw NativeEngine.absent(); }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) { throw NativeEngine.absent(); }

    /** getTable and getColumnInfo under the shortened names the project's generated mediator uses. */
    public Table d(Class<? extends RealmModel> clazz) { return getTable(clazz); }

    public ColumnInfo b(Class<? extends RealmModel> clazz) { return getColumnInfo(clazz); }
}
