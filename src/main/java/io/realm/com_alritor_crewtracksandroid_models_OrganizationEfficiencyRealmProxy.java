/*
 * Backs the OrganizationEfficiency model with a row in a Realm table: the subclass overrides each
 * field accessor so reads and writes go through a row held in proxyState, using column keys held
 * in columnInfo. A proxy takes its realm, row and column info from the shared object context,
 * which copyOrUpdate fills with set before constructing a proxy and empties with clear afterwards.
 * Objects reach the table in three ways, all keyed on the integer id: from JSON in
 * createOrUpdateUsingJsonObject, by copying or updating a source object in copyOrUpdate, and by
 * writing raw columns in insert30. equals, hashCode and toString work from the bound row and realm
 * rather than from Java fields.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.OrganizationEfficiency;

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

import helpers.ProxyHelpers;

/**
 * Subclasses the model so the overridden accessors replace plain field storage with row reads and
 * writes.
 */
public class com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy extends OrganizationEfficiency
    implements RealmObjectProxy {

    /**
     * Field names and types the table is expected to have; the static block below fills it once
     * when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 5 equals the count of b calls that follow, and the field names are the same strings
        // used as JSON keys in createOrUpdateUsingJsonObject.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OrganizationEfficiency", 5);
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        builder.b("expected_average_efficiency", RealmFieldType.DOUBLE, false, true);
        builder.b("match", RealmFieldType.STRING, false, false);
        builder.b("item_field", RealmFieldType.STRING, false, true);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys read by every accessor; assigned only in realm$injectObjectContext.
     */
    public c2_2 columnInfo;
    /**
     * Holds the realm, the row and the construction flags; stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState proxyState;

    public com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @SuppressWarnings("cast")
    @Override
    public final void realm$injectObjectContext() {
        // Returning early makes the call idempotent: a proxy that already has state keeps its
        // first binding instead of being rebound to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }

        // Copies what a caller placed in the context with set; copyOrUpdate, for one, sets it just
        // before calling the constructor and clears it just after.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (c2_2) context.columnInfo;
        proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // copyOrUpdate passes false here, which makes the setters drop any write made while
        // construction is still under way.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int realmGet$organization_id() {
        // Each getter checks the realm first, so use of a realm that can no longer be read fails
        // here rather than at the row.
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed, so a stored value outside int range wraps:
        // 4294967297 comes back as 1.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$organization_id(int value) {
        // During construction a write is either dropped, when default values are not accepted, or
        // sent through the row's table with its object key instead of the row setters, and no
        // validity check is made.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(this.columnInfo.e, row.getObjectKey(), value);
            return;
        }

        // After construction the realm must still be valid before the row is written.
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    public final double realmGet$expected_average_efficiency() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.f);
    }

    @Override
    public final void realmSet$expected_average_efficiency(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().s(this.columnInfo.f, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.f, value);
    }

    @Override
    public final String realmGet$match() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.g);
    }

    @Override
    public final void realmSet$match(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // match is nullable, so null is allowed and takes a separate table call from a
            // non-null string.
            if (value == null) {
                row.getTable().u(this.columnInfo.g, row.getObjectKey());
                return;
            } 
            row.getTable().v(this.columnInfo.g, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // A null match clears the column rather than failing.
        if (value == null) {
            proxyState.row.setNull(columnInfo.g);
            return;
        } 
        proxyState.row.setString(columnInfo.g, value);
    }

    @Override
    public final String realmGet$item_field() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    @Override
    public final void realmSet$item_field(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // item_field rejects null in both phases, so a null from JSON or from a caller raises
            // IllegalArgumentException instead of writing anything.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field " + "'item_field' to null.");
            }
            row.getTable().v(this.columnInfo.h, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field " + "'item_field' to null.");
        }
        proxyState.row.setString(columnInfo.h, value);
    }

    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.i);
    }

    @Override
    public final void realmSet$id(int value) {
        // The primary key can only be set while the object is being constructed.
        if (!proxyState.underConstruction) {
            // Outside construction the key is fixed; during it this setter writes nothing, and the
            // id value is instead handed to createObjectWithPrimaryKey, the builders or
            // createRowWithPrimaryKey.
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Creates an OrganizationEfficiency or updates an existing OrganizationEfficiency in the Realm
     * using the JSONObject. The primary key field {@code "id"} must be present.
     *
     * @param realm The Realm object.
     * @param json  The JSONObject with data to be inserted.
     * @return The new object or the updated object.
     * @throws JSONException                           if JSONObject contains invalid data.
     * @throws IllegalArgumentException                if the primary key is missing or a non-nullable field is set to null.
     */
    @SuppressWarnings("cast")
    public static com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        // No field is excluded, so the same empty list goes to both creation paths.
        final List<String> excludeFields = Collections.emptyList();
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        final com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy obj;
        // A JSON null id passes null as the key to realm.e0; any other value goes to
        // createObjectWithPrimaryKey, which is handed the JSON and the key name.
        if (json.isNull("id")) {
            obj = (io.realm.com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy) realm.e0(OrganizationEfficiency.class, null, excludeFields);
        } else {
            obj = (io.realm.com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, OrganizationEfficiency.class, excludeFields);
        }

        // Fields are applied only when their key is present, so absent keys leave those columns as
        // they are; a null for the int or double field is rejected because neither can hold null.
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                obj.realmSet$organization_id(json.getInt("organization_id"));
            }
        }
        if (json.has("expected_average_efficiency")) {
            if (json.isNull("expected_average_efficiency")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expected_average_efficiency' to null.");
            } else {
                obj.realmSet$expected_average_efficiency(json.getDouble("expected_average_efficiency"));
            }
        }
        // match is the only field here that accepts a JSON null, storing it as null.
        if (json.has("match")) {
            if (json.isNull("match")) {
                obj.realmSet$match(null);
            } else {
                obj.realmSet$match(json.getString("match"));
            }
        }
        // A JSON null is passed on unchanged, and realmSet$item_field throws for it.
        if (json.has("item_field")) {
            if (json.isNull("item_field")) {
                obj.realmSet$item_field(null);
            } else {
                obj.realmSet$item_field(json.getString("item_field"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed OrganizationEfficiency for object: the object itself when a realm at the
     * same path already manages it, a cached result when this cache has seen it, else a proxy over
     * the existing row with the same id (update) or over a new row. flags is handed to each
     * OsObjectBuilder used for the write.
     */
    public static OrganizationEfficiency copyOrUpdate(Realm realm, c2_2 columnInfo, OrganizationEfficiency object, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and are treated like unmanaged ones, going on to the
        // cache and copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Managed objects from a realm on another thread are refused rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so it is returned
                // without a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to results, so an object reached twice with the same cache
        // yields one row.
        RealmObjectProxy realmModel = (RealmObjectProxy) cache.get(object);
        if (realmModel != null) {
            return (OrganizationEfficiency) realmModel;
        }

        OrganizationEfficiency realmObject = null;
        // With update, the id is looked up in the primary key column; -1 means no such row, and
        // the call falls back to inserting.
        if (update) {
            Table table = realm.schema.getTable(OrganizationEfficiency.class);
            long pkColumnKey = columnInfo.i;
            long tableNativePtr = table.nativeTableRefPtr;
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            if (rowIndex != -1L) {
                try {
                    // The found row sits in the object context only around the constructor call;
                    // finally clears it even when construction throws, so a later proxy cannot
                    // pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy();
                    // Caching before the fields are written means a repeated visit of the same
                    // object returns this proxy without another lookup.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        if (update) {
            Table table = realm.schema.getTable(OrganizationEfficiency.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All five fields, id included, are written over the existing row in one builder pass,
            // and a null match is passed on as is.
            builder.addInteger(columnInfo.e, object.realmGet$organization_id());
            builder.addDouble(columnInfo.f, object.realmGet$expected_average_efficiency());
            builder.addString(columnInfo.g, object.realmGet$match());
            builder.addString(columnInfo.h, object.realmGet$item_field());
            builder.addInteger(columnInfo.i, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is checked again before a new row is created.
            realmModel = (RealmObjectProxy) cache.get(object);
            if (realmModel != null) {
                realmObject = (OrganizationEfficiency) realmModel;
            } else {
                Table table = realm.schema.getTable(OrganizationEfficiency.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$organization_id());
                builder.addDouble(columnInfo.f, object.realmGet$expected_average_efficiency());
                builder.addString(columnInfo.g, object.realmGet$match());
                builder.addString(columnInfo.h, object.realmGet$item_field());
                builder.addInteger(columnInfo.i, object.realmGet$id());
                // The builder creates the row with every field set at once; the context is then
                // set just long enough to construct a proxy over that row.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // Column info here comes from the realm schema, not from the columnInfo argument.
                context.set(realm, row, realm.schema.getColumnInfo(OrganizationEfficiency.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy proxyObject = new com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy();
                context.clear();
                cache.put(object, proxyObject);
                realmObject = proxyObject;
            }
        }
        return realmObject;
    }

    /**
     * Writes object straight into table columns without building a proxy and returns the new row
     * key, or the existing key when a realm at the same path already manages object; the cache
     * records object against that key.
     */
    public static long insert30(Realm realm, OrganizationEfficiency object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(OrganizationEfficiency.class);
        long tableNativePtr = table.nativeTableRefPtr;
        c2_2 columnInfo = (c2_2) realm.schema.getColumnInfo(OrganizationEfficiency.class);
        long pkColumnKey = columnInfo.i;
        Integer value = object.realmGet$id();
        // A row with the same id is an error here; unlike copyOrUpdate there is no update path.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
            // An object with this primary key already exists.
            Table.throwDuplicatePrimaryKeyException(value);
            throw null;
        }
        // The row is created with its primary key first, and each remaining column is then set
        // using the row key it returns.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$organization_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$expected_average_efficiency(), false);
        String realmGet$match = object.realmGet$match();
        // Null strings are skipped, so those columns keep whatever the new row starts with.
        if (realmGet$match != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$match, false);
        }
        String realmGet$item_field = object.realmGet$item_field();
        if (realmGet$item_field != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$item_field, false);
        }
        return rowIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy other = (com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy)o;

        // Two proxies are equal only when they point at the same object key in tables of the same
        // name, in realms at the same path with the same frozen state and version; field values
        // are never compared.
        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) { return false; }
        if (this.proxyState.realm.isFrozen() != other.proxyState.realm.isFrozen()) { return false; }
        if (!proxyState.realm.sharedRealm.getVersionID().equals(other.proxyState.realm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = other.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) { return false; }

        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) { return false; }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses path, table name and object key, each of which equals also requires to match, so
        // equal proxies hash alike; frozen state and version are left out.
        String path = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xor of its halves: key 4294967297 gives 4294967296,
        // then 0 after the cast, the same hash part as key 0.
        result = 31 * result + (int) (proxyState.row.getObjectKey() ^ (proxyState.row.getObjectKey() >>> 32));

        return result;
    }

    @Override
    public final String toString() {
        // An object that is no longer valid prints as Invalid object instead of reaching the
        // getters, which would fail.
        if (!RealmObject.isValid(this)) { return "Invalid object"; }
        // Example output: OrganizationEfficiency =
        // proxy[{organization_id:3},{expected_average_efficiency:0.5},{match:null},{item_field:x},{id:7}].
        StringBuilder stringBuilder = new StringBuilder("OrganizationEfficiency = proxy[");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(realmGet$organization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expected_average_efficiency:");
        stringBuilder.append(realmGet$expected_average_efficiency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{match:");
        stringBuilder.append(realmGet$match() != null ? realmGet$match() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_field:");
        stringBuilder.append(realmGet$item_field());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
