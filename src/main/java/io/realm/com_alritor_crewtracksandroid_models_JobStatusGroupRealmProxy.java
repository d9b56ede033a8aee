/*
 * Maps JobStatusGroup model objects to rows of a Realm table with 13 columns and an integer
 * primary key id, and back. The static block builds the expected schema. createColumnInfo resolves
 * each column's index, and the getters and setters read and write the bound row through those
 * indexes. copyOrUpdate and insert write plain or foreign objects into a Realm, createDetachedCopy
 * reads a managed object back into a plain JobStatusGroup, and createOrUpdateUsingJsonObject fills
 * a row from JSON. A proxy is bound to its realm and row only while BaseRealm.objectContext is set
 * for the current thread, so every creation path sets that context just before constructing a
 * proxy and clears it afterwards.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.JobStatusGroup;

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

import helpers.ProxyHelpers;

/**
 * Each instance stands for one row; none of the JobStatusGroup fields inherited from the
 * superclass are used for storage. Every accessor goes through proxyState.row, so an instance is
 * usable only after realm$injectObjectContext has bound it.
 */
public class com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy extends JobStatusGroup
    implements RealmObjectProxy {

    /**
     * Built once in the static block and never reassigned; it describes the 13 columns of the
     * JobStatusGroup table.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indexes for the bound table, taken from the thread-local context in
     * realm$injectObjectContext; every getter and setter depends on it.
     */
    public JobStatusGroupColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; stays null until
     * realm$injectObjectContext runs, which is why that method returns early when it is set.
     */
    public ProxyState proxyState;

    static {
        // The 13 given here must equal the number of columns listed below; createColumnInfo
        // repeats the same count and the same names.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JobStatusGroup", 13);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Each call receives a column name, its RealmFieldType and two flags; only the id column,
        // the last one, passes true as the first flag.
        builder.b("organization_id", integerType, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("code", stringType, false, true);
        builder.b("name", stringType, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("crew_lead_change_job_status_any_order", booleanType, false, true);
        builder.b("crew_lead_change_job_item_status_any_order", booleanType, false, true);
        builder.b("supervisor_change_job_status_any_order", booleanType, false, true);
        builder.b("supervisor_change_job_item_status_any_order", booleanType, false, true);
        builder.b("job_enable_job_status", booleanType, false, true);
        builder.b("job_enable_job_item_status", booleanType, false, true);
        builder.b("job_prompt_change_job_status", booleanType, false, true);
        builder.b("job_prompt_change_job_item_status", booleanType, false, true);
        builder.b("active", booleanType, false, true);
        // the primary key column
        builder.b("id", integerType, true, true);
        // The result is kept in a static final field, so every proxy of this class shares one
        // schema description.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Calls setConstructionFinished on proxyState, which must already be set at this point.
     * realm$injectObjectContext fills proxyState from BaseRealm.objectContext, and every creation
     * path here sets that context right before new and clears it right after.
     */
    public com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a JobStatusGroup bound to a row of realm. A non-frozen proxy already in a realm with
     * the same path is returned unchanged. Otherwise, when update is true and a row with the same
     * id exists, that row is overwritten; in every other case a new row is created. cache maps
     * source objects to the proxies made for them, so the same source is copied only once per call
     * tree.
     */
    public static JobStatusGroup copyOrUpdate(Realm realm, JobStatusGroupColumnInfo columnInfo, JobStatusGroup object,
        boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // Comparing threadId rejects a live proxy owned by another thread before any of
                // its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this file, so it is returned as-is
                // and no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A source object already copied in this call tree gets the same proxy back, which keeps
        // the cache keyed one to one.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (JobStatusGroup) cachedRealmObject;
        }
        JobStatusGroup realmObject = null;
        // Update mode needs the id lookup below. When no row matches, update is set to false and
        // control falls into the insert branch instead.
        if (update) {
            Table table = realm.schema.getTable(JobStatusGroup.class);
            long pkColumnIndex = columnInfo.idIndex;
            long primaryKeyValue = object.realmGet$id();
            // Looks up the id column for the source's id value, for example id 7. A result of -1
            // means no row has that id.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, primaryKeyValue);
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context must be set before the proxy is constructed, because the proxy
                    // takes its realm, row and column info from it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving the context set
                    // for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached only when a row was found above, so realmObject is already bound to it. Every
        // column, id included, is rewritten from the source.
        if (update) {
            Table table = realm.schema.getTable(JobStatusGroup.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.organizationIdIndex, object.realmGet$organization_id());
            builder.addString(columnInfo.codeIndex, object.realmGet$code());
            builder.addString(columnInfo.nameIndex, object.realmGet$name());
            builder.addBoolean(columnInfo.crewLeadChangeJobStatusAnyOrderIndex, object.realmGet$crew_lead_change_job_status_any_order());
            builder.addBoolean(columnInfo.crewLeadChangeJobItemStatusAnyOrderIndex, object.realmGet$crew_lead_change_job_item_status_any_order());
            builder.addBoolean(columnInfo.supervisorChangeJobStatusAnyOrderIndex, object.realmGet$supervisor_change_job_status_any_order());
            builder.addBoolean(columnInfo.supervisorChangeJobItemStatusAnyOrderIndex, object.realmGet$supervisor_change_job_item_status_any_order());
            builder.addBoolean(columnInfo.jobEnableJobStatusIndex, object.realmGet$job_enable_job_status());
            builder.addBoolean(columnInfo.jobEnableJobItemStatusIndex, object.realmGet$job_enable_job_item_status());
            builder.addBoolean(columnInfo.jobPromptChangeJobStatusIndex, object.realmGet$job_prompt_change_job_status());
            builder.addBoolean(columnInfo.jobPromptChangeJobItemStatusIndex, object.realmGet$job_prompt_change_job_item_status());
            builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
            builder.addInteger(columnInfo.idIndex, object.realmGet$id());
            // Only the row found by its id is overwritten; realmObject, created above, is what the
            // method returns.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
            if (cachedObject != null) {
                realmObject = (JobStatusGroup) cachedObject;
            } else {
                Table table = realm.schema.getTable(JobStatusGroup.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.organizationIdIndex, object.realmGet$organization_id());
                builder.addString(columnInfo.codeIndex, object.realmGet$code());
                builder.addString(columnInfo.nameIndex, object.realmGet$name());
                builder.addBoolean(columnInfo.crewLeadChangeJobStatusAnyOrderIndex, object.realmGet$crew_lead_change_job_status_any_order());
                builder.addBoolean(columnInfo.crewLeadChangeJobItemStatusAnyOrderIndex, object.realmGet$crew_lead_change_job_item_status_any_order());
                builder.addBoolean(columnInfo.supervisorChangeJobStatusAnyOrderIndex, object.realmGet$supervisor_change_job_status_any_order());
                builder.addBoolean(columnInfo.supervisorChangeJobItemStatusAnyOrderIndex, object.realmGet$supervisor_change_job_item_status_any_order());
                builder.addBoolean(columnInfo.jobEnableJobStatusIndex, object.realmGet$job_enable_job_status());
                builder.addBoolean(columnInfo.jobEnableJobItemStatusIndex, object.realmGet$job_enable_job_item_status());
                builder.addBoolean(columnInfo.jobPromptChangeJobStatusIndex, object.realmGet$job_prompt_change_job_status());
                builder.addBoolean(columnInfo.jobPromptChangeJobItemStatusIndex, object.realmGet$job_prompt_change_job_item_status());
                builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
                builder.addInteger(columnInfo.idIndex, object.realmGet$id());
                // The new row receives every column value added above, id included, because the
                // setters do not write the primary key once construction is over.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                // Column info comes from realm.schema here rather than from the columnInfo
                // argument used in the update branch.
                context.set(realm, row, realm.schema.getColumnInfo(JobStatusGroup.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy proxy = new com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy();
                // Cleared right after construction so the next proxy cannot pick up this row;
                // unlike the update branch, no finally guards this.
                context.clear();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Builds the column index table for JobStatusGroup from the schema of an opened file; the
     * proxy fields store these indexes in columnInfo.
     */
    public static JobStatusGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The 13 must match the 13 index fields assigned below and the column count given in the
        // static block.
        JobStatusGroupColumnInfo columnInfo = new JobStatusGroupColumnInfo(13, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobStatusGroup");
        columnInfo.organizationIdIndex = columnInfo.a("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.codeIndex = columnInfo.a("code", "code", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.crewLeadChangeJobStatusAnyOrderIndex = columnInfo.a("crew_lead_change_job_status_any_order", "crew_lead_change_job_status_any_order", objectSchemaInfo);
        columnInfo.crewLeadChangeJobItemStatusAnyOrderIndex = columnInfo.a("crew_lead_change_job_item_status_any_order", "crew_lead_change_job_item_status_any_order", objectSchemaInfo);
        columnInfo.supervisorChangeJobStatusAnyOrderIndex = columnInfo.a("supervisor_change_job_status_any_order", "supervisor_change_job_status_any_order", objectSchemaInfo);
        columnInfo.supervisorChangeJobItemStatusAnyOrderIndex = columnInfo.a("supervisor_change_job_item_status_any_order", "supervisor_change_job_item_status_any_order", objectSchemaInfo);
        columnInfo.jobEnableJobStatusIndex = columnInfo.a("job_enable_job_status", "job_enable_job_status", objectSchemaInfo);
        columnInfo.jobEnableJobItemStatusIndex = columnInfo.a("job_enable_job_item_status", "job_enable_job_item_status", objectSchemaInfo);
        columnInfo.jobPromptChangeJobStatusIndex = columnInfo.a("job_prompt_change_job_status", "job_prompt_change_job_status", objectSchemaInfo);
        columnInfo.jobPromptChangeJobItemStatusIndex = columnInfo.a("job_prompt_change_job_item_status", "job_prompt_change_job_item_status", objectSchemaInfo);
        columnInfo.activeIndex = columnInfo.a("active", "active", objectSchemaInfo);
        columnInfo.idIndex = columnInfo.a("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies a managed JobStatusGroup into a new plain JobStatusGroup that no longer reads from
     * the database. A null input returns null. The cache maps each managed object to its copy and
     * the depth at which the copy was made, so an object reached several times yields one copy.
     */
    public static JobStatusGroup createDetachedCopy(JobStatusGroup realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        JobStatusGroup unmanagedObject;
        // A first visit records the copy at depth 0, the shallowest depth this method uses.
        if (cachedObject == null) {
            unmanagedObject = new JobStatusGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            int minDepth = cachedObject.minDepth;
            RealmModel cached = cachedObject.object;
            // A copy already made at depth 0 or less is complete and is returned without copying
            // the fields again.
            if (minDepth <= 0) {
                return (JobStatusGroup) cached;
            } else {
                unmanagedObject = (JobStatusGroup) cached;
                // A copy made at a greater depth is reused as the same instance but refilled, and
                // its depth is lowered to 0 so later visits return it directly.
                cachedObject.minDepth = 0;
            }
        }
        // The input must be a RealmObjectProxy; a plain JobStatusGroup makes this cast throw
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Writing id on a plain JobStatusGroup is allowed; only the proxy's setter rejects
        // changing the primary key.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$organization_id(realmObject.realmGet$organization_id());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$crew_lead_change_job_status_any_order(realmObject.realmGet$crew_lead_change_job_status_any_order());
        unmanagedObject.realmSet$crew_lead_change_job_item_status_any_order(realmObject.realmGet$crew_lead_change_job_item_status_any_order());
        unmanagedObject.realmSet$supervisor_change_job_status_any_order(realmObject.realmGet$supervisor_change_job_status_any_order());
        unmanagedObject.realmSet$supervisor_change_job_item_status_any_order(realmObject.realmGet$supervisor_change_job_item_status_any_order());
        unmanagedObject.realmSet$job_enable_job_status(realmObject.realmGet$job_enable_job_status());
        unmanagedObject.realmSet$job_enable_job_item_status(realmObject.realmGet$job_enable_job_item_status());
        unmanagedObject.realmSet$job_prompt_change_job_status(realmObject.realmGet$job_prompt_change_job_status());
        unmanagedObject.realmSet$job_prompt_change_job_item_status(realmObject.realmGet$job_prompt_change_job_item_status());
        unmanagedObject.realmSet$active(realmObject.realmGet$active());
        return unmanagedObject;
    }

    /**
     * Creates or finds the row for the JSON's id, then sets each remaining field whose key is
     * present. Keys that are absent leave the field as the row already has it. JSON null is
     * rejected with IllegalArgumentException for the int and boolean fields, while for code and
     * name null is passed to the setter.
     */
    public static com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy obj;
        // The id key is mandatory; without it nothing is created and IllegalArgumentException is
        // thrown.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // A JSON null id passes null as the key argument together with the empty exclude
                // list.
                obj = (com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy) realm.e0(JobStatusGroup.class, null, excludeFields);
            } else {
                // A non-null id goes through ProxyHelpers.createObjectWithPrimaryKey with the key
                // name "id", and the result is cast to this proxy class.
                obj = (com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, JobStatusGroup.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }

        // Checked with has() first so a missing key and an explicit null are told apart: missing
        // is skipped, null throws.
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int; that
                // exception leaves this method.
                obj.realmSet$organization_id((int) json.getInt("organization_id"));
            }
        }
        // code and name are not rejected here on null; their setters decide, and both throw
        // IllegalArgumentException for null.
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        // Every boolean field below follows the same rule: skip when absent, throw on null,
        // otherwise store getBoolean's value.
        if (json.has("crew_lead_change_job_status_any_order")) {
            if (json.isNull("crew_lead_change_job_status_any_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crew_lead_change_job_status_any_order' to null.");
            } else {
                obj.realmSet$crew_lead_change_job_status_any_order((boolean) json.getBoolean("crew_lead_change_job_status_any_order"));
            }
        }
        if (json.has("crew_lead_change_job_item_status_any_order")) {
            if (json.isNull("crew_lead_change_job_item_status_any_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crew_lead_change_job_item_status_any_order' to null.");
            } else {
                obj.realmSet$crew_lead_change_job_item_status_any_order((boolean) json.getBoolean("crew_lead_change_job_item_status_any_order"));
            }
        }
        if (json.has("supervisor_change_job_status_any_order")) {
            if (json.isNull("supervisor_change_job_status_any_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_change_job_status_any_order' to null.");
            } else {
                obj.realmSet$supervisor_change_job_status_any_order((boolean) json.getBoolean("supervisor_change_job_status_any_order"));
            }
        }
        if (json.has("supervisor_change_job_item_status_any_order")) {
            if (json.isNull("supervisor_change_job_item_status_any_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_change_job_item_status_any_order' to null.");
            } else {
                obj.realmSet$supervisor_change_job_item_status_any_order((boolean) json.getBoolean("supervisor_change_job_item_status_any_order"));
            }
        }
        if (json.has("job_enable_job_status")) {
            if (json.isNull("job_enable_job_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_enable_job_status' to null.");
            } else {
                obj.realmSet$job_enable_job_status((boolean) json.getBoolean("job_enable_job_status"));
            }
        }
        if (json.has("job_enable_job_item_status")) {
            if (json.isNull("job_enable_job_item_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_enable_job_item_status' to null.");
            } else {
                obj.realmSet$job_enable_job_item_status((boolean) json.getBoolean("job_enable_job_item_status"));
            }
        }
        if (json.has("job_prompt_change_job_status")) {
            if (json.isNull("job_prompt_change_job_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_prompt_change_job_status' to null.");
            } else {
                obj.realmSet$job_prompt_change_job_status((boolean) json.getBoolean("job_prompt_change_job_status"));
            }
        }
        if (json.has("job_prompt_change_job_item_status")) {
            if (json.isNull("job_prompt_change_job_item_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_prompt_change_job_item_status' to null.");
            } else {
                obj.realmSet$job_prompt_change_job_item_status((boolean) json.getBoolean("job_prompt_change_job_item_status"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                obj.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        // The returned proxy is already bound to its row, so the setters above wrote straight into
        // the database.
        return obj;
    }

    /**
     * Writes one object into realm without creating a proxy and returns the key of its row. A
     * non-frozen proxy already in a file with the same path returns its existing key and nothing
     * is written. cache maps each written object to its row key.
     */
    public static long insert(Realm realm, JobStatusGroup object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null && objectProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(JobStatusGroup.class);
        long tableNativePtr = table.nativeTableRefPtr;
        JobStatusGroupColumnInfo columnInfo = (JobStatusGroupColumnInfo) realm.schema.getColumnInfo(JobStatusGroup.class);
        long idIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        // An existing row with the same id ends the insert through
        // throwDuplicatePrimaryKeyException, so no second row with, say, id 7 can be created here.
        if (Table.nativeFindFirstInt(tableNativePtr, idIndex, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created with its primary key already in place; the same value is then passed
        // as the row argument to every native setter below.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, object.realmGet$id());
        // Cached before the other columns are written, so the object is already mapped to its row
        // key by the time those writes run.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.organizationIdIndex, rowIndex, object.realmGet$organization_id(), false);
        String realmGet$code = object.realmGet$code();
        // A null code or name is not written, so those columns keep whatever the newly created row
        // holds.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.crewLeadChangeJobStatusAnyOrderIndex, rowIndex, object.realmGet$crew_lead_change_job_status_any_order(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.crewLeadChangeJobItemStatusAnyOrderIndex, rowIndex, object.realmGet$crew_lead_change_job_item_status_any_order(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supervisorChangeJobStatusAnyOrderIndex, rowIndex, object.realmGet$supervisor_change_job_status_any_order(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supervisorChangeJobItemStatusAnyOrderIndex, rowIndex, object.realmGet$supervisor_change_job_item_status_any_order(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.jobEnableJobStatusIndex, rowIndex, object.realmGet$job_enable_job_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.jobEnableJobItemStatusIndex, rowIndex, object.realmGet$job_enable_job_item_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.jobPromptChangeJobStatusIndex, rowIndex, object.realmGet$job_prompt_change_job_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.jobPromptChangeJobItemStatusIndex, rowIndex, object.realmGet$job_prompt_change_job_item_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
        return rowIndex;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once bound, so a second call cannot rebind the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that the creation paths set just before constructing a proxy; all four
        // values below come from it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (JobStatusGroupColumnInfo) context.columnInfo;
        ProxyState state = new ProxyState(this);
        this.proxyState = state;

        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the class, the realm path, the frozen state, the
     * realm's version ID, the value returned by k() on each row's table, and the row's object key.
     * Calling this on an unbound proxy fails because proxyState is read without a null check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy aJobStatusGroup = (com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aJobStatusGroup.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one for the same row, since their frozen states
        // differ.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from realms at different version IDs are unequal even when they point at the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aJobStatusGroup.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only after path, frozen state, version and table match, so the object key alone
        // picks out the row.
        if (proxyState.row.getObjectKey() != aJobStatusGroup.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm path, the table's k() value and the row's object key, all of which equals
     * also compares, so equal proxies get equal hashes. Frozen state and version are left out, so
     * unequal proxies can share a hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; a key of 5 has an
        // empty high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Every getter first calls checkIfValid on the realm, then reads the bound row at the column
     * index resolved in createColumnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$active() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.activeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$code() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.codeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$crew_lead_change_job_item_status_any_order() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.crewLeadChangeJobItemStatusAnyOrderIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$crew_lead_change_job_status_any_order() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.crewLeadChangeJobStatusAnyOrderIndex);
    }

    /**
     * The column holds a long; the (int) cast keeps only the low 32 bits, so the value stays
     * within int range.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$job_enable_job_item_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.jobEnableJobItemStatusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$job_enable_job_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.jobEnableJobStatusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$job_prompt_change_job_item_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.jobPromptChangeJobItemStatusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$job_prompt_change_job_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.jobPromptChangeJobStatusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Read the same way as id: a long from the row, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$organization_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.organizationIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$supervisor_change_job_item_status_any_order() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.supervisorChangeJobItemStatusAnyOrderIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$supervisor_change_job_status_any_order() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.supervisorChangeJobStatusAnyOrderIndex);
    }

    /**
     * Every setter has two modes. After construction it validates the realm and writes the row.
     * While under construction it writes only when acceptDefaultValue is set, through the row's
     * table with the row's object key; otherwise the value is dropped.
     */
    @Override
    public final void realmSet$active(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.activeIndex, value);
            return;
        }

        // Values set while the proxy is still being built, such as field initializers in the
        // model, are stored only when the context allowed defaults.
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.activeIndex, row.getObjectKey(), value);
        }
    }

    /**
     * code may not be null in either mode; a null value throws IllegalArgumentException before
     * anything is written.
     */
    @Override
    public final void realmSet$code(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            proxyState.row.setString(columnInfo.codeIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            // The null check is repeated in construction mode so a default of null is rejected as
            // well, not silently stored.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().v(columnInfo.codeIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$crew_lead_change_job_item_status_any_order(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.crewLeadChangeJobItemStatusAnyOrderIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.crewLeadChangeJobItemStatusAnyOrderIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$crew_lead_change_job_status_any_order(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.crewLeadChangeJobStatusAnyOrderIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.crewLeadChangeJobStatusAnyOrderIndex, row.getObjectKey(), value);
        }
    }

    /**
     * While under construction this does nothing, since the id was already written when the row
     * was created. Afterwards every call throws, whatever the value.
     */
    @Override
    public final void realmSet$id(int value) {
        // Primary key field 'id' cannot be changed after object was created.
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$job_enable_job_item_status(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.jobEnableJobItemStatusIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.jobEnableJobItemStatusIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$job_enable_job_status(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.jobEnableJobStatusIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.jobEnableJobStatusIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$job_prompt_change_job_item_status(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.jobPromptChangeJobItemStatusIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.jobPromptChangeJobItemStatusIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$job_prompt_change_job_status(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.jobPromptChangeJobStatusIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.jobPromptChangeJobStatusIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$name(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.row.setString(columnInfo.nameIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().v(columnInfo.nameIndex, row.getObjectKey(), value);
        }
    }

    /**
     * Stored as a long, so any int value fits; the getter narrows it back with (int).
     */
    @Override
    public final void realmSet$organization_id(int value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.organizationIdIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.organizationIdIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$supervisor_change_job_item_status_any_order(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.supervisorChangeJobItemStatusAnyOrderIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.supervisorChangeJobItemStatusAnyOrderIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$supervisor_change_job_status_any_order(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.supervisorChangeJobStatusAnyOrderIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.supervisorChangeJobStatusAnyOrderIndex, row.getObjectKey(), value);
        }
    }

    /**
     * Reads every column through the getters, so each value passes checkIfValid. An object that is
     * no longer valid prints "Invalid object" instead.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form JobStatusGroup = proxy[{organization_id:3},{code:A},...,{id:7}],
        // with id last even though it is the primary key.
        StringBuilder stringBuilder = new StringBuilder("JobStatusGroup = proxy[");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(realmGet$organization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crew_lead_change_job_status_any_order:");
        stringBuilder.append(realmGet$crew_lead_change_job_status_any_order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crew_lead_change_job_item_status_any_order:");
        stringBuilder.append(realmGet$crew_lead_change_job_item_status_any_order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisor_change_job_status_any_order:");
        stringBuilder.append(realmGet$supervisor_change_job_status_any_order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisor_change_job_item_status_any_order:");
        stringBuilder.append(realmGet$supervisor_change_job_item_status_any_order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_enable_job_status:");
        stringBuilder.append(realmGet$job_enable_job_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_enable_job_item_status:");
        stringBuilder.append(realmGet$job_enable_job_item_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_prompt_change_job_status:");
        stringBuilder.append(realmGet$job_prompt_change_job_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_prompt_change_job_item_status:");
        stringBuilder.append(realmGet$job_prompt_change_job_item_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        // The comma goes before the id entry; no comma follows id, and the closing bracket comes
        // right after it.
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
