package io.realm;

import columns.ColumnInfoCache;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Schema-change callback bound to one BaseRealm. On a change it rebuilds every cached ColumnInfo
 * from the new schema info, empties the schema's four lookup maps, and for a Realm gives the
 * schema a new OsKeyPathMapping.
 */
public final class a_2 implements OsSharedRealm.SchemaChangedCallback {
    public final BaseRealm a;

    public a_2(BaseRealm realm) {
        this.a = realm;
    }

    @Override
    public final void onSchemaChanged() {
        BaseRealm baseRealm = this.a;
        RealmSchema cache = baseRealm.getSchema();
        // With no schema object there is nothing cached to rebuild or clear.
        if (cache != null) {
            ColumnInfoCache messageColumnInfoMap = (ColumnInfoCache) cache.g;
            if (messageColumnInfoMap != null) {
                // rebuild every cached column info against the new schema
                for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) messageColumnInfoMap.columnInfoMap).entrySet()) {
                    Class clazz = (Class) entry.getKey();
                    OsSchemaInfo osSchemaInfo = (OsSchemaInfo) messageColumnInfoMap.schemaInfo;
                    // A new ColumnInfo is built for each class from the cache's mediator and
                    // schema info, then given to c on the cached instance, so the map keeps the
                    // same object for each class.
                    io.realm.internal.ColumnInfo columnInfo = ((io.realm.internal.RealmProxyMediator) messageColumnInfoMap.mediator).createColumnInfo(clazz, osSchemaInfo);
                    io.realm.internal.ColumnInfo columnInfo1 = (io.realm.internal.ColumnInfo) entry.getValue();
                    columnInfo1.c(columnInfo);
                }
            }
            ((HashMap) cache.a_3).clear();
            ((HashMap) cache.b).clear();
            ((HashMap) cache.c).clear();
            ((HashMap) cache.d).clear();
        }
        // Only a Realm realm gets a new key path mapping, built from the native realm pointer.
        if (baseRealm instanceof Realm) {
            cache.e = new OsKeyPathMapping(((BaseRealm) cache.f).sharedRealm.getNativePtr());
        }
    }
}
