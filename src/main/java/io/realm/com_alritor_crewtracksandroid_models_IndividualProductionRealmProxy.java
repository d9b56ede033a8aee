/*
 * Binds the IndividualProduction model to a Realm table row. Getters and setters read and write
 * the row's columns through proxyState, using column indexes held in columnInfo. A proxy takes its
 * realm, row and column info from the shared objectContext, so a caller sets that context,
 * constructs the proxy, then clears it, as copyOrUpdate does. Static helpers bring data in from
 * JSON (createOrUpdateUsingJsonObject) or from another object keyed by the integer id
 * (copyOrUpdate, insert), and createDetachedCopy copies values out to a plain
 * IndividualProduction. equals and hashCode identify a proxy by realm path, a string taken from
 * the row's table, and object key, not by field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.IndividualProduction;

import helpers.ProxyHelpers;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

public class com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy extends IndividualProduction
    implements RealmObjectProxy {

    /**
     * Built once in the static block below from the five column definitions.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column indexes for the five fields. It is null until realm$injectObjectContext runs, and
     * every getter and setter dereferences it.
     */
    public ColumnInfo2 columnInfo;
    /**
     * Holds the realm, row and construction flags that all accessors go through. It is assigned
     * only by realm$injectObjectContext.
     */
    public ProxyState proxyState;

    static {
        // The count 5 matches the five builder.b calls below and the 5 passed to ColumnInfo2 in
        // createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("IndividualProduction", 5);
        RealmFieldType type = RealmFieldType.INTEGER;
        builder.b("phase_id", type, false, true);
        builder.b("user_id", type, false, true);
        builder.b("schedule_id", type, false, true);
        builder.b("production_units", RealmFieldType.DOUBLE, false, true);
        // id is the only entry passed true as the third argument. It is also the field that
        // realmSet$id refuses to change and that copyOrUpdate and insert use to look up rows.
        builder.b("id", type, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy() {
        // Needs proxyState to be set already when this body runs. The setters branch on
        // proxyState.underConstruction.
        proxyState.setConstructionFinished();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void realm$injectObjectContext() {
        // The early return keeps the first state and row bound to this proxy if the method is
        // called again.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the caller last stored with objectContext.set, so it must run between
        // that set and the matching clear.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo2) context.columnInfo;
        ProxyState state = new ProxyState(this);
        this.proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$phase_id() {
        // checkIfValid runs before the row is touched, and every getter repeats this check.
        proxyState.realm.checkIfValid();
        // The stored long is narrowed to int, so a stored 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.row.getLong(columnInfo.phase_idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$user_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.user_idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$schedule_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.schedule_idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final double realmGet$production_units() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.getDouble(columnInfo.production_unitsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$phase_id(int value) {
        // While under construction, the value is written only if acceptDefaultValue is true.
        // Otherwise it is dropped and the row keeps what it already holds.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                // This branch writes through the row's table with the object key instead of
                // row.setLong, and skips the validity check.
                row.getTable().t(columnInfo.phase_idIndex, row.getObjectKey(), value);
            }
        } else {
            // Outside construction, the realm is validated before the long is written into the
            // row.
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.phase_idIndex, value);
        }
    }

    @Override
    public final void realmSet$user_id(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                row.getTable().t(columnInfo.user_idIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.user_idIndex, value);
        }
    }

    @Override
    public final void realmSet$schedule_id(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                row.getTable().t(columnInfo.schedule_idIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.schedule_idIndex, value);
        }
    }

    @Override
    public final void realmSet$production_units(double value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                // Same pattern as the integer setters, but for the double column.
                row.getTable().s(columnInfo.production_unitsIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setDouble(columnInfo.production_unitsIndex, value);
        }
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction the call is silently ignored. Once construction is over, every call
        // throws.
        if (proxyState.underConstruction) {
            // Don't change the primary key
            return;
        }
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Looks up the IndividualProduction schema and records each column's index under the same
     * property name. The accessors above depend on these five index fields.
     */
    public static ColumnInfo2 createColumnInfo(OsSchemaInfo schemaInfo) {
        ColumnInfo2 columnInfo = new ColumnInfo2(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IndividualProduction");
        columnInfo.phase_idIndex = columnInfo.addColumnDetails("phase_id", "phase_id", objectSchemaInfo);
        columnInfo.user_idIndex = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
        columnInfo.schedule_idIndex = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
        columnInfo.production_unitsIndex = columnInfo.addColumnDetails("production_units", "production_units", objectSchemaInfo);
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        // Passes an empty exclusion list, so no field is skipped when the object is created.
        final List excludeFields = Collections.emptyList();

        // The id key must be present even when its value is null, because it picks how the object
        // is created.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy obj;
        // An explicit null id takes the realm.e0 path. Any other value goes to
        // ProxyHelpers.createObjectWithPrimaryKey, which receives the whole JSON object.
        if (json.isNull("id")) {
            obj = (io.realm.com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy) realm.e0(IndividualProduction.class, null, excludeFields);
        } else {
            obj = (io.realm.com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, IndividualProduction.class, excludeFields);
        }

        // Keys that are absent leave the field as created, while a key present with JSON null
        // throws. For example, {"id":4} sets nothing else, but {"id":4,"phase_id":null} fails.
        if (json.has("phase_id")) {
            if (json.isNull("phase_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phase_id' to null.");
            } else {
                // org.json getInt takes the number's int value, so 3.7 becomes 3.
                obj.realmSet$phase_id((int) json.getInt("phase_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                obj.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            } else {
                obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
            }
        }
        if (json.has("production_units")) {
            if (json.isNull("production_units")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'production_units' to null.");
            } else {
                obj.realmSet$production_units((double) json.getDouble("production_units"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed copy of object in realm. When update is true and a row with the same id
     * exists, that row is overwritten. Otherwise a new row is created. cache maps each source
     * object to its copy, so one source yields one copy per call.
     */
    public static IndividualProduction copyOrUpdate(Realm realm, ColumnInfo2 columnInfo, IndividualProduction object, boolean update, HashMap cache, Set flags) {
        // Only live managed proxies with a realm take this check. Unmanaged objects and frozen
        // objects go straight to copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm at the same path is returned as is, with no
            // copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied earlier with the same cache gets back the earlier copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (IndividualProduction) cachedRealmObject;
        }

        IndividualProduction realmObject = null;
        boolean canUpdate = update;
        // Finds the first row whose id column equals object's id, using the id column index from
        // columnInfo.
        if (canUpdate) {
            Table table = realm.schema.getTable(IndividualProduction.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is set before the constructor so that realm$injectObjectContext
                    // binds the new proxy to the found row. The finally clears it even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the code falls back to creating a new row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(IndividualProduction.class);
            // All five columns, including the unchanged id, are written over the found row.
            // realmObject already points at that row.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.phase_idIndex, object.realmGet$phase_id());
            builder.addInteger(columnInfo.user_idIndex, object.realmGet$user_id());
            builder.addInteger(columnInfo.schedule_idIndex, object.realmGet$schedule_id());
            builder.addDouble(columnInfo.production_unitsIndex, object.realmGet$production_units());
            builder.addInteger(columnInfo.idIndex, object.realmGet$id());

            // Overwrite the existing object with the new values
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is checked again here before a new row is built.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (IndividualProduction) cachedCopy;
            } else {
                Table table = realm.schema.getTable(IndividualProduction.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addInteger(columnInfo.phase_idIndex, object.realmGet$phase_id());
                builder.addInteger(columnInfo.user_idIndex, object.realmGet$user_id());
                builder.addInteger(columnInfo.schedule_idIndex, object.realmGet$schedule_id());
                builder.addDouble(columnInfo.production_unitsIndex, object.realmGet$production_units());
                builder.addInteger(columnInfo.idIndex, object.realmGet$id());

                // Create the underlying object and cache it
                UncheckedRow row = builder.createNewObject();
                // Binds the new proxy to the freshly created row. The column info comes from
                // realm.schema rather than the columnInfo argument.
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                copyContext.set(realm, row, realm.schema.getColumnInfo(IndividualProduction.class), false, Collections.emptyList());
                io.realm.com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy realmObjectCopy = new io.realm.com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy();
                copyContext.clear();

                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Writes object into realm as a new row and returns its object key. It also stores that key in
     * cache under object.
     */
    public static long insert(Realm realm, IndividualProduction object, HashMap cache) {
        // An object already managed by a realm at the same path is not written again. Its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(IndividualProduction.class);
        long tableNativePtr = table.nativeTableRefPtr;
        ColumnInfo2 columnInfo = (ColumnInfo2) realm.schema.getColumnInfo(IndividualProduction.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        Integer primaryKeyValue = object.realmGet$id();
        // insert never overwrites. Inserting two objects with id 7 creates the first row and
        // throws on the second.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The key is cached before the other fields are written. The id is not set again below
        // because row creation already stored it.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.phase_idIndex, rowIndex, object.realmGet$phase_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, object.realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.schedule_idIndex, rowIndex, object.realmGet$schedule_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.production_unitsIndex, rowIndex, object.realmGet$production_units(), false);
        return rowIndex;
    }

    /**
     * Copies a managed object's values into a new plain IndividualProduction, or returns null for
     * null input. cache maps each source to a CacheData holding its copy and the smallest depth it
     * was seen at.
     */
    public static IndividualProduction createDetachedCopy(IndividualProduction realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        IndividualProduction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IndividualProduction();
            // This object is recorded at depth 0, the top level.
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.minDepth <= 0) {
                return (IndividualProduction) cachedObject.object;
            }
            // A copy cached at a deeper level is reused, refilled below, and marked as seen at
            // depth 0.
            unmanagedObject = (IndividualProduction) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // The source must be a managed object
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // The target is a plain IndividualProduction, so these setters, including realmSet$id, are
        // not this proxy's methods.
        unmanagedObject.realmSet$phase_id(realmObject.realmGet$phase_id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        unmanagedObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
        unmanagedObject.realmSet$production_units(realmObject.realmGet$production_units());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // For a valid object the output looks like IndividualProduction =
        // proxy[{phase_id:1},{user_id:2},{schedule_id:3},{production_units:4.5},{id:9}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IndividualProduction = proxy[");
        stringBuilder.append("{phase_id:");
        stringBuilder.append(realmGet$phase_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{production_units:");
        stringBuilder.append(realmGet$production_units());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the realm path, a string from the row's table, and the object key, so it tracks
        // row identity, not field values.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objectKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 2^32 + 1 gives 1 XOR 2^32,
        // which casts to 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of exactly this proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy aIndividualProduction = (com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aIndividualProduction.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The two realms must match in frozen state and in version as well as path, so two proxies
        // of the same row at different versions are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aIndividualProduction.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last of all, both proxies must point at the same object key.
        if (proxyState.row.getObjectKey() != aIndividualProduction.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
