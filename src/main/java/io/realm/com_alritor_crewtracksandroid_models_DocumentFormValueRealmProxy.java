/*
 * Maps DocumentFormValue objects onto rows of a Realm table with five columns, keyed by the
 * integer id. The static schema block and createColumnInfo fix the column layout. The getters and
 * setters then read and write the row through the column keys held in columnInfo. A proxy gets its
 * realm, row and column info from the shared object context in realm$injectObjectContext, so
 * callers set that context just before constructing a proxy and clear it afterwards. The static
 * helpers move data between JSON, unmanaged objects and the table: building from JSON, copying in
 * with optional update by primary key, copying out to a detached object, and inserting a raw row.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.DocumentFormValue;

import helpers.ProxyHelpers;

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


/**
 * Subclass of DocumentFormValue whose accessors are backed by a table row rather than Java fields;
 * its getters dereference proxyState and columnInfo, so they need the injected state.
 */
public class com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy extends DocumentFormValue
    implements RealmObjectProxy {

    // 5 fields
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The schema declares 5 properties, and this count must match both the number of
        // builder.b calls below and the 5 passed to DocumentFormValueColumnInfo in
        // createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DocumentFormValue", 5);
        builder.b("submission_id", RealmFieldType.INTEGER, false, true);
        builder.b("field_name", RealmFieldType.STRING, false, true);
        builder.b("json", RealmFieldType.STRING, false, true);
        builder.b("file_record_id", RealmFieldType.INTEGER, false, false);
        // id, declared last, is the column that copyOrUpdate and insert search and create rows by
        // as the primary key.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for the current schema, taken from the object context in
     * realm$injectObjectContext, not set by the constructor.
     */
    public DocumentFormValueColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; null until realm$injectObjectContext
     * runs.
     */
    public ProxyState proxyState;

    /**
     * Marks construction finished, so setter calls from now on take the validated branch instead
     * of the under-construction branch.
     */
    public com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once injected, so a second call keeps the first realm and row.
        if (proxyState != null) {
            return;
        }
        // Reads the context the caller filled in just before construction; copyOrUpdate sets it
        // right before each new proxy and clears it after.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (DocumentFormValueColumnInfo) context.columnInfo;

        proxyState = new ProxyState<DocumentFormValue>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Copied from the context; it decides whether setters called during construction write
        // anything at all.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int realmGet$submission_id() {
        proxyState.realm.checkIfValid();
        // The column holds a long; the cast keeps the low 32 bits, which loses nothing for values
        // written through the int setter.
        return (int) proxyState.row.getLong(columnInfo.idx_submission_id);
    }

    @Override
    public final void realmSet$submission_id(  int value) {
        // During construction the validity check is skipped and the value goes through the row's
        // table and object key; with acceptDefaultValue false the call returns without writing, so
        // assignments made while constructing are dropped.
        if (proxyState.underConstruction) {
            final Row row = proxyState.row;
            if (!proxyState.acceptDefaultValue) return;
            row.getTable().t(columnInfo.idx_submission_id, row.getObjectKey(), value);
            return;
        }
        // Outside construction, an invalid realm makes checkIfValid fail before any write.
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.idx_submission_id, value);
    }

    @Override
    public final String realmGet$field_name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idx_field_name);
    }

    @Override
    public final void realmSet$field_name(  String value) {
        if (proxyState.underConstruction) {
            final Row row = proxyState.row;
            if (!proxyState.acceptDefaultValue) return;
            // Null is rejected during construction only when acceptDefaultValue is true, because
            // the early return above runs first.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'field_name' to null.");
            }
            row.getTable().v(columnInfo.idx_field_name, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // The validity check runs before the null check, so on an invalid realm that failure wins
        // over the null error.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'field_name' to null.");
        }
        proxyState.row.setString(columnInfo.idx_field_name, value);
    }

    @Override
    public final String realmGet$json() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idx_json);
    }

    @Override
    public final void realmSet$json(  String value) {
        // Same rules as field_name: null throws in both branches, but the construction branch
        // returns first when defaults are not accepted.
        if (proxyState.underConstruction) {
            final Row row = proxyState.row;
            if (!proxyState.acceptDefaultValue) return;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'json' to null.");
            }
            row.getTable().v(columnInfo.idx_json, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'json' to null.");
        }
        proxyState.row.setString(columnInfo.idx_json, value);
    }

    @Override
    public final Integer realmGet$file_record_id() {
        proxyState.realm.checkIfValid();
        // A null in this nullable column becomes a Java null Integer; otherwise the long is
        // narrowed to int.
        if (proxyState.row.isNull(columnInfo.idx_file_record_id)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.idx_file_record_id);
    }

    @Override
    public final void realmSet$file_record_id(  Integer value) {
        if (proxyState.underConstruction) {
            final Row row = proxyState.row;
            if (!proxyState.acceptDefaultValue) return;
            // Null clears the column instead of writing a number, both during and after
            // construction.
            if (value == null) {
                row.getTable().u(columnInfo.idx_file_record_id, row.getObjectKey());
            } else {
                row.getTable().t(columnInfo.idx_file_record_id, row.getObjectKey(), (long) value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.idx_file_record_id);
        } else {
            proxyState.row.setLong(columnInfo.idx_file_record_id, (long) value);
        }
    }

    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idx_id);
    }

    @Override
    public final void realmSet$id(  int value) {
        // While under construction the primary key is left as it is; afterwards it may not change.
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public static DocumentFormValueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count 5 and the five addColumnDetails calls must stay in step with the property
        // declarations in the static block.
        DocumentFormValueColumnInfo columnInfo = new DocumentFormValueColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DocumentFormValue");
        // Each call finds the column by name in the given schema; the returned key goes into the
        // idx_ field that the accessors read.
        columnInfo.idx_submission_id = columnInfo.addColumnDetails("submission_id", "submission_id", objectSchemaInfo);
        columnInfo.idx_field_name = columnInfo.addColumnDetails("field_name", "field_name", objectSchemaInfo);
        columnInfo.idx_json = columnInfo.addColumnDetails("json", "json", objectSchemaInfo);
        columnInfo.idx_file_record_id = columnInfo.addColumnDetails("file_record_id", "file_record_id", objectSchemaInfo);
        columnInfo.idx_id = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    public static com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy obj = null;
        // The primary key is mandatory: JSON without "id" is rejected before any other field is
        // read.
        final boolean json_has_id = json.has("id");
        List excludeFields = Collections.emptyList();
        if (json_has_id) {
            // An explicit JSON null id goes through realm.e0 with a null key instead of the
            // primary-key helper.
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy) realm.e0(DocumentFormValue.class, null, excludeFields);
            } else {
                // A non-null id goes to ProxyHelpers.createObjectWithPrimaryKey; the returned
                // proxy then receives the remaining fields.
                obj = (com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, DocumentFormValue.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }

        // Absent keys leave that column as the object already has it; for {"id":7,"json":"x"} only
        // json is set after the object for id 7 is obtained.
        if (json.has("submission_id")) {
            if (json.isNull("submission_id")) {
                // submission_id is a primitive int, so a JSON null is rejected here instead of
                // reaching the setter.
                throw new IllegalArgumentException("Trying to set non-nullable field 'submission_id' to null.");
            } else {
                obj.realmSet$submission_id(json.getInt("submission_id"));
            }
        }
        if (json.has("field_name")) {
            if (json.isNull("field_name")) {
                // Null is passed on unchanged, so the setter's non-null check raises the error.
                obj.realmSet$field_name(null);
            } else {
                obj.realmSet$field_name(json.getString("field_name"));
            }
        }
        if (json.has("json")) {
            if (json.isNull("json")) {
                obj.realmSet$json(null);
            } else {
                obj.realmSet$json(json.getString("json"));
            }
        }
        if (json.has("file_record_id")) {
            if (json.isNull("file_record_id")) {
                // file_record_id is nullable, so a JSON null clears the column.
                obj.realmSet$file_record_id(null);
            } else {
                obj.realmSet$file_record_id(json.getInt("file_record_id"));
            }
        }
        return obj;
    }

    public static DocumentFormValue copyOrUpdate(Realm realm, DocumentFormValueColumnInfo columnInfo, DocumentFormValue object, boolean update, HashMap cache, Set flags) {
        // A live proxy managed by a realm with the same path is returned unchanged; frozen proxies
        // skip this test and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                // The thread check comes before the path check, so an object from another thread
                // fails even when its path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // cache maps source objects to the proxies made for them, so a source met twice in one
        // copy yields a single result.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DocumentFormValue) cachedRealmObject;
        }

        DocumentFormValue realmObject = null;
        boolean canUpdate = update;
        // With update set, look for a row with the same id; for id 42 with no such row the search
        // gives -1, canUpdate turns false and a new row is created below.
        if (canUpdate) {
            Table table = realm.schema.getTable(DocumentFormValue.class);
            long pkColumnKey = columnInfo.idx_id;
            long key = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, key);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set while the proxy is constructed so injection binds it
                    // to the found row; finally clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy();
                    // The proxy is cached before its fields are written.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Write all fields into the existing row with the same primary key
            Table table = realm.schema.getTable(DocumentFormValue.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.idx_submission_id, object.realmGet$submission_id());
            builder.addString(columnInfo.idx_field_name, object.realmGet$field_name());
            builder.addString(columnInfo.idx_json, object.realmGet$json());
            builder.addInteger(columnInfo.idx_file_record_id, object.realmGet$file_record_id());
            builder.addInteger(columnInfo.idx_id, object.realmGet$id());
            // All five values, the unchanged id included, are written over the matched row; flags
            // is passed through to the builder.
            builder.updateExistingTopLevelObject();
        } else {
            // Reached when update is false or no row matched; the cache is looked up again before
            // a row is created.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (DocumentFormValue) cachedCopy;
            } else {
                Table table = realm.schema.getTable(DocumentFormValue.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.idx_submission_id, object.realmGet$submission_id());
                builder.addString(columnInfo.idx_field_name, object.realmGet$field_name());
                builder.addString(columnInfo.idx_json, object.realmGet$json());
                builder.addInteger(columnInfo.idx_file_record_id, object.realmGet$file_record_id());
                builder.addInteger(columnInfo.idx_id, object.realmGet$id());

                // createNewObject inserts a row holding the five values; the proxy is bound to it
                // using the schema's column info rather than the columnInfo argument.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(DocumentFormValue.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy proxy = new com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy();
                newObjectContext.clear();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    public static DocumentFormValue createDetachedCopy(DocumentFormValue realmObject, HashMap cache) {
        // Null in gives null out.
        if (realmObject == null) {
            return null;
        }
        // The cache holds CacheData pairs of a minimum depth and the detached copy.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        DocumentFormValue unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DocumentFormValue();
            // A new copy is registered with minDepth 0 before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.minDepth;
            RealmModel cachedModel = cachedObject.object;
            // A cached copy with minDepth 0 or less is returned as it is; with minDepth 2 the same
            // copy is reused, its fields are copied again and minDepth drops to 0.
            if (minDepth <= 0) {
                return (DocumentFormValue) cachedModel;
            }
            unmanagedObject = (DocumentFormValue) cachedModel;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Each field is read through the managed getters, so the source realm must still be valid.
        unmanagedObject.realmSet$submission_id(realmObject.realmGet$submission_id());
        unmanagedObject.realmSet$field_name(realmObject.realmGet$field_name());
        unmanagedObject.realmSet$json(realmObject.realmGet$json());
        unmanagedObject.realmSet$file_record_id(realmObject.realmGet$file_record_id());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    public static long insert(Realm realm, DocumentFormValue object, HashMap cache) {
        // A live proxy already in this realm returns its existing object key and nothing is
        // written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(DocumentFormValue.class);
        long tableNativePtr = table.nativeTableRefPtr;
        DocumentFormValueColumnInfo columnInfo = (DocumentFormValueColumnInfo) realm.schema.getColumnInfo(DocumentFormValue.class);
        long pkColumnKey = columnInfo.idx_id;
        Integer primaryKeyValue = object.realmGet$id();
        // The id is looked up before the row is created, so an existing id raises the
        // duplicate-key exception and no row is added.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
            // Reports the duplicate primary key; does not return
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        // Here the cache maps the source object to the new row's key, whereas copyOrUpdate stores
        // proxies.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idx_submission_id, objKey, object.realmGet$submission_id(), false);
        // A null field_name, json or file_record_id is skipped, leaving that column as the new row
        // was created.
        String fieldName = object.realmGet$field_name();
        if (fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idx_field_name, objKey, fieldName, false);
        }
        String jsonValue = object.realmGet$json();
        if (jsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idx_json, objKey, jsonValue, false);
        }
        Number fileRecordId = object.realmGet$file_record_id();
        if (fileRecordId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idx_file_record_id, objKey, fileRecordId.longValue(), false);
        }
        return objKey;
    }

    @Override
    public final String toString() {
        // An invalid object prints a fixed marker, because its getters would fail on the realm
        // check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: DocumentFormValue =
        // proxy[{submission_id:3},{field_name:a},{json:x},{file_record_id:null},{id:7}].
        StringBuilder stringBuilder = new StringBuilder("DocumentFormValue = proxy[");
        stringBuilder.append("{submission_id:");
        stringBuilder.append(realmGet$submission_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_name:");
        stringBuilder.append(realmGet$field_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(realmGet$json());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_record_id:");
        stringBuilder.append(realmGet$file_record_id() != null ? realmGet$file_record_id() : "null");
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
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        // Combines realm path, table name and object key with the usual 17 and 31 multipliers;
        // field values play no part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: 0x100000002 ^ (0x100000002 >>> 32) = 0x100000003,
        // whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a plain DocumentFormValue never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy aDocumentFormValue = (com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aDocumentFormValue.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen against live, or different realm versions, compare unequal even for the same row;
        // hashCode ignores both, so equal proxies still hash alike.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aDocumentFormValue.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the object key; same path, state, version, table and key mean the same
        // row.
        if (proxyState.row.getObjectKey() != aDocumentFormValue.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
