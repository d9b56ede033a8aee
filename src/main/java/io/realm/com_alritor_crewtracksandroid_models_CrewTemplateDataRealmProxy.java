/*
 * Backs the CrewTemplateData model with a row in a Realm table that has four integer columns:
 * crew_id, model_map_id, model_id and id, where id is the primary key used for lookup and row
 * creation. createColumnInfo resolves the column keys into the Q0_2 fields e, f, g and h, which
 * the getters and setters then index. Static helpers copy an object into the Realm, insert it by
 * raw table calls, build one from JSON, or make a detached plain copy. A new proxy takes its
 * realm, row and column info from the thread-local object context, which copyOrUpdate fills right
 * before constructing a proxy and clears afterwards.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.CrewTemplateData;


import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;


public class com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy extends CrewTemplateData implements RealmObjectProxy {
    /**
     * Built once in the static block and never reassigned; describes the table name and its four
     * properties.
     */
    public static final OsObjectSchemaInfo schema;
    /**
     * Column keys for this proxy, taken from the object context when the context is injected.
     */
    public Q0_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the realm, the row and the construction
     * state that every accessor reads.
     */
    public ProxyState proxyState;

    static {
        // The count 4 matches the four properties added below, and createColumnInfo likewise sizes
        // its Q0_2 for four columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CrewTemplateData", 4);

        RealmFieldType type = RealmFieldType.INTEGER;
        builder.b("crew_id", type, false, true);
        builder.b("model_map_id", type, false, true);
        builder.b("model_id", type, false, true);
        // Only id gets true as the third argument, and id is the field that the rest of this class
        // treats as the primary key.
        builder.b("id", type, true, true);

        schema = builder.build();
    }

    public com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy() {
        // Ends the construction phase; after this the setters write straight to the row instead of
        // taking the under-construction path.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns data itself when a Realm with the same path already manages it. Otherwise it returns
     * the cached copy, updates the row whose id matches, or creates a new row. updatePolicy true
     * asks for update-if-present, and a miss on id turns it into a plain create. Throws if data is
     * live in a Realm on another thread.
     */
    public static CrewTemplateData copyOrUpdate(Realm realm, Q0_2 columnInfo, CrewTemplateData data, boolean updatePolicy, HashMap cache, Set excludeFields) {
        if (data instanceof RealmObjectProxy && !RealmObject.isFrozen(data)) {
            RealmObjectProxy proxy = (RealmObjectProxy) data;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm realm1 = proxy.realmGet$proxyState().realm;
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm1.getPath().equals(realm.getPath())) {
                    return data;
                }
            }
        }
        // Fetched before the cache check because the update branch needs it to hand the row state
        // to the new proxy.
        ThreadLocal local = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) local.get();
        // The cache maps each source object to its copy, so an object reached twice during one
        // copy yields one managed object.
        RealmObjectProxy cached = (RealmObjectProxy) cache.get(data);
        if (cached != null) {
            return (CrewTemplateData) cached;
        }
        CrewTemplateData data1 = null;
        if (updatePolicy) {
            Table table = realm.schema.getTable(CrewTemplateData.class);
            long h = columnInfo.h;
            long l = data.realmGet$id();
            // A result of -1 means no row has this id (for example, id 7 is not yet stored), so
            // the method falls through to creating a row.
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.nativeTableRefPtr, h, l);
            if (nativeFindFirstInt == -1L) {
                updatePolicy = false;
            } else {
                try {
                    // Publishes the realm, row and column info on this thread for the constructor
                    // to pick up; the finally clears them so a later proxy never sees this row.
                    context.set(realm, table.getUncheckedRow(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                    data1 = new com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy();
                    cache.put(data, data1);
                } finally {
                    context.clear();
                }
            }
        }
        // Still true only when a row with this id exists; all four values, id included, are
        // written over that row.
        if (updatePolicy) {
            Table table = realm.schema.getTable(CrewTemplateData.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            builder.addInteger(columnInfo.e, data.realmGet$crew_id());
            builder.addInteger(columnInfo.f, data.realmGet$model_map_id());
            builder.addInteger(columnInfo.g, data.realmGet$model_id());
            builder.addInteger(columnInfo.h, data.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cached1 = (RealmObjectProxy) cache.get(data);
            if (cached1 != null) {
                data1 = (CrewTemplateData) cached1;
            } else {
                Table table = realm.schema.getTable(CrewTemplateData.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.addInteger(columnInfo.e, data.realmGet$crew_id());
                builder.addInteger(columnInfo.f, data.realmGet$model_map_id());
                builder.addInteger(columnInfo.g, data.realmGet$model_id());
                builder.addInteger(columnInfo.h, data.realmGet$id());
                // Creates the row with all four values already set, so the proxy built below is
                // bound to a complete row.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext context1 = (BaseRealm.RealmObjectContext) local.get();
                // Same context handoff as the update branch, except that here the column info is
                // looked up from the schema.
                context1.b(realm, row, realm.schema.getColumnInfo(CrewTemplateData.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy proxy = new com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy();
                context1.clear();
                cache.put(data, proxy);
                data1 = proxy;
            }
        }
        return data1;
    }

    /**
     * Maps each property name to its column key in the opened schema. Assigning to e, f, g and h
     * must stay in step with the fields that the accessors, copyOrUpdate and insert read.
     */
    public static Q0_2 createColumnInfo(OsSchemaInfo info) {
        Q0_2 columnInfo = new Q0_2(4, true);
        OsObjectSchemaInfo info1 = info.getObjectSchemaInfo("CrewTemplateData");
        columnInfo.e = columnInfo.addColumnDetails("crew_id", "crew_id", info1);
        columnInfo.f = columnInfo.addColumnDetails("model_map_id", "model_map_id", info1);
        columnInfo.g = columnInfo.addColumnDetails("model_id", "model_id", info1);
        columnInfo.h = columnInfo.addColumnDetails("id", "id", info1);
        return columnInfo;
    }

    /**
     * Copies the four values into a new unmanaged CrewTemplateData. A cache entry whose depth is 0
     * or less is returned as is. A deeper entry is reused, its depth is reset to 0, and it is
     * refilled.
     */
    public static CrewTemplateData createDetachedCopy(CrewTemplateData data, HashMap cache) {
        if (data == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(data);
        CrewTemplateData data1;
        if (cacheData == null) {
            data1 = new CrewTemplateData();
            cache.put(data, new RealmObjectProxy.CacheData(0, data1));
        } else {
            int minDepth = cacheData.minDepth;
            RealmModel cachedObject = cacheData.object;
            if (minDepth <= 0) {
                return (CrewTemplateData) cachedObject;
            }
            data1 = (CrewTemplateData) cachedObject;
            cacheData.minDepth = 0;
        }
        Realm realm1 = (Realm) ((RealmObjectProxy) data).realmGet$proxyState().realm;
        data1.realmSet$crew_id(data.realmGet$crew_id());
        data1.realmSet$model_map_id(data.realmGet$model_map_id());
        data1.realmSet$model_id(data.realmGet$model_id());
        data1.realmSet$id(data.realmGet$id());
        return data1;
    }

    /**
     * Requires an id key. A JSON null id goes through realm.e0 with a null key; any other id is
     * passed to the primary-key helper. The other three fields are optional, but a present null is
     * rejected because those columns are non-nullable. Values are read with getInt, so
     * {"id":3,"crew_id":12} writes only crew_id, as 12, after the object is created.
     */
    public static com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject object) throws JSONException {
        List list = Collections.emptyList();
        if (!object.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy proxy;
        if (object.isNull("id")) {
            proxy = (com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy) realm.e0(CrewTemplateData.class, null, list);
        } else {
            proxy = (com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(object, "id", realm, CrewTemplateData.class, list);
        }
        if (object.has("crew_id")) {
            if (object.isNull("crew_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crew_id' to null.");
            }
            proxy.realmSet$crew_id(object.getInt("crew_id"));
        }
        if (object.has("model_map_id")) {
            if (object.isNull("model_map_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'model_map_id' to null.");
            }
            proxy.realmSet$model_map_id(object.getInt("model_map_id"));
        }
        if (object.has("model_id")) {
            if (object.isNull("model_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'model_id' to null.");
            }
            proxy.realmSet$model_id(object.getInt("model_id"));
        }
        return proxy;
    }

    /**
     * Writes data straight through native table calls without creating a proxy, and returns the
     * new row's object key. An object that a Realm at the same path already manages returns its
     * existing key. An id that is already in the table raises a duplicate primary key exception.
     */
    public static long insert(Realm realm, CrewTemplateData data, HashMap cache) {
        if (data instanceof RealmObjectProxy && !RealmObject.isFrozen(data)) {
            RealmObjectProxy proxy = (RealmObjectProxy) data;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(CrewTemplateData.class);
        long nativePtr = table.nativeTableRefPtr;
        Q0_2 columnInfo = (Q0_2) realm.schema.getColumnInfo(CrewTemplateData.class);
        long idIndex = columnInfo.h;
        Integer integer = data.realmGet$id();
        if (Table.nativeFindFirstInt(nativePtr, idIndex, data.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(integer);
            throw null;
        }
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, idIndex, data.realmGet$id());
        // Maps the source object to its new row key in the caller's cache.
        cache.put(data, createRowWithPrimaryKey);
        // The id column is already filled by row creation, so only the other three columns are
        // written here, each with false as the last argument.
        Table.nativeSetLong(nativePtr, columnInfo.e, createRowWithPrimaryKey, data.realmGet$crew_id(), false);
        Table.nativeSetLong(nativePtr, columnInfo.f, createRowWithPrimaryKey, data.realmGet$model_map_id(), false);
        Table.nativeSetLong(nativePtr, columnInfo.g, createRowWithPrimaryKey, data.realmGet$model_id(), false);
        return createRowWithPrimaryKey;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection runs once; a second call keeps the first realm and row.
        if (proxyState != null) {
            return;
        }
        // Reads the state that a creator placed on this thread just before construction, as
        // copyOrUpdate does.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (Q0_2) context.columnInfo;
        ProxyState state = new ProxyState(this);
        proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same object key, in tables of the same
     * name, in Realms with the same path, frozen state and version. Field values are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy proxy = (com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy) o;
        BaseRealm realm1 = proxyState.realm;
        BaseRealm realm2 = proxy.proxyState.realm;
        String path = realm1.getPath();
        String path1 = realm2.getPath();
        // A null-safe comparison: two null paths match, and a single null path does not.
        if (path != null ? !path.equals(path1) : path1 != null) {
            return false;
        }
        if (realm1.isFrozen() != realm2.isFrozen()) {
            return false;
        }
        // Proxies for the same row still differ when their Realms sit at different versions.
        if (!realm1.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String s = proxyState.row.getTable().getName();
        String s1 = proxy.proxyState.row.getTable().getName();
        if (s != null ? !s.equals(s1) : s1 != null) {
            return false;
        }
        return proxyState.row.getObjectKey() == proxy.proxyState.row.getObjectKey();
    }

    /**
     * Mixes the path, table name and object key in the 31-multiplier scheme, starting from 527 (17
     * * 31). The key's high and low 32 bits are XORed, so key 5 contributes 5. Frozen state and
     * version are left out, although equals checks them.
     */
    @Override
    public final int hashCode() {
        String path = proxyState.realm.getPath();
        String s = proxyState.row.getTable().getName();
        long objectKey = proxyState.row.getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (s != null ? s.hashCode() : 0)) * 31 + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final int realmGet$crew_id() {
        // The Realm is validated before the row is read. The stored long is narrowed to int, so a
        // stored value outside int range wraps.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.h);
    }

    @Override
    public final int realmGet$model_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final int realmGet$model_map_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    /**
     * During construction the value is written only when default values are accepted and is
     * otherwise dropped. Afterwards the Realm is validated and the row is updated.
     */
    @Override
    public final void realmSet$crew_id(int value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Passes the column key, the row's object key and the value to the row's table.
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.e, value);
        }
    }

    /**
     * The key is fixed when the row is created, so a call during construction does nothing and any
     * later call throws.
     */
    @Override
    public final void realmSet$id(int value) {
        ProxyState state = this.proxyState;
        if (!state.underConstruction) {
            throw helpers.ProxyHelpers.primaryKeyChangeException(state.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$model_id(int value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().t(columnInfo.g, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.g, value);
        }
    }

    @Override
    public final void realmSet$model_map_id(int value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().t(columnInfo.f, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.f, value);
        }
    }

    @Override
    public final String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, prints
        // fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "CrewTemplateData = proxy[{crew_id:" + realmGet$crew_id() + "},{model_map_id:" + realmGet$model_map_id() + "},{model_id:" + realmGet$model_id() + "},{id:" + realmGet$id() + "}]";
    }
}
