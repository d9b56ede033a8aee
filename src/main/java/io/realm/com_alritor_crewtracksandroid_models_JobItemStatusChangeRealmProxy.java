/*
 * Backs JobItemStatusChange objects with rows of a Realm table, mapping eight fields onto the
 * columns declared in the static schema block. The static d resolves column keys for a schema, and
 * the instance getters and setters read and write the bound row through the ProxyState in b, using
 * the keys held in a_3. The static c copies or updates an object into a Realm, e builds an
 * unmanaged copy, f creates a managed object from JSON, and g inserts a row through native table
 * calls and returns its key. The cache map passed to c, e and g maps each source object to a
 * single result during one pass.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.JobItemStatusChange;

import dates.DateUtils2;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the realmGet$ and realmSet$ accessors so that field access goes to the bound database
 * row; equals and hashCode use the realm path, table name and object key, not field values.
 */
public class com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy extends JobItemStatusChange implements RealmObjectProxy {
    public com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy() {
        this.b.setConstructionFinished();
    }

    public static final OsObjectSchemaInfo c;

    static {
        // The 8 matches the eight columns added below. The table name must match the one d passes
        // to getObjectSchemaInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JobItemStatusChange", 8);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Only id gets true in the third argument. Only schedule_id and user_id, the two fields
        // whose getters can return null, get false in the fourth; the setters for the other String
        // and Date fields reject null.
        builder.b("job_item_status_id", integerType, false, true);
        builder.b("job_item_id", integerType, false, true);
        builder.b("schedule_id", integerType, false, false);
        builder.b("user_id", integerType, false, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("status_name_snapshot", stringType, false, true);
        builder.b("timestamp", RealmFieldType.DATE, false, true);
        builder.b("timestamp_timezone", stringType, false, true);
        // id is the key f requires in JSON and the value c and g use to find rows; realmSet$id
        // refuses to change it after creation.
        builder.b("id", integerType, true, true);
        c = builder.build();
    }

    /**
     * Set from the thread's object context; each accessor passes one of its fields, e through l,
     * as the column key, in the order d fills them.
     */
    public w1_2 a_3;
    /**
     * Null until realm$injectObjectContext runs; it then holds the realm, the row, the
     * default-value flag and the excluded fields that every accessor reads.
     */
    public ProxyState<JobItemStatusChange> b;

    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        // Returning early keeps a second call from rebinding this proxy to whatever row the
        // thread-local context holds at that moment.
        if (this.b != null) {
            return;
        }
        // The context is per thread, and callers such as c fill it just before building a proxy,
        // so reading it here binds this proxy to that row and realm.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a_3 = (w1_2) context.getColumnInfo();
        this.b = new ProxyState<JobItemStatusChange>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return b;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$job_item_status_id() {
        // The realm is checked before every read, so a failure surfaces before the row is touched.
        // The column holds a long, and the getter narrows it to int.
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a_3.e);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$job_item_status_id(int value) {
        // There are two paths. While the object is under construction, the write goes through the
        // row's table and is dropped entirely when default values are not accepted. After
        // construction, the realm is checked and the row is written directly.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().t(a_3.e, row.getObjectKey(), value);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a_3.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$job_item_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a_3.f);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$job_item_id(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().t(a_3.f, row.getObjectKey(), value);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a_3.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final Integer realmGet$schedule_id() {
        b.getRealm$realm().checkIfValid();
        // For a null cell this getter returns null; it does not return the 0 that getLong would
        // give.
        if (b.getRow$realm().isNull(a_3.g)) {
            return null;
        }
        return (int) b.getRow$realm().getLong(a_3.g);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$schedule_id(Integer value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().u(a_3.g, row.getObjectKey());
            } else {
                row.getTable().t(a_3.g, row.getObjectKey(), value.intValue());
            }
            return;
        }
        b.getRealm$realm().checkIfValid();
        // Null clears the cell. Unlike status_name_snapshot, this column accepts null.
        if (value == null) {
            b.getRow$realm().setNull(a_3.g);
        } else {
            b.getRow$realm().setLong(a_3.g, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final Integer realmGet$user_id() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a_3.h)) {
            return null;
        }
        return (int) b.getRow$realm().getLong(a_3.h);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$user_id(Integer value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().u(a_3.h, row.getObjectKey());
            } else {
                row.getTable().t(a_3.h, row.getObjectKey(), value.intValue());
            }
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a_3.h);
        } else {
            b.getRow$realm().setLong(a_3.h, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$status_name_snapshot() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a_3.i);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$status_name_snapshot(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // The null check comes after the default-value check, so a null passed during
            // construction is silently ignored when default values are not accepted, and throws
            // otherwise.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status_name_snapshot' to null.");
            }
            row.getTable().v(a_3.i, row.getObjectKey(), value);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'status_name_snapshot' to null.");
        }
        b.getRow$realm().setString(a_3.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final Date realmGet$timestamp() {
        b.getRealm$realm().checkIfValid();
        return (java.util.Date) b.getRow$realm().getDate(a_3.j);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$timestamp(Date value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // Same ordering as status_name_snapshot: a null timestamp only throws if the
            // default-value check lets the call get this far.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            row.getTable().r(a_3.j, row.getObjectKey(), value);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        }
        b.getRow$realm().setDate(a_3.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$timestamp_timezone() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a_3.k);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$timestamp_timezone(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp_timezone' to null.");
            }
            row.getTable().v(a_3.k, row.getObjectKey(), value);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp_timezone' to null.");
        }
        b.getRow$realm().setString(a_3.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a_3.l);
    }

    @Override
    @SuppressWarnings("cast")
    public final void realmSet$id(int value) {
        // During construction the value is ignored, because c and g supply id when they create the
        // row.
        if (b.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }
        // Any call after construction throws, even one that passes the current value.
        throw ProxyHelpers.primaryKeyChangeException(b.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Builds column info for eight columns and stores each lookup result in the field, e through
     * l, that the matching accessor reads. A column added here needs both a schema entry and an
     * accessor that uses the same field.
     */
    public static w1_2 d(OsSchemaInfo schemaInfo) {
        w1_2 columnInfo = new w1_2(8, true);
        OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobItemStatusChange");
        columnInfo.e = columnInfo.a("job_item_status_id", "job_item_status_id", osObjectSchemaInfo);
        columnInfo.f = columnInfo.a("job_item_id", "job_item_id", osObjectSchemaInfo);
        columnInfo.g = columnInfo.a("schedule_id", "schedule_id", osObjectSchemaInfo);
        columnInfo.h = columnInfo.a("user_id", "user_id", osObjectSchemaInfo);
        columnInfo.i = columnInfo.a("status_name_snapshot", "status_name_snapshot", osObjectSchemaInfo);
        columnInfo.j = columnInfo.a("timestamp", "timestamp", osObjectSchemaInfo);
        columnInfo.k = columnInfo.a("timestamp_timezone", "timestamp_timezone", osObjectSchemaInfo);
        columnInfo.l = columnInfo.a("id", "id", osObjectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies an object into realm and returns a managed instance. With update true, an existing
     * row with the same id is overwritten; otherwise a new row is created. flags is handed to each
     * OsObjectBuilder.
     */
    public static JobItemStatusChange c(Realm realm, w1_2 columnInfo, JobItemStatusChange object, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread cannot be read here, so the copy fails at
                // once.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object already lives in this realm, so it is returned
                // unchanged. A proxy from a different file on the same thread falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A source object already copied in this pass returns its earlier result, so one object
        // referenced twice yields one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (JobItemStatusChange) cachedRealmObject;
        }
        JobItemStatusChange realmObject = null;
        // The row is found by id. A key of -1 means none exists, so update is switched off and the
        // object is inserted instead; for example, an id of 42 with no stored row 42 creates a new
        // row.
        if (update) {
            Table table = realm.getSchema().getTable(JobItemStatusChange.class);
            long pkColumnKey = columnInfo.l;
            long primaryKeyValue = object.realmGet$id();
            long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue);
            if (rowKey == -1L) {
                update = false;
            } else {
                try {
                    // The context is set so the new proxy binds to the found row. The finally
                    // block clears it even if construction throws, so later proxies on this thread
                    // do not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // All eight columns are rewritten, id included, which equals the found row's key. The
        // proxy built above already points at that row, so it reflects the update.
        if (update) {
            Table table = realm.getSchema().getTable(JobItemStatusChange.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$job_item_status_id());
            builder.addInteger(columnInfo.f, object.realmGet$job_item_id());
            builder.addInteger(columnInfo.g, object.realmGet$schedule_id());
            builder.addInteger(columnInfo.h, object.realmGet$user_id());
            builder.addString(columnInfo.i, object.realmGet$status_name_snapshot());
            builder.addDate(columnInfo.j, object.realmGet$timestamp());
            builder.addString(columnInfo.k, object.realmGet$timestamp_timezone());
            builder.addInteger(columnInfo.l, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // With update off and no cached copy, a new row is built from every field of the
            // source object.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                realmObject = (JobItemStatusChange) cachedProxy;
            } else {
                Table table = realm.getSchema().getTable(JobItemStatusChange.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$job_item_status_id());
                builder.addInteger(columnInfo.f, object.realmGet$job_item_id());
                builder.addInteger(columnInfo.g, object.realmGet$schedule_id());
                builder.addInteger(columnInfo.h, object.realmGet$user_id());
                builder.addString(columnInfo.i, object.realmGet$status_name_snapshot());
                builder.addDate(columnInfo.j, object.realmGet$timestamp());
                builder.addString(columnInfo.k, object.realmGet$timestamp_timezone());
                builder.addInteger(columnInfo.l, object.realmGet$id());
                // The context is filled with the schema's column info for the new row, the proxy
                // is built, and the context is cleared straight away.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(JobItemStatusChange.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy proxy = new com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy();
                newObjectContext.clear();
                // Caching the proxy means later references to the same source object in this pass
                // reuse it.
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Makes an unmanaged JobItemStatusChange holding the field values of a managed one. Null input
     * returns null. The cache maps each managed object to CacheData holding a depth and the copy
     * already made for it.
     */
    public static JobItemStatusChange e(JobItemStatusChange realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        JobItemStatusChange unmanagedObject;
        // A first visit records the new copy at depth 0 before the fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new JobItemStatusChange();
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.minDepth;
            RealmModel cachedModel = cachedObject.object;
            // A copy already recorded at depth 0 or less is returned as it is. A deeper entry is
            // reused, reset to depth 0 and refilled below.
            if (minDepth <= 0) {
                return (JobItemStatusChange) cachedModel;
            }
            unmanagedObject = (JobItemStatusChange) cachedModel;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$job_item_status_id(realmObject.realmGet$job_item_status_id());
        unmanagedObject.realmSet$job_item_id(realmObject.realmGet$job_item_id());
        unmanagedObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        unmanagedObject.realmSet$status_name_snapshot(realmObject.realmGet$status_name_snapshot());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$timestamp_timezone(realmObject.realmGet$timestamp_timezone());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Creates a managed object from JSON. Keys that are present overwrite the matching field, and
     * missing keys leave it as created.
     */
    public static com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy f(Realm realm, JSONObject json)
            throws JSONException {
        List excludeFields = Collections.emptyList();
        // The id key must be present even when its value is null; without it the method throws
        // before any object is created.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy obj;
        // A JSON null id takes a separate creation path, with null passed as the key. Any other
        // value goes to ProxyHelpers together with the JSON and the key name.
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy) realm.e0(JobItemStatusChange.class,
                    null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm,
                    JobItemStatusChange.class, excludeFields);
        }
        if (json.has("job_item_status_id")) {
            // For int columns a present null throws here, while a missing key is simply skipped.
            if (json.isNull("job_item_status_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_item_status_id' to null.");
            }
            obj.realmSet$job_item_status_id(json.getInt("job_item_status_id"));
        }
        if (json.has("job_item_id")) {
            if (json.isNull("job_item_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_item_id' to null.");
            }
            obj.realmSet$job_item_id(json.getInt("job_item_id"));
        }
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                // schedule_id and user_id accept null, so a JSON null clears them.
                obj.realmSet$schedule_id(null);
            } else {
                obj.realmSet$schedule_id(json.getInt("schedule_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                obj.realmSet$user_id(null);
            } else {
                obj.realmSet$user_id(json.getInt("user_id"));
            }
        }
        if (json.has("status_name_snapshot")) {
            if (json.isNull("status_name_snapshot")) {
                // A JSON null is passed on to the setter, whose own null check applies to this
                // non-nullable column.
                obj.realmSet$status_name_snapshot(null);
            } else {
                obj.realmSet$status_name_snapshot(json.getString("status_name_snapshot"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // A string timestamp is parsed by DateUtils2.parseDate. Any other value is read as
                // milliseconds since the epoch, so 1000 becomes one second after it.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(DateUtils2.parseDate((String) timestamp));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("timestamp_timezone")) {
            if (json.isNull("timestamp_timezone")) {
                obj.realmSet$timestamp_timezone(null);
            } else {
                obj.realmSet$timestamp_timezone(json.getString("timestamp_timezone"));
            }
        }
        return obj;
    }

    /**
     * Inserts object through native table calls and returns its row key, or the existing key if
     * the object is already managed in this realm's file. The cache records object to row key.
     */
    public static long g(Realm realm, JobItemStatusChange object, HashMap cache) {
        // A proxy from the same file is already stored, so its key is returned and nothing is
        // written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                    && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(JobItemStatusChange.class);
        long tableNativePtr = table.getNativePtr();
        w1_2 columnInfo = (w1_2) realm.getSchema().getColumnInfo(JobItemStatusChange.class);
        long pkColumnKey = columnInfo.l;
        Integer primaryKeyValue = object.realmGet$id();
        // A stored row with the same id throws a duplicate primary key exception; for example,
        // inserting id 7 twice fails on the second call.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created with its id first, and the row key is cached before the remaining
        // columns are filled.
        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowKey, object.realmGet$job_item_status_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, object.realmGet$job_item_id(), false);
        // Null values for nullable fields are skipped, leaving the new row's initial cell. The
        // String and Date fields are guarded the same way.
        Number scheduleId = object.realmGet$schedule_id();
        if (scheduleId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, scheduleId.longValue(), false);
        }
        Number userId = object.realmGet$user_id();
        if (userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, userId.longValue(), false);
        }
        String statusNameSnapshot = object.realmGet$status_name_snapshot();
        if (statusNameSnapshot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, statusNameSnapshot, false);
        }
        Date timestamp = object.realmGet$timestamp();
        if (timestamp != null) {
            // Dates are stored from getTime, the milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowKey, timestamp.getTime(), false);
        }
        String timestampTimezone = object.realmGet$timestamp_timezone();
        if (timestampTimezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, timestampTimezone, false);
        }
        return rowKey;
    }

    /**
     * Two proxies are equal only when their realms share path, frozen state and version, and their
     * rows share table name and object key. Field values are never compared, so the same row read
     * at two versions compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy other = (com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy) o;
            BaseRealm realm = b.getRealm$realm();
            BaseRealm otherRealm = other.b.getRealm$realm();
            String path = realm.getPath();
            String otherPath = otherRealm.getPath();
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            }
            if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = b.getRow$realm().getTable().getName();
            String otherTableName = other.b.getRow$realm().getTable().getName();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return b.getRow$realm().getObjectKey() == other.b.getRow$realm().getObjectKey();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String path = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long objectKey = b.getRow$realm().getObjectKey();
        // Combines path, table name and object key. The key is folded by XOR of its high and low
        // halves: 5 gives 5, and 4294967297 gives 1 XOR 4294967297 = 4294967296, which is 0 as an
        // int.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String toString() {
        // An invalid object, such as one that was deleted or whose realm was closed, prints a
        // fixed text, because the getters would fail on it. Otherwise the output looks like:
        // JobItemStatusChange =
        // proxy[{job_item_status_id:3},{job_item_id:9},{schedule_id:null},...].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder("JobItemStatusChange = proxy[{job_item_status_id:")
                .append(realmGet$job_item_status_id()).append("},{job_item_id:").append(realmGet$job_item_id())
                .append("},{schedule_id:")
                .append(realmGet$schedule_id() != null ? (Object) realmGet$schedule_id() : "null").append("},{user_id:")
                .append(realmGet$user_id() != null ? (Object) realmGet$user_id() : "null")
                .append("},{status_name_snapshot:").append(realmGet$status_name_snapshot()).append("},{timestamp:")
                .append(realmGet$timestamp()).append("},{timestamp_timezone:").append(realmGet$timestamp_timezone())
                .append("},{id:").append(realmGet$id()).append("}]").toString();
    }
}
