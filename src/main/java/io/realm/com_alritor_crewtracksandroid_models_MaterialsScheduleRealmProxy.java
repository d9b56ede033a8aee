/*
 * Backs MaterialsSchedule objects stored in a Realm database: each instance reads and writes three
 * integer columns of its row through proxyState, while static helpers move data between plain
 * objects, JSON and the database. copyOrUpdate and insert store an unmanaged object,
 * createDetachedCopy makes a standalone copy of a managed one, and createOrUpdateFromJson builds a
 * managed object from JSON. A proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext, so every helper here that constructs one sets that context first and
 * clears it afterwards. The integer 'id' is the primary key: rows are found by it and it cannot be
 * changed once an object is built.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.MaterialsSchedule;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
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
 * Overrides each accessor so that reads and writes go to the database row held in proxyState.
 */
public class com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy extends MaterialsSchedule
    implements RealmObjectProxy {

    /**
     * Builds an unmanaged MaterialsSchedule holding the same three values as a managed one; null
     * input gives null. The cache maps each source to a CacheData of depth and copy. A hit whose
     * minDepth is 0 or less is returned as is. A hit with a positive depth keeps its copy, has its
     * depth lowered to 0 and gets its values copied again. A miss creates a fresh copy recorded at
     * depth 0. The source must be a RealmObjectProxy, because it is cast to one.
     */
    public static MaterialsSchedule createDetachedCopy(final MaterialsSchedule realmobject, final HashMap cache) {
    if (realmobject == null) {
        return null;
    }
    final RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmobject);
    final MaterialsSchedule rx_materialsSchedule;

    if (cacheData == null) {
        rx_materialsSchedule = new MaterialsSchedule();
        // Registering the copy before filling it makes a later lookup of the same source with this
        // cache return this copy instead of making a second one.
        cache.put(realmobject, new RealmObjectProxy.CacheData(0, rx_materialsSchedule));
    }
    else {
        if (cacheData.minDepth <= 0) {
            return (MaterialsSchedule) cacheData.object;
        }
        rx_materialsSchedule = (MaterialsSchedule) cacheData.object;
        cacheData.minDepth = 0;
    }
    final Realm realm = (Realm) ((RealmObjectProxy) realmobject).realmGet$proxyState().realm;

    rx_materialsSchedule.realmSet$material_id(realmobject.realmGet$material_id());
    rx_materialsSchedule.realmSet$schedule_id(realmobject.realmGet$schedule_id());
    rx_materialsSchedule.realmSet$id(realmobject.realmGet$id());
    return rx_materialsSchedule;
}
    /**
     * Table layout this proxy expects, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public S1_2 columnInfo;
    /**
     * Holds the realm, row and construction flags for this instance; it stays null until
     * realm$injectObjectContext fills it from the thread-local context.
     */
    public ProxyState proxyState;

    static {
        // Declares three persisted integer properties and no computed ones. Only 'id' passes true
        // as the fourth argument, which fits its use as the key that copyOrUpdate and insert
        // search on.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("material_id", "", Property.a(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("schedule_id", "", Property.a(type, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "MaterialsSchedule", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy() {
        // The body dereferences proxyState, so realm$injectObjectContext must already have set it
        // from the thread-local context; each proxy built in this file is created while that
        // context is set.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields from the
     * context that a caller set on the current thread. The null check makes this run once only, so
     * a later call cannot swap the row under an existing instance.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (S1_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$material_id() {
        proxyState.realm.checkIfValid();
        // The column holds a long; the cast keeps only its low 32 bits, so a stored value outside
        // int range comes back changed.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    /**
     * While the object is still being built, the value is written only when the context accepted
     * default values, and then straight to the table by object key without the validity check;
     * otherwise it is dropped. After construction the realm is checked first and the row's long is
     * overwritten.
     */
    @Override
    public final void realmSet$material_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$schedule_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    /**
     * Same rules as realmSet$material_id, applied to the schedule_id column.
     */
    @Override
    public final void realmSet$schedule_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        // Reads the same column that copyOrUpdate and insert search as the primary key.
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction any value is ignored; afterwards every call throws, whatever the
        // value, so the key can only be set when the row is created.
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns a managed MaterialsSchedule for newObject. A live proxy already in a realm with the
     * same path comes back unchanged, and one from a realm on another thread is rejected; frozen
     * and unmanaged objects are copied. With update true the id is looked up: if a row has it, a
     * proxy for that row is cached and its three columns are overwritten from newObject. If no row
     * has it, or update is false, a new row is built with all three values. The cache maps each
     * source to its result, so a source seen again gets the same managed object.
     */
    public static MaterialsSchedule copyOrUpdate(Realm realm, S1_2 columnInfo, MaterialsSchedule newObject, boolean update, HashMap cache, Set flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final ThreadLocal objectContexts = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        // A source already handled with this cache returns its stored proxy without touching the
        // database.
        if (cachedRealmObject != null) {
            return (MaterialsSchedule) cachedRealmObject;
        } else {
            
            MaterialsSchedule realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.schema.getTable(MaterialsSchedule.class);
            final long pkColumnIndex = columnInfo.g;
            // Searches the key column for newObject's id; -1 means no row holds it, e.g. an absent
            // id 7 yields -1 and the code falls through to building a new row.
            final long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, newObject.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor reads the thread-local context, so the context points
                    // at the found row only for that construction; the finally block clears it
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy();
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            final Table table = realm.schema.getTable(MaterialsSchedule.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, newObject.realmGet$material_id());
            builder.addInteger(columnInfo.f, newObject.realmGet$schedule_id());
            builder.addInteger(columnInfo.g, newObject.realmGet$id());
            // Overwrites the row matched by id; realmObject already points at that row from the
            // lookup above.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (MaterialsSchedule) cachedCopy;
            } else {
                final Table table = realm.schema.getTable(MaterialsSchedule.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addInteger(columnInfo.e, newObject.realmGet$material_id());
                builder.addInteger(columnInfo.f, newObject.realmGet$schedule_id());
                builder.addInteger(columnInfo.g, newObject.realmGet$id());

                // Create the underlying object and cache it
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext _objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                // The context must point at the new row before the proxy is constructed, and it is
                // cleared right after so no later construction on this thread picks it up.
                _objectContext.b(realm, row, realm.schema.getColumnInfo(MaterialsSchedule.class), false, Collections.emptyList());
                io.realm.com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy realmObjectCopy = new io.realm.com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy();
                _objectContext.clear();
                cache.put(newObject, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
        }
    }

    /**
     * Builds a managed object from JSON that must hold an 'id' key. A null id goes through
     * realm.e0 and a non-null one through ProxyHelpers.createObjectWithPrimaryKey. The two
     * counters are then written through the proxy setters. A missing key leaves that column as
     * created, while an explicit null throws, because both columns hold plain ints.
     */
    public static com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy createOrUpdateFromJson(Realm realm, JSONObject json)
            throws JSONException {
        final List excludeFields = Collections.emptyList();
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy obj;
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy) realm.e0(MaterialsSchedule.class, null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, MaterialsSchedule.class, excludeFields);
        }
        if (json.has("material_id")) {
            if (json.isNull("material_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'material_id' to null.");
            }
            // getInt converts a numeric or numeric-string value and throws JSONException when the
            // value cannot be read as an int.
            obj.realmSet$material_id(json.getInt("material_id"));
        }
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            }
            obj.realmSet$schedule_id(json.getInt("schedule_id"));
        }
        return obj;
    }

    /**
     * Writes object as a new row without building a proxy and returns the new row's key. A live
     * proxy already in a realm at the same path only returns its own object key. Otherwise an id
     * that is already present throws, so unlike copyOrUpdate there is no update path.
     */
    public static long insert(Realm realm, MaterialsSchedule object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        final Table table = realm.schema.getTable(MaterialsSchedule.class);
        final long tableNativePtr = table.nativeTableRefPtr;
        final S1_2 columnInfo = (S1_2) realm.schema.getColumnInfo(MaterialsSchedule.class);
        final long idIndex = columnInfo.g;
        Integer primaryKeyValue = object.realmGet$id();
        if (Table.nativeFindFirstInt(tableNativePtr, idIndex, object.realmGet$id()) != -1L) {
            // duplicate primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created together with its primary key; its key is cached under the source
        // object before the two counters are written straight to the table.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, object.realmGet$id());
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$material_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$schedule_id(), false);
        return rowIndex;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equal only when both proxies share realm path, frozen state, realm version, table name and
     * object key; field values are never compared, so two rows holding the same numbers under
     * different keys are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy aMaterialsSchedule = (com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy)o;

        final BaseRealm realm = proxyState.realm;
        final BaseRealm otherRealm = aMaterialsSchedule.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aMaterialsSchedule.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aMaterialsSchedule.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An invalid object yields fixed text without reading its columns; otherwise the output
        // looks like MaterialsSchedule = proxy[{material_id:4},{schedule_id:9},{id:2}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MaterialsSchedule = proxy[");
        stringBuilder.append("{material_id:");
        stringBuilder.append(realmGet$material_id());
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
}
