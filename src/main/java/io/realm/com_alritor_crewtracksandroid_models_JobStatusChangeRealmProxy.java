/*
 * Maps the JobStatusChange model onto a Realm table of eight columns whose primary key is the
 * integer id. The static block describes that schema once, and createColumnInfo looks up each
 * column's key in a live schema. copyOrUpdate, insert and createOrUpdateUsingJsonObject write
 * rows, and createDetachedCopy copies a managed row back into a plain JobStatusChange. Each proxy
 * instance reads and writes one row through proxyState and columnInfo, which
 * realm$injectObjectContext fills from the thread-local BaseRealm.objectContext, so callers set
 * that context before constructing a proxy and clear it afterwards. Setters behave differently
 * while proxyState is under construction, and only then is a primary key accepted.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.JobStatusChange;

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

import dates.DateUtils2;

/**
 * The class extends the model and overrides every realmGet$/realmSet$ accessor, so code holding a
 * plain JobStatusChange reference reads and writes the bound row instead of Java fields.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy extends JobStatusChange
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by all instances; it holds the column list
     * declared in the static block below.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;

    /**
     * Column keys for this proxy's row, set by realm$injectObjectContext and read by every
     * accessor; an accessor called while it is still null throws NullPointerException.
     */
    public JobStatusChangeColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the under-construction flag, acceptDefaultValue and excludeFields;
     * every accessor checks it first.
     */
    public ProxyState<JobStatusChange> proxyState;

    static {
        // field name, type, primary key, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JobStatusChange", 8);
        // The builder is sized for 8 entries, and exactly eight fields follow.
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("job_status_id", integerType, false, true);
        builder.b("job_id", integerType, false, true);
        // schedule_id and user_id are the only two columns declared not required, which is why
        // their accessors take and return Integer and accept null.
        builder.b("schedule_id", integerType, false, false);
        builder.b("user_id", integerType, false, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("status_name_snapshot", stringType, false, true);
        builder.b("timestamp", RealmFieldType.DATE, false, true);
        builder.b("timestamp_timezone", stringType, false, true);
        // id is the only column flagged as primary key; realmSet$id refuses changes to it once
        // construction is over.
        builder.b("id", integerType, true, true);
        objectSchemaInfo = builder.build();
    }

    /**
     * The body needs proxyState to be set already, and realm$injectObjectContext fills it from
     * BaseRealm.objectContext. That is why copyOrUpdate sets the context before each new proxy and
     * clears it afterwards.
     */
    public com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed JobStatusChange for object. An object already managed by a realm at the
     * same path on this thread is returned as is, and one managed on another thread is rejected.
     * With update true and an existing row whose id matches, that row is overwritten; otherwise a
     * new row is created. cache maps each source object to its managed result, so a source passed
     * twice in one call chain is written once.
     */
    public static JobStatusChange copyOrUpdate(Realm realm, JobStatusChangeColumnInfo columnInfo, JobStatusChange object,
            boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // This check runs before the path comparison, so a same-path object from another
                // thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only a matching path counts as the same realm; an object from a different file
                // at the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // A cache hit returns the earlier result without writing anything.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (JobStatusChange) cachedRealmObject;
        }
        JobStatusChange realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(JobStatusChange.class);
            long pkColumnKey = columnInfo.idIndex;
            long primaryKeyValue = object.realmGet$id();
            // -1 means no row holds this id. For example, with update true and id 42 absent,
            // update turns false and the insert branch runs.
            long objectKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, primaryKeyValue);
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The context has to be set so that the proxy constructed next binds to the
                    // existing row. The finally block clears it even if construction throws, so
                    // the next proxy built on this thread does not see a stale context.
                    context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy();
                    // The proxy is cached before the columns are written, so a repeated reference
                    // during this call resolves to the same object.
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // All eight columns are written, id included. id carries the value that was just found, so
        // the key itself does not change.
        if (update) {
            Table table = realm.schema.getTable(JobStatusChange.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.job_status_idIndex, object.realmGet$job_status_id());
            builder.addInteger(columnInfo.job_idIndex, object.realmGet$job_id());
            builder.addInteger(columnInfo.schedule_idIndex, object.realmGet$schedule_id());
            builder.addInteger(columnInfo.user_idIndex, object.realmGet$user_id());
            builder.addString(columnInfo.status_name_snapshotIndex, object.realmGet$status_name_snapshot());
            builder.addDate(columnInfo.timestampIndex, object.realmGet$timestamp());
            builder.addString(columnInfo.timestamp_timezoneIndex, object.realmGet$timestamp_timezone());
            builder.addInteger(columnInfo.idIndex, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (JobStatusChange) cachedCopy;
            } else {
                Table table = realm.schema.getTable(JobStatusChange.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.job_status_idIndex, object.realmGet$job_status_id());
                builder.addInteger(columnInfo.job_idIndex, object.realmGet$job_id());
                builder.addInteger(columnInfo.schedule_idIndex, object.realmGet$schedule_id());
                builder.addInteger(columnInfo.user_idIndex, object.realmGet$user_id());
                builder.addString(columnInfo.status_name_snapshotIndex, object.realmGet$status_name_snapshot());
                builder.addDate(columnInfo.timestampIndex, object.realmGet$timestamp());
                builder.addString(columnInfo.timestamp_timezoneIndex, object.realmGet$timestamp_timezone());
                builder.addInteger(columnInfo.idIndex, object.realmGet$id());
                // The id goes through the builder together with the other columns, so the new row
                // exists with its primary key before any proxy is bound to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                // Here the column info is taken from realm.schema rather than from the columnInfo
                // parameter, although the builder above used the parameter's keys.
                newContext.set(realm, row, realm.schema.getColumnInfo(JobStatusChange.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy();
                newContext.clear();
                // Caching the managed copy under the source lets later references to the same
                // source in this call return it.
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }
        return realmObject;
    }

    /**
     * Looks up each field by name in the "JobStatusChange" object schema and stores the resulting
     * column key in the matching *Index field. Every accessor and writer in this class addresses
     * columns through those keys, so a field missing here has no valid key elsewhere.
     */
    public static JobStatusChangeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        JobStatusChangeColumnInfo columnInfo = new JobStatusChangeColumnInfo(8, true);
        OsObjectSchemaInfo classSchemaInfo = schemaInfo.getObjectSchemaInfo("JobStatusChange");
        columnInfo.job_status_idIndex = columnInfo.addColumnDetails("job_status_id", "job_status_id", classSchemaInfo);
        columnInfo.job_idIndex = columnInfo.addColumnDetails("job_id", "job_id", classSchemaInfo);
        columnInfo.schedule_idIndex = columnInfo.addColumnDetails("schedule_id", "schedule_id", classSchemaInfo);
        columnInfo.user_idIndex = columnInfo.addColumnDetails("user_id", "user_id", classSchemaInfo);
        columnInfo.status_name_snapshotIndex = columnInfo.addColumnDetails("status_name_snapshot", "status_name_snapshot", classSchemaInfo);
        columnInfo.timestampIndex = columnInfo.addColumnDetails("timestamp", "timestamp", classSchemaInfo);
        columnInfo.timestamp_timezoneIndex = columnInfo.addColumnDetails("timestamp_timezone", "timestamp_timezone", classSchemaInfo);
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", classSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies a managed object into a new unmanaged JobStatusChange, and returns null for null. The
     * cache holds a CacheData per source. A minDepth of 0 or less means the copy is already
     * complete and it is returned unchanged. A larger minDepth reuses the cached instance, resets
     * it to 0 and copies all fields again. For example, an entry with minDepth 2 is refilled and
     * then stored as depth 0.
     */
    public static JobStatusChange createDetachedCopy(JobStatusChange realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        JobStatusChange unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new JobStatusChange();
            // The entry is stored before the fields are copied, with depth 0, so a second visit to
            // the same source returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.minDepth;
            RealmModel cached = cachedObject.object;
            if (minDepth <= 0) {
                return (JobStatusChange) cached;
            }
            unmanagedObject = (JobStatusChange) cached;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$job_status_id(realmObject.realmGet$job_status_id());
        unmanagedObject.realmSet$job_id(realmObject.realmGet$job_id());
        unmanagedObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        unmanagedObject.realmSet$status_name_snapshot(realmObject.realmGet$status_name_snapshot());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$timestamp_timezone(realmObject.realmGet$timestamp_timezone());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Finds or creates the row for the JSON "id", then applies only the keys that are present, so
     * absent keys leave the row's existing or default values in place. A missing "id" key throws
     * IllegalArgumentException before anything is written.
     */
    public static com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        List excludeFields = Collections.emptyList();
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy objProxy;
        // A JSON null id goes through realm.e0 with a null key instead of the primary-key lookup
        // in ProxyHelpers.
        if (json.isNull("id")) {
            objProxy = (com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy) realm.e0(JobStatusChange.class,
                    null, excludeFields);
        } else {
            objProxy = (com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm,
                    JobStatusChange.class, excludeFields);
        }
        // job_status_id and job_id are required ints, so a JSON null for either throws instead of
        // storing anything.
        if (json.has("job_status_id")) {
            if (json.isNull("job_status_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_status_id' to null.");
            }
            objProxy.realmSet$job_status_id(json.getInt("job_status_id"));
        }
        if (json.has("job_id")) {
            if (json.isNull("job_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_id' to null.");
            }
            objProxy.realmSet$job_id(json.getInt("job_id"));
        }
        // schedule_id and user_id accept JSON null and store a null column.
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                objProxy.realmSet$schedule_id(null);
            } else {
                objProxy.realmSet$schedule_id(json.getInt("schedule_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id(json.getInt("user_id"));
            }
        }
        // A JSON null here is passed to realmSet$status_name_snapshot(null), which throws
        // IllegalArgumentException because the column is required; the same holds for timestamp
        // and timestamp_timezone.
        if (json.has("status_name_snapshot")) {
            if (json.isNull("status_name_snapshot")) {
                objProxy.realmSet$status_name_snapshot(null);
            } else {
                objProxy.realmSet$status_name_snapshot(json.getString("status_name_snapshot"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                objProxy.realmSet$timestamp(null);
            } else {
                // A string value is parsed by DateUtils2.parseDate. Any other value is read as a
                // long count of milliseconds since the epoch, so 0 becomes new Date(0).
                Object value = json.get("timestamp");
                if (value instanceof String) {
                    objProxy.realmSet$timestamp(DateUtils2.parseDate((String) value));
                } else {
                    objProxy.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("timestamp_timezone")) {
            if (json.isNull("timestamp_timezone")) {
                objProxy.realmSet$timestamp_timezone(null);
            } else {
                objProxy.realmSet$timestamp_timezone(json.getString("timestamp_timezone"));
            }
        }
        return objProxy;
    }

    /**
     * Writes object as a new row and returns its object key. An object already managed by a realm
     * at the same path returns its current key without writing. Unlike copyOrUpdate, the cache
     * stores the key instead of a proxy, and the realm's thread is not checked.
     */
    public static long insert(Realm realm, JobStatusChange object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(JobStatusChange.class);
        long tableNativePtr = table.nativeTableRefPtr;
        JobStatusChangeColumnInfo columnInfo = (JobStatusChangeColumnInfo) realm.schema.getColumnInfo(JobStatusChange.class);
        long pkColumnKey = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        // An id that is already present ends the call with an exception; existing rows are never
        // overwritten here.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
            // reports the duplicate primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            // Makes the branch end in an exception in every case: if the helper returned normally,
            // throw null raises NullPointerException.
            throw null;
        }
        // The row is created with its primary key first, and the other columns are then set on
        // that key.
        long objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        cache.put(object, objectKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.job_status_idIndex, objectKey, object.realmGet$job_status_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.job_idIndex, objectKey, object.realmGet$job_id(), false);
        // Null values are skipped instead of written, so those columns keep whatever the new row
        // starts with. The same applies to the three columns after this one.
        Number scheduleId = object.realmGet$schedule_id();
        if (scheduleId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.schedule_idIndex, objectKey, scheduleId.longValue(), false);
        }
        Number userId = object.realmGet$user_id();
        if (userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, objectKey, userId.longValue(), false);
        }
        String statusNameSnapshot = object.realmGet$status_name_snapshot();
        if (statusNameSnapshot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status_name_snapshotIndex, objectKey, statusNameSnapshot, false);
        }
        Date timestamp = object.realmGet$timestamp();
        if (timestamp != null) {
            // The date is stored as its millisecond value from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timestampIndex, objectKey, timestamp.getTime(), false);
        }
        String timestampTimezone = object.realmGet$timestamp_timezone();
        if (timestampTimezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestamp_timezoneIndex, objectKey, timestampTimezone, false);
        }
        return objectKey;
    }

    /**
     * Binds this proxy to the realm, row, column info and flags held in the thread's current
     * object context. It returns early when proxyState is already set, so a second call leaves the
     * first binding in place.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (JobStatusChangeColumnInfo) context.columnInfo;
        ProxyState<JobStatusChange> newProxyState = new ProxyState<JobStatusChange>(this);
        this.proxyState = newProxyState;
        newProxyState.realm = context.realm;
        newProxyState.row = context.row;
        newProxyState.acceptDefaultValue = context.acceptDefaultValue;
        newProxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Each getter first checks that the realm is still valid, then reads the bound row by its
     * column key.
     */
    @Override
    public final int realmGet$job_status_id() {
        this.proxyState.realm.checkIfValid();
        // The stored long is narrowed to int; a value outside the int range wraps, so 4294967297
        // reads back as 1.
        return (int) this.proxyState.row.getLong(this.columnInfo.job_status_idIndex);
    }

    /**
     * The setters take one of three paths. During construction without acceptDefaultValue, the
     * value is dropped. During construction with it, the value goes through the row's table by
     * object key. After construction, the realm is validated and the row is written directly.
     */
    @Override
    public final void realmSet$job_status_id(int value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(this.columnInfo.job_status_idIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // Only after construction does a write require a valid realm.
        this.proxyState.row.setLong(this.columnInfo.job_status_idIndex, value);
    }

    @Override
    public final int realmGet$job_id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.job_idIndex);
    }

    @Override
    public final void realmSet$job_id(int value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(this.columnInfo.job_idIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.job_idIndex, value);
    }

    /**
     * A null column returns null rather than a number; otherwise the value is narrowed from long
     * to int like the other integer getters.
     */
    @Override
    public final Integer realmGet$schedule_id() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.schedule_idIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.schedule_idIndex);
    }

    /**
     * null clears the column in both paths. During construction this goes through the row's table,
     * and afterwards through row.setNull.
     */
    @Override
    public final void realmSet$schedule_id(Integer value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.schedule_idIndex, row.getObjectKey());
                return;
            }
            row.getTable().t(this.columnInfo.schedule_idIndex, row.getObjectKey(), value.intValue());
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.schedule_idIndex);
            return;
        }
        this.proxyState.row.setLong(this.columnInfo.schedule_idIndex, value.intValue());
    }

    @Override
    public final Integer realmGet$user_id() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.user_idIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.user_idIndex);
    }

    @Override
    public final void realmSet$user_id(Integer value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.user_idIndex, row.getObjectKey());
                return;
            }
            row.getTable().t(this.columnInfo.user_idIndex, row.getObjectKey(), value.intValue());
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.user_idIndex);
            return;
        }
        this.proxyState.row.setLong(this.columnInfo.user_idIndex, value.intValue());
    }

    @Override
    public final String realmGet$status_name_snapshot() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.status_name_snapshotIndex);
    }

    /**
     * The column is required, so null throws in both paths. During construction without
     * acceptDefaultValue, the early return happens first and a null is silently dropped.
     */
    @Override
    public final void realmSet$status_name_snapshot(String value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status_name_snapshot' to null.");
            }
            row.getTable().v(this.columnInfo.status_name_snapshotIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'status_name_snapshot' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.status_name_snapshotIndex, value);
    }

    @Override
    public final Date realmGet$timestamp() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getDate(this.columnInfo.timestampIndex);
    }

    /**
     * Same rules as the required string setter: null throws unless construction ignores the value
     * first.
     */
    @Override
    public final void realmSet$timestamp(Date value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            row.getTable().r(this.columnInfo.timestampIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        }
        this.proxyState.row.setDate(this.columnInfo.timestampIndex, value);
    }

    @Override
    public final String realmGet$timestamp_timezone() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.timestamp_timezoneIndex);
    }

    /**
     * Required like status_name_snapshot, so the same null rules apply.
     */
    @Override
    public final void realmSet$timestamp_timezone(String value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp_timezone' to null.");
            }
            row.getTable().v(this.columnInfo.timestamp_timezoneIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp_timezone' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.timestamp_timezoneIndex, value);
    }

    /**
     * The primary key is read like the other int columns; it is set only when the row is created,
     * through the builder or createRowWithPrimaryKey.
     */
    @Override
    public final int realmGet$id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.idIndex);
    }

    /**
     * The value is never written. After construction any call throws, so assigning a new id to a
     * managed object always fails and the key has to be supplied when the row is created.
     */
    @Override
    public final void realmSet$id(int value) {
        ProxyState<JobStatusChange> proxyState = this.proxyState;
        // the primary key is only ignored while the object is being built
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Two proxies are equal only if they are the same class and match on realm path (two null
     * paths count as equal), frozen state, realm version and the value from each row table's k().
     * Their rows must also share the same object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy other = (com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy) o;
            BaseRealm realmA = this.proxyState.realm;
            BaseRealm realmB = other.proxyState.realm;
            String path = realmA.getPath();
            String otherPath = realmB.getPath();
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realmA.isFrozen() != realmB.isFrozen()) {
                return false;
            }
            // Because versions are compared, the same row seen from a frozen snapshot and from a
            // later live version is not equal.
            if (!realmA.sharedRealm.getVersionID().equals(realmB.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.row.getTable().k();
            String otherTableName = other.proxyState.row.getTable().k();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
        }
        return false;
    }

    /**
     * Combines path, the table's k() value and object key, starting from 527, which is 17 times
     * 31. For example, with both strings null and object key 5, the result is (527 * 31) * 31 + 5
     * = 506452. Version and frozen state are left out, so objects that are unequal only on those
     * still share a hash, while equal objects always do.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.realm.getPath();
        String tableName = this.proxyState.row.getTable().k();
        long objectKey = this.proxyState.row.getObjectKey();
        // The key is folded by XOR of its high and low 32 bits, so a key below 2^32 contributes
        // itself.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * Returns "Invalid object" once the object is no longer valid; otherwise every column appears
     * as {name:value}, with null ids shown as null, for example JobStatusChange =
     * proxy[{job_status_id:3},{job_id:7},{schedule_id:null},...].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder("JobStatusChange = proxy[{job_status_id:").append(realmGet$job_status_id())
                .append("},{job_id:").append(realmGet$job_id()).append("},{schedule_id:")
                .append(realmGet$schedule_id() != null ? (Object) realmGet$schedule_id() : "null").append("},{user_id:")
                .append(realmGet$user_id() != null ? (Object) realmGet$user_id() : "null")
                .append("},{status_name_snapshot:").append(realmGet$status_name_snapshot()).append("},{timestamp:")
                .append(realmGet$timestamp()).append("},{timestamp_timezone:").append(realmGet$timestamp_timezone())
                .append("},{id:").append(realmGet$id()).append("}]").toString();
    }
}
