/*
 * Maps the JobType model onto a Realm table. The static members build the schema entry and the
 * column lookup, create or insert rows from JSON or from plain objects, and make detached copies.
 * Each instance is the managed view of one row. An instance gets its realm, row and column lookup
 * from the thread-local BaseRealm.objectContext when realm$injectObjectContext runs, so the
 * creators here set that context before constructing a proxy and clear it afterwards. Getters
 * check realm validity and read through column keys held in a_3, and the copy and insert paths
 * share a caller-supplied cache so a source object maps to one row or copy.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.JobType;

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

/**
 * Every overridden realmGet$/realmSet$ accessor goes to the bound row rather than to plain fields,
 * so an instance is only usable once b has been set.
 */
public class com_alritor_crewtracksandroid_models_JobTypeRealmProxy extends com.alritor.crewtracksandroid.models.JobType
        implements RealmObjectProxy {

    /**
     * Schema description for the JobType table, built once in the static block and shared by all
     * instances; it lists five properties in the order code, name, active, organization_id, id.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // The declared count of 5 matches the five properties added below; id is the only one
        // whose third argument is true.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JobType", 5);
        builder.b("code", RealmFieldType.STRING, false, true);
        builder.b("name", RealmFieldType.STRING, false, true);
        builder.b("active", RealmFieldType.BOOLEAN, false, true);
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        c = builder.build();
    }

    /**
     * The creators in this file construct proxies only between objectContext.set and clear,
     * because realm$injectObjectContext copies realm and row from that context; b must already be
     * non-null when this body runs.
     */
    public com_alritor_crewtracksandroid_models_JobTypeRealmProxy() {
        b.setConstructionFinished();
    }

    /**
     * Looks up the JobType object schema and stores one value per property name in fields e to i
     * of the result. The accessors later read code from e, name from f, active from g,
     * organization_id from h and id from i, so reordering these lines changes which column each
     * accessor touches.
     */
    public static K1_2 d(OsSchemaInfo schemaInfo) {
        K1_2 columnInfo = new K1_2(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobType");
        columnInfo.e = columnInfo.a("code", "code", objectSchemaInfo);
        columnInfo.f = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.a("active", "active", objectSchemaInfo);
        columnInfo.h = columnInfo.a("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.i = columnInfo.a("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds a managed JobType from JSON. The object is created first from the id key, then each
     * other key present overwrites its field, while absent keys leave the field as created;
     * excludeFields is always empty here.
     */
    public static com_alritor_crewtracksandroid_models_JobTypeRealmProxy f(Realm realm, JSONObject json) throws JSONException {
        final List excludeFields = Collections.emptyList();
        com_alritor_crewtracksandroid_models_JobTypeRealmProxy realmObject = null;
        // The id key is required even when its value is null; without it the method throws before
        // anything is created.
        if (json.has("id")) {
            // A JSON null id is passed on as a null primary key value; any other value is read by
            // ProxyHelpers.createObjectWithPrimaryKey.
            if (json.isNull("id")) {
                realmObject = (com_alritor_crewtracksandroid_models_JobTypeRealmProxy) realm.e0(com.alritor.crewtracksandroid.models.JobType.class, null, excludeFields);
            } else {
                realmObject = (com_alritor_crewtracksandroid_models_JobTypeRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, com.alritor.crewtracksandroid.models.JobType.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }

        // JSON null is forwarded as null to the setter, so the setter's own null check decides
        // what happens.
        if (json.has("code")) {
            if (json.isNull("code")) {
                realmObject.realmSet$code(null);
            } else {
                realmObject.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                realmObject.realmSet$name(null);
            } else {
                realmObject.realmSet$name((String) json.getString("name"));
            }
        }
        // active and organization_id are primitives, so a JSON null cannot be stored and is
        // rejected; a missing key keeps the created value.
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                realmObject.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                realmObject.realmSet$organization_id((int) json.getInt("organization_id"));
            }
        }
        return realmObject;
    }

    /**
     * Inserts object as a new row without creating a proxy and returns the row's object key. A
     * live, unfrozen proxy from a Realm with the same path is not written again; its existing key
     * is returned.
     */
    public static long g(Realm realm, com.alritor.crewtracksandroid.models.JobType object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        // The raw table pointer and column keys let the writes below go straight through native
        // Table calls.
        Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.JobType.class);
        long tableNativePtr = table.nativeTableRefPtr;
        K1_2 columnInfo = (K1_2) realm.schema.getColumnInfo(com.alritor.crewtracksandroid.models.JobType.class);
        // id is the primary key column; its value drives both the duplicate check and the row
        // creation below.
        long primaryKeyColumnKey = columnInfo.i;
        Integer primaryKeyValue = object.realmGet$id();
        // A row with this primary key already exists
        if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnKey, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, object.realmGet$id());
        // Records the source object against the new row key in the shared cache.
        cache.put(object, rowIndex);
        // Null strings are skipped, leaving those columns as the new row has them; the two
        // primitive fields are always written.
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$organization_id(), false);
        return rowIndex;
    }

    /**
     * Copies object into realm, or with update set overwrites the row that already has its id, and
     * returns the managed object. The thread check and same-path shortcut run before the cache
     * lookup, and the cache lookup runs before any row search, so an object already handled in
     * this call chain yields the same result.
     */
    public static com.alritor.crewtracksandroid.models.JobType c(Realm realm, K1_2 columnInfo, com.alritor.crewtracksandroid.models.JobType object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A managed object from another thread is rejected even if both Realms share a
                // path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path: the object is already managed here and is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.alritor.crewtracksandroid.models.JobType) cachedRealmObject;
        }

        com.alritor.crewtracksandroid.models.JobType realmObject = null;
        boolean canUpdate = update;
        // With update, the row is found by id; if none exists, the call falls back to creating a
        // new object.
        if (canUpdate) {
            Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.JobType.class);
            long pkColumnKey = columnInfo.i;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy must be constructed while the context holds the found row; the finally
                // block clears the thread-local even if construction throws, so a later proxy
                // never picks up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_JobTypeRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.JobType.class);
            // All five columns, id included, are written from the source object, and flags go
            // straight to the builder; the proxy created above already points at this row.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$code());
            builder.addString(columnInfo.f, object.realmGet$name());
            builder.addBoolean(columnInfo.g, object.realmGet$active());
            builder.addInteger(columnInfo.h, object.realmGet$organization_id());
            builder.addInteger(columnInfo.i, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy realmModel = (RealmObjectProxy) cache.get(object);
            if (realmModel != null) {
                realmObject = (com.alritor.crewtracksandroid.models.JobType) realmModel;
            } else {
                Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.JobType.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, object.realmGet$code());
                builder.addString(columnInfo.f, object.realmGet$name());
                builder.addBoolean(columnInfo.g, object.realmGet$active());
                builder.addInteger(columnInfo.h, object.realmGet$organization_id());
                builder.addInteger(columnInfo.i, object.realmGet$id());
                // The new row is placed in the thread's context so the proxy constructed next
                // binds to it, and the context is cleared right after construction.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(com.alritor.crewtracksandroid.models.JobType.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_JobTypeRealmProxy newProxy = new com_alritor_crewtracksandroid_models_JobTypeRealmProxy();
                newObjectContext.clear();
                // Caching the proxy against the source lets repeated references to the same source
                // object resolve to one managed object.
                cache.put(object, newProxy);
                realmObject = newProxy;
            }
        }
        return realmObject;
    }

    /**
     * Produces an unmanaged JobType holding the current values of realmObject. The cache maps each
     * managed object to a CacheData of copy and depth: a cached copy with minDepth 0 or less is
     * returned as is, while one with a larger minDepth is reused, set to 0 and refilled. Example:
     * an entry with minDepth 2 is rewritten and becomes 0, so the next call returns it without
     * copying.
     */
    public static com.alritor.crewtracksandroid.models.JobType e(com.alritor.crewtracksandroid.models.JobType realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData cachedObject = (io.realm.internal.RealmObjectProxy.CacheData) cache.get(realmObject);
        com.alritor.crewtracksandroid.models.JobType unmanagedObject;
        if (cachedObject == null) {
            // A new copy is registered at depth 0 before any field is read.
            unmanagedObject = new com.alritor.crewtracksandroid.models.JobType();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            int depth = cachedObject.minDepth;
            RealmModel cachedCopy = cachedObject.object;
            if (depth <= 0) {
                return (com.alritor.crewtracksandroid.models.JobType) cachedCopy;
            }
            unmanagedObject = (com.alritor.crewtracksandroid.models.JobType) cachedCopy;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Each value is read through the managed getters, so an invalid Realm fails here before
        // the copy is complete.
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$active(realmObject.realmGet$active());
        unmanagedObject.realmSet$organization_id(realmObject.realmGet$organization_id());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Combines Realm path, table name and object key, starting from 17 and multiplying by 31 at
     * each step; a null path or name adds 0. The key is folded from 64 to 32 bits: for key 5 the
     * term is 5, and for key 4294967299 (2^32 + 3) it is (2^32 + 3) XOR 1, which narrows to 2.
     */
    @Override
    @SuppressWarnings("cast")
    public final int hashCode() {
        String realmName = b.realm.getPath();
        String tableName = b.row.getTable().k();
        long rowIndex = b.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share Realm path, frozen state,
     * Realm version, table name and object key. Field values are never compared, so two rows with
     * identical contents stay unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_JobTypeRealmProxy aJobType = (com_alritor_crewtracksandroid_models_JobTypeRealmProxy)o;

        BaseRealm realm = b.realm;
        BaseRealm otherRealm = aJobType.b.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means the same row seen at two different versions is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.row.getTable().k();
        String otherTableName = aJobType.b.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.row.getObjectKey() != aJobType.b.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Returns "Invalid object" for an invalid proxy instead of reading it; otherwise each field
     * appears in schema order, e.g. JobType =
     * proxy[{code:A1},{name:Paving},{active:true},{organization_id:7},{id:3}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobType = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(realmGet$organization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return b;
    }

    /**
     * Binds this proxy once. If b is already set the call does nothing; otherwise it copies realm,
     * row, column lookup, the default-value flag and the excluded fields from the thread-local
     * context into a new ProxyState and a_3.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.a_3 = (K1_2) objectContext.columnInfo;
        ProxyState proxyState = new ProxyState(this);
        this.b = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public final String realmGet$code() {
        // Every getter runs checkIfValid before the row is touched.
        b.realm.checkIfValid();
        return (java.lang.String) b.row.getString(a_3.e);
    }

    /**
     * During construction a write is dropped unless acceptDefaultValue is set, and otherwise goes
     * through the row's table by object key. After construction the realm is checked and the value
     * is written on the row; null is rejected in both cases.
     */
    @Override
    public final void realmSet$code(String value) {
        ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().v(a_3.e, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        this.b.row.setString(a_3.e, value);
    }

    @Override
    public final String realmGet$name() {
        b.realm.checkIfValid();
        return (java.lang.String) b.row.getString(a_3.f);
    }

    /**
     * Same two-phase rule as realmSet$code, applied to column f.
     */
    @Override
    public final void realmSet$name(String value) {
        ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().v(a_3.f, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.b.row.setString(a_3.f, value);
    }

    @Override
    public final boolean realmGet$active() {
        b.realm.checkIfValid();
        return (boolean) b.row.getBoolean(a_3.g);
    }

    /**
     * Same two-phase rule as the string setters, without a null check because the value is a
     * primitive boolean.
     */
    @Override
    public final void realmSet$active(boolean value) {
        ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(a_3.g, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        this.b.row.setBoolean(a_3.g, value);
    }

    @Override
    public final int realmGet$organization_id() {
        b.realm.checkIfValid();
        // The column is read as long and narrowed to int, keeping the low 32 bits: a stored
        // 4294967301 (2^32 + 5) reads as 5.
        return (int) b.row.getLong(a_3.h);
    }

    /**
     * The int widens to long on write, so every int value is stored exactly.
     */
    @Override
    public final void realmSet$organization_id(int value) {
        ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(a_3.h, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        this.b.row.setLong(a_3.h, value);
    }

    @Override
    public final int realmGet$id() {
        b.realm.checkIfValid();
        // Narrowed from long to int in the same way as organization_id.
        return (int) b.row.getLong(a_3.i);
    }

    /**
     * The value is never written here; id enters the row only through the creating paths that add
     * it via OsObjectBuilder or createRowWithPrimaryKey.
     */
    @Override
    public final void realmSet$id(int value) {
        ProxyState proxyState = this.b;
        // default value of the primary key is always ignored.
        if (!proxyState.underConstruction) {
            // Primary key fields are not allowed to be changed after they have been set.
            throw helpers.ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Per-instance binding to realm and row, created in realm$injectObjectContext; every accessor
     * dereferences it.
     */
    public ProxyState b;
    /**
     * Column keys read by the accessors, taken from the context's columnInfo during injection.
     */
    public K1_2 a_3;
}
