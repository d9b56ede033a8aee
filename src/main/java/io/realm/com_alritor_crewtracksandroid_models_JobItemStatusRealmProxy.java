/*
 * Maps the JobItemStatus model onto a database table row. The proxy subclass overrides each
 * realmGet$/realmSet$ accessor so that it reads or writes the bound row through column keys held
 * in a JobItemStatusColumnInfo. A proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext, so callers such as copyOrUpdate must set that context before
 * constructing a proxy and clear it afterwards. The static helpers copy unmanaged objects in
 * (copyOrUpdate, insert, JSON), copy managed objects out (createDetachedCopy) and resolve column
 * keys from the schema. Setters follow a separate path while proxyState.underConstruction is set,
 * and equality and hashing compare row identity rather than field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.JobItemStatus;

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
 * Managed subclass of JobItemStatus whose accessors go to the database row instead of Java fields;
 * instances are only meaningful once proxyState is bound to a realm and row.
 */
public class com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy extends JobItemStatus
    implements RealmObjectProxy {

  /**
   * Schema this class expects, built once in the static block below with ten properties in the
   * same order that createColumnInfo resolves them.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Column keys for the realm this proxy belongs to; every accessor indexes the row with these, so
   * a mismatch with the real table reads the wrong column.
   */
  public JobItemStatusColumnInfo columnInfo;
  /**
   * Binding to realm and row; null until realm$injectObjectContext runs, and every accessor
   * dereferences it.
   */
  public ProxyState proxyState;

  static {
    // Ten properties are added below and createColumnInfo passes the same 10; keep the two counts
    // and the property list in step when a field is added or removed.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JobItemStatus", 10);
    RealmFieldType integerType = RealmFieldType.INTEGER;
    builder.b("job_status_group_id", integerType, false, true);
    builder.b("name", RealmFieldType.STRING, false, true);
    builder.b("order", integerType, false, true);
    RealmFieldType booleanType = RealmFieldType.BOOLEAN;
    builder.b("job_item_is_field_accessible", booleanType, false, true);
    builder.b("job_item_is_field_editable", booleanType, false, true);
    builder.b("crew_lead_can_choose_status", booleanType, false, true);
    builder.b("supervisor_can_choose_status", booleanType, false, true);
    builder.b("crew_lead_can_leave_status", booleanType, false, true);
    builder.b("supervisor_can_leave_status", booleanType, false, true);
    // "id" is the primary key
    builder.b("id", integerType, true, true);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Construct only while BaseRealm.objectContext holds a row, as copyOrUpdate does between set and
   * clear. Once construction is finished, setters stop taking the underConstruction branch and
   * write to the row with validity checks.
   */
  @SuppressWarnings("unused")
  public com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy() {
    // the proxy state has already been injected when this body runs
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // Runs at most once per proxy: a second call keeps the first binding rather than rebinding to
    // whatever the context holds now.
    if (this.proxyState != null) {
      return;
    }
    // The caller must already have called set on this thread's context; the proxy copies realm,
    // row, column info and flags from it.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (JobItemStatusColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    // Setters consult this flag while underConstruction is true; copyOrUpdate passes false, so
    // values assigned during construction are dropped instead of overwriting the existing row.
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$job_status_group_id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.jobStatusGroupIdIndex);
  }

  @Override
  public final void realmSet$job_status_group_id(int value) {
    // While constructing, the value goes straight to the table through t with the row's object
    // key, skipping checkIfValid; when acceptDefaultValue is false it is discarded entirely.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().t(columnInfo.jobStatusGroupIdIndex, row.getObjectKey(), value);
      return;
    }
    // Normal path after construction: validity check, then write into the bound row.
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.jobStatusGroupIdIndex, value);
  }

  @Override
  public final String realmGet$name() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.nameIndex);
  }

  @Override
  public final void realmSet$name(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      // Null is rejected on both paths, including the construction path, so a null name can never
      // reach the row through this setter.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.getTable().v(columnInfo.nameIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    // Checked after checkIfValid, so an unusable realm is reported before a null argument.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    proxyState.row.setString(columnInfo.nameIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$order() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.orderIndex);
  }

  @Override
  public final void realmSet$order(int value) {
    // Same construction rule as job_status_group_id: dropped unless acceptDefaultValue, otherwise
    // written via t without a validity check.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().t(columnInfo.orderIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.orderIndex, value);
  }

  @Override
  public final boolean realmGet$job_item_is_field_accessible() {
    proxyState.realm.checkIfValid();
    // The five boolean flags below share this getter shape and the same setter rules, writing
    // through q during construction and setBoolean afterwards.
    return (boolean) proxyState.row.getBoolean(columnInfo.jobItemIsFieldAccessibleIndex);
  }

  @Override
  public final void realmSet$job_item_is_field_accessible(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      // Construction-time write for a boolean column goes through q with the row's object key;
      // nothing is written when acceptDefaultValue is false.
      row.getTable().q(columnInfo.jobItemIsFieldAccessibleIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.jobItemIsFieldAccessibleIndex, value);
  }

  @Override
  public final boolean realmGet$job_item_is_field_editable() {
    proxyState.realm.checkIfValid();
    return (boolean) proxyState.row.getBoolean(columnInfo.jobItemIsFieldEditableIndex);
  }

  @Override
  public final void realmSet$job_item_is_field_editable(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().q(columnInfo.jobItemIsFieldEditableIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.jobItemIsFieldEditableIndex, value);
  }

  @Override
  public final boolean realmGet$crew_lead_can_choose_status() {
    proxyState.realm.checkIfValid();
    return (boolean) proxyState.row.getBoolean(columnInfo.crewLeadCanChooseStatusIndex);
  }

  @Override
  public final void realmSet$crew_lead_can_choose_status(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().q(columnInfo.crewLeadCanChooseStatusIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.crewLeadCanChooseStatusIndex, value);
  }

  @Override
  public final boolean realmGet$supervisor_can_choose_status() {
    proxyState.realm.checkIfValid();
    return (boolean) proxyState.row.getBoolean(columnInfo.supervisorCanChooseStatusIndex);
  }

  @Override
  public final void realmSet$supervisor_can_choose_status(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().q(columnInfo.supervisorCanChooseStatusIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.supervisorCanChooseStatusIndex, value);
  }

  @Override
  public final boolean realmGet$crew_lead_can_leave_status() {
    proxyState.realm.checkIfValid();
    return (boolean) proxyState.row.getBoolean(columnInfo.crewLeadCanLeaveStatusIndex);
  }

  @Override
  public final void realmSet$crew_lead_can_leave_status(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().q(columnInfo.crewLeadCanLeaveStatusIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.crewLeadCanLeaveStatusIndex, value);
  }

  @Override
  public final boolean realmGet$supervisor_can_leave_status() {
    proxyState.realm.checkIfValid();
    return (boolean) proxyState.row.getBoolean(columnInfo.supervisorCanLeaveStatusIndex);
  }

  @Override
  public final void realmSet$supervisor_can_leave_status(boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().q(columnInfo.supervisorCanLeaveStatusIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setBoolean(columnInfo.supervisorCanLeaveStatusIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.realm.checkIfValid();
    // The id is read like any other int column; it is fixed when the row is created by
    // createRowWithPrimaryKey, the object builder or createObjectWithPrimaryKey.
    return (int) proxyState.row.getLong(columnInfo.idIndex);
  }

  @Override
  public final void realmSet$id(int value) {
    // During construction any value is ignored whatever acceptDefaultValue says, so construction
    // never disturbs the key the row was created with.
    if (proxyState.underConstruction) {
      // default value of the primary key is always ignored.
      return;
    }
    // Outside construction every call throws, even when the new value equals the current id.
    throw helpers.ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Returns a managed object for the given one. In order: an unfrozen proxy from another thread
   * throws; one from a realm with the same path is returned as is; a cache hit returns the earlier
   * copy; with update set and a row holding the same id, that row is overwritten; otherwise a new
   * row is created. Example: update true, id 7 found at key 42, so the result is a proxy bound to
   * key 42 holding the source's ten values.
   */
  public static JobItemStatus copyOrUpdate(Realm realm, JobItemStatusColumnInfo columnInfo, JobItemStatus object,
      boolean update, HashMap cache, Set flags) {
    // Frozen objects skip this shortcut and are always copied, even when they come from the same
    // realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // The thread check comes before the path check, so a same-path object held by another
        // thread still throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    ThreadLocal objectContext = BaseRealm.objectContext;
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
    // The cache maps each source object to its managed copy, so copying the same source twice in
    // one operation yields one row.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (JobItemStatus) cachedRealmObject;
    }
    JobItemStatus realmObject = null;
    if (update) {
      Table table = realm.schema.getTable(JobItemStatus.class);
      long pkColumnKey = columnInfo.idIndex;
      long id = object.realmGet$id();
      // A result of -1 means no row holds this id, so the code falls back to inserting a new one.
      long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, id);
      if (objKey == -1L) {
        update = false;
      } else {
        try {
          // acceptDefaultValue is false so values set while building the proxy leave the existing
          // row unchanged; the finally block clears the context even if construction throws.
          context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
          realmObject = new com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy();
          // Cached before the fields are written, so a later lookup for the same source finds this
          // proxy.
          cache.put(object, realmObject);
        } finally {
          context.clear();
        }
      }
    }
    if (update) {
      // an object with this primary key exists: overwrite its row
      Table table = realm.schema.getTable(JobItemStatus.class);
      // All ten values, id included, are gathered in the builder and applied to the row in one
      // call below.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addInteger(columnInfo.jobStatusGroupIdIndex, object.realmGet$job_status_group_id());
      builder.addString(columnInfo.nameIndex, object.realmGet$name());
      builder.addInteger(columnInfo.orderIndex, object.realmGet$order());
      builder.addBoolean(columnInfo.jobItemIsFieldAccessibleIndex, object.realmGet$job_item_is_field_accessible());
      builder.addBoolean(columnInfo.jobItemIsFieldEditableIndex, object.realmGet$job_item_is_field_editable());
      builder.addBoolean(columnInfo.crewLeadCanChooseStatusIndex, object.realmGet$crew_lead_can_choose_status());
      builder.addBoolean(columnInfo.supervisorCanChooseStatusIndex, object.realmGet$supervisor_can_choose_status());
      builder.addBoolean(columnInfo.crewLeadCanLeaveStatusIndex, object.realmGet$crew_lead_can_leave_status());
      builder.addBoolean(columnInfo.supervisorCanLeaveStatusIndex, object.realmGet$supervisor_can_leave_status());
      builder.addInteger(columnInfo.idIndex, object.realmGet$id());
      // Overwrites the row whose id matches; realmObject is already the proxy built above for that
      // row, so it is what gets returned.
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
      if (cachedProxy != null) {
        realmObject = (JobItemStatus) cachedProxy;
      } else {
        // Insert path: reached when update was false from the start or when no row with this id
        // was found.
        Table table = realm.schema.getTable(JobItemStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.jobStatusGroupIdIndex, object.realmGet$job_status_group_id());
        builder.addString(columnInfo.nameIndex, object.realmGet$name());
        builder.addInteger(columnInfo.orderIndex, object.realmGet$order());
        builder.addBoolean(columnInfo.jobItemIsFieldAccessibleIndex, object.realmGet$job_item_is_field_accessible());
        builder.addBoolean(columnInfo.jobItemIsFieldEditableIndex, object.realmGet$job_item_is_field_editable());
        builder.addBoolean(columnInfo.crewLeadCanChooseStatusIndex, object.realmGet$crew_lead_can_choose_status());
        builder.addBoolean(columnInfo.supervisorCanChooseStatusIndex, object.realmGet$supervisor_can_choose_status());
        builder.addBoolean(columnInfo.crewLeadCanLeaveStatusIndex, object.realmGet$crew_lead_can_leave_status());
        builder.addBoolean(columnInfo.supervisorCanLeaveStatusIndex, object.realmGet$supervisor_can_leave_status());
        builder.addInteger(columnInfo.idIndex, object.realmGet$id());
        // The new row is created with all ten values at once, so the id is in place before any
        // proxy for the row exists.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
        // Column info comes from the realm's schema here rather than from the columnInfo parameter
        // used to fill the builder.
        newContext.set(realm, row, realm.schema.getColumnInfo(JobItemStatus.class), false, Collections.emptyList());
        com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy newProxy = new com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy();
        // Cleared straight after construction so later proxies built on this thread do not pick up
        // this row.
        newContext.clear();
        cache.put(object, newProxy);
        realmObject = newProxy;
      }
    }
    return realmObject;
  }

  /**
   * Builds the column-key holder for this realm: each index field receives the result of a for its
   * property name, looked up in the object schema taken from schemaInfo.
   */
  public static JobItemStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    JobItemStatusColumnInfo columnInfo = new JobItemStatusColumnInfo(10, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobItemStatus");
    columnInfo.jobStatusGroupIdIndex = columnInfo.a("job_status_group_id", "job_status_group_id", objectSchemaInfo);
    columnInfo.nameIndex = columnInfo.a("name", "name", objectSchemaInfo);
    columnInfo.orderIndex = columnInfo.a("order", "order", objectSchemaInfo);
    columnInfo.jobItemIsFieldAccessibleIndex = columnInfo.a("job_item_is_field_accessible", "job_item_is_field_accessible", objectSchemaInfo);
    columnInfo.jobItemIsFieldEditableIndex = columnInfo.a("job_item_is_field_editable", "job_item_is_field_editable", objectSchemaInfo);
    columnInfo.crewLeadCanChooseStatusIndex = columnInfo.a("crew_lead_can_choose_status", "crew_lead_can_choose_status", objectSchemaInfo);
    columnInfo.supervisorCanChooseStatusIndex = columnInfo.a("supervisor_can_choose_status", "supervisor_can_choose_status", objectSchemaInfo);
    columnInfo.crewLeadCanLeaveStatusIndex = columnInfo.a("crew_lead_can_leave_status", "crew_lead_can_leave_status", objectSchemaInfo);
    columnInfo.supervisorCanLeaveStatusIndex = columnInfo.a("supervisor_can_leave_status", "supervisor_can_leave_status", objectSchemaInfo);
    columnInfo.idIndex = columnInfo.a("id", "id", objectSchemaInfo);
    return columnInfo;
  }

  /**
   * Copies a managed object into a plain JobItemStatus. The cache holds CacheData entries: an
   * entry with minDepth 0 or less is returned unchanged, and an entry with a higher minDepth is
   * reused, lowered to 0 and refilled. Example: the first call for an object caches minDepth 0 and
   * copies the fields; a second call with the same cache returns that copy without reading the row
   * again.
   */
  public static JobItemStatus createDetachedCopy(JobItemStatus realmObject, HashMap cache) {
    if (realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    JobItemStatus unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new JobItemStatus();
      // The entry is stored before the fields are copied, so the same source met again during this
      // copy resolves to this object.
      cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
    } else {
      int minDepth = cachedObject.minDepth;
      RealmModel cached = cachedObject.object;
      if (minDepth <= 0) {
        return (JobItemStatus) cached;
      }
      unmanagedObject = (JobItemStatus) cached;
      cachedObject.minDepth = 0;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
    // unmanagedObject is a plain JobItemStatus, not this proxy, so these calls run the model's own
    // setters; realmSet$id here does not reach the primary-key exception above.
    unmanagedObject.realmSet$job_status_group_id(realmObject.realmGet$job_status_group_id());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$order(realmObject.realmGet$order());
    unmanagedObject.realmSet$job_item_is_field_accessible(realmObject.realmGet$job_item_is_field_accessible());
    unmanagedObject.realmSet$job_item_is_field_editable(realmObject.realmGet$job_item_is_field_editable());
    unmanagedObject.realmSet$crew_lead_can_choose_status(realmObject.realmGet$crew_lead_can_choose_status());
    unmanagedObject.realmSet$supervisor_can_choose_status(realmObject.realmGet$supervisor_can_choose_status());
    unmanagedObject.realmSet$crew_lead_can_leave_status(realmObject.realmGet$crew_lead_can_leave_status());
    unmanagedObject.realmSet$supervisor_can_leave_status(realmObject.realmGet$supervisor_can_leave_status());
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    return unmanagedObject;
  }

  /**
   * The id key must be present in the JSON. A JSON null id is passed to realm.e0, and a number
   * goes through ProxyHelpers.createObjectWithPrimaryKey. Other keys are optional, and a key that is missing leaves its column
   * unchanged. A JSON null for a numeric or boolean key throws, and a null name throws inside
   * realmSet$name.
   */
  public static com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json) throws JSONException {
    List excludeFields = Collections.emptyList();
    // The id key is checked before anything is created, so a JSON object without it writes
    // nothing.
    if (!json.has("id")) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy obj;
    if (json.isNull("id")) {
      obj = (com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy) realm.e0(JobItemStatus.class, null,
          excludeFields);
    } else {
      // For a numeric id the helper returns the proxy for that key; the remaining keys are then
      // applied to it one by one through the proxy's setters.
      obj = (com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm,
          JobItemStatus.class, excludeFields);
    }
    if (json.has("job_status_group_id")) {
      if (json.isNull("job_status_group_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'job_status_group_id' to null.");
      }
      // getInt throws JSONException when the value cannot be read as an int.
      obj.realmSet$job_status_group_id(json.getInt("job_status_group_id"));
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        // Passing null on purpose: realmSet$name turns a JSON null name into the
        // IllegalArgumentException described above.
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name(json.getString("name"));
      }
    }
    if (json.has("order")) {
      if (json.isNull("order")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
      }
      obj.realmSet$order(json.getInt("order"));
    }
    if (json.has("job_item_is_field_accessible")) {
      if (json.isNull("job_item_is_field_accessible")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'job_item_is_field_accessible' to null.");
      }
      // getBoolean throws JSONException when the value is neither a boolean nor a string it
      // accepts.
      obj.realmSet$job_item_is_field_accessible(json.getBoolean("job_item_is_field_accessible"));
    }
    if (json.has("job_item_is_field_editable")) {
      if (json.isNull("job_item_is_field_editable")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'job_item_is_field_editable' to null.");
      }
      obj.realmSet$job_item_is_field_editable(json.getBoolean("job_item_is_field_editable"));
    }
    if (json.has("crew_lead_can_choose_status")) {
      if (json.isNull("crew_lead_can_choose_status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'crew_lead_can_choose_status' to null.");
      }
      obj.realmSet$crew_lead_can_choose_status(json.getBoolean("crew_lead_can_choose_status"));
    }
    if (json.has("supervisor_can_choose_status")) {
      if (json.isNull("supervisor_can_choose_status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_can_choose_status' to null.");
      }
      obj.realmSet$supervisor_can_choose_status(json.getBoolean("supervisor_can_choose_status"));
    }
    if (json.has("crew_lead_can_leave_status")) {
      if (json.isNull("crew_lead_can_leave_status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'crew_lead_can_leave_status' to null.");
      }
      obj.realmSet$crew_lead_can_leave_status(json.getBoolean("crew_lead_can_leave_status"));
    }
    if (json.has("supervisor_can_leave_status")) {
      if (json.isNull("supervisor_can_leave_status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_can_leave_status' to null.");
      }
      obj.realmSet$supervisor_can_leave_status(json.getBoolean("supervisor_can_leave_status"));
    }
    return obj;
  }

  /**
   * Writes the object as a new row through the table's native setters, bypassing proxies and
   * checkIfValid, and returns the row's object key. An unfrozen proxy from a realm with the same
   * path returns its existing key and writes nothing.
   */
  public static long insert(Realm realm, JobItemStatus object, HashMap cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().row.getObjectKey();
      }
    }
    Table table = realm.schema.getTable(JobItemStatus.class);
    long tableNativePtr = table.nativeTableRefPtr;
    JobItemStatusColumnInfo columnInfo = (JobItemStatusColumnInfo) realm.schema.getColumnInfo(JobItemStatus.class);
    long pkColumnKey = columnInfo.idIndex;
    // Boxed so it can be passed to throwDuplicatePrimaryKeyException.
    Integer primaryKeyValue = object.realmGet$id();
    // A row already holding this id raises the duplicate-key error, so insert never overwrites;
    // copyOrUpdate with update set is the path that does.
    if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
      // reports the duplicate primary key
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      throw null;
    }
    // The row is created with its id first; the other columns are filled in afterwards using the
    // returned key.
    long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
    // The cache maps the source object to its new object key.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.jobStatusGroupIdIndex, objKey, object.realmGet$job_status_group_id(), false);
    String name = object.realmGet$name();
    // A null name is skipped, leaving that column as the row creation set it.
    if (name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, name, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, objKey, object.realmGet$order(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.jobItemIsFieldAccessibleIndex, objKey, object.realmGet$job_item_is_field_accessible(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.jobItemIsFieldEditableIndex, objKey, object.realmGet$job_item_is_field_editable(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.crewLeadCanChooseStatusIndex, objKey, object.realmGet$crew_lead_can_choose_status(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.supervisorCanChooseStatusIndex, objKey, object.realmGet$supervisor_can_choose_status(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.crewLeadCanLeaveStatusIndex, objKey, object.realmGet$crew_lead_can_leave_status(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.supervisorCanLeaveStatusIndex, objKey, object.realmGet$supervisor_can_leave_status(), false);
    return objKey;
  }

  @Override
  @SuppressWarnings("cast")
  public final String toString() {
    // An invalid object returns this text before any getter runs, so toString does not throw on a
    // deleted or closed object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as JobItemStatus = proxy[{job_status_group_id:3},{name:Done},...,{id:7}],
    // with fields in schema order and id last.
    StringBuilder stringBuilder = new StringBuilder("JobItemStatus = proxy[");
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
    stringBuilder.append("{job_item_is_field_accessible:");
    stringBuilder.append(realmGet$job_item_is_field_accessible());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{job_item_is_field_editable:");
    stringBuilder.append(realmGet$job_item_is_field_editable());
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
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final ProxyState realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public final int hashCode() {
    // Hashes row identity, not field values: realm path, table name from k and object key, so
    // editing a field leaves the hash unchanged.
    String realmName = proxyState.realm.getPath();
    String tableName = proxyState.row.getTable().k();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits; a key of 42 contributes 42 because its high half is zero.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // getClass is compared, so a plain JobItemStatus never equals a proxy even with identical
    // values.
    if (o == null || getClass() != o.getClass()) return false;
    com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy aJobItemStatus = (com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy)o;

    final BaseRealm realm = proxyState.realm;
    final BaseRealm otherRealm = aJobItemStatus.proxyState.realm;
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies for the same row at different versions, such as a frozen snapshot and a live object,
    // are not equal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.row.getTable().k();
    String otherTableName = aJobItemStatus.proxyState.row.getTable().k();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The final test is the row's object key within the shared table.
    return proxyState.row.getObjectKey() == aJobItemStatus.proxyState.row.getObjectKey();
  }

}
