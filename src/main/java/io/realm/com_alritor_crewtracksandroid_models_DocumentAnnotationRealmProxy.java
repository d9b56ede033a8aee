/*
 * Maps the DocumentAnnotation model onto a stored table of six columns: two integers, three
 * strings and an integer id. The static schema and createColumnInfo name the same columns, and
 * copy, update and insert write rows through the resolved keys, while createDetachedCopy copies
 * values back into a plain object. Proxies are bound to rows through the thread-local
 * BaseRealm.objectContext, which is filled just before construction, read by
 * realm$injectObjectContext and cleared afterwards. The id decides whether an existing row is
 * reused, and equality is by realm path, version, table and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.DocumentAnnotation;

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
 * Realm's generated proxy of DocumentAnnotation. The model has no realmGet$/realmSet$ accessors, so the proxy
 * reads and writes the model's fields through its own getters and setters.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy extends DocumentAnnotation
    implements RealmObjectProxy {

    /**
     * Schema built once in the static block; it describes the six columns this proxy expects in
     * the DocumentAnnotation table.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys received from the thread-local context; null until realm$injectObjectContext has
     * run.
     */
    public DocumentAnnotationColumnInfo columnInfo;
    /**
     * Holds the realm and row this proxy reads. hashCode and equals use it without a null check,
     * so it must be bound first.
     */
    public ProxyState<DocumentAnnotation> proxyState;

    static {
        // Declares all 6 persisted fields of DocumentAnnotation; the count must match the b(...) calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DocumentAnnotation", 6);
        // Each name here must be the same string createColumnInfo resolves, so the two lists
        // change together.
        builder.b("submission_id", RealmFieldType.INTEGER, false, true);
        builder.b("object_id", RealmFieldType.STRING, false, true);
        builder.b("index", RealmFieldType.INTEGER, false, true);
        builder.b("form_field_name", RealmFieldType.STRING, false, false);
        builder.b("json", RealmFieldType.STRING, false, true);
        // id is the column searched by nativeFindFirstInt in copyOrUpdate and insert.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Calls setConstructionFinished on proxyState, so it needs proxyState to be set when this body
     * runs; proxies here are built only while the thread-local context holds a row.
     */
    public com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A proxy that is already bound keeps its realm and row; later calls do nothing.
        if (proxyState != null) {
            return;
        }
        // Reads the values that copyOrUpdate or copy staged with set(...) just before constructing
        // this proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DocumentAnnotationColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<DocumentAnnotation>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static DocumentAnnotationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves a key for each of the six columns by name; these keys are what the builder and
        // the native setters write through.
        DocumentAnnotationColumnInfo columnInfo = new DocumentAnnotationColumnInfo(6, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DocumentAnnotation");
        columnInfo.submission_idColKey = columnInfo.addColumnDetails("submission_id", "submission_id", objectSchemaInfo);
        columnInfo.object_idColKey = columnInfo.addColumnDetails("object_id", "object_id", objectSchemaInfo);
        columnInfo.indexColKey = columnInfo.addColumnDetails("index", "index", objectSchemaInfo);
        columnInfo.form_field_nameColKey = columnInfo.addColumnDetails("form_field_name", "form_field_name", objectSchemaInfo);
        columnInfo.jsonColKey = columnInfo.addColumnDetails("json", "json", objectSchemaInfo);
        columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    public static DocumentAnnotation copyOrUpdate(Realm realm, DocumentAnnotationColumnInfo columnInfo, DocumentAnnotation object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain DocumentAnnotation instances skip this block and are copied by
        // value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // A managed object from another thread's Realm throws before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object is already here, so it is returned
                // with no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // A source object already copied in this operation returns its earlier proxy, so one
        // object never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DocumentAnnotation) cachedRealmObject;
        }

        DocumentAnnotation realmObject = null;
        boolean canUpdate = update;
        // Example: update is true and getId() is 15. A row with id 15 is wrapped and then
        // overwritten by update; with no such row, copy creates one.
        if (canUpdate) {
            Table table = realm.schema.getTable(DocumentAnnotation.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // The finally block clears the thread-local even if construction fails, so later
                // proxies on this thread are not bound to this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy();
                    // Cached before update is called, so repeat lookups of this source resolve to
                    // the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    static DocumentAnnotation copy(Realm realm, DocumentAnnotationColumnInfo columnInfo, DocumentAnnotation newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here, so copy itself never creates a second row for a
        // newObject it already handled.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DocumentAnnotation) cachedRealmObject;
        }

        Table table = realm.schema.getTable(DocumentAnnotation.class);
        // All six values, id included, are staged, and createNewObject creates the row from them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.submission_idColKey, newObject.getSubmission_id());
        builder.addString(columnInfo.object_idColKey, newObject.getObject_id());
        builder.addInteger(columnInfo.indexColKey, newObject.getIndex());
        builder.addString(columnInfo.form_field_nameColKey, newObject.getForm_field_name());
        builder.addString(columnInfo.jsonColKey, newObject.getJson());
        builder.addInteger(columnInfo.idColKey, newObject.getId());

        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.schema.getColumnInfo(DocumentAnnotation.class), false, Collections.<String>emptyList());
        com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy();
        // Clearing right after construction keeps this row out of any proxy built later on the
        // thread.
        objectContext.clear();
        // Mapping the source to the new proxy lets later references in the same operation reuse
        // this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /** Every column of the row, id included, takes the value of newObject. */
    static DocumentAnnotation update(Realm realm, DocumentAnnotationColumnInfo columnInfo, DocumentAnnotation realmObject, DocumentAnnotation newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // realmObject already wraps the row found by id and is returned as is after
        // updateExistingTopLevelObject receives the six values.
        Table table = realm.schema.getTable(DocumentAnnotation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.submission_idColKey, newObject.getSubmission_id());
        builder.addString(columnInfo.object_idColKey, newObject.getObject_id());
        builder.addInteger(columnInfo.indexColKey, newObject.getIndex());
        builder.addString(columnInfo.form_field_nameColKey, newObject.getForm_field_name());
        builder.addString(columnInfo.jsonColKey, newObject.getJson());
        builder.addInteger(columnInfo.idColKey, newObject.getId());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static DocumentAnnotation createDetachedCopy(DocumentAnnotation realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // null in gives null out.
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DocumentAnnotation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DocumentAnnotation();
            // A first visit stores the copy at depth 0 before filling it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Example: minDepth 0 means already filled, so the cached copy is returned unchanged;
            // minDepth 3 means the cached copy is refilled below and its depth set to 0.
            if (cachedObject.minDepth <= 0) {
                return (DocumentAnnotation) cachedObject.object;
            }
            unmanagedObject = (DocumentAnnotation) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // Copies all six values, id included, through the getters and setters.
        unmanagedObject.setSubmission_id(realmObject.getSubmission_id());
        unmanagedObject.setObject_id(realmObject.getObject_id());
        unmanagedObject.setIndex(realmObject.getIndex());
        unmanagedObject.setForm_field_name(realmObject.getForm_field_name());
        unmanagedObject.setJson(realmObject.getJson());
        unmanagedObject.setId(realmObject.getId());
        return unmanagedObject;
    }

    public static com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy obj;
        // A missing id throws before any object exists; a JSON null id is passed on as a null key,
        // and any other id goes to createObjectWithPrimaryKey.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy) realm.e0(DocumentAnnotation.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, DocumentAnnotation.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // An absent key leaves the field as the created object holds it. A JSON null throws for
        // submission_id, object_id, index and json, and clears form_field_name, the only nullable
        // one here.
        if (json.has("submission_id")) {
            if (json.isNull("submission_id")) {
                // Every throw in this method comes after the object was obtained and earlier keys
                // were applied, so those changes are already made when it fails.
                throw new IllegalArgumentException("Trying to set non-nullable field 'submission_id' to null.");
            } else {
                // getInt raises JSONException when the value cannot be read as a number.
                obj.setSubmission_id(json.getInt("submission_id"));
            }
        }
        if (json.has("object_id")) {
            if (json.isNull("object_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'object_id' to null.");
            } else {
                obj.setObject_id(json.getString("object_id"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                obj.setIndex(json.getInt("index"));
            }
        }
        if (json.has("form_field_name")) {
            if (json.isNull("form_field_name")) {
                obj.setForm_field_name(null);
            } else {
                obj.setForm_field_name(json.getString("form_field_name"));
            }
        }
        if (json.has("json")) {
            if (json.isNull("json")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'json' to null.");
            } else {
                obj.setJson(json.getString("json"));
            }
        }
        // id is never passed to a setter here; only the creation call above receives it.
        return obj;
    }

    public static long insert(Realm realm, DocumentAnnotation object, HashMap<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path returns its existing object key
        // and is not inserted again.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(DocumentAnnotation.class);
        long tableNativePtr = table.nativeTableRefPtr;
        DocumentAnnotationColumnInfo columnInfo = (DocumentAnnotationColumnInfo) realm.schema.getColumnInfo(DocumentAnnotation.class);
        long pkColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = object.getId();
        // Example: the first insert of id 9 creates a row keyed 9. A second insert of 9 finds that
        // row and passes 9 to throwDuplicatePrimaryKeyException instead of creating one.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source object is mapped to its row key before any column is filled.
        cache.put(object, rowIndex);
        // Integer columns are written with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.submission_idColKey, rowIndex, object.getSubmission_id(), false);
        String object_idValue = object.getObject_id();
        // Null strings are skipped, which leaves the column as the new row holds it; this also
        // applies to object_id and json, which the JSON path refuses to set to null.
        if (object_idValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.object_idColKey, rowIndex, object_idValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColKey, rowIndex, object.getIndex(), false);
        String form_field_nameValue = object.getForm_field_name();
        if (form_field_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.form_field_nameColKey, rowIndex, form_field_nameValue, false);
        }
        String jsonValue = object.getJson();
        if (jsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonColKey, rowIndex, jsonValue, false);
        }
        // The returned key matches the value stored in the cache.
        return rowIndex;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid is false, a placeholder is returned and no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DocumentAnnotation = proxy[");
        stringBuilder.append("{submission_id:");
        stringBuilder.append(getSubmission_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_id:");
        stringBuilder.append(getObject_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(getIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form_field_name:");
        // StringBuilder.append already prints "null" for a null String, so the check does not
        // change the output.
        stringBuilder.append(getForm_field_name() != null ? getForm_field_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(getJson());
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
        // Uses realm path, the getTable().k() string and object key, so the hash depends on which
        // row this is, not on its values.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Example: key 0x200000001 shifted right by 32 is 0x2, XOR gives 0x200000003, and the int
        // cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only this exact proxy class can be equal; a plain DocumentAnnotation is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy other = (com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Frozen state and the shared Realm version must match too, so one row read at two
        // versions is not equal. hashCode leaves these out and stays consistent, since equal
        // proxies still share path, table and key.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = other.proxyState.row.getTable().k();
        // This comparison is null-safe, like the path check, and counts two nulls as equal.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last check; when it matches, both proxies refer to one row.
        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
