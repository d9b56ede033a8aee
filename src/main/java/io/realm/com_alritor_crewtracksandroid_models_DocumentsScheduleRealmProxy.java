/*
 * Maps the DocumentsSchedule model onto a Realm table with seven columns and keys rows by the
 * integer "id". Static helpers copy plain objects into a realm (copyOrUpdate, insert), build or
 * update rows from JSON, and turn managed objects back into unmanaged ones (createDetachedCopy).
 * Managed instances read and write their row through the column keys in columnInfo and the realm,
 * row and flags in proxyState. The static paths fill a thread-local object context before
 * constructing a proxy, and realm$injectObjectContext copies that context into the new instance,
 * so the context must be set before `new` and cleared after it.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.DocumentsSchedule;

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

public class com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy extends DocumentsSchedule
        implements RealmObjectProxy {
    /**
     * Built once when the class loads. createColumnInfo later looks up column keys by these same
     * seven names, so renaming a column means changing both lists.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DocumentsSchedule", 7);
        builder.b("schedule_id", RealmFieldType.INTEGER, false, true);
        builder.b("document_id", RealmFieldType.INTEGER, false, true);
        builder.b("required", RealmFieldType.BOOLEAN, false, false);
        builder.b("auto_download", RealmFieldType.BOOLEAN, false, false);
        builder.b("field_access_level", RealmFieldType.INTEGER, false, false);
        builder.b("preserve_edits", RealmFieldType.BOOLEAN, false, false);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        return builder.build();
    }

    /**
     * Resolves each of the seven columns by name in the schema read from the realm and stores its
     * key on the returned info object. Every getter, setter and static writer below reads these
     * keys.
     */
    public static DocumentsScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo){
        DocumentsScheduleColumnInfo columnInfo = new DocumentsScheduleColumnInfo(7, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DocumentsSchedule");
        columnInfo.schedule_idColKey = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
        columnInfo.document_idColKey = columnInfo.addColumnDetails("document_id", "document_id", objectSchemaInfo);
        columnInfo.requiredColKey = columnInfo.addColumnDetails("required", "required", objectSchemaInfo);
        columnInfo.auto_downloadColKey = columnInfo.addColumnDetails("auto_download", "auto_download", objectSchemaInfo);
        columnInfo.field_access_levelColKey = columnInfo.addColumnDetails("field_access_level", "field_access_level", objectSchemaInfo);
        columnInfo.preserve_editsColKey = columnInfo.addColumnDetails("preserve_edits", "preserve_edits", objectSchemaInfo);
        columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a managed DocumentsSchedule for the given object. A proxy from another thread is
     * rejected with IllegalArgumentException, and a proxy already living in a realm at the same
     * path is returned unchanged. With update true, an existing row whose id matches has all seven
     * fields overwritten. Otherwise, or when no row matches, a new row is created. The cache maps
     * source objects to the proxies already made in this copy, so an object reached twice gets a
     * single row.
     */
    public static DocumentsSchedule copyOrUpdate(Realm realm, DocumentsScheduleColumnInfo columnInfo,
            DocumentsSchedule object, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this check and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The same thread-local context is reused for each proxy built below.
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DocumentsSchedule) cachedRealmObject;
        }
        DocumentsSchedule realmObject = null;
        if (update) {
            // Look for an existing row with the same primary key
            Table table = realm.schema.getTable(DocumentsSchedule.class);
            long pkColumnKey = columnInfo.idColKey;
            long primaryKey = object.realmGet$id();
            // A result of -1 means no row has this primary key, so the call falls back to creating
            // a new object.
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, primaryKey);
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    // The proxy constructor reads its realm and row from this context. The finally
                    // block clears it, so a later construction on this thread cannot pick up this
                    // row.
                    context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // Every field, the primary key included, is written again over the row that was found.
        if (update) {
            Table table = realm.schema.getTable(DocumentsSchedule.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.schedule_idColKey, object.realmGet$schedule_id());
            builder.addInteger(columnInfo.document_idColKey, object.realmGet$document_id());
            builder.addBoolean(columnInfo.requiredColKey, object.realmGet$required());
            builder.addBoolean(columnInfo.auto_downloadColKey, object.realmGet$auto_download());
            builder.addInteger(columnInfo.field_access_levelColKey, object.realmGet$field_access_level());
            builder.addBoolean(columnInfo.preserve_editsColKey, object.realmGet$preserve_edits());
            builder.addInteger(columnInfo.idColKey, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // Catches the case where the cache gained this object after the first lookup in this
            // call.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                realmObject = (DocumentsSchedule) cachedProxy;
            } else {
                Table table = realm.schema.getTable(DocumentsSchedule.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.schedule_idColKey, object.realmGet$schedule_id());
                builder.addInteger(columnInfo.document_idColKey, object.realmGet$document_id());
                builder.addBoolean(columnInfo.requiredColKey, object.realmGet$required());
                builder.addBoolean(columnInfo.auto_downloadColKey, object.realmGet$auto_download());
                builder.addInteger(columnInfo.field_access_levelColKey, object.realmGet$field_access_level());
                builder.addBoolean(columnInfo.preserve_editsColKey, object.realmGet$preserve_edits());
                builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                // The row is created with all seven values already filled in, and the new proxy is
                // then bound to it through the context.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                newContext.set(realm, row, realm.schema.getColumnInfo(DocumentsSchedule.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy proxy = new com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy();
                // Cleared right after construction. Only the constructor needs the context.
                newContext.clear();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Makes an unmanaged copy of a managed object, or returns null for null. The cache holds
     * CacheData with a minDepth for each source object. A stored depth of 0 or less means a full
     * copy already exists and is returned as it is. A larger depth means the earlier copy was
     * shallower, so the same instance is reused, marked depth 0 and filled again. For example, an
     * entry stored with minDepth 2 is refilled here and left at 0, and a later call returns it at
     * once.
     */
    public static DocumentsSchedule createDetachedCopy(DocumentsSchedule object, HashMap cache) {
        if (object == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(object);
        DocumentsSchedule unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DocumentsSchedule();
            // The copy is registered before its fields are filled in, so any later lookup of the
            // same source finds it.
            cache.put(object, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.minDepth;
            RealmModel cached = cachedObject.object;
            if (minDepth <= 0) {
                return (DocumentsSchedule) cached;
            }
            unmanagedObject = (DocumentsSchedule) cached;
            cachedObject.minDepth = 0;
        }
        // The cast assumes object is a managed proxy. A plain DocumentsSchedule would fail here
        // with ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().realm;
        unmanagedObject.realmSet$schedule_id(object.realmGet$schedule_id());
        unmanagedObject.realmSet$document_id(object.realmGet$document_id());
        unmanagedObject.realmSet$required(object.realmGet$required());
        unmanagedObject.realmSet$auto_download(object.realmGet$auto_download());
        unmanagedObject.realmSet$field_access_level(object.realmGet$field_access_level());
        unmanagedObject.realmSet$preserve_edits(object.realmGet$preserve_edits());
        unmanagedObject.realmSet$id(object.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Builds or updates a managed row from a JSON object, which must contain the "id" key even
     * when its value is null. The object is created first with its primary key, and only keys
     * present in the JSON are then written. Absent keys leave the object's values as they were.
     * schedule_id and document_id refuse JSON null with IllegalArgumentException, while the four
     * nullable fields store null. Wrong value types surface as JSONException from the org.json
     * getters.
     */
    public static com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy createOrUpdateUsingJsonObject(
            Realm realm, JSONObject json) throws JSONException {
        List excludeFields = Collections.emptyList();
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy obj;
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy) realm.e0(DocumentsSchedule.class,
                    null, excludeFields);
        } else {
            // A non-null id is handed to ProxyHelpers together with the key name, the realm and
            // the model class.
            obj = (com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json,
                    "id", realm, DocumentsSchedule.class, excludeFields);
        }
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            }
            // getInt also accepts a numeric string such as "12"; other strings make it throw
            // JSONException.
            obj.realmSet$schedule_id(json.getInt("schedule_id"));
        }
        if (json.has("document_id")) {
            if (json.isNull("document_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'document_id' to null.");
            }
            obj.realmSet$document_id(json.getInt("document_id"));
        }
        if (json.has("required")) {
            if (json.isNull("required")) {
                obj.realmSet$required(null);
            } else {
                obj.realmSet$required(json.getBoolean("required"));
            }
        }
        if (json.has("auto_download")) {
            if (json.isNull("auto_download")) {
                obj.realmSet$auto_download(null);
            } else {
                obj.realmSet$auto_download(json.getBoolean("auto_download"));
            }
        }
        if (json.has("field_access_level")) {
            if (json.isNull("field_access_level")) {
                obj.realmSet$field_access_level(null);
            } else {
                obj.realmSet$field_access_level(json.getInt("field_access_level"));
            }
        }
        if (json.has("preserve_edits")) {
            if (json.isNull("preserve_edits")) {
                obj.realmSet$preserve_edits(null);
            } else {
                obj.realmSet$preserve_edits(json.getBoolean("preserve_edits"));
            }
        }
        return obj;
    }

    /**
     * Writes a plain object as a new row and returns its object key, without creating a proxy. A
     * proxy already managed by a realm at the same path just returns its own key. A second row
     * with the same id is refused: the duplicate-key exception is thrown before anything is
     * written. The cache records object to key so that callers can find rows already inserted.
     */
    public static long insert(Realm realm, DocumentsSchedule object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(DocumentsSchedule.class);
        long tableNativePtr = table.nativeTableRefPtr;
        DocumentsScheduleColumnInfo columnInfo = (DocumentsScheduleColumnInfo) realm.schema.getColumnInfo(DocumentsSchedule.class);
        long pkColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = object.realmGet$id();
        // The id is looked up before the row is created, so a duplicate leaves the table
        // unchanged.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created with its primary key, and the other columns are set on it afterwards,
        // one by one.
        long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.schedule_idColKey, objKey, object.realmGet$schedule_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.document_idColKey, objKey, object.realmGet$document_id(), false);
        Boolean required = object.realmGet$required();
        // Null Boolean or Integer values are skipped, so this method writes nothing to those
        // columns.
        if (required != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.requiredColKey, objKey, required, false);
        }
        Boolean autoDownload = object.realmGet$auto_download();
        if (autoDownload != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.auto_downloadColKey, objKey, autoDownload, false);
        }
        Number fieldAccessLevel = object.realmGet$field_access_level();
        if (fieldAccessLevel != null) {
            // The Integer value is widened to long to match the integer column. A value of 7 is
            // stored as 7L.
            Table.nativeSetLong(tableNativePtr, columnInfo.field_access_levelColKey, objKey, fieldAccessLevel.longValue(), false);
        }
        Boolean preserveEdits = object.realmGet$preserve_edits();
        if (preserveEdits != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.preserve_editsColKey, objKey, preserveEdits, false);
        }
        return objKey;
    }

    /**
     * Column keys for this model, taken from the object context when the proxy is built.
     */
    public DocumentsScheduleColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the realm, row and
     * construction flags used by every accessor.
     */
    public ProxyState proxyState;

    /**
     * Marks construction as finished. Setter calls made after this point take the checked path
     * through the row instead of the construction path.
     */
    public com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance, because a non-null proxyState returns early. It copies the
     * realm, row, column info, default-value flag and excluded fields from the thread-local
     * context set up by the static helpers, so that context has to be filled before the proxy is
     * constructed.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DocumentsScheduleColumnInfo) realmObjectContext.columnInfo;

        // Create ProxyState for this RealmObject and define how its fields should be accessed
        proxyState = new ProxyState(this);
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$schedule_id() {
        // checkIfValid runs before every read, so reading through a closed realm throws instead of
        // touching the row.
        proxyState.realm.checkIfValid();
        // The column holds a long. The cast keeps only the low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.schedule_idColKey);
    }

    @Override
    public final void realmSet$schedule_id(int value) {
        // During construction, field initializers call this setter. The value is dropped unless
        // the context allows default values. Otherwise it goes to the row's table with this column
        // key and this row's key, and the validity check below is skipped.
        if (proxyState.underConstruction) {
            // While under construction only default values are written, straight to the table
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.schedule_idColKey, row.getObjectKey(), value);
            return;
        }
        // After construction every write checks that the realm is still valid and then sets the
        // value through the row.
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.schedule_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$document_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.document_idColKey);
    }

    @Override
    public final void realmSet$document_id(int value) {
        // Follows the same construction rule as realmSet$schedule_id.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.document_idColKey, row.getObjectKey(), value);
            return;
        }
        // Every write after construction checks the realm first.
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.document_idColKey, value);
    }

    @Override
    public final Boolean realmGet$required() {
        proxyState.realm.checkIfValid();
        // A null cell reads as null rather than false, so callers must handle a null Boolean.
        if (proxyState.row.isNull(columnInfo.requiredColKey)) {
            return null;
        }
        return (boolean) proxyState.row.getBoolean(columnInfo.requiredColKey);
    }

    @Override
    public final void realmSet$required(Boolean value) {
        // During construction a null and a non-null value go to two different table calls. Both
        // are skipped when default values are not accepted.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.requiredColKey, row.getObjectKey());
                return;
            }
            row.getTable().q(columnInfo.requiredColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction, null clears the cell and any other value stores the boolean.
        if (value == null) {
            proxyState.row.setNull(columnInfo.requiredColKey);
            return;
        }
        proxyState.row.setBoolean(columnInfo.requiredColKey, value);
    }

    @Override
    public final Boolean realmGet$auto_download() {
        proxyState.realm.checkIfValid();
        // A null cell reads as null, the same as required.
        if (proxyState.row.isNull(columnInfo.auto_downloadColKey)) {
            return null;
        }
        return (boolean) proxyState.row.getBoolean(columnInfo.auto_downloadColKey);
    }

    @Override
    public final void realmSet$auto_download(Boolean value) {
        // During construction this follows the same rules as realmSet$required.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.auto_downloadColKey, row.getObjectKey());
                return;
            }
            row.getTable().q(columnInfo.auto_downloadColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // Null clears the cell; any other value stores the boolean.
        if (value == null) {
            proxyState.row.setNull(columnInfo.auto_downloadColKey);
            return;
        }
        proxyState.row.setBoolean(columnInfo.auto_downloadColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final Integer realmGet$field_access_level() {
        proxyState.realm.checkIfValid();
        // A null cell reads as null. A stored long is cast down to int.
        if (proxyState.row.isNull(columnInfo.field_access_levelColKey)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.field_access_levelColKey);
    }

    @Override
    public final void realmSet$field_access_level(Integer value) {
        // During construction a non-null Integer is passed on as its int value, and null takes a
        // separate path.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.field_access_levelColKey, row.getObjectKey());
                return;
            }
            row.getTable().t(columnInfo.field_access_levelColKey, row.getObjectKey(), value.intValue());
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction null clears the cell, and any other value is widened to long before
        // it is stored.
        if (value == null) {
            proxyState.row.setNull(columnInfo.field_access_levelColKey);
            return;
        }
        proxyState.row.setLong(columnInfo.field_access_levelColKey, value.longValue());
    }

    @Override
    public final Boolean realmGet$preserve_edits() {
        proxyState.realm.checkIfValid();
        // A null cell reads as null, the same as the other nullable flags.
        if (proxyState.row.isNull(columnInfo.preserve_editsColKey)) {
            return null;
        }
        return (boolean) proxyState.row.getBoolean(columnInfo.preserve_editsColKey);
    }

    @Override
    public final void realmSet$preserve_edits(Boolean value) {
        // During construction this follows the same rules as realmSet$required.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.preserve_editsColKey, row.getObjectKey());
                return;
            }
            row.getTable().q(columnInfo.preserve_editsColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // Null clears the cell; any other value stores the boolean.
        if (value == null) {
            proxyState.row.setNull(columnInfo.preserve_editsColKey);
            return;
        }
        proxyState.row.setBoolean(columnInfo.preserve_editsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        // Reads the primary key from its column, with the same long-to-int cast as the other int
        // fields.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idColKey);
    }

    /**
     * Never writes the column. The key is fixed when the row is created, so during construction
     * the value is ignored, and afterwards any call throws.
     */
    @Override
    public final void realmSet$id(int value) {
        // The primary key can only be set while the object is under construction
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Builds text such as "DocumentsSchedule =
     * proxy[{schedule_id:3},{document_id:9},{required:null},...,{id:4}]". Nullable fields print
     * "null", and an invalid object prints just "Invalid object", so this never reads a row that
     * is gone.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("DocumentsSchedule = proxy[");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{document_id:");
        stringBuilder.append(realmGet$document_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{required:");
        stringBuilder.append(realmGet$required() != null ? realmGet$required() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auto_download:");
        stringBuilder.append(realmGet$auto_download() != null ? realmGet$auto_download() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_access_level:");
        stringBuilder.append(realmGet$field_access_level() != null ? realmGet$field_access_level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preserve_edits:");
        stringBuilder.append(realmGet$preserve_edits() != null ? realmGet$preserve_edits() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they share a realm path, frozen state, realm version, table
     * name and object key. The same row seen from a frozen realm and a live one, or at two
     * different versions, counts as two unequal objects.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rejects plain DocumentsSchedule instances, even if their field values
        // match.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy aDocumentsSchedule = (com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aDocumentsSchedule.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version IDs from the shared realm of each side.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aDocumentsSchedule.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aDocumentsSchedule.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme. Frozen state
     * and version are left out, which is still consistent with equals, because equal proxies
     * always share these three values.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half. Key 5
        // contributes 5, and key 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
