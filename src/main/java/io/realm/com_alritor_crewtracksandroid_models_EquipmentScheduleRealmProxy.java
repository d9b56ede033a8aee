/*
 * Connects the EquipmentSchedule model to a stored row with three integer columns: equipment_id,
 * schedule_id and the primary key id. A static block describes the expected schema, and
 * createColumnInfo resolves the column keys by name. Each proxy reads those keys from columnInfo
 * once realm$injectObjectContext has copied its database and row from the thread-local object
 * context. The static methods copyOrUpdate, insert and createOrUpdateUsingJsonObject write model
 * data into the database, and createDetachedCopy reads a managed object back into a plain
 * EquipmentSchedule. The getters and setters go straight to the row, after checking that the
 * database instance is still valid.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.EquipmentSchedule;

import helpers.ProxyHelpers;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy extends EquipmentSchedule
        implements RealmObjectProxy{

    /**
     * Schema description built once in the static block below; the three property names it lists
     * must match the names that createColumnInfo looks up.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Holds the column keys used by every getter and setter; it stays null until
     * realm$injectObjectContext copies it from the object context.
     */
    public EquipmentScheduleColumnInfo columnInfo;
    /**
     * Ties this proxy to its database instance and row; realm$injectObjectContext uses a null
     * value here to tell that no context has been injected yet.
     */
    public ProxyState proxyState;

    // Three integer columns; "id" is the primary key.
    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("equipment_id", "", Property.a(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("schedule_id", "", Property.a(type, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "EquipmentSchedule", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }


    @Override
    public final void realm$injectObjectContext() {
        // Injection runs once: a second call keeps the first database and row instead of
        // overwriting them.
        if (proxyState != null) {
            return;
        }
        // Fields are copied from the thread-local context prepared by the caller; the proxy must
        // be built between context.set(...) and context.clear(), or columnInfo and the row are not set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EquipmentScheduleColumnInfo) context.columnInfo;
        proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$equipment_id() {
        proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 2147483648
        // would read back as -2147483648.
        return (int) proxyState.row.getLong(columnInfo.equipment_idColKey);
    }

    @Override
    public final void realmSet$equipment_id(int value) {
        // Once construction has finished, the value is written directly to the row after the
        // validity check.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.equipment_idColKey, value);
            return;
        }

        // During construction a value is written only when default values are accepted; otherwise
        // the call is ignored and the row keeps what the builder put there.
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.equipment_idColKey, row.getObjectKey(), value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$schedule_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.schedule_idColKey);
    }

    @Override
    public final void realmSet$schedule_id(int value) {
        // Same two paths as realmSet$equipment_id: a direct row write after construction, and
        // during construction either a default-value write or nothing.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.schedule_idColKey, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.schedule_idColKey, row.getObjectKey(), value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idColKey);
    }

    @Override
    public final void realmSet$id(int value) {
        // The primary key is fixed once the object exists. During construction the call is
        // silently ignored, so the id has to come from whatever created the row.
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Copies a managed object into a plain EquipmentSchedule. cacheData maps each source object to
     * a single copy, and each entry records the depth at which that copy was filled.
     */
    public static EquipmentSchedule createDetachedCopy(EquipmentSchedule realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cacheData) {

        if (realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cacheData.get(realmObject);
        EquipmentSchedule standaloneObject;
        // On the first visit the new copy is registered at depth 0 before it is filled, so later
        // lookups reuse it.
        if (cachedObject == null) {
            standaloneObject = new EquipmentSchedule();
            cacheData.put(realmObject, new CacheData<>(0, standaloneObject));
        } else {
            // A cached copy already filled at depth 0 is complete and is returned as is. One
            // recorded at a greater depth is refilled below and its depth is lowered to 0.
            if (cachedObject.minDepth <= 0) {
                return (EquipmentSchedule)cachedObject.object;
            }
            standaloneObject = (EquipmentSchedule)cachedObject.object;
            cachedObject.minDepth = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        standaloneObject.realmSet$equipment_id(realmObject.realmGet$equipment_id());
        standaloneObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
        // This works because standaloneObject is a plain EquipmentSchedule, not this proxy, so the
        // primary-key guard in this class's realmSet$id does not run.
        standaloneObject.realmSet$id(realmObject.realmGet$id());

        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Returns a fixed marker rather than reading the columns of an object that is no longer
        // valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For equipment_id 4, schedule_id 9 and id 1 the result is EquipmentSchedule =
        // proxy[{equipment_id:4},{schedule_id:9},{id:1}].
        StringBuilder stringBuilder = new StringBuilder("EquipmentSchedule = proxy[");
        stringBuilder.append("{equipment_id:");
        stringBuilder.append(realmGet$equipment_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id());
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
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // The hash combines the database path, the table name and the row's object key. equals
        // compares all three, so equal proxies hash alike.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 4294967297 gives (4294967297
        // ^ 1) cast to int, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain EquipmentSchedule
        // holding the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy aEquipmentSchedule = (com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aEquipmentSchedule.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        BaseRealm baseRealm = proxyState.realm;
        BaseRealm otherBaseRealm = aEquipmentSchedule.proxyState.realm;
        // Two handles on the same file are unequal if one is frozen or if they are at different
        // versions, even when they point at the same row.
        if (baseRealm.isFrozen() != otherBaseRealm.isFrozen()) return false;
        if (!baseRealm.sharedRealm.getVersionID().equals(otherBaseRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aEquipmentSchedule.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test: the same object key in the same table means the same stored object.
        if (proxyState.row.getObjectKey() != aEquipmentSchedule.proxyState.row.getObjectKey()) return false;

        return true;
    }

	/**
	 * Returns a managed object for the given model. If the model already belongs to this database
	 * it is returned itself; otherwise the result is a proxy for an existing row (update) or for a
	 * newly created row. cache maps each source object to its result within one copy operation.
	 */
	public static EquipmentSchedule copyOrUpdate(Realm realm, EquipmentScheduleColumnInfo columnInfo, EquipmentSchedule object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxyObject.realmGet$proxyState().realm;
                // A live managed object from another thread is rejected. One from a different
                // database file on the same thread falls through and is copied, and frozen objects
                // skip this block and are copied too.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
		BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
		RealmObjectProxy cachedRealmObject = cache.get(object);
		// This source object was already copied earlier in the same operation.
		if (cachedRealmObject != null) {
			return (EquipmentSchedule) cachedRealmObject;
		}

		EquipmentSchedule realmObject = null;
		if (update) {
			Table table = realm.schema.getTable(EquipmentSchedule.class);
			long pkColumnKey = columnInfo.idColKey;
			long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.realmGet$id());
			// No row has this id, so the update becomes a create in the branch below.
			if (objKey == -1L) {
				update = false;
			} else {
				try {
					// The proxy constructor reads this thread-local context, so the context is set
					// just before construction and cleared in finally even if construction throws.
					objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
					realmObject = new com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy();
					cache.put(object, (RealmObjectProxy) realmObject);
				} finally {
					objectContext.clear();
				}
			}
		}

		// On the update path all three values, id included, are written onto the row found by
		// primary key, and the proxy created above is returned.
		if (update) {
			Table table = realm.schema.getTable(EquipmentSchedule.class);
			OsObjectBuilder builder = new OsObjectBuilder(table, flags);

			// Add all non-"object reference" fields
			builder.addInteger(columnInfo.equipment_idColKey, object.realmGet$equipment_id());
			builder.addInteger(columnInfo.schedule_idColKey, object.realmGet$schedule_id());
			builder.addInteger(columnInfo.idColKey, object.realmGet$id());

			builder.updateExistingTopLevelObject();
		} else {
			cachedRealmObject = cache.get(object);
			if (cachedRealmObject != null) {
				realmObject = (EquipmentSchedule) cachedRealmObject;
			} else {
				// Create the EquipmentSchedule and add it to the cache
				Table table = realm.schema.getTable(EquipmentSchedule.class);
				OsObjectBuilder builder = new OsObjectBuilder(table, flags);

				// Add all non-"object reference" fields
				builder.addInteger(columnInfo.equipment_idColKey, object.realmGet$equipment_id());
				builder.addInteger(columnInfo.schedule_idColKey, object.realmGet$schedule_id());
				builder.addInteger(columnInfo.idColKey, object.realmGet$id());

				// createNewObject adds the row with all three values; the proxy is then bound to
				// it through the same set, construct and clear sequence used above.
				UncheckedRow row = builder.createNewObject();
				BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
				newObjectContext.set(realm, row, realm.schema.getColumnInfo(EquipmentSchedule.class), false, Collections.<String> emptyList());
				com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy proxy = new com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy();
				newObjectContext.clear();
				cache.put(object, proxy);
				realmObject = proxy;
			}
		}

		return realmObject;
    }

    /**
     * Resolves column keys by name from the schema entry "EquipmentSchedule". The getters, the
     * setters and the static writers all use these three keys, so the names here have to agree
     * with the static block.
     */
    public static EquipmentScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        EquipmentScheduleColumnInfo columnInfo = new EquipmentScheduleColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EquipmentSchedule");
        columnInfo.equipment_idColKey = columnInfo.addColumnDetails("equipment_id", "equipment_id", objectSchemaInfo);
        columnInfo.schedule_idColKey = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
        columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Inserts the object without creating a proxy and returns its object key. An object already
     * managed by a database at the same path is not inserted again, and its existing key is
     * returned instead.
     */
    public static long insert(Realm realm, EquipmentSchedule object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedObjectProxy = (RealmObjectProxy) object;
            if (cachedObjectProxy.realmGet$proxyState().realm != null && cachedObjectProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return cachedObjectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(EquipmentSchedule.class);
        long tableNativePtr = table.nativeTableRefPtr;
        EquipmentScheduleColumnInfo columnInfo = (EquipmentScheduleColumnInfo) realm.schema.getColumnInfo(EquipmentSchedule.class);
        long primaryKeyColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = object.realmGet$id();
        // A result of -1 means no row has this id yet.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnKey, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, object.realmGet$id());
        } else {
            // An existing row with the same id is not overwritten; the duplicate value is passed
            // to Table.throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached against the source object before the remaining two columns are set.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.equipment_idColKey, rowIndex, object.realmGet$equipment_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.schedule_idColKey, rowIndex, object.realmGet$schedule_id(), false);
        return rowIndex;
    }

    /**
     * Builds or looks up an object from JSON. "id" is required, while "equipment_id" and
     * "schedule_id" are optional and are left unchanged when absent.
     */
    public static com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy obj = null;
        if (json.has("id")) {
            if (json.isNull("id")) {
                // A JSON null id is passed on as null rather than read from the JSON.
                obj = (io.realm.com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy) realm.e0(EquipmentSchedule.class, null, excludeFields);
            } else {
                obj = (io.realm.com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, EquipmentSchedule.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }

        // A present but null value is an error because the column is a non-nullable int; getInt
        // throws JSONException for a value that cannot be read as a number.
        if (json.has("equipment_id")) {
            if (json.isNull("equipment_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'equipment_id' to null.");
            } else {
                obj.realmSet$equipment_id(json.getInt("equipment_id"));
            }
        }
        // Same rules as equipment_id: absent is skipped, null throws, and any other value must
        // convert to an int.
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            } else {
                obj.realmSet$schedule_id(json.getInt("schedule_id"));
            }
        }
        return obj;
    }
}
