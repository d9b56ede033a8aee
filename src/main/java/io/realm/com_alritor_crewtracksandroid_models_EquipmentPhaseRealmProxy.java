/*
 * Binds the EquipmentPhase model to a Realm table row that has five integer columns, with 'id'
 * used as the primary key. Accessors read and write through the row held in proxyState, using the
 * column keys that createColumnInfo resolves into the e through i fields of a k1_2 instance. The
 * static helpers build managed objects from JSON, copy or upsert plain objects into a Realm,
 * insert rows directly, and make detached copies. A caller-supplied cache maps each source object
 * to its result, so the same source is not processed twice. Equality and hashing depend on row
 * identity, not on field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.EquipmentPhase;

import helpers.ProxyHelpers;

import io.realm.internal.RealmObjectProxy;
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

public class com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy extends EquipmentPhase implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public k1_2 columnInfo;
    public ProxyState proxyState;

    public com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy()
    {
        proxyState.setConstructionFinished();
    }

@Override
public final void realm$injectObjectContext() {
    // Returns early once proxyState is set, so later calls cannot rebind the proxy to another row.
    // The thread-local context read below must be set by the caller before this runs.
    if (proxyState != null) {
        return;
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (k1_2) context.columnInfo;
    this.proxyState = new ProxyState(this);
    proxyState.realm = context.realm;
   proxyState.row = context.row;
   proxyState.acceptDefaultValue = context.acceptDefaultValue;
   proxyState.excludeFields = context.excludeFields; 
 }
@SuppressWarnings("cast")
@Override
public final int realmGet$equipment_id() {
    proxyState.realm.checkIfValid();
    // The column is stored as a long, and the cast keeps only its low 32 bits.
    return (int) proxyState.row.getLong(columnInfo.e);
}

@Override
public final void realmSet$equipment_id(int value) {
    ProxyState proxyState = this.proxyState;
    // While the object is still being built, a write is dropped unless acceptDefaultValue is true.
    // If it is true, the write goes through the table with the row's object key rather than
    // through the row.
    if (proxyState.underConstruction) {
        if (!proxyState.acceptDefaultValue) {
            return;
        }

        Row row = proxyState.row;
        row.getTable().t(columnInfo.e, row.getObjectKey(), value);

        return;
    }

    // After construction, the owning Realm is checked before the write is made.
    proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.e,value);

}

@SuppressWarnings("cast")
@Override
public final int realmGet$phase_id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.f);
}

@Override
public final void realmSet$phase_id(int value) {
    ProxyState proxyState = this.proxyState;
    if (proxyState.underConstruction) {
        if (!proxyState.acceptDefaultValue) {
            return;
        }

        Row row = proxyState.row;
        row.getTable().t(columnInfo.f, row.getObjectKey(), value);

        return;
    }

    proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.f,value);

}

@SuppressWarnings("cast")
@Override
public final int realmGet$schedule_id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.g);
}

@Override
public final void realmSet$schedule_id(int value) {
    ProxyState proxyState = this.proxyState;
    if (proxyState.underConstruction) {
        if (!proxyState.acceptDefaultValue) {
            return;
        }

        Row row = proxyState.row;
        row.getTable().t(columnInfo.g, row.getObjectKey(), value);

        return;
    }

    proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.g,value);

}

@SuppressWarnings("cast")
@Override
public final int realmGet$seconds() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.h);
}

@Override
public final void realmSet$seconds(int value) {
    ProxyState proxyState = this.proxyState;
    if (proxyState.underConstruction) {
        if (!proxyState.acceptDefaultValue) {
            return;
        }

        Row row = proxyState.row;
        row.getTable().t(columnInfo.h, row.getObjectKey(), value);

        return;
    }

    proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.h,value);

}

@SuppressWarnings("cast")
@Override
public final int realmGet$id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.i);
}

@Override
public final void realmSet$id(int value) {
    ProxyState proxyState = this.proxyState;
    // Writes to 'id' throw once construction has finished. During construction the call does
    // nothing, because the key is already fixed when the row is created through
    // createRowWithPrimaryKey, the object builder or ProxyHelpers.createObjectWithPrimaryKey.
    if (!proxyState.underConstruction) {
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm,"Primary key field 'id' cannot be changed after object was created.");
    }
}

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder objectSchemaBuilder = new OsObjectSchemaInfo.Builder("EquipmentPhase", 5);
        objectSchemaBuilder.b("equipment_id", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.b("phase_id", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.b("schedule_id", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.b("seconds", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.b("id", RealmFieldType.INTEGER, true, true);
        return objectSchemaBuilder.build();
    }

    /**
     * Each column key is looked up by field name in the "EquipmentPhase" schema and stored in e,
     * f, g, h and i in declaration order. Every accessor and static helper here depends on this
     * mapping, so renaming a field needs both the schema builder and this method changed.
     */
    public static k1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        k1_2 columnInfo = new k1_2(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EquipmentPhase");
        columnInfo.e = columnInfo.a("equipment_id", "equipment_id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("phase_id", "phase_id", objectSchemaInfo);
        columnInfo.g = columnInfo.a("schedule_id", "schedule_id", objectSchemaInfo);
        columnInfo.h = columnInfo.a("seconds", "seconds", objectSchemaInfo);
        columnInfo.i = columnInfo.a("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {

        final List excludeFields = Collections.emptyList();

        com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy obj = null;
        // A JSON object without an "id" key is rejected before anything is created. An "id" whose
        // value is JSON null takes the e0 path with a null key, and any other value goes through
        // ProxyHelpers.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        } else {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy) realm.e0(EquipmentPhase.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json,
                        "id", realm, EquipmentPhase.class, excludeFields);
            }
        }

        // A field that is absent is left as it was after creation, and a field holding JSON null
        // throws. For example, {"id":7,"seconds":90} yields the object for key 7 with only seconds
        // set to 90.
        if (json.has("equipment_id")) {
            if (json.isNull("equipment_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'equipment_id' to null.");
            } else {
                obj.realmSet$equipment_id(json.getInt("equipment_id"));
            }
        }
        if (json.has("phase_id")) {
            if (json.isNull("phase_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phase_id' to null.");
            } else {
                obj.realmSet$phase_id(json.getInt("phase_id"));
            }
        }
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            } else {
                obj.realmSet$schedule_id(json.getInt("schedule_id"));
            }
        }
        if (json.has("seconds")) {
            if (json.isNull("seconds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seconds' to null.");
            } else {
                obj.realmSet$seconds(json.getInt("seconds"));
            }
        }
        return obj;
    }

    public static EquipmentPhase copyOrUpdate(Realm realm, k1_2 columnInfo, EquipmentPhase object, boolean update, HashMap cache, Set flags) {
        // A live proxy from the same thread and the same Realm path is already managed there and
        // is returned unchanged. A proxy from another thread throws. Frozen proxies and proxies
        // with no Realm fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;

            if (otherRealm != null) {

                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // When the source is already in the cache, the copy made earlier is returned, so the
        // source object is not written twice.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (EquipmentPhase) cachedRealmObject;
        }

        EquipmentPhase realmObject = null;

        // In update mode the row is looked up by id first. If no row matches, the result of -1
        // switches the method to the create path below.
        if (update) {
            Table table = realm.schema.getTable(EquipmentPhase.class);
            long pkColumnIndex = columnInfo.i;
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
            if (objKey == -1L) {
                update = false;
            } else {
                // realm$injectObjectContext reads this thread-local context, so it has to be set
                // before the proxy is built. The finally block clears it so that a later
                // construction cannot pick up this row.
                try {
                    objectContext.set(realm, table
                        .getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Every one of the five columns is overwritten with the source's values, including 'id'
        // itself, on the row that was found above.
        if (update) {
            Table table = realm.schema.getTable(EquipmentPhase.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$equipment_id());
            builder.addInteger(columnInfo.f, object.realmGet$phase_id());
            builder.addInteger(columnInfo.g, object.realmGet$schedule_id());
            builder.addInteger(columnInfo.h, object.realmGet$seconds());
            builder.addInteger(columnInfo.i, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedRealmObjectagain = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObjectagain != null) {
                return (EquipmentPhase) cachedRealmObjectagain;
            } else {
                Table table = realm.schema.getTable(EquipmentPhase.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$equipment_id());
                builder.addInteger(columnInfo.f, object.realmGet$phase_id());
                builder.addInteger(columnInfo.g, object.realmGet$schedule_id());
                builder.addInteger(columnInfo.h, object.realmGet$seconds());
                builder.addInteger(columnInfo.i, object.realmGet$id());

                 // The row is created with all five values already in place, and then a proxy is
                 // attached to it through the same thread-local context pattern.
                 UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext objectContextAgain = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();

                  objectContextAgain.b(realm,row, realm.schema.getColumnInfo(EquipmentPhase.class), false, Collections.<String>emptyList());
                com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy();
                objectContextAgain.clear();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    public static long insert(Realm realm, EquipmentPhase object, HashMap cache) {
        // An object that is already managed by a Realm with this path is not inserted again, and
        // its existing object key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(EquipmentPhase.class);
        long tableNativePtr = table.nativeTableRefPtr;
        final k1_2 columnInfo = (k1_2) realm.schema.getColumnInfo(EquipmentPhase.class);
        long pkColumnKey = columnInfo.i;
        Integer value = object.realmGet$id();
        // Inserting an id that already exists throws a duplicate primary key error and does not
        // overwrite the row.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(value);
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        // The cache maps the source to the new row key so that callers can find it. The four
        // remaining columns are written after the row exists with its key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$equipment_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$phase_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$schedule_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$seconds(), false);
        return rowIndex;
    }

    public static EquipmentPhase createDetachedCopy(EquipmentPhase realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        // The cache holds CacheData entries pairing a depth with the unmanaged copy.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        EquipmentPhase unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EquipmentPhase();
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            int depth = cachedObject.minDepth;
            RealmModel cachedModel = cachedObject.object;
            // A cached depth of 0 or less means the copy is already complete, so it is returned as
            // it is. Otherwise the cached copy is reused, its depth is reset to 0 and its fields
            // are filled again below.
            if (depth <= 0) {
                return (EquipmentPhase) cachedModel;
            }
            unmanagedObject = (EquipmentPhase) cachedModel;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // unmanagedObject is a plain EquipmentPhase, so these calls use the model's own setters
        // and not the proxy overrides above. The 'id' value is therefore copied as well.
        unmanagedObject.realmSet$equipment_id(realmObject.realmGet$equipment_id());
        unmanagedObject.realmSet$phase_id(realmObject.realmGet$phase_id());
        unmanagedObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
        unmanagedObject.realmSet$seconds(realmObject.realmGet$seconds());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An invalid object is never read here, because the getters would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "EquipmentPhase = proxy[{equipment_id:" + realmGet$equipment_id() + "},{phase_id:" + realmGet$phase_id()
                + "},{schedule_id:" + realmGet$schedule_id() + "},{seconds:" + realmGet$seconds() + "},{id:"
                + realmGet$id() + "}]";
    }

    @Override
    public final int hashCode() {
        // Only the Realm path, the table name and the object key are hashed, so objects that are
        // equal under equals share a hash even when their versions differ. The hash starts at
        // 17*31=527, and the key is folded from its high and low halves. For example, a key of
        // 0x100000002 gives 1 ^ 0x100000002, whose low int is 3.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objKey = proxyState.row.getObjectKey();
        return ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objKey >>> 32 ^ objKey);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only proxies of this exact class can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy aEquipmentPhase = (com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aEquipmentPhase.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // Two objects on the same row still differ when one Realm is frozen and the other is not,
        // or when the two Realms are at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aEquipmentPhase.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Once the path, frozen state, version and table all match, the object key alone decides
        // equality, and field values are never compared.
        return proxyState.row.getObjectKey() == aEquipmentPhase.proxyState.row.getObjectKey();
    }

}
