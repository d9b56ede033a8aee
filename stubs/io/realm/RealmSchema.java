// Stand-in for Realm Java's io.realm.RealmSchema, with the members the project's generated proxies
// call: the in-memory store has no native tables; see io.realm.internal.NativeEngine.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeEngine;
import io.realm.internal.Table;

public class RealmSchema {
    RealmSchema() {}

    public Table getTable(Class<? extends RealmModel> clazz) { throw NativeEngine.absent(); }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) { throw NativeEngine.absent(); }
}
