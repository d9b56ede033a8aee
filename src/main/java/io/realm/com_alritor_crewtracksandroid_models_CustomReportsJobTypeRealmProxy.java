/*
 * Binds the CustomReportsJobType model to a Realm table with three integer columns:
 * custom_report_id, job_type_id and the primary key id. A static block builds the schema this
 * class expects, and createColumnInfo resolves column keys from a live schema into the column info
 * object that the accessors and copy routines read. Instance accessors go through proxyState,
 * which realm$injectObjectContext fills from a per-thread object context that a caller sets just
 * before constructing a proxy and clears right after, as copyOrUpdate does. copyOrUpdate, insert
 * and createUsingJsonObject move data into a Realm, while createDetachedCopy copies it back out to
 * a plain unmanaged instance.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.CustomReportsJobType;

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

import helpers.ProxyHelpers;

public class com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy extends CustomReportsJobType
    implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the CustomReportsJobType class, built once in the static block
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this object's table, taken from the object context in
     * realm$injectObjectContext; every getter and setter reads its column from here.
     */
    public U0_2 columnInfo;
    /**
     * Links this object to its Realm and row; it is null until realm$injectObjectContext runs, and
     * it is never replaced after that because that method returns early once it is set.
     */
    public ProxyState<CustomReportsJobType> proxyState;

    static {
        // All three properties are stored integers and none are computed, so the computed array is
        // empty; each native property handle is gathered here and then added to one object schema
        // in a single call.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("custom_report_id", "", Property.convertFromRealmFieldType(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("job_type_id", "", Property.convertFromRealmFieldType(type, true), false, false);
        // "id" is the primary key
        persistedProperties[2] = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(type, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CustomReportsJobType", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Marks construction finished, so later setter calls write through the row instead of taking
     * the under-construction path.
     */
    public com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so the caller must set it right before constructing the
        // proxy; the row, column info and default-value flag are all copied from whatever it holds
        // at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (U0_2) context.columnInfo;
        proxyState = new ProxyState<CustomReportsJobType>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$custom_report_id() {
        // Checks that the Realm is still usable before reading. The stored long is narrowed to
        // int, which keeps only its low 32 bits, so a stored 4294967297 would read as 1.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public void realmSet$custom_report_id(int value) {
        // While the object is still being built, a setter call is a default-value assignment. It
        // is dropped unless the context accepted defaults; otherwise it is written straight to the
        // table by object key. After construction the value goes through the row after a validity
        // check.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$job_type_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public void realmSet$job_type_id(int value) {
        // Same construction rule as custom_report_id, applied to the job_type_id column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public void realmSet$id(int value) {
        // A default assigned during construction is ignored. Outside construction every call
        // throws, even one passing the current value, because the key is fixed once the row
        // exists.
        if (proxyState.underConstruction) {
            // default value of the primary key field.
            return;
        }
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm,
            "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reserves room for three columns and looks each one up by name in the CustomReportsJobType
     * object schema; the getters rely on custom_report_id, job_type_id and id landing in these
     * three slots.
     */
    public static U0_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        U0_2 columnInfo = new U0_2(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomReportsJobType");
        columnInfo.e = columnInfo.addColumnDetails("custom_report_id", "custom_report_id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("job_type_id", "job_type_id", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static CustomReportsJobType copyOrUpdate(Realm realm, U0_2 columnInfo,
            CustomReportsJobType object, boolean update, HashMap cache, Set excludeFields) {
        // An unfrozen managed object from a Realm at the same path is returned as it is, with no
        // copy, and one from a Realm on another thread is rejected. Frozen and unmanaged objects
        // skip these checks and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                    " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made in this pass, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomReportsJobType) cachedRealmObject;
        }

        CustomReportsJobType realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(CustomReportsJobType.class);
            long pkColumnIndex = columnInfo.g;
            // Looks up an existing row with the same id, where -1 means none. For example, copying
            // an object with id 42 when no row has that id sets canUpdate to false, so the object
            // is added as a new row instead of updating one.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex != -1L) {
                try {
                    // The context must be set before constructing the proxy so that the proxy
                    // binds to the found row. It is cleared in finally so that a failed
                    // construction does not leave it on the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(CustomReportsJobType.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.e, object.realmGet$custom_report_id());
            builder.addInteger(columnInfo.f, object.realmGet$job_type_id());
            builder.addInteger(columnInfo.g, object.realmGet$id());

            // Overwrites all three values on the existing row matched by id; the proxy made above
            // already points at that row, so that proxy is what gets returned.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (CustomReportsJobType) cachedCopy;
            } else {
                Table table = realm.schema.getTable(CustomReportsJobType.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

                builder.addInteger(columnInfo.e, object.realmGet$custom_report_id());
                builder.addInteger(columnInfo.f, object.realmGet$job_type_id());
                builder.addInteger(columnInfo.g, object.realmGet$id());

                // Creates the row from the builder values, then wraps it in a proxy through a
                // freshly set thread context, which is cleared right after construction; the
                // column info here comes from the schema, not from the argument.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                copyContext.set(realm, row, realm.schema.getColumnInfo(CustomReportsJobType.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy proxy = new com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy();
                copyContext.clear();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    public static CustomReportsJobType createDetachedCopy(CustomReportsJobType realmObject,
            HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input gives null.
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomReportsJobType unmanagedObject;
        // minDepth records the shallowest depth at which an object was copied. This type holds no
        // links, so each copy is made at depth 0, and an entry already at depth 0 or less is
        // returned without copying again. An entry at a greater depth is reused, refilled and
        // lowered to depth 0.
        if (cachedObject == null) {
            unmanagedObject = new CustomReportsJobType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (CustomReportsJobType) cachedObject.object;
            }
            unmanagedObject = (CustomReportsJobType) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // The three values are read through the managed getters and stored with the unmanaged
        // object's own setters.
        unmanagedObject.realmSet$custom_report_id(realmObject.realmGet$custom_report_id());
        unmanagedObject.realmSet$job_type_id(realmObject.realmGet$job_type_id());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    public static com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy createUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        // The primary key must be present as a key, though its value may be null; a missing id
        // throws before any object is made.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy obj;
        // A JSON null id is passed on as a null key; any other value is handed to ProxyHelpers
        // along with the JSON so the object is created with that key.
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy) realm.e0(CustomReportsJobType.class,
                    null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm,
                    CustomReportsJobType.class, excludeFields);
        }
        // Fields absent from the JSON keep the value the new object was given, and a field that is
        // present but null throws, because both fields are primitive ints. For example,
        // {"id":7,"job_type_id":3} leaves custom_report_id as created and sets job_type_id to 3.
        if (json.has("custom_report_id")) {
            if (json.isNull("custom_report_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'custom_report_id' to null.");
            }
            obj.realmSet$custom_report_id(json.getInt("custom_report_id"));
        }
        if (json.has("job_type_id")) {
            if (json.isNull("job_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_type_id' to null.");
            }
            obj.realmSet$job_type_id(json.getInt("job_type_id"));
        }
        return obj;
    }

    public static long insert(Realm realm, CustomReportsJobType object, HashMap<RealmModel, Long> cache) {
        // An unfrozen object already managed by a Realm at this path is not inserted again; its
        // existing object key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(CustomReportsJobType.class);
        long tableNativePtr = table.nativeTableRefPtr;
        U0_2 columnInfo = (U0_2) realm.schema.getColumnInfo(CustomReportsJobType.class);
        long pkColumnIndex = columnInfo.g;
        Integer primaryKeyValue = object.realmGet$id();
        // Insert never overwrites: if a row with this id exists, a duplicate primary key exception
        // is thrown before anything is written.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is created with its key first and recorded in the cache before the other two
        // columns are written into it.
        long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$custom_report_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$job_type_id(), false);
        return objKey;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An object that RealmObject.isValid rejects prints as Invalid object rather than having
        // its columns read. Otherwise the output looks like CustomReportsJobType =
        // proxy[{custom_report_id:1},{job_type_id:2},{id:3}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomReportsJobType = proxy[");
        stringBuilder.append("{custom_report_id:");
        stringBuilder.append(realmGet$custom_report_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_type_id:");
        stringBuilder.append(realmGet$job_type_id());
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
        // Hashes identity rather than field values: the Realm path, the table name and the object
        // key, combined with the usual 17 and 31 multipliers, in line with what equals compares.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the shifted value folds the 64-bit key into 32 bits; for key 5 the high half is
        // zero, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class and point at the same object key
        // in the same table, in Realms with the same path, frozen state and version. The same row
        // seen at different versions is therefore unequal, and field values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy aCustomReportsJobType = (com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aCustomReportsJobType.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCustomReportsJobType.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aCustomReportsJobType.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
