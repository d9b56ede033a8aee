/*
 * Connects the MaterialType model to rows of the "MaterialType" table of a Realm. The static block
 * fixes the schema the proxy expects, and createColumnInfo resolves the same eight field names to
 * column keys. realm$injectObjectContext binds each new proxy to a row and those keys, taken from
 * the thread's object context. copyOrUpdate either returns an object that is already managed,
 * overwrites the row with the same id through update, or writes a new row through copy; insert
 * writes a row straight through the table. createDetachedCopy copies a row's values out,
 * createOrUpdateUsingJsonObject fills one from JSON, and equals and hashCode identify a proxy by
 * realm path, table and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.MaterialType;

import dates.DateUtils2;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of MaterialType. The model has no realmGet$/realmSet$ accessors, so the proxy
 * reads and writes the model's fields through its own getters and setters.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy extends MaterialType
    implements RealmObjectProxy {

    /**
     * Set once by the static block. The field names it declares are the ones createColumnInfo
     * looks up, so a field added here must also be added there and to copy, update and insert.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for the bound row, copied from the thread's object context in
     * realm$injectObjectContext. Fields e through l follow the order used in createColumnInfo, and
     * l is the id column.
     */
    public O1_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method's null test turns any later
     * call into a no-op.
     */
    public ProxyState<MaterialType> proxyState;

    static {
        // Declares all 8 persisted fields of MaterialType; the count must match the b(...) calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MaterialType", 8);
        builder.b("name", RealmFieldType.STRING, false, true);
        builder.b("code", RealmFieldType.STRING, false, true);
        builder.b("active", RealmFieldType.BOOLEAN, false, true);
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        builder.b("accounting_code_1", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_2", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_3", RealmFieldType.STRING, false, false);
        // id is the only entry whose third argument is true; copyOrUpdate and insert locate rows
        // through this column's key.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * proxyState must already be non-null when the body runs. copy and copyOrUpdate ensure this by
     * filling the thread's objectContext before construction and clearing it right after.
     */
    public com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Binding happens once; a second call returns here so the row captured first is kept.
        if (proxyState != null) {
            return;
        }
        // objectContext is a per-thread slot that the caller fills just before building the proxy.
        // Reading it at any other time would pick up whatever that thread last stored.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (O1_2) context.columnInfo;
        this.proxyState = new ProxyState<MaterialType>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // copy and copyOrUpdate pass false as this flag through the fourth argument of set.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Resolves each persisted field name to its key in the live "MaterialType" schema and stores
     * the key in the field that copy, update and insert read. The capacity 8 equals the number of
     * addColumnDetails calls.
     */
    public static O1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        O1_2 columnInfo = new O1_2(8, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MaterialType");
        columnInfo.e = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("active", "active", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a managed MaterialType for object. That is the object itself when this Realm already
     * manages it, a proxy cached earlier in the same operation, the overwritten row with the same
     * id in update mode, or otherwise a new row from copy. Throws IllegalArgumentException when
     * object belongs to a Realm on another thread.
     */
    public static MaterialType copyOrUpdate(Realm realm, O1_2 columnInfo, MaterialType object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object skips the same-Realm shortcut and falls through to the cache, update and
        // copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so nothing is
                // written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects to proxies made during this operation, so one source
        // object yields one row even if it is reached twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MaterialType) cachedRealmObject;
        }

        MaterialType realmObject = null;
        // Update mode falls back to copy when no row has the id. For id 42 with no matching row,
        // nativeFindFirstInt gives NO_MATCH and canUpdate becomes false.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(MaterialType.class);
            long pkColumnKey = columnInfo.l;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // The finally clears the thread's context even if construction throws, so a later
                // proxy on this thread never picks up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy();
                    // Cached before update runs, so a repeat of the same object in this operation
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all eight fields of newObject into a new row in one createNewObject call and returns
     * a proxy bound to that row. If a proxy is already cached for newObject, that proxy is
     * returned and nothing is written.
     */
    static MaterialType copy(Realm realm, O1_2 columnInfo, MaterialType newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MaterialType) cachedRealmObject;
        }

        Table table = realm.schema.getTable(MaterialType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.getName());
        builder.addString(columnInfo.f, newObject.getCode());
        builder.addBoolean(columnInfo.g, newObject.getActive());
        builder.addInteger(columnInfo.h, newObject.getOrganization_id());
        builder.addString(columnInfo.i, newObject.getAccounting_code_1());
        builder.addString(columnInfo.j, newObject.getAccounting_code_2());
        builder.addString(columnInfo.k, newObject.getAccounting_code_3());
        builder.addInteger(columnInfo.l, newObject.getId());

        // From here the row exists with all eight values; the proxy built below only binds to it.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The false here reaches proxyState as acceptDefaultValue, so setter calls made while the
        // proxy is under construction cannot overwrite the values just written.
        objectContext.set(realm, row, realm.schema.getColumnInfo(MaterialType.class), false, Collections.<String>emptyList());
        com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy();
        objectContext.clear();
        // Caching the proxy lets copyOrUpdate and copy return it for the same source object later
        // in this operation.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /** Every column of the row, id included, takes the value of newObject. */
    static MaterialType update(Realm realm, O1_2 columnInfo, MaterialType realmObject, MaterialType newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(MaterialType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.getName());
        builder.addString(columnInfo.f, newObject.getCode());
        builder.addBoolean(columnInfo.g, newObject.getActive());
        builder.addInteger(columnInfo.h, newObject.getOrganization_id());
        builder.addString(columnInfo.i, newObject.getAccounting_code_1());
        builder.addString(columnInfo.j, newObject.getAccounting_code_2());
        builder.addString(columnInfo.k, newObject.getAccounting_code_3());
        builder.addInteger(columnInfo.l, newObject.getId());
        // Writes the collected values into the existing row with the same primary key. realmObject
        // already points at that row, so it is returned without rebinding.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds an unmanaged MaterialType holding the values of realmObject; a null source gives
     * null. The cache maps each managed object to its copy and the smallest depth at which it was
     * copied.
     */
    public static MaterialType createDetachedCopy(MaterialType realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MaterialType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MaterialType();
            // Registered at depth 0 before the fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // A minDepth of 0 or less means the entry was already filled at this depth, so it is
            // returned unchanged.
            if (cachedObject.minDepth <= 0) {
                return (MaterialType) cachedObject.object;
            }
            unmanagedObject = (MaterialType) cachedObject.object;
            // A copy that was cached at a deeper level is reused, lowered to depth 0 and refilled
            // below.
            cachedObject.minDepth = 0;
        }
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setCode(realmObject.getCode());
        unmanagedObject.setActive(realmObject.getActive());
        unmanagedObject.setOrganization_id(realmObject.getOrganization_id());
        unmanagedObject.setAccounting_code_1(realmObject.getAccounting_code_1());
        unmanagedObject.setAccounting_code_2(realmObject.getAccounting_code_2());
        unmanagedObject.setAccounting_code_3(realmObject.getAccounting_code_3());
        unmanagedObject.setId(realmObject.getId());
        return unmanagedObject;
    }

    /**
     * Creates the MaterialType with the JSON's id, then sets each field whose key is present;
     * absent keys leave fields as they were created. If a later key holds a forbidden null, the
     * exception comes after the object was created and after earlier fields were set.
     */
    public static com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy obj;
        // The id key is checked first, so a JSON object without it throws before any object is
        // made.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy) realm.e0(MaterialType.class, null, excludeFields);
            } else {
                // A non-null id goes to helpers.ProxyHelpers.createObjectWithPrimaryKey together
                // with the key name "id".
                obj = (com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, MaterialType.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // name, code, active and organization_id refuse an explicit JSON null with
                // IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            } else {
                obj.setCode(json.getString("code"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                obj.setActive(json.getBoolean("active"));
            }
        }
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                obj.setOrganization_id(json.getInt("organization_id"));
            }
        }
        // The accounting codes accept an explicit null and pass it on to the setter.
        if (json.has("accounting_code_1")) {
            if (json.isNull("accounting_code_1")) {
                obj.setAccounting_code_1(null);
            } else {
                obj.setAccounting_code_1(json.getString("accounting_code_1"));
            }
        }
        if (json.has("accounting_code_2")) {
            if (json.isNull("accounting_code_2")) {
                obj.setAccounting_code_2(null);
            } else {
                obj.setAccounting_code_2(json.getString("accounting_code_2"));
            }
        }
        if (json.has("accounting_code_3")) {
            if (json.isNull("accounting_code_3")) {
                obj.setAccounting_code_3(null);
            } else {
                obj.setAccounting_code_3(json.getString("accounting_code_3"));
            }
        }
        return obj;
    }

    /**
     * Writes object as a new row straight through the table, without building a proxy, and returns
     * its object key. An object already managed by this Realm returns its own key instead.
     */
    public static long insert(Realm realm, MaterialType object, HashMap<RealmModel, Long> cache) {
        // Only a live proxy of this Realm path takes this early return; frozen proxies and proxies
        // of other Realms are inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(MaterialType.class);
        long tableNativePtr = table.nativeTableRefPtr;
        O1_2 columnInfo = (O1_2) realm.schema.getColumnInfo(MaterialType.class);
        long pkColumnKey = columnInfo.l;
        Integer primaryKeyValue = object.getId();
        // An existing row with the same id goes to throwDuplicatePrimaryKeyException. For example,
        // inserting id 7 twice reaches that call on the second insert.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached under the source object before any field is written.
        cache.put(object, rowIndex);
        String nameValue = object.getName();
        // A null string is skipped rather than written.
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, nameValue, false);
        }
        String codeValue = object.getCode();
        if (codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, codeValue, false);
        }
        // active and organization_id are primitives, so they are written on every insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.getActive(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.getOrganization_id(), false);
        String accounting_code_1Value = object.getAccounting_code_1();
        if (accounting_code_1Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, accounting_code_1Value, false);
        }
        String accounting_code_2Value = object.getAccounting_code_2();
        if (accounting_code_2Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, accounting_code_2Value, false);
        }
        String accounting_code_3Value = object.getAccounting_code_3();
        if (accounting_code_3Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, accounting_code_3Value, false);
        }
        return rowIndex;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text of the form MaterialType = proxy[{name:…},{code:…},…,{id:5}], with the
        // fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("MaterialType = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(getActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(getOrganization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounting_code_1:");
        stringBuilder.append(getAccounting_code_1() != null ? getAccounting_code_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounting_code_2:");
        stringBuilder.append(getAccounting_code_2() != null ? getAccounting_code_2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounting_code_3:");
        stringBuilder.append(getAccounting_code_3() != null ? getAccounting_code_3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the row's table string and the object key, which are parts that
        // equals also compares, so equal proxies hash alike. For example, with both strings null
        // and key 5: 17*31 = 527, 527*31 = 16337, 16337*31 + 5 = 506452.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts
        // to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a proxy never equals an unmanaged MaterialType.
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy other = (com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Frozen and live proxies, or proxies at different versions of the same file, are unequal
        // even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = other.proxyState.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After the path, state and version checks, an equal table string plus an equal object key
        // means the same row.
        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
