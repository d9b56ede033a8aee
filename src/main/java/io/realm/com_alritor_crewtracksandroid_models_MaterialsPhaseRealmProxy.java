/*
 * Maps the MaterialsPhase model onto a Realm table row: each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys from columnInfo.
 * realm$injectObjectContext fills columnInfo and proxyState from the thread's
 * BaseRealm.objectContext, which callers such as copyOrUpdate set just before constructing a proxy
 * and clear right afterwards. The static copyOrUpdate, insert and createOrUpdateUsingJsonObject
 * move data from plain objects or JSON into the table, keyed by the integer id, while
 * createDetachedCopy copies a managed object back into a plain MaterialsPhase. equals and hashCode
 * identify a proxy by its Realm and row, not by its field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.MaterialsPhase;

import helpers.ProxyHelpers;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy
        extends com.alritor.crewtracksandroid.models.MaterialsPhase
        implements RealmObjectProxy {

    /**
     * Built once when the class loads, by the static block below, and shared by every proxy
     * instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this table; null until realm$injectObjectContext copies them from the object
     * context, so no accessor can work before that call.
     */
    public Q1_2 columnInfo;
    /**
     * Binds this proxy to its Realm and row; realm$injectObjectContext creates it, and a non-null
     * value makes any later injection a no-op.
     */
    public ProxyState<com.alritor.crewtracksandroid.models.MaterialsPhase> proxyState;

    static {
        OsObjectSchemaInfo.Builder b = new OsObjectSchemaInfo.Builder("MaterialsPhase", 5);
        b.b("material_id", RealmFieldType.INTEGER, false, true);
        b.b("phase_id", RealmFieldType.INTEGER, false, true);
        b.b("schedule_id", RealmFieldType.INTEGER, false, true);
        b.b("quantity", RealmFieldType.STRING, false, false);
        b.b("id", RealmFieldType.INTEGER, true, true);
        schemaInfo = b.build();
    }

    public com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy() {
        {
            // Ends the construction phase, so from here on setters take the checked branch instead
            // of the underConstruction branch.
            proxyState.setConstructionFinished();
        }

    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early on repeat calls keeps an already bound proxy on its original row and
        // Realm.
        if (this.proxyState != null) {
            return;
        }
        // The context was filled by set() just before the constructor ran; its values are copied
        // into fields here because the caller clears the context right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (Q1_2) context.columnInfo;
        this.proxyState = new ProxyState<com.alritor.crewtracksandroid.models.MaterialsPhase>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$material_id() {
        proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967303
        // (2^32 + 7) reads back as 7.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$material_id(int value) {
        // While construction is in progress, field initializers in the model may call this setter;
        // the write is dropped unless the context asked to accept default values.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), (long) value);
        } else {
            // Once built, every read and write first calls checkIfValid on the Realm, which throws
            // when the instance can no longer be used.
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.e, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$phase_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public final void realmSet$phase_id(int value) {
        // Same two-branch pattern as realmSet$material_id, against a different column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.f, row.getObjectKey(), (long) value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.f, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$schedule_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$schedule_id(int value) {
        // Same two-branch pattern as realmSet$material_id, against a different column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.g, row.getObjectKey(), (long) value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.g, (long) value);
        }
    }

    @Override
    public final String realmGet$quantity() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    @Override
    public final void realmSet$quantity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            // quantity is the only field whose setter accepts null, and both branches store it as
            // an explicit null rather than a string.
            if (value == null) {
                row.getTable().u(columnInfo.h, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.h, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.h);
                return;
            }
            proxyState.row.setString(columnInfo.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.i);
    }

    /**
     * During construction the call returns without writing, so the id reaches the row only when
     * the row is created, through the builder in copyOrUpdate or createRowWithPrimaryKey in
     * insert; after construction every call throws.
     */
    @Override
    public final void realmSet$id(int value) {
        // The primary key may only be written while the object is still being built.
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns a managed MaterialsPhase for object in realm: an existing proxy, a cached copy, the
     * row with the same id when update is true, or else a newly created row. cache maps each
     * source object to its managed result, so a source seen twice in one operation yields the same
     * proxy.
     */
    @SuppressWarnings("cast")
    public static com.alritor.crewtracksandroid.models.MaterialsPhase copyOrUpdate(Realm realm, Q1_2 columnInfo, com.alritor.crewtracksandroid.models.MaterialsPhase object, boolean update, HashMap cache, Set flags) {
        // A live proxy from another thread is rejected, and one already in a Realm with the same
        // path is returned unchanged; frozen objects skip this check and are copied like plain
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source already copied earlier in the same operation returns its earlier result without
        // touching the table.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.alritor.crewtracksandroid.models.MaterialsPhase) cachedRealmObject;
        }

        com.alritor.crewtracksandroid.models.MaterialsPhase realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.MaterialsPhase.class);
            final long pkColumnKey = columnInfo.i;
            // Looks for the row whose id column equals the object's id; -1 means none, which turns
            // the update into an insert, e.g. update=true with id 42 absent creates a new row with
            // id 42.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, (long) object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context has to be set before the proxy constructor runs and is cleared
                    // in finally, so a failure cannot leave this row bound for the next proxy
                    // built on this thread.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.MaterialsPhase.class);
            // All five columns, id included, are rewritten on the found row; the proxy created
            // above already points at that row, so it is what gets returned.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addInteger(columnInfo.e, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$material_id());
            builder.addInteger(columnInfo.f, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$phase_id());
            builder.addInteger(columnInfo.g, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$schedule_id());
            builder.addString(columnInfo.h, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$quantity());
            builder.addInteger(columnInfo.i, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$id());

            builder.updateExistingTopLevelObject();
            return realmObject;
        }

        cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.alritor.crewtracksandroid.models.MaterialsPhase) cachedRealmObject;
        } else {
            // New-row path: every field value, the id included, goes into one builder, so the row
            // is created with its primary key already in place.
            Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.MaterialsPhase.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addInteger(columnInfo.e, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$material_id());
            builder.addInteger(columnInfo.f, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$phase_id());
            builder.addInteger(columnInfo.g, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$schedule_id());
            builder.addString(columnInfo.h, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$quantity());
            builder.addInteger(columnInfo.i, ((com.alritor.crewtracksandroid.models.MaterialsPhase) object).realmGet$id());

            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // Column info comes from the schema here rather than the columnInfo argument, and the
            // context is bound around the constructor and cleared after it as in the update path.
            objectContext.set(realm, row, realm.schema.getColumnInfo(com.alritor.crewtracksandroid.models.MaterialsPhase.class), false, Collections.<String>emptyList());
            realmObject = new io.realm.com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy();
            objectContext.clear();
            cache.put(object, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Copies a managed object into a new plain MaterialsPhase. cache records each source with a
     * depth: an entry at depth 0 or less is returned as is, while a deeper entry's object is
     * reused, set to depth 0 and refilled. For example, an entry at depth 2 is refilled here and
     * then marked 0, so later lookups return it directly.
     */
    public static com.alritor.crewtracksandroid.models.MaterialsPhase createDetachedCopy(com.alritor.crewtracksandroid.models.MaterialsPhase realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.alritor.crewtracksandroid.models.MaterialsPhase unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.alritor.crewtracksandroid.models.MaterialsPhase();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (com.alritor.crewtracksandroid.models.MaterialsPhase) cachedObject.object;
            } else {
                unmanagedObject = (com.alritor.crewtracksandroid.models.MaterialsPhase) cachedObject.object;
                cachedObject.minDepth = 0;
            }
        }
        final com.alritor.crewtracksandroid.models.MaterialsPhase proxyRealmObject = realmObject;
        final Realm threadRealm = (Realm) ((RealmObjectProxy)proxyRealmObject).realmGet$proxyState().realm;
        // Each value is read through the source's checked getters and written through the new
        // plain object's setters, one call per field.
        unmanagedObject.realmSet$material_id(proxyRealmObject.realmGet$material_id());
        unmanagedObject.realmSet$phase_id(proxyRealmObject.realmGet$phase_id());
        unmanagedObject.realmSet$schedule_id(proxyRealmObject.realmGet$schedule_id());
        unmanagedObject.realmSet$quantity(proxyRealmObject.realmGet$quantity());
        unmanagedObject.realmSet$id(proxyRealmObject.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Writes object as a new row and returns its object key; a live proxy already in a Realm with
     * the same path just yields its existing key without any write. The id must not exist yet,
     * because a matching row sends the call through throwDuplicatePrimaryKeyException. cache maps
     * the source object to the new key.
     */
    public static long insert(Realm realm, com.alritor.crewtracksandroid.models.MaterialsPhase object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.MaterialsPhase.class);
        long tableNativePtr = table.nativeTableRefPtr;
        Q1_2 columnInfo = (Q1_2) realm.schema.getColumnInfo(com.alritor.crewtracksandroid.models.MaterialsPhase.class);
        long pkColumnKey = columnInfo.i;
        Integer primaryKeyValue = object.realmGet$id();
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long) object.realmGet$id());
        if (objKey == -1) {
            // The row is created with its id already set, and the other columns are filled on that
            // key below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$material_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$phase_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$schedule_id(), false);
        String realmGet$quantity = object.realmGet$quantity();
        // A null quantity is skipped, leaving that column of the new row as it was at creation.
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$quantity, false);
        }
        return objKey;
    }

    /**
     * Builds or finds a managed object from a JSON object that must contain an id key. Absent keys
     * leave their field untouched, a null integer field throws IllegalArgumentException, and a
     * null quantity is stored as null. For {"id":3,"quantity":"10"} the object comes from
     * createObjectWithPrimaryKey with id 3, and only quantity is set afterwards.
     */
    @SuppressWarnings("cast")
    public static com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy obj;
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // A present but null id takes a different creation path from a non-null one; a missing id
        // has already thrown above.
        if (json.isNull("id")) {
            obj = (io.realm.com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy) realm.e0(com.alritor.crewtracksandroid.models.MaterialsPhase.class, null, excludeFields);
        } else {
            obj = (io.realm.com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, com.alritor.crewtracksandroid.models.MaterialsPhase.class, excludeFields);
        }
        if (json.has("material_id")) {
            if (json.isNull("material_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'material_id' to null.");
            } else {
                // org.json's getInt accepts numeric strings such as "12" but throws JSONException
                // for a value like "abc".
                obj.realmSet$material_id((int) json.getInt("material_id"));
            }
        }
        if (json.has("phase_id")) {
            if (json.isNull("phase_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phase_id' to null.");
            } else {
                obj.realmSet$phase_id((int) json.getInt("phase_id"));
            }
        }
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            } else {
                obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                obj.realmSet$quantity(null);
            } else {
                obj.realmSet$quantity((String) json.getString("quantity"));
            }
        }
        return obj;
    }

    /**
     * For a valid object the text looks like MaterialsPhase =
     * proxy[{material_id:1},{phase_id:2},{schedule_id:3},{quantity:null},{id:4}]; an invalid one
     * gives a fixed text and no column is read.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MaterialsPhase = proxy[");
        stringBuilder.append("{material_id:").append(realmGet$material_id()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phase_id:").append(realmGet$phase_id()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_id:").append(realmGet$schedule_id()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:").append(realmGet$quantity() != null ? realmGet$quantity() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:").append(realmGet$id()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the 17/31 multiply-and-add scheme;
     * field values are left out, so editing a managed object does not change its hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objectKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, while key 2^32 +
        // 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when Realm path, frozen state, Realm version, table name and
     * object key all match, so proxies of one row read at different versions compare unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain MaterialsPhase never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy aMaterialsPhase = (com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy)o;

        final BaseRealm realm = this.proxyState.realm;
        final BaseRealm otherRealm = aMaterialsPhase.proxyState.realm;
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aMaterialsPhase.proxyState.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.row.getObjectKey() != aMaterialsPhase.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
