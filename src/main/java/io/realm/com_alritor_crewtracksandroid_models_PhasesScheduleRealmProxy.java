/*
 * Maps the PhasesSchedule model onto a Realm table row. The static block declares a seven-column
 * schema keyed by an integer id, and each proxy instance reads and writes its fields directly
 * through a Row. A proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext, so callers set that context, construct the proxy, then clear it.
 * Getters validate the realm before reading. Setters write through the table while the proxy is
 * under construction, and through the row afterwards. Static helpers create or update rows from
 * JSON (createOrUpdateUsingJsonObject), from another model object (copyOrUpdate) or by native
 * inserts keyed on id (insert).
 */
package io.realm;

import helpers.ProxyHelpers;
import io.realm.BaseRealm.RealmObjectContext;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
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
 * Extends the model class so a managed row can be handed out wherever a PhasesSchedule is
 * expected; every persisted accessor is overridden so no model field is used and all values live
 * in the row.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy extends com.alritor.crewtracksandroid.models.PhasesSchedule
    implements RealmObjectProxy {

    /**
     * Shared by every proxy of this class and built once, when the class is loaded.
     */
    @SuppressWarnings("hiding")
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 7 given here matches the seven b(...) calls below, one per persisted field; "id" is
        // the only field whose third argument is true. Adding a field means changing both the
        // count and the calls.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PhasesSchedule", 7);
        builder.b("phase_id", RealmFieldType.INTEGER, false, true);
        builder.b("schedule_id", RealmFieldType.INTEGER, false, true);
        builder.b("expected_efficiency", RealmFieldType.DOUBLE, false, false);
        builder.b("expected_daily_production_units", RealmFieldType.DOUBLE, false, false);
        builder.b("enable_daily_production_benchmarks", RealmFieldType.BOOLEAN, false, true);
        builder.b("enable_efficiency_benchmarks", RealmFieldType.BOOLEAN, false, true);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        schemaInfo = builder.build();
    }

    /**
     * Set only by realm$injectObjectContext from the thread-local context; every accessor passes
     * its members as column keys to the Row or Table.
     */
    public i2_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every getter and setter dereferences it, so
     * calling an accessor before injection throws NullPointerException.
     */
    public ProxyState proxyState;

    /**
     * proxyState is only filled in by a(), and a() reads a thread-local context, so a proxy must
     * be constructed while that context is set, as copyOrUpdate does between objectContext.set(...)
     * and objectContext.clear().
     */
    public com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early keeps the first injected realm and row, so a second call cannot repoint
        // an existing proxy at another row.
        if (proxyState != null) { // Already initialized
            return;
        }

        // Reads whatever the current thread last stored with objectContext.set, which is why
        // copyOrUpdate sets the context before constructing a proxy and clears it afterwards.
        final RealmObjectContext context = (RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (i2_2) context.columnInfo;

        proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Setters consult this flag while underConstruction is true; when it is false they drop
        // the value, so only the row's existing contents remain.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$phase_id() {
        // Reading through an invalid or closed realm fails here, before the row is touched.
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int, so out-of-range values wrap: a stored
        // 4294967301 (2^32 + 5) comes back as 5.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public void realmSet$phase_id(int value) {
        ProxyState state = proxyState;
        // During construction the write targets the table by the row's object key instead of the
        // Row setter. With acceptDefaultValue false, the call has no effect at all.
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
        } else {
            // After construction every write re-checks validity, so writing through an invalid or
            // closed realm fails instead of touching the row.
            state.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.e, value);
        }
    }

    @Override
    public int realmGet$schedule_id() {
        // Same narrowing as phase_id: only the low 32 bits of the stored long are returned.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public void realmSet$schedule_id(int value) {
        ProxyState state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().t(columnInfo.f, row.getObjectKey(), value);
        } else {
            state.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.f, value);
        }
    }

    @Override
    public Double realmGet$expected_efficiency() {
        proxyState.realm.checkIfValid();
        // getDouble returns a primitive, so the null check must come first to return null for an
        // empty column instead of a number.
        if (proxyState.row.isNull(columnInfo.g)) {
            return null;
        }
        return proxyState.row.getDouble(columnInfo.g);
    }

    @Override
    public void realmSet$expected_efficiency(Double value) {
        ProxyState state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Null and non-null values go to two different table calls, because a null Double
            // cannot be unboxed for the numeric write.
            if (value == null) {
                row.getTable().u(columnInfo.g, row.getObjectKey());
            } else {
                row.getTable().s(columnInfo.g, row.getObjectKey(), value);
            }
        } else {
            state.realm.checkIfValid();
            // setDouble takes a primitive double, so passing null here would throw
            // NullPointerException on unboxing; null is routed to setNull instead.
            if (value == null) {
                proxyState.row.setNull(columnInfo.g);
            } else {
                proxyState.row.setDouble(columnInfo.g, value);
            }
        }
    }

    @Override
    public Double realmGet$expected_daily_production_units() {
        proxyState.realm.checkIfValid();
        // Same ordering as expected_efficiency: the null check must precede getDouble, which
        // cannot express null.
        if (proxyState.row.isNull(columnInfo.h)) {
            return null;
        }
        return proxyState.row.getDouble(columnInfo.h);
    }

    @Override
    public void realmSet$expected_daily_production_units(Double value) {
        ProxyState state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Same null split as expected_efficiency, here applied to the column in columnInfo.h.
            if (value == null) {
                row.getTable().u(columnInfo.h, row.getObjectKey());
            } else {
                row.getTable().s(columnInfo.h, row.getObjectKey(), value);
            }
        } else {
            state.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.h);
            } else {
                proxyState.row.setDouble(columnInfo.h, value);
            }
        }
    }

    @Override
    public boolean realmGet$enable_daily_production_benchmarks() {
        proxyState.realm.checkIfValid();
        // The cast is a no-op; the column is non-nullable, so no null check is made.
        return (boolean) proxyState.row.getBoolean(columnInfo.i);
    }

    @Override
    public void realmSet$enable_daily_production_benchmarks(boolean value) {
        ProxyState state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // Booleans have no null path: the primitive value is always written when defaults are
            // accepted.
            row.getTable().q(columnInfo.i, row.getObjectKey(), value);
        } else {
            state.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.i, value);
        }
    }

    @Override
    public boolean realmGet$enable_efficiency_benchmarks() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.j);
    }

    @Override
    public void realmSet$enable_efficiency_benchmarks(boolean value) {
        ProxyState state = proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().q(columnInfo.j, row.getObjectKey(), value);
        } else {
            state.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.j, value);
        }
    }

    @Override
    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.k);
    }

    @Override
    public void realmSet$id(int value) {
        ProxyState state = proxyState;
        // Changing id after creation throws. During construction the call returns without writing,
        // and the id column is filled when the row itself is created, as copyOrUpdate and insert
        // do with the key.
        if (!state.underConstruction) {
            // Primary key can only be set while the object is being created
            throw ProxyHelpers.primaryKeyChangeException(state.realm,
                "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public static com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        // No field is excluded, so every key that appears in the JSON is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy obj = null;
        // A missing "id" key is rejected outright, while an explicit JSON null for "id" is
        // accepted and passed on as a null key.
        boolean hasPrimaryKey = json.has("id");
        if (hasPrimaryKey) {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy) realm.e0(com.alritor.crewtracksandroid.models.PhasesSchedule.class, null, excludeFields);
            } else {
                // The object is created (or looked up) by its primary key before any other field
                // is applied, so the setters below write to that row.
                obj = (com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, com.alritor.crewtracksandroid.models.PhasesSchedule.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Keys absent from the JSON leave their columns untouched. A JSON null on a non-nullable
        // field throws, but fields applied earlier in this method stay written. For example,
        // {"id":5,"phase_id":null} fails after the object for id 5 already exists.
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
        // The two double fields are nullable, so a JSON null clears the value instead of throwing:
        // {"id":5,"expected_efficiency":null} stores null in that column.
        if (json.has("expected_efficiency")) {
            if (json.isNull("expected_efficiency")) {
                obj.realmSet$expected_efficiency(null);
            } else {
                obj.realmSet$expected_efficiency((double) json.getDouble("expected_efficiency"));
            }
        }
        if (json.has("expected_daily_production_units")) {
            if (json.isNull("expected_daily_production_units")) {
                obj.realmSet$expected_daily_production_units(null);
            } else {
                obj.realmSet$expected_daily_production_units((double) json.getDouble("expected_daily_production_units"));
            }
        }
        // Booleans follow the same rule as the int fields: a missing key is skipped and a JSON
        // null throws.
        if (json.has("enable_daily_production_benchmarks")) {
            if (json.isNull("enable_daily_production_benchmarks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_daily_production_benchmarks' to null.");
            } else {
                obj.realmSet$enable_daily_production_benchmarks((boolean) json.getBoolean("enable_daily_production_benchmarks"));
            }
        }
        if (json.has("enable_efficiency_benchmarks")) {
            if (json.isNull("enable_efficiency_benchmarks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_efficiency_benchmarks' to null.");
            } else {
                obj.realmSet$enable_efficiency_benchmarks((boolean) json.getBoolean("enable_efficiency_benchmarks"));
            }
        }
        return obj;
    }

    public static com.alritor.crewtracksandroid.models.PhasesSchedule copyOrUpdate(Realm realm, i2_2 columnInfo, com.alritor.crewtracksandroid.models.PhasesSchedule object, boolean update, HashMap cache, Set flags) {
        // A live managed object from the same realm file is returned as is. A frozen one, or one
        // from a different file, falls through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // Cross-thread use is refused before any path comparison or write takes place.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final RealmObjectContext objectContext = (RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so an object met twice in one
        // copy resolves to a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.alritor.crewtracksandroid.models.PhasesSchedule) cachedRealmObject;
        }

        com.alritor.crewtracksandroid.models.PhasesSchedule realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.PhasesSchedule.class);
            long pkColumnKey = columnInfo.k;
            // An update looks up the row whose id matches; -1 means no such row, and the call then
            // proceeds as a plain insert.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.realmGet$id());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // acceptDefaultValue is false and nothing is excluded, so the proxy is bound
                    // to the found row without any default values being written into it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the thread-local context from leaking into a later
                    // proxy construction, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }

        if (update) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.PhasesSchedule.class);
            // The builder collects values for all seven columns and writes them in one step, with
            // behaviour controlled by the caller's flags.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$phase_id());
            builder.addInteger(columnInfo.f, object.realmGet$schedule_id());
            builder.addDouble(columnInfo.g, object.realmGet$expected_efficiency());
            builder.addDouble(columnInfo.h, object.realmGet$expected_daily_production_units());
            builder.addBoolean(columnInfo.i, object.realmGet$enable_daily_production_benchmarks());
            builder.addBoolean(columnInfo.j, object.realmGet$enable_efficiency_benchmarks());
            builder.addInteger(columnInfo.k, object.realmGet$id());

            // Every column of the found row, including id, is overwritten with the source object's
            // values; the proxy cached above already points at that row.
            builder.updateExistingTopLevelObject();
        } else {
            // A second cache check; on the insert path, a hit returns the earlier copy instead of
            // creating a duplicate row.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (com.alritor.crewtracksandroid.models.PhasesSchedule) cachedCopy;
            } else {
                Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.PhasesSchedule.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$phase_id());
                builder.addInteger(columnInfo.f, object.realmGet$schedule_id());
                builder.addDouble(columnInfo.g, object.realmGet$expected_efficiency());
                builder.addDouble(columnInfo.h, object.realmGet$expected_daily_production_units());
                builder.addBoolean(columnInfo.i, object.realmGet$enable_daily_production_benchmarks());
                builder.addBoolean(columnInfo.j, object.realmGet$enable_efficiency_benchmarks());
                builder.addInteger(columnInfo.k, object.realmGet$id());

                // The new row is created with all values, including the primary key, before any
                // proxy exists, so no setter runs on it.
                UncheckedRow row = builder.createNewObject();
                RealmObjectContext copyContext = (RealmObjectContext) BaseRealm.objectContext.get();
                // Column info here comes from realm.schema rather than the columnInfo parameter,
                // and the context must be set before the constructor runs.
                copyContext.set(realm, row, realm.schema.getColumnInfo(com.alritor.crewtracksandroid.models.PhasesSchedule.class), false, Collections.<String>emptyList());
                com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy newProxy = new com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy();

                copyContext.clear();

                // Caching the new proxy under the source object lets later references to the same
                // object reuse this row.
                cache.put(object, newProxy);
                realmObject = newProxy;
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below validates the realm, so an invalid object
        // yields this text instead of an exception.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form PhasesSchedule =
        // proxy[{phase_id:3},{schedule_id:9},{expected_efficiency:null},...,{id:5}], with null
        // doubles printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("PhasesSchedule = proxy[");
        stringBuilder.append("{phase_id:");
        stringBuilder.append(realmGet$phase_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expected_efficiency:");
        stringBuilder.append(realmGet$expected_efficiency() != null ? realmGet$expected_efficiency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expected_daily_production_units:");
        stringBuilder.append(realmGet$expected_daily_production_units() != null ? realmGet$expected_daily_production_units() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable_daily_production_benchmarks:");
        stringBuilder.append(realmGet$enable_daily_production_benchmarks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable_efficiency_benchmarks:");
        stringBuilder.append(realmGet$enable_efficiency_benchmarks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objectKey = proxyState.row.getObjectKey();

        // Built only from the realm path, the value of getTable().k() and the object key, so it
        // stays consistent with equals, which compares these same three values among its checks.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves; a key of 5
        // contributes 5, since its high half is zero.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain unmanaged PhasesSchedule never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy aPhasesSchedule = (com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aPhasesSchedule.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Realms at different version IDs compare unequal even for the same row, so equality can
        // change as the realm advances.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aPhasesSchedule.proxyState.row.getTable().k();
        // tableName values are compared null-safely, in the same way as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object identity inside one table is decided by object key alone; field values are never
        // compared.
        if (proxyState.row.getObjectKey() != aPhasesSchedule.proxyState.row.getObjectKey()) return false;

        return true;
    }

    public static long insert(Realm realm, com.alritor.crewtracksandroid.models.PhasesSchedule object, HashMap cache) {
        // A live managed object already in this realm file is not inserted again; its existing
        // object key is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(com.alritor.crewtracksandroid.models.PhasesSchedule.class);
        long tableNativePtr = table.nativeTableRefPtr;
        i2_2 columnInfo = (i2_2) realm.schema.getColumnInfo(com.alritor.crewtracksandroid.models.PhasesSchedule.class);
        long pkColumnKey = columnInfo.k;
        Integer primaryKeyValue = (Integer) object.realmGet$id();
        // An existing row with the same id makes the insert throw instead of updating it;
        // otherwise a new row is created carrying that key.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // An object with this primary key already exists
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its new object key, not to a proxy as in
        // copyOrUpdate.
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$phase_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$schedule_id(), false);
        // Null doubles are skipped, so nothing is written to those columns for this row.
        Double realmGet$expected_efficiency = object.realmGet$expected_efficiency();
        if (realmGet$expected_efficiency != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, realmGet$expected_efficiency, false);
        }
        Double realmGet$expected_daily_production_units = object.realmGet$expected_daily_production_units();
        if (realmGet$expected_daily_production_units != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, realmGet$expected_daily_production_units, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$enable_daily_production_benchmarks(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$enable_efficiency_benchmarks(), false);
        // Despite its name, this value is the object key produced by createRowWithPrimaryKey.
        return rowIndex;
    }


}
