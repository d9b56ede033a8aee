// Stand-in for Realm Java's cache of the column keys of each model class (its column indices: the
// ColumnInfo per class, the native schema info and the proxy mediator they are made with), under the
// name the project's io.realm.a_2 imports, with the fields it reads. The in-memory store keeps no
// column keys, so nothing makes one; see io.realm.internal.NativeEngine.
package columns;

import io.realm.internal.NativeEngine;

public final class ColumnInfoCache {
    public final Object columnInfoMap;
    public final Object schemaInfo;
    public final Object mediator;

    private ColumnInfoCache() {
        throw NativeEngine.absent();
    }
}
