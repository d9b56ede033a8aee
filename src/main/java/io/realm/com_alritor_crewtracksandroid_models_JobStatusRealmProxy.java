/*
 * Maps the JobStatus model onto a Realm table row. A static schema lists twelve columns,
 * createColumnInfo resolves their keys into a columnInfo object, and each getter and setter reads
 * or writes the bound row through proxyState after checking that the realm is still valid. Static
 * entry points move data in: copyOrUpdate copies or merges a plain object using an object builder,
 * createOrUpdateUsingJsonObject fills a row from JSON, and insert22 writes columns through native
 * table calls; createDetachedCopy moves data back out into a plain JobStatus. The id column is the
 * primary key, and it is looked up with nativeFindFirstInt when updating or inserting. Proxies
 * take their realm and row from the thread-local BaseRealm.objectContext, which callers must fill
 * just before constructing a proxy and clear afterwards.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.JobStatus;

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

public class com_alritor_crewtracksandroid_models_JobStatusRealmProxy extends JobStatus
        implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the JobStatus table, built once when the class loads; the
     * order of its twelve properties matches the column keys createColumnInfo stores in fields e
     * through p.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this proxy's table, copied from the thread's object context in
     * realm$injectObjectContext; every getter and setter indexes the row with one of its fields e
     * through p.
     */
    public I1_2 columnInfo;
    /**
     * Binds this proxy to its realm and row; it stays null until realm$injectObjectContext runs,
     * and that method returns early once it is set, so the first binding is kept.
     */
    public ProxyState proxyState;

    static {
        // The builder is sized for 12 and receives exactly twelve property entries, one per model
        // field, with id last, the same order createColumnInfo follows.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JobStatus", 12);
        builder.b("job_status_group_id", RealmFieldType.INTEGER, false, true);
        builder.b("name", RealmFieldType.STRING, false, true);
        builder.b("order", RealmFieldType.INTEGER, false, true);
        builder.b("job_is_field_accessible", RealmFieldType.BOOLEAN, false, true);
        builder.b("job_is_field_editable", RealmFieldType.BOOLEAN, false, true);
        builder.b("crew_lead_can_choose_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("supervisor_can_choose_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("crew_lead_can_leave_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("supervisor_can_leave_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("is_locked", RealmFieldType.BOOLEAN, false, true);
        builder.b("acts_as_completed", RealmFieldType.BOOLEAN, false, true);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.e();
    }

    /**
     * Marks construction as finished, after which setters stop taking their underConstruction
     * shortcut and write to the row after a validity check.
     */
    public com_alritor_crewtracksandroid_models_JobStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed JobStatus for the given object. An unfrozen proxy already in a realm with
     * the same path is returned as is, and one from another thread is rejected; otherwise cache,
     * keyed by source object, makes each source map to one managed copy. With update true, a row
     * whose id equals the object's id is overwritten with all twelve values; if no such row
     * exists, or update is false, a new row is built from the same values.
     */
    public static JobStatus copyOrUpdate(Realm realm, I1_2 columnInfo, JobStatus object, boolean update,
            HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) object;
            if (managedProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                // Thread ids are compared before paths, so an object from another thread throws
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object is already managed here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // realm$injectObjectContext reads realm, row and columnInfo from this thread-local
        // context, so the context is filled right before a proxy is constructed and cleared right
        // after.
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A source object already handled in this copy pass returns its earlier result, so the
        // same object referenced twice yields one managed row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (JobStatus) cachedRealmObject;
        }
        JobStatus realmObject = null;
        if (update) {
            // Look for an existing row with the same primary key; without one, a new object is created.
            Table table = realm.schema.getTable(JobStatus.class);
            long pkColumnKey = columnInfo.p;
            long primaryKey = object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, primaryKey);
            // nativeFindFirstInt returns -1 when no row has this id; copying an object with id 7
            // into a table with no row 7 finds nothing, so update is cleared and the method falls
            // through to the create branch.
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    // The proxy is bound to the found row here; the clear in finally runs even if
                    // construction throws, so the next proxy made on this thread does not inherit
                    // this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_JobStatusRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Rewrites every column of the existing row, id included with its unchanged value, so any
        // field left at its default on the source object overwrites what was stored.
        if (update) {
            Table table = realm.schema.getTable(JobStatus.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$job_status_group_id());
            builder.addString(columnInfo.f, object.realmGet$name());
            builder.addInteger(columnInfo.g, object.realmGet$order());
            builder.addBoolean(columnInfo.h, object.realmGet$job_is_field_accessible());
            builder.addBoolean(columnInfo.i, object.realmGet$job_is_field_editable());
            builder.addBoolean(columnInfo.j, object.realmGet$crew_lead_can_choose_status());
            builder.addBoolean(columnInfo.k, object.realmGet$supervisor_can_choose_status());
            builder.addBoolean(columnInfo.l, object.realmGet$crew_lead_can_leave_status());
            builder.addBoolean(columnInfo.m, object.realmGet$supervisor_can_leave_status());
            builder.addBoolean(columnInfo.n, object.realmGet$is_locked());
            builder.addBoolean(columnInfo.o, object.realmGet$acts_as_completed());
            builder.addInteger(columnInfo.p, object.realmGet$id());
            // The builder writes into the row matching the id it was given; realmObject already
            // points at the proxy created for that row above.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (JobStatus) cachedCopy;
            } else {
                Table table = realm.schema.getTable(JobStatus.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$job_status_group_id());
                builder.addString(columnInfo.f, object.realmGet$name());
                builder.addInteger(columnInfo.g, object.realmGet$order());
                builder.addBoolean(columnInfo.h, object.realmGet$job_is_field_accessible());
                builder.addBoolean(columnInfo.i, object.realmGet$job_is_field_editable());
                builder.addBoolean(columnInfo.j, object.realmGet$crew_lead_can_choose_status());
                builder.addBoolean(columnInfo.k, object.realmGet$supervisor_can_choose_status());
                builder.addBoolean(columnInfo.l, object.realmGet$crew_lead_can_leave_status());
                builder.addBoolean(columnInfo.m, object.realmGet$supervisor_can_leave_status());
                builder.addBoolean(columnInfo.n, object.realmGet$is_locked());
                builder.addBoolean(columnInfo.o, object.realmGet$acts_as_completed());
                builder.addInteger(columnInfo.p, object.realmGet$id());
                // createNewObject inserts the row with all twelve values at once, id included,
                // before any proxy exists for it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                // Column keys are fetched from the realm's schema here rather than taken from the
                // columnInfo argument.
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(JobStatus.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_JobStatusRealmProxy proxy = new com_alritor_crewtracksandroid_models_JobStatusRealmProxy();
                newObjectContext.clear();
                // Caching before returning lets later references to the same source in this pass
                // resolve to this proxy.
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (I1_2) context.columnInfo;

        proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;

    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public final int realmGet$job_status_group_id() {
        proxyState.realm.checkIfValid();
        // The realm is checked before every read. The stored long is narrowed to int, which keeps
        // only the low 32 bits: a stored 4294967297 would read as 1.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$job_status_group_id(int value) {
        // While a proxy is under construction, a setter writes only if acceptDefaultValue is true
        // and otherwise drops the value; either way it returns without the validity check below.
        // The write goes through the row's table with the object key, not through the row's own
        // setter.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction, the realm is checked and the value is written straight to this
        // proxy's row.
        proxyState.row.setLong(columnInfo.e, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$name() {
        proxyState.realm.checkIfValid();
        // The string is read as stored; name is declared non-nullable, so the setters refuse null
        // before it reaches the row.
        return proxyState.row.getString(columnInfo.f);
    }

    @Override
    public final void realmSet$name(String value) {
        // Null is rejected before any write in both paths; during construction without
        // acceptDefaultValue, the value, null included, is ignored without a check.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                row.getTable().v(columnInfo.f, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final int realmGet$order() {
        proxyState.realm.checkIfValid();
        // Same int narrowing as realmGet$job_status_group_id applies to order.
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$order(int value) {
        // Same construction rule as the job_status_group_id setter; an int has no null case, so no
        // check is needed.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().t(columnInfo.g, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$job_is_field_accessible() {
        proxyState.realm.checkIfValid();
        // Booleans are returned as stored, with no narrowing.
        return proxyState.row.getBoolean(columnInfo.h);
    }

    @Override
    public final void realmSet$job_is_field_accessible(boolean value) {
        // Same construction rule as the integer setters: the value is kept only when
        // acceptDefaultValue is true.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.h, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.h, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$job_is_field_editable() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.i);
    }

    @Override
    public final void realmSet$job_is_field_editable(boolean value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.i, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.i, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$crew_lead_can_choose_status() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.j);
    }

    @Override
    public final void realmSet$crew_lead_can_choose_status(boolean value) {
        // During construction the value is dropped unless acceptDefaultValue is true; afterwards
        // each call writes immediately to the live row.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.j, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.j, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$supervisor_can_choose_status() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.k);
    }

    @Override
    public final void realmSet$supervisor_can_choose_status(boolean value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.k, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.k, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$crew_lead_can_leave_status() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.l);
    }

    @Override
    public final void realmSet$crew_lead_can_leave_status(boolean value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.l, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.l, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$supervisor_can_leave_status() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.m);
    }

    @Override
    public final void realmSet$supervisor_can_leave_status(boolean value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.m, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.m, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$is_locked() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.n);
    }

    @Override
    public final void realmSet$is_locked(boolean value) {
        // Same two-path rule as the other boolean setters; writing after construction requires a
        // valid realm.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.n, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.n, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$acts_as_completed() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.o);
    }

    @Override
    public final void realmSet$acts_as_completed(boolean value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().q(columnInfo.o, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.o, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        // id is read with the same int narrowing as the other integer columns, from the
        // primary-key column stored in field p.
        return (int) proxyState.row.getLong(columnInfo.p);
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction the call is a no-op because the id is already supplied when the row
        // is created; any later call throws the exception built by
        // ProxyHelpers.primaryKeyChangeException, whatever the new value.
        if (proxyState.underConstruction) {
            return;
        }

        throw helpers.ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Resolves the JobStatus table's column keys from the live schema, storing each in a
     * single-letter field in the same order as the static schema: e for job_status_group_id
     * through p for id. Every accessor and the static copy and insert methods rely on this
     * mapping, so adding a property means extending the schema block and this list together.
     */
    public static I1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        I1_2 columnInfo = new I1_2(12, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobStatus");
        columnInfo.e = columnInfo.addColumnDetails("job_status_group_id", "job_status_group_id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("order", "order", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("job_is_field_accessible", "job_is_field_accessible", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("job_is_field_editable", "job_is_field_editable", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("crew_lead_can_choose_status", "crew_lead_can_choose_status", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("supervisor_can_choose_status", "supervisor_can_choose_status", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("crew_lead_can_leave_status", "crew_lead_can_leave_status", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("supervisor_can_leave_status", "supervisor_can_leave_status", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("is_locked", "is_locked", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("acts_as_completed", "acts_as_completed", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Produces one braced entry per field inside brackets, for example JobStatus =
     * proxy[{job_status_group_id:3},{name:Open},...,{id:7}]; an invalid object returns fixed text
     * without reading the row, which the getters' validity checks would otherwise reject.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobStatus = proxy[");
        stringBuilder.append("{job_status_group_id:");
        stringBuilder.append(realmGet$job_status_group_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_is_field_accessible:");
        stringBuilder.append(realmGet$job_is_field_accessible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_is_field_editable:");
        stringBuilder.append(realmGet$job_is_field_editable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crew_lead_can_choose_status:");
        stringBuilder.append(realmGet$crew_lead_can_choose_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisor_can_choose_status:");
        stringBuilder.append(realmGet$supervisor_can_choose_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crew_lead_can_leave_status:");
        stringBuilder.append(realmGet$crew_lead_can_leave_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisor_can_leave_status:");
        stringBuilder.append(realmGet$supervisor_can_leave_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_locked:");
        stringBuilder.append(realmGet$is_locked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acts_as_completed:");
        stringBuilder.append(realmGet$acts_as_completed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not field values: realm path, table name and object key, combined with the
     * 17 and 31 scheme. The 64-bit key is folded into an int by XOR-ing its two halves; key 5
     * gives 5, and key 4294967296 gives 1. Two proxies for the same row therefore hash alike even
     * if fields change between calls.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of a
     * realm with the same path, frozen state and version. Field values are not compared, so a
     * proxy on a frozen realm differs from a live proxy for the same row.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_alritor_crewtracksandroid_models_JobStatusRealmProxy aJobStatus = (com_alritor_crewtracksandroid_models_JobStatusRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aJobStatus.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A version mismatch makes proxies from different snapshots unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aJobStatus.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aJobStatus.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Copies a managed object's twelve values into a plain JobStatus, returning null for null
     * input. The cache maps each managed object to its copy plus a depth: an entry with minDepth 0
     * or less is returned unchanged, while one with a greater depth is reused, set to 0 and
     * refilled. For example, an entry with minDepth 2 is rewritten, while one with minDepth 0
     * comes back as is.
     */
    public static JobStatus createDetachedCopy(JobStatus realmObject, HashMap<RealmModel,
            RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        JobStatus unmanagedObject;

        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        if (cacheData == null) {
            unmanagedObject = new JobStatus();
            // A new entry is recorded at depth 0 before the fields are copied, so a repeat lookup
            // during this copy returns the same plain object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cacheData.minDepth <= 0) {
                return (JobStatus) cacheData.object;
            }
            unmanagedObject = (JobStatus) cacheData.object;
            cacheData.minDepth = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;

        // Values are read through the managed getters, each running a validity check; the setters
        // called here belong to the plain JobStatus, not to this proxy, so its id rule does not
        // apply.
        unmanagedObject.realmSet$job_status_group_id(realmObject.realmGet$job_status_group_id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$job_is_field_accessible(realmObject.realmGet$job_is_field_accessible());
        unmanagedObject.realmSet$job_is_field_editable(realmObject.realmGet$job_is_field_editable());
        unmanagedObject.realmSet$crew_lead_can_choose_status(realmObject.realmGet$crew_lead_can_choose_status());
        unmanagedObject.realmSet$supervisor_can_choose_status(realmObject.realmGet$supervisor_can_choose_status());
        unmanagedObject.realmSet$crew_lead_can_leave_status(realmObject.realmGet$crew_lead_can_leave_status());
        unmanagedObject.realmSet$supervisor_can_leave_status(realmObject.realmGet$supervisor_can_leave_status());
        unmanagedObject.realmSet$is_locked(realmObject.realmGet$is_locked());
        unmanagedObject.realmSet$acts_as_completed(realmObject.realmGet$acts_as_completed());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());


        return unmanagedObject;
    }

    /**
     * Builds or updates a JobStatus row from a JSON object that must contain the key id. Only keys
     * present in the JSON are written; absent keys leave the row's existing values, and a JSON
     * null for any integer or boolean field throws. id is not written again after the object is
     * obtained, because it is what located or created the row.
     */
    public static com_alritor_crewtracksandroid_models_JobStatusRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_alritor_crewtracksandroid_models_JobStatusRealmProxy obj = null;

        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        if (json.isNull("id")) {
            // A JSON null id goes to realm.e0 with a null key; any other value goes to
            // ProxyHelpers.createObjectWithPrimaryKey, which reads the id from the JSON itself.
            obj = (com_alritor_crewtracksandroid_models_JobStatusRealmProxy) realm.e0(JobStatus.class, null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_JobStatusRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm,
                    JobStatus.class, excludeFields);
        }

        com_alritor_crewtracksandroid_models_JobStatusRealmProxy objProxy = obj;

        if (json.has("job_status_group_id")) {
            if (json.isNull("job_status_group_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_status_group_id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$job_status_group_id((int) json.getInt("job_status_group_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // Unlike the other fields, a JSON null for name is passed on to realmSet$name,
                // whose null check decides whether it throws.
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                // Fields written before a failure stay written, since each key is applied to the
                // row as soon as it is read.
                objProxy.realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("job_is_field_accessible")) {
            if (json.isNull("job_is_field_accessible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_is_field_accessible' to null.");
            } else {
                // getBoolean throws JSONException for a value it cannot read as a boolean.
                objProxy.realmSet$job_is_field_accessible((boolean) json.getBoolean("job_is_field_accessible"));
            }
        }
        if (json.has("job_is_field_editable")) {
            if (json.isNull("job_is_field_editable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_is_field_editable' to null.");
            } else {
                objProxy.realmSet$job_is_field_editable((boolean) json.getBoolean("job_is_field_editable"));
            }
        }
        if (json.has("crew_lead_can_choose_status")) {
            if (json.isNull("crew_lead_can_choose_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crew_lead_can_choose_status' to null.");
            } else {
                objProxy.realmSet$crew_lead_can_choose_status((boolean) json.getBoolean("crew_lead_can_choose_status"));
            }
        }
        if (json.has("supervisor_can_choose_status")) {
            if (json.isNull("supervisor_can_choose_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_can_choose_status' to null.");
            } else {
                objProxy.realmSet$supervisor_can_choose_status((boolean) json.getBoolean("supervisor_can_choose_status"));
            }
        }
        if (json.has("crew_lead_can_leave_status")) {
            if (json.isNull("crew_lead_can_leave_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crew_lead_can_leave_status' to null.");
            } else {
                objProxy.realmSet$crew_lead_can_leave_status((boolean) json.getBoolean("crew_lead_can_leave_status"));
            }
        }
        if (json.has("supervisor_can_leave_status")) {
            if (json.isNull("supervisor_can_leave_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_can_leave_status' to null.");
            } else {
                objProxy.realmSet$supervisor_can_leave_status((boolean) json.getBoolean("supervisor_can_leave_status"));
            }
        }
        if (json.has("is_locked")) {
            if (json.isNull("is_locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_locked' to null.");
            } else {
                objProxy.realmSet$is_locked((boolean) json.getBoolean("is_locked"));
            }
        }
        if (json.has("acts_as_completed")) {
            if (json.isNull("acts_as_completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'acts_as_completed' to null.");
            } else {
                objProxy.realmSet$acts_as_completed((boolean) json.getBoolean("acts_as_completed"));
            }
        }
        return obj;
    }

    /**
     * Writes an object's fields through native table calls and returns its row key. An unfrozen
     * proxy already in a realm with the same path is not written; its existing key is returned.
     * Otherwise the id must be new: an id already in the table is passed to
     * Table.throwDuplicatePrimaryKeyException.
     */
    public static long insert22(Realm realm, JobStatus object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(JobStatus.class);
        long tableNativePtr = table.nativeTableRefPtr;
        I1_2 columnInfo = (I1_2) realm.schema.getColumnInfo(JobStatus.class);
        // Boxed only to be passed to the duplicate-key exception; the lookups use the int getter
        // directly.
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.p, object.realmGet$id());
        if (rowIndex == -1L) {
            // The row is created with its id already set, so only the remaining eleven columns are
            // written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.p, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the columns are filled, mapping the source object to its
        // row for the caller.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$job_status_group_id(), false);
        String realmGet$name = object.realmGet$name();
        // A null name leaves that column unwritten instead of storing null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$order(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$job_is_field_accessible(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$job_is_field_editable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$crew_lead_can_choose_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$supervisor_can_choose_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$crew_lead_can_leave_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$supervisor_can_leave_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$is_locked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$acts_as_completed(), false);
        return rowIndex;
    }
}
