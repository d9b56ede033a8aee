/*
 * Backs the OrgDefaultPropertyGroup model with a Realm proxy whose three integer fields,
 * organization_id, property_group_id and the primary key id, are read from and written to a native
 * table row. realm$injectObjectContext binds each new proxy to the row and column keys held in the
 * thread-local BaseRealm.objectContext, so callers must set that context before constructing a
 * proxy and clear it afterwards. The static block declares the expected table schema.
 * copyOrUpdate, createFromJson and insert move data from plain objects or JSON into the table,
 * createDetachedCopy copies it back out, and equals and hashCode identify proxies by realm path,
 * table and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.OrgDefaultPropertyGroup;

import helpers.ProxyHelpers;

import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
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

public class com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy extends OrgDefaultPropertyGroup
    implements RealmObjectProxy {

    /**
     * Built once in the static block and holds the three column declarations this proxy expects
     * the stored table to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Source of the column keys passed to every row read and write below; assigned from the object
     * context, never from a constructor argument.
     */
    public a2_2 columnInfo;
    /**
     * Holds the realm, row and construction flags that every getter and setter consults; it stays
     * null until realm$injectObjectContext runs.
     */
    public ProxyState<OrgDefaultPropertyGroup> proxyState;

    /**
     * Marks construction as finished, so later setter calls take the validated write path and
     * realmSet$id starts throwing.
     */
    public com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early on a second call, so the context captured first is never replaced by
        // whatever the thread-local holds later.
        if (proxyState != null) {
            return;
        }
        // The context is thread-local, which is why copyOrUpdate brackets each proxy construction
        // between set and clear calls on it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (a2_2) context.columnInfo;

        proxyState = new ProxyState<OrgDefaultPropertyGroup>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int realmGet$organization_id() {
        proxyState.realm.checkIfValid();
        // The row stores a long, but the setters only ever write int values, so the narrowing cast
        // gives back the value that was set.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$organization_id(int value) {
        // Setters run with underConstruction true while the proxy is still being built; those
        // writes go straight to the table by object key and skip the realm validity check.
        if (proxyState.underConstruction) {
            // While under construction, the value is only written if default values are accepted.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        // After construction every write first checks that the realm is still valid, and only then
        // updates the row in place.
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    public final int realmGet$property_group_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public final void realmSet$property_group_id(int value) {
        if (proxyState.underConstruction) {
            // While under construction, the value is only written if default values are accepted.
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
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    /**
     * Writes nothing even during construction, because the id is fixed when the row is created by
     * OsObjectBuilder or OsObject.createRowWithPrimaryKey.
     */
    @Override
    public final void realmSet$id(int value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    static {
        // Each column is declared as an INTEGER; only id is passed true in the fourth argument,
        // which matches its role as the primary key used by the lookups below.
        long[] columnInfos =  {
                Property.nativeCreatePersistedProperty("organization_id", "", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("property_group_id", "", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false),
        };
        // The empty column array passed to nativeAddProperties means no computed properties are
        // added beside the three persisted ones.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "OrgDefaultPropertyGroup", false, null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.c, columnInfos, new long[0]);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Returns a managed proxy for realmObject, either reusing an existing row with the same id
     * when isUpdate is true or creating a new row; the cache maps each source object to the proxy
     * already produced for it.
     */
    public static OrgDefaultPropertyGroup copyOrUpdate(Realm realm, a2_2 columnInfo,
          OrgDefaultPropertyGroup realmObject, boolean isUpdate, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmObject;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                // A proxy from another thread's realm is rejected, even when both realms use the
                // same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm with the same path is returned unchanged
                // rather than copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source object seen earlier in this copy pass maps to the proxy already produced, so
        // repeated references yield one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (OrgDefaultPropertyGroup) cachedRealmObject;
        }

        OrgDefaultPropertyGroup realmObjectCopy = null;
        if (isUpdate) {
            Table table = realm.schema.getTable(OrgDefaultPropertyGroup.class);
            long pkColumnKey = columnInfo.g;
            long value = realmObject.realmGet$id();
            // Looks up the row whose id column holds the source id; -1 means no row matches, e.g.
            // copying an object with id 5 into a table without id 5 turns the update into a
            // create.
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, value);
            if (objKey == -1L) {
                isUpdate = false;
            } else {
                try {
                    // The context must be set before the proxy constructor runs so
                    // realm$injectObjectContext binds it to the found row, and the finally block
                    // clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy();
                    cache.put(realmObject, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // isUpdate is still true only when a matching row was found, so all three fields overwrite
        // that row and the proxy made above is returned.
        if (isUpdate) {
            // Overwrite the existing object with all fields
            Table table = realm.schema.getTable(OrgDefaultPropertyGroup.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, realmObject.realmGet$organization_id());
            builder.addInteger(columnInfo.f, realmObject.realmGet$property_group_id());
            builder.addInteger(columnInfo.g, realmObject.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // Second cache check before building a new row, so a source object never gets two rows
            // in one pass.
            RealmObjectProxy cachedCopy = cache.get(realmObject);
            if (cachedCopy != null) {
                realmObjectCopy = (OrgDefaultPropertyGroup) cachedCopy;
            } else {
                Table table = realm.schema.getTable(OrgDefaultPropertyGroup.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all fields
                builder.addInteger(columnInfo.e, realmObject.realmGet$organization_id());
                builder.addInteger(columnInfo.f, realmObject.realmGet$property_group_id());
                builder.addInteger(columnInfo.g, realmObject.realmGet$id());

                // Create the underlying object and cache its proxy
                UncheckedRow row = builder.createNewObject();
                // Binds the fresh proxy to the new row by the same set-construct-clear order used
                // in the update path.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(OrgDefaultPropertyGroup.class), false, Collections.<String> emptyList());
                io.realm.com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy newProxy = new io.realm.com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy();
                newObjectContext.clear();
                cache.put(realmObject, newProxy);
                realmObjectCopy = newProxy;
            }
        }
        return realmObjectCopy;
    }

    public static com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy createFromJson(Realm realm, JSONObject json)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The id key must be present, but an explicit JSON null id is accepted and goes through
        // realm.e0 with a null key instead of the primary-key helper.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy obj;
        if (json.isNull("id")) {
            obj = (io.realm.com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy) realm.e0(OrgDefaultPropertyGroup.class, null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, OrgDefaultPropertyGroup.class, excludeFields);
        }
        // Absent keys leave a field as the new row has it, while a JSON null for either int field
        // raises IllegalArgumentException.
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                obj.realmSet$organization_id(json.getInt("organization_id"));
            }
        }
        if (json.has("property_group_id")) {
            if (json.isNull("property_group_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'property_group_id' to null.");
            } else {
                obj.realmSet$property_group_id(json.getInt("property_group_id"));
            }
        }
        return obj;
    }

    public static OrgDefaultPropertyGroup createDetachedCopy(OrgDefaultPropertyGroup realmObject, HashMap<RealmModel, CacheData<RealmModel>> cache) {
        // Returns an unmanaged object whose three fields equal the managed object's current
        // values; the cache lets one call graph reuse copies.
        if (realmObject == null) {
            return null;
        }
        // See if this object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrgDefaultPropertyGroup unmanagedObject;
        // An entry cached at depth 0 or less is already complete and returned as is; a deeper
        // entry is reused but refilled below and set to depth 0.
        if (cachedObject != null) {
            // Reuse the cached object, refilling it if it was cached at a greater depth.
            if (cachedObject.minDepth <= 0) {
                return (OrgDefaultPropertyGroup) cachedObject.object;
            } else {
                unmanagedObject = (OrgDefaultPropertyGroup) cachedObject.object;
                cachedObject.minDepth = 0; // Reset cache entry with better depth
            }
        } else {
            unmanagedObject = new OrgDefaultPropertyGroup();
            // Insert object into cache before its fields are copied
            cache.put(realmObject, new CacheData<RealmModel>(0, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Copy all fields, including the primary key.
        unmanagedObject.realmSet$organization_id(realmObject.realmGet$organization_id());
        unmanagedObject.realmSet$property_group_id(realmObject.realmGet$property_group_id());
        // The id is copied last, and through the unmanaged object's own setter rather than this
        // proxy's, which would reject it.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    public static long insert(Realm realm, OrgDefaultPropertyGroup newObject,
          HashMap<RealmModel, Long> cache) {
        // An object already managed by a realm with this path is not inserted again; its existing
        // object key is returned instead.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).realmGet$proxyState().realm != null && ((RealmObjectProxy) newObject).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) newObject).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(OrgDefaultPropertyGroup.class);
        long tableNativePtr = table.nativeTableRefPtr;
        a2_2 columnInfo = (a2_2) realm.schema.getColumnInfo(OrgDefaultPropertyGroup.class);
        long pkColumnKey = columnInfo.g;
        Integer primaryKeyValue = newObject.realmGet$id();
        // Insertion never overwrites a row: an existing id makes throwDuplicatePrimaryKeyException
        // raise, so the row creation below runs only for a new id.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, newObject.realmGet$id()) != -1L) {
            // Rejects the duplicate primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created with its id already set, and the source object is mapped to the new
        // key before the other two columns are filled.
        long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, newObject.realmGet$id());
        cache.put(newObject, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, newObject.realmGet$organization_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, newObject.realmGet$property_group_id(), false);
        return objKey;
    }

    @Override
    public final String toString() {
        // A deleted or closed object prints as Invalid object instead of reading columns from a
        // row that can no longer be used.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrgDefaultPropertyGroup = proxy[");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(realmGet$organization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_group_id:");
        stringBuilder.append(realmGet$property_group_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a proxy never equals a plain OrgDefaultPropertyGroup, even one
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy aOrgDefaultPropertyGroup = (com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aOrgDefaultPropertyGroup.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row still differ when their realms are at different versions or
        // only one is frozen.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aOrgDefaultPropertyGroup.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, state and table match, the object key alone decides, so field values are
        // never compared.
        if (proxyState.row.getObjectKey() != aOrgDefaultPropertyGroup.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objKey = proxyState.row.getObjectKey();

        // Combines only path, table string and object key, each of which equals must have matched,
        // so equal proxies always hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the key into the low ones; an object key of 2^32 + 3 gives
        // (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
