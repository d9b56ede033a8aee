/*
 * Maps Crew objects onto a Realm table. The static block declares the 43-column schema, and
 * createColumnInfo stores each column's key in a field of an O0_2 that the static copy, update,
 * insert and JSON methods then use to write values. A managed instance is built only after
 * BaseRealm.objectContext has been filled with a realm, a row and column info;
 * realm$injectObjectContext moves those into proxyState, and the callers clear the context
 * afterwards. The caches passed to the copy and insert paths map each source object to its result,
 * so one source is handled once per call tree. equals and hashCode identify an object by realm
 * path, table and row key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Crew;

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
 * Realm's generated proxy of Crew. The model has no realmGet$/realmSet$ accessors, so the proxy
 * reads and writes the model's fields through its own getters and setters.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_CrewRealmProxy extends Crew
    implements RealmObjectProxy {

    /**
     * Built once when the class loads, by the static block below. It is the schema this proxy
     * expects for Crew, with the same 43 column names that createColumnInfo later looks up one by
     * one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Assigned only in realm$injectObjectContext, from the object context's column info; the cast
     * there requires that the context hold an O0_2.
     */
    public O0_2 columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields of this managed instance.
     * hashCode, equals and the copy and insert paths read the realm and row through it with no
     * null check, so it must be set before any of them runs on this instance.
     */
    public ProxyState<Crew> proxyState;

    static {
        // Declares all 43 persisted fields of Crew; the count must match the b(...) calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Crew", 43);
        // Columns are declared in the same order that createColumnInfo registers them and that
        // copy and update stage values. The last boolean is false only for the six fields that the
        // JSON import sets to null and that insert skips when null: crew_name, crew_color,
        // assigned_foreman, assigned_supervisor, work_description and
        // clock_in_earliest_time_seconds.
        builder.b("crew_name", RealmFieldType.STRING, false, false);
        builder.b("crew_color", RealmFieldType.STRING, false, false);
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        builder.b("assigned_foreman", RealmFieldType.INTEGER, false, false);
        builder.b("assigned_supervisor", RealmFieldType.INTEGER, false, false);
        builder.b("work_description", RealmFieldType.STRING, false, false);
        builder.b("app_schedule_creation_select_supervisor", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_timeclock", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_jobs", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_time_assignment", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_production", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_equipment", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_materials", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_notes", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_documents", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_miscellaneous", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_job_signoff", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_lunch", RealmFieldType.BOOLEAN, false, true);
        builder.b("minimum_lunch", RealmFieldType.INTEGER, false, true);
        builder.b("allow_crew_lead_employee_lunch_start_stop", RealmFieldType.BOOLEAN, false, true);
        builder.b("clock_in_earliest_time_seconds", RealmFieldType.INTEGER, false, false);
        builder.b("require_photo_on_clock_events", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_time_allocation", RealmFieldType.BOOLEAN, false, true);
        builder.b("enable_employee_production", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_all_user_production_entry", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_notes", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_jobsite_photo", RealmFieldType.BOOLEAN, false, true);
        builder.b("foreman_edit_time", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_dynamic_crew", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_dynamic_jobs", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_dynamic_equipment", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_dynamic_materials", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_clock", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_clock_edit", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_dynamic_jobs", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_assign_time", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_production", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_notes", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_documents", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_job_signoff", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_job_details", RealmFieldType.BOOLEAN, false, true);
        builder.b("app_employee_view_job_totals", RealmFieldType.BOOLEAN, false, true);
        // id is the only field passed true as the third argument. copyOrUpdate, insert and the
        // JSON import all look rows up by this column, so changing its declaration changes how
        // every one of them finds an existing object.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * The body assumes proxyState is already set. realm$injectObjectContext is the only method in
     * this class that assigns it, and copyOrUpdate and copy fill the object context just before
     * each call to new so that the injection has a realm and row to take.
     */
    public com_alritor_crewtracksandroid_models_CrewRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once when the proxy has already been injected, so a second call never rebinds
        // the instance to a different row or realm.
        if (proxyState != null) {
            return;
        }
        // Every field set below comes from BaseRealm.objectContext. copyOrUpdate and copy fill it
        // with the realm, the row, column info, a false default-value flag and an empty exclusion
        // list right before calling the constructor, and clear it again afterwards.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (O0_2) context.columnInfo;
        this.proxyState = new ProxyState<Crew>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Returns the state as it is, without injecting. copyOrUpdate and insert call this on any
        // RealmObjectProxy to learn which realm, if any, the object is attached to.
        return proxyState;
    }

    /**
     * Allocates room for 43 columns to match the static schema, then stores the key that
     * addColumnDetails returns for each name in the O0_2 field that copy, update and insert later
     * use. The Java name and the stored name are the same string for every column, so no field is
     * renamed. Fields run e through z, then A through U, in schema order.
     */
    public static O0_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        O0_2 columnInfo = new O0_2(43, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Crew");
        columnInfo.e = columnInfo.addColumnDetails("crew_name", "crew_name", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("crew_color", "crew_color", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("assigned_foreman", "assigned_foreman", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("assigned_supervisor", "assigned_supervisor", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("work_description", "work_description", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("app_schedule_creation_select_supervisor", "app_schedule_creation_select_supervisor", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("feature_timeclock", "feature_timeclock", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("feature_jobs", "feature_jobs", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("feature_time_assignment", "feature_time_assignment", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("feature_production", "feature_production", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("feature_equipment", "feature_equipment", objectSchemaInfo);
        columnInfo.q = columnInfo.addColumnDetails("feature_materials", "feature_materials", objectSchemaInfo);
        columnInfo.r = columnInfo.addColumnDetails("feature_notes", "feature_notes", objectSchemaInfo);
        columnInfo.s = columnInfo.addColumnDetails("feature_documents", "feature_documents", objectSchemaInfo);
        columnInfo.t = columnInfo.addColumnDetails("feature_miscellaneous", "feature_miscellaneous", objectSchemaInfo);
        columnInfo.u = columnInfo.addColumnDetails("feature_job_signoff", "feature_job_signoff", objectSchemaInfo);
        columnInfo.v = columnInfo.addColumnDetails("require_lunch", "require_lunch", objectSchemaInfo);
        columnInfo.w = columnInfo.addColumnDetails("minimum_lunch", "minimum_lunch", objectSchemaInfo);
        columnInfo.x = columnInfo.addColumnDetails("allow_crew_lead_employee_lunch_start_stop", "allow_crew_lead_employee_lunch_start_stop", objectSchemaInfo);
        columnInfo.y = columnInfo.addColumnDetails("clock_in_earliest_time_seconds", "clock_in_earliest_time_seconds", objectSchemaInfo);
        columnInfo.z = columnInfo.addColumnDetails("require_photo_on_clock_events", "require_photo_on_clock_events", objectSchemaInfo);
        columnInfo.A = columnInfo.addColumnDetails("require_time_allocation", "require_time_allocation", objectSchemaInfo);
        columnInfo.B = columnInfo.addColumnDetails("enable_employee_production", "enable_employee_production", objectSchemaInfo);
        columnInfo.C = columnInfo.addColumnDetails("require_all_user_production_entry", "require_all_user_production_entry", objectSchemaInfo);
        columnInfo.D = columnInfo.addColumnDetails("require_notes", "require_notes", objectSchemaInfo);
        columnInfo.E = columnInfo.addColumnDetails("require_jobsite_photo", "require_jobsite_photo", objectSchemaInfo);
        columnInfo.F = columnInfo.addColumnDetails("foreman_edit_time", "foreman_edit_time", objectSchemaInfo);
        columnInfo.G = columnInfo.addColumnDetails("app_dynamic_crew", "app_dynamic_crew", objectSchemaInfo);
        columnInfo.H = columnInfo.addColumnDetails("app_dynamic_jobs", "app_dynamic_jobs", objectSchemaInfo);
        columnInfo.I = columnInfo.addColumnDetails("app_dynamic_equipment", "app_dynamic_equipment", objectSchemaInfo);
        columnInfo.J = columnInfo.addColumnDetails("app_dynamic_materials", "app_dynamic_materials", objectSchemaInfo);
        columnInfo.K = columnInfo.addColumnDetails("app_employee_clock", "app_employee_clock", objectSchemaInfo);
        columnInfo.L = columnInfo.addColumnDetails("app_employee_clock_edit", "app_employee_clock_edit", objectSchemaInfo);
        columnInfo.M = columnInfo.addColumnDetails("app_employee_dynamic_jobs", "app_employee_dynamic_jobs", objectSchemaInfo);
        columnInfo.N = columnInfo.addColumnDetails("app_employee_assign_time", "app_employee_assign_time", objectSchemaInfo);
        columnInfo.O = columnInfo.addColumnDetails("app_employee_production", "app_employee_production", objectSchemaInfo);
        columnInfo.P = columnInfo.addColumnDetails("app_employee_notes", "app_employee_notes", objectSchemaInfo);
        columnInfo.Q = columnInfo.addColumnDetails("app_employee_documents", "app_employee_documents", objectSchemaInfo);
        columnInfo.R = columnInfo.addColumnDetails("app_employee_job_signoff", "app_employee_job_signoff", objectSchemaInfo);
        columnInfo.S = columnInfo.addColumnDetails("app_employee_job_details", "app_employee_job_details", objectSchemaInfo);
        columnInfo.T = columnInfo.addColumnDetails("app_employee_view_job_totals", "app_employee_view_job_totals", objectSchemaInfo);
        // U receives the id column's key; copyOrUpdate and insert use it as the primary-key column
        // when they search for an existing row.
        columnInfo.U = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a managed Crew for object. It returns the object itself when a realm with the same
     * path already manages it, the earlier result when this call tree has already handled it, the
     * existing row overwritten through update when update is true and a row with the same id
     * exists, and otherwise a new row from copy.
     */
    public static Crew copyOrUpdate(Realm realm, O0_2 columnInfo, Crew object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this whole block even when managed, so they go on to the cache check
        // and the id lookup like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // The thread check comes before the path test, so an object from another thread
                // throws IllegalArgumentException even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, and
                // returning it unchanged avoids writing a second row. A managed object from a
                // different path falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps each source object to its result within one call tree; a hit returns the
        // earlier result, so a source reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Crew) cachedRealmObject;
        }

        Crew realmObject = null;
        // canUpdate starts as update and drops to false when no row has this id. That sends the
        // call to copy, which still receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Crew.class);
            long pkColumnKey = columnInfo.U;
            // Looks for the row whose id column equals object.getId(); Table.NO_MATCH marks a
            // miss. Example: with update true and no row holding id 7, canUpdate turns false and
            // copy creates the row; when id 7 exists, the proxy below wraps that row and update
            // overwrites it.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // The context must hold this realm, the found row and columnInfo while the
                // constructor runs, because realm$injectObjectContext reads them from there. The
                // finally clears it even if construction throws, so a later construction on this
                // thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_CrewRealmProxy();
                    // Cached before update runs, so the same source seen again in this call tree
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update gets the proxy wrapping the existing row together with the source; copy gets only
        // the source and creates a fresh row.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a row from newObject and returns a proxy bound to it. The cache check is repeated
     * here because copy can also be reached directly, and a hit returns the earlier result without
     * touching the table.
     */
    static Crew copy(Realm realm, O0_2 columnInfo, Crew newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Crew) cachedRealmObject;
        }

        Table table = realm.schema.getTable(Crew.class);
        // All 43 values are staged in the builder under the keys from columnInfo, id last with
        // columnInfo.U, and written in a single step by createNewObject. flags goes to the builder
        // unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.getCrew_name());
        builder.addString(columnInfo.f, newObject.getCrew_color());
        builder.addInteger(columnInfo.g, newObject.getOrganization_id());
        builder.addInteger(columnInfo.h, newObject.getAssigned_foreman());
        builder.addInteger(columnInfo.i, newObject.getAssigned_supervisor());
        builder.addString(columnInfo.j, newObject.getWork_description());
        builder.addBoolean(columnInfo.k, newObject.getApp_schedule_creation_select_supervisor());
        builder.addBoolean(columnInfo.l, newObject.getFeature_timeclock());
        builder.addBoolean(columnInfo.m, newObject.getFeature_jobs());
        builder.addBoolean(columnInfo.n, newObject.getFeature_time_assignment());
        builder.addBoolean(columnInfo.o, newObject.getFeature_production());
        builder.addBoolean(columnInfo.p, newObject.getFeature_equipment());
        builder.addBoolean(columnInfo.q, newObject.getFeature_materials());
        builder.addBoolean(columnInfo.r, newObject.getFeature_notes());
        builder.addBoolean(columnInfo.s, newObject.getFeature_documents());
        builder.addBoolean(columnInfo.t, newObject.getFeature_miscellaneous());
        builder.addBoolean(columnInfo.u, newObject.getFeature_job_signoff());
        builder.addBoolean(columnInfo.v, newObject.getRequire_lunch());
        builder.addInteger(columnInfo.w, newObject.getMinimum_lunch());
        builder.addBoolean(columnInfo.x, newObject.getAllow_crew_lead_employee_lunch_start_stop());
        builder.addInteger(columnInfo.y, newObject.getClock_in_earliest_time_seconds());
        builder.addBoolean(columnInfo.z, newObject.getRequire_photo_on_clock_events());
        builder.addBoolean(columnInfo.A, newObject.getRequire_time_allocation());
        builder.addBoolean(columnInfo.B, newObject.getEnable_employee_production());
        builder.addBoolean(columnInfo.C, newObject.getRequire_all_user_production_entry());
        builder.addBoolean(columnInfo.D, newObject.getRequire_notes());
        builder.addBoolean(columnInfo.E, newObject.getRequire_jobsite_photo());
        builder.addBoolean(columnInfo.F, newObject.getForeman_edit_time());
        builder.addBoolean(columnInfo.G, newObject.getApp_dynamic_crew());
        builder.addBoolean(columnInfo.H, newObject.getApp_dynamic_jobs());
        builder.addBoolean(columnInfo.I, newObject.getApp_dynamic_equipment());
        builder.addBoolean(columnInfo.J, newObject.getApp_dynamic_materials());
        builder.addBoolean(columnInfo.K, newObject.getApp_employee_clock());
        builder.addBoolean(columnInfo.L, newObject.getApp_employee_clock_edit());
        builder.addBoolean(columnInfo.M, newObject.getApp_employee_dynamic_jobs());
        builder.addBoolean(columnInfo.N, newObject.getApp_employee_assign_time());
        builder.addBoolean(columnInfo.O, newObject.getApp_employee_production());
        builder.addBoolean(columnInfo.P, newObject.getApp_employee_notes());
        builder.addBoolean(columnInfo.Q, newObject.getApp_employee_documents());
        builder.addBoolean(columnInfo.R, newObject.getApp_employee_job_signoff());
        builder.addBoolean(columnInfo.S, newObject.getApp_employee_job_details());
        builder.addBoolean(columnInfo.T, newObject.getApp_employee_view_job_totals());
        builder.addInteger(columnInfo.U, newObject.getId());

        // The row exists only after createNewObject, so the proxy has to be constructed afterwards
        // to be bound to it.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // This step passes realm.schema.getColumnInfo(Crew.class) rather than the columnInfo
        // argument, so the new proxy takes its keys from the realm's schema. The default-value
        // flag is false and the exclusion list is empty, matching copyOrUpdate.
        objectContext.set(realm, row, realm.schema.getColumnInfo(Crew.class), false, Collections.<String>emptyList());
        com_alritor_crewtracksandroid_models_CrewRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_CrewRealmProxy();
        // Cleared right after construction, so the next proxy built on this thread does not
        // inherit this row.
        objectContext.clear();
        // Cached under the source object, so later references to newObject in this call tree
        // resolve to this proxy instead of creating another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /** Every column of the row, id included, takes the value of newObject. */
    static Crew update(Realm realm, O0_2 columnInfo, Crew realmObject, Crew newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Stages the same 43 values as copy, under the same keys, but writes them with
        // updateExistingTopLevelObject instead of creating a row. realmObject is not read here; it
        // is only returned, so the caller gets the proxy that copyOrUpdate bound to the found row.
        Table table = realm.schema.getTable(Crew.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.getCrew_name());
        builder.addString(columnInfo.f, newObject.getCrew_color());
        builder.addInteger(columnInfo.g, newObject.getOrganization_id());
        builder.addInteger(columnInfo.h, newObject.getAssigned_foreman());
        builder.addInteger(columnInfo.i, newObject.getAssigned_supervisor());
        builder.addString(columnInfo.j, newObject.getWork_description());
        builder.addBoolean(columnInfo.k, newObject.getApp_schedule_creation_select_supervisor());
        builder.addBoolean(columnInfo.l, newObject.getFeature_timeclock());
        builder.addBoolean(columnInfo.m, newObject.getFeature_jobs());
        builder.addBoolean(columnInfo.n, newObject.getFeature_time_assignment());
        builder.addBoolean(columnInfo.o, newObject.getFeature_production());
        builder.addBoolean(columnInfo.p, newObject.getFeature_equipment());
        builder.addBoolean(columnInfo.q, newObject.getFeature_materials());
        builder.addBoolean(columnInfo.r, newObject.getFeature_notes());
        builder.addBoolean(columnInfo.s, newObject.getFeature_documents());
        builder.addBoolean(columnInfo.t, newObject.getFeature_miscellaneous());
        builder.addBoolean(columnInfo.u, newObject.getFeature_job_signoff());
        builder.addBoolean(columnInfo.v, newObject.getRequire_lunch());
        builder.addInteger(columnInfo.w, newObject.getMinimum_lunch());
        builder.addBoolean(columnInfo.x, newObject.getAllow_crew_lead_employee_lunch_start_stop());
        builder.addInteger(columnInfo.y, newObject.getClock_in_earliest_time_seconds());
        builder.addBoolean(columnInfo.z, newObject.getRequire_photo_on_clock_events());
        builder.addBoolean(columnInfo.A, newObject.getRequire_time_allocation());
        builder.addBoolean(columnInfo.B, newObject.getEnable_employee_production());
        builder.addBoolean(columnInfo.C, newObject.getRequire_all_user_production_entry());
        builder.addBoolean(columnInfo.D, newObject.getRequire_notes());
        builder.addBoolean(columnInfo.E, newObject.getRequire_jobsite_photo());
        builder.addBoolean(columnInfo.F, newObject.getForeman_edit_time());
        builder.addBoolean(columnInfo.G, newObject.getApp_dynamic_crew());
        builder.addBoolean(columnInfo.H, newObject.getApp_dynamic_jobs());
        builder.addBoolean(columnInfo.I, newObject.getApp_dynamic_equipment());
        builder.addBoolean(columnInfo.J, newObject.getApp_dynamic_materials());
        builder.addBoolean(columnInfo.K, newObject.getApp_employee_clock());
        builder.addBoolean(columnInfo.L, newObject.getApp_employee_clock_edit());
        builder.addBoolean(columnInfo.M, newObject.getApp_employee_dynamic_jobs());
        builder.addBoolean(columnInfo.N, newObject.getApp_employee_assign_time());
        builder.addBoolean(columnInfo.O, newObject.getApp_employee_production());
        builder.addBoolean(columnInfo.P, newObject.getApp_employee_notes());
        builder.addBoolean(columnInfo.Q, newObject.getApp_employee_documents());
        builder.addBoolean(columnInfo.R, newObject.getApp_employee_job_signoff());
        builder.addBoolean(columnInfo.S, newObject.getApp_employee_job_details());
        builder.addBoolean(columnInfo.T, newObject.getApp_employee_view_job_totals());
        builder.addInteger(columnInfo.U, newObject.getId());
        // No row handle is given to the builder, only the table, the flags and the staged values
        // including id, so the row being written is picked out from those.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Copies a managed Crew into a new plain Crew, field by field through the getters and setters,
     * and returns null for null input. Crew holds no links to other objects, so every copy is made
     * at depth 0 and the entry's minDepth is 0 once this method returns.
     */
    public static Crew createDetachedCopy(Crew realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        // The cache is shared across one detach call tree. It maps each managed object to its
        // plain copy and the smallest depth at which that copy was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Crew unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Crew();
            // The entry is stored before any field is filled, so a repeat of the same source
            // during this call tree returns this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // An entry at depth 0 or below is already a full copy and is returned untouched.
            // Example: minDepth 0 returns the cached Crew as it is; minDepth 2 falls through, the
            // cached object is reused, minDepth drops to 0 and every field below is written again.
            if (cachedObject.minDepth <= 0) {
                return (Crew) cachedObject.object;
            }
            unmanagedObject = (Crew) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // Values pass straight from each getter to the matching setter with no conversion, in
        // schema order, so a null in a nullable field stays null in the copy.
        unmanagedObject.setCrew_name(realmObject.getCrew_name());
        unmanagedObject.setCrew_color(realmObject.getCrew_color());
        unmanagedObject.setOrganization_id(realmObject.getOrganization_id());
        unmanagedObject.setAssigned_foreman(realmObject.getAssigned_foreman());
        unmanagedObject.setAssigned_supervisor(realmObject.getAssigned_supervisor());
        unmanagedObject.setWork_description(realmObject.getWork_description());
        unmanagedObject.setApp_schedule_creation_select_supervisor(realmObject.getApp_schedule_creation_select_supervisor());
        unmanagedObject.setFeature_timeclock(realmObject.getFeature_timeclock());
        unmanagedObject.setFeature_jobs(realmObject.getFeature_jobs());
        unmanagedObject.setFeature_time_assignment(realmObject.getFeature_time_assignment());
        unmanagedObject.setFeature_production(realmObject.getFeature_production());
        unmanagedObject.setFeature_equipment(realmObject.getFeature_equipment());
        unmanagedObject.setFeature_materials(realmObject.getFeature_materials());
        unmanagedObject.setFeature_notes(realmObject.getFeature_notes());
        unmanagedObject.setFeature_documents(realmObject.getFeature_documents());
        unmanagedObject.setFeature_miscellaneous(realmObject.getFeature_miscellaneous());
        unmanagedObject.setFeature_job_signoff(realmObject.getFeature_job_signoff());
        unmanagedObject.setRequire_lunch(realmObject.getRequire_lunch());
        unmanagedObject.setMinimum_lunch(realmObject.getMinimum_lunch());
        unmanagedObject.setAllow_crew_lead_employee_lunch_start_stop(realmObject.getAllow_crew_lead_employee_lunch_start_stop());
        unmanagedObject.setClock_in_earliest_time_seconds(realmObject.getClock_in_earliest_time_seconds());
        unmanagedObject.setRequire_photo_on_clock_events(realmObject.getRequire_photo_on_clock_events());
        unmanagedObject.setRequire_time_allocation(realmObject.getRequire_time_allocation());
        unmanagedObject.setEnable_employee_production(realmObject.getEnable_employee_production());
        unmanagedObject.setRequire_all_user_production_entry(realmObject.getRequire_all_user_production_entry());
        unmanagedObject.setRequire_notes(realmObject.getRequire_notes());
        unmanagedObject.setRequire_jobsite_photo(realmObject.getRequire_jobsite_photo());
        unmanagedObject.setForeman_edit_time(realmObject.getForeman_edit_time());
        unmanagedObject.setApp_dynamic_crew(realmObject.getApp_dynamic_crew());
        unmanagedObject.setApp_dynamic_jobs(realmObject.getApp_dynamic_jobs());
        unmanagedObject.setApp_dynamic_equipment(realmObject.getApp_dynamic_equipment());
        unmanagedObject.setApp_dynamic_materials(realmObject.getApp_dynamic_materials());
        unmanagedObject.setApp_employee_clock(realmObject.getApp_employee_clock());
        unmanagedObject.setApp_employee_clock_edit(realmObject.getApp_employee_clock_edit());
        unmanagedObject.setApp_employee_dynamic_jobs(realmObject.getApp_employee_dynamic_jobs());
        unmanagedObject.setApp_employee_assign_time(realmObject.getApp_employee_assign_time());
        unmanagedObject.setApp_employee_production(realmObject.getApp_employee_production());
        unmanagedObject.setApp_employee_notes(realmObject.getApp_employee_notes());
        unmanagedObject.setApp_employee_documents(realmObject.getApp_employee_documents());
        unmanagedObject.setApp_employee_job_signoff(realmObject.getApp_employee_job_signoff());
        unmanagedObject.setApp_employee_job_details(realmObject.getApp_employee_job_details());
        unmanagedObject.setApp_employee_view_job_totals(realmObject.getApp_employee_view_job_totals());
        // id is copied as well, so the plain object keeps its primary key; passing it back to
        // copyOrUpdate with update set finds the same row by that id.
        unmanagedObject.setId(realmObject.getId());
        return unmanagedObject;
    }

    /**
     * Obtains obj from the primary-key step, then applies every other key that json contains; keys
     * missing from json leave obj's current values alone. A JSON null clears the six nullable
     * fields and throws IllegalArgumentException for each of the others. Fields are applied in
     * schema order, so a failure partway leaves the earlier fields already set on obj.
     */
    public static com_alritor_crewtracksandroid_models_CrewRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        // The exclusion list is always empty, so neither creation path is told to skip any field.
        final List<String> excludeFields = Collections.<String>emptyList();
        com_alritor_crewtracksandroid_models_CrewRealmProxy obj;
        // The id key must be present; without it the method throws IllegalArgumentException before
        // any object is obtained. The id is handled only here and is not applied again by the
        // field steps below.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // A JSON null id goes to realm.e0 with a null key, any other id to
                // createObjectWithPrimaryKey with the json and the key name. Both results are cast
                // to this proxy class.
                obj = (com_alritor_crewtracksandroid_models_CrewRealmProxy) realm.e0(Crew.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_CrewRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, Crew.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // String fields accept a JSON null and store null. A non-null value goes through
        // getString, which in org.json turns a number or boolean into its text, so 5 becomes "5".
        if (json.has("crew_name")) {
            if (json.isNull("crew_name")) {
                obj.setCrew_name(null);
            } else {
                obj.setCrew_name(json.getString("crew_name"));
            }
        }
        if (json.has("crew_color")) {
            if (json.isNull("crew_color")) {
                obj.setCrew_color(null);
            } else {
                obj.setCrew_color(json.getString("crew_color"));
            }
        }
        // organization_id rejects a JSON null. getInt coerces numeric values and numeric strings
        // and throws JSONException otherwise. Example: 12.9 becomes 12, "12" becomes 12, and "abc"
        // throws.
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                // The throw leaves obj and every field already set above as they are; nothing set
                // earlier is rolled back here.
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                obj.setOrganization_id(json.getInt("organization_id"));
            }
        }
        // assigned_foreman and assigned_supervisor are nullable integers: a JSON null stores null,
        // and any other value goes through getInt with the coercion rules above.
        if (json.has("assigned_foreman")) {
            if (json.isNull("assigned_foreman")) {
                obj.setAssigned_foreman(null);
            } else {
                obj.setAssigned_foreman(json.getInt("assigned_foreman"));
            }
        }
        if (json.has("assigned_supervisor")) {
            if (json.isNull("assigned_supervisor")) {
                obj.setAssigned_supervisor(null);
            } else {
                obj.setAssigned_supervisor(json.getInt("assigned_supervisor"));
            }
        }
        if (json.has("work_description")) {
            if (json.isNull("work_description")) {
                obj.setWork_description(null);
            } else {
                obj.setWork_description(json.getString("work_description"));
            }
        }
        // Every boolean field rejects a JSON null with IllegalArgumentException. getBoolean
        // accepts true, false and the strings "true" or "false" in any letter case, and throws
        // JSONException for anything else, such as 1.
        if (json.has("app_schedule_creation_select_supervisor")) {
            if (json.isNull("app_schedule_creation_select_supervisor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_schedule_creation_select_supervisor' to null.");
            } else {
                obj.setApp_schedule_creation_select_supervisor(json.getBoolean("app_schedule_creation_select_supervisor"));
            }
        }
        if (json.has("feature_timeclock")) {
            if (json.isNull("feature_timeclock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_timeclock' to null.");
            } else {
                obj.setFeature_timeclock(json.getBoolean("feature_timeclock"));
            }
        }
        if (json.has("feature_jobs")) {
            if (json.isNull("feature_jobs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_jobs' to null.");
            } else {
                obj.setFeature_jobs(json.getBoolean("feature_jobs"));
            }
        }
        if (json.has("feature_time_assignment")) {
            if (json.isNull("feature_time_assignment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_time_assignment' to null.");
            } else {
                obj.setFeature_time_assignment(json.getBoolean("feature_time_assignment"));
            }
        }
        if (json.has("feature_production")) {
            if (json.isNull("feature_production")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_production' to null.");
            } else {
                obj.setFeature_production(json.getBoolean("feature_production"));
            }
        }
        if (json.has("feature_equipment")) {
            if (json.isNull("feature_equipment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_equipment' to null.");
            } else {
                obj.setFeature_equipment(json.getBoolean("feature_equipment"));
            }
        }
        if (json.has("feature_materials")) {
            if (json.isNull("feature_materials")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_materials' to null.");
            } else {
                obj.setFeature_materials(json.getBoolean("feature_materials"));
            }
        }
        if (json.has("feature_notes")) {
            if (json.isNull("feature_notes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_notes' to null.");
            } else {
                obj.setFeature_notes(json.getBoolean("feature_notes"));
            }
        }
        if (json.has("feature_documents")) {
            if (json.isNull("feature_documents")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_documents' to null.");
            } else {
                obj.setFeature_documents(json.getBoolean("feature_documents"));
            }
        }
        if (json.has("feature_miscellaneous")) {
            if (json.isNull("feature_miscellaneous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_miscellaneous' to null.");
            } else {
                obj.setFeature_miscellaneous(json.getBoolean("feature_miscellaneous"));
            }
        }
        if (json.has("feature_job_signoff")) {
            if (json.isNull("feature_job_signoff")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_job_signoff' to null.");
            } else {
                obj.setFeature_job_signoff(json.getBoolean("feature_job_signoff"));
            }
        }
        if (json.has("require_lunch")) {
            if (json.isNull("require_lunch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_lunch' to null.");
            } else {
                obj.setRequire_lunch(json.getBoolean("require_lunch"));
            }
        }
        // minimum_lunch is an integer like the two assignment fields above, but it rejects a JSON
        // null instead of storing one.
        if (json.has("minimum_lunch")) {
            if (json.isNull("minimum_lunch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minimum_lunch' to null.");
            } else {
                obj.setMinimum_lunch(json.getInt("minimum_lunch"));
            }
        }
        if (json.has("allow_crew_lead_employee_lunch_start_stop")) {
            if (json.isNull("allow_crew_lead_employee_lunch_start_stop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allow_crew_lead_employee_lunch_start_stop' to null.");
            } else {
                obj.setAllow_crew_lead_employee_lunch_start_stop(json.getBoolean("allow_crew_lead_employee_lunch_start_stop"));
            }
        }
        // clock_in_earliest_time_seconds is the only nullable field after work_description; a JSON
        // null stores null and a number goes through getInt.
        if (json.has("clock_in_earliest_time_seconds")) {
            if (json.isNull("clock_in_earliest_time_seconds")) {
                obj.setClock_in_earliest_time_seconds(null);
            } else {
                obj.setClock_in_earliest_time_seconds(json.getInt("clock_in_earliest_time_seconds"));
            }
        }
        if (json.has("require_photo_on_clock_events")) {
            if (json.isNull("require_photo_on_clock_events")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_photo_on_clock_events' to null.");
            } else {
                obj.setRequire_photo_on_clock_events(json.getBoolean("require_photo_on_clock_events"));
            }
        }
        if (json.has("require_time_allocation")) {
            if (json.isNull("require_time_allocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_time_allocation' to null.");
            } else {
                obj.setRequire_time_allocation(json.getBoolean("require_time_allocation"));
            }
        }
        if (json.has("enable_employee_production")) {
            if (json.isNull("enable_employee_production")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_employee_production' to null.");
            } else {
                obj.setEnable_employee_production(json.getBoolean("enable_employee_production"));
            }
        }
        if (json.has("require_all_user_production_entry")) {
            if (json.isNull("require_all_user_production_entry")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_all_user_production_entry' to null.");
            } else {
                obj.setRequire_all_user_production_entry(json.getBoolean("require_all_user_production_entry"));
            }
        }
        if (json.has("require_notes")) {
            if (json.isNull("require_notes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_notes' to null.");
            } else {
                obj.setRequire_notes(json.getBoolean("require_notes"));
            }
        }
        if (json.has("require_jobsite_photo")) {
            if (json.isNull("require_jobsite_photo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_jobsite_photo' to null.");
            } else {
                obj.setRequire_jobsite_photo(json.getBoolean("require_jobsite_photo"));
            }
        }
        if (json.has("foreman_edit_time")) {
            if (json.isNull("foreman_edit_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'foreman_edit_time' to null.");
            } else {
                obj.setForeman_edit_time(json.getBoolean("foreman_edit_time"));
            }
        }
        // The app_dynamic_* and app_employee_* flags follow the same rule as the feature flags:
        // absent keys are skipped, null throws, and other values go through getBoolean.
        if (json.has("app_dynamic_crew")) {
            if (json.isNull("app_dynamic_crew")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_crew' to null.");
            } else {
                obj.setApp_dynamic_crew(json.getBoolean("app_dynamic_crew"));
            }
        }
        if (json.has("app_dynamic_jobs")) {
            if (json.isNull("app_dynamic_jobs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_jobs' to null.");
            } else {
                obj.setApp_dynamic_jobs(json.getBoolean("app_dynamic_jobs"));
            }
        }
        if (json.has("app_dynamic_equipment")) {
            if (json.isNull("app_dynamic_equipment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_equipment' to null.");
            } else {
                obj.setApp_dynamic_equipment(json.getBoolean("app_dynamic_equipment"));
            }
        }
        if (json.has("app_dynamic_materials")) {
            if (json.isNull("app_dynamic_materials")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_materials' to null.");
            } else {
                obj.setApp_dynamic_materials(json.getBoolean("app_dynamic_materials"));
            }
        }
        if (json.has("app_employee_clock")) {
            if (json.isNull("app_employee_clock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_clock' to null.");
            } else {
                obj.setApp_employee_clock(json.getBoolean("app_employee_clock"));
            }
        }
        if (json.has("app_employee_clock_edit")) {
            if (json.isNull("app_employee_clock_edit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_clock_edit' to null.");
            } else {
                obj.setApp_employee_clock_edit(json.getBoolean("app_employee_clock_edit"));
            }
        }
        if (json.has("app_employee_dynamic_jobs")) {
            if (json.isNull("app_employee_dynamic_jobs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_dynamic_jobs' to null.");
            } else {
                obj.setApp_employee_dynamic_jobs(json.getBoolean("app_employee_dynamic_jobs"));
            }
        }
        if (json.has("app_employee_assign_time")) {
            if (json.isNull("app_employee_assign_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_assign_time' to null.");
            } else {
                obj.setApp_employee_assign_time(json.getBoolean("app_employee_assign_time"));
            }
        }
        if (json.has("app_employee_production")) {
            if (json.isNull("app_employee_production")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_production' to null.");
            } else {
                obj.setApp_employee_production(json.getBoolean("app_employee_production"));
            }
        }
        if (json.has("app_employee_notes")) {
            if (json.isNull("app_employee_notes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_notes' to null.");
            } else {
                obj.setApp_employee_notes(json.getBoolean("app_employee_notes"));
            }
        }
        if (json.has("app_employee_documents")) {
            if (json.isNull("app_employee_documents")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_documents' to null.");
            } else {
                obj.setApp_employee_documents(json.getBoolean("app_employee_documents"));
            }
        }
        if (json.has("app_employee_job_signoff")) {
            if (json.isNull("app_employee_job_signoff")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_job_signoff' to null.");
            } else {
                obj.setApp_employee_job_signoff(json.getBoolean("app_employee_job_signoff"));
            }
        }
        if (json.has("app_employee_job_details")) {
            if (json.isNull("app_employee_job_details")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_job_details' to null.");
            } else {
                obj.setApp_employee_job_details(json.getBoolean("app_employee_job_details"));
            }
        }
        if (json.has("app_employee_view_job_totals")) {
            if (json.isNull("app_employee_view_job_totals")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_view_job_totals' to null.");
            } else {
                obj.setApp_employee_view_job_totals(json.getBoolean("app_employee_view_job_totals"));
            }
        }
        // Returned even when json held only id, in which case no field step ran and obj keeps
        // whatever the creation step gave it.
        return obj;
    }

    /**
     * Writes object into a new row keyed by its id and returns that row's key without building a
     * proxy. An object that is not frozen and is already managed by a realm with the same path is
     * not written at all; its existing row key is returned instead.
     */
    public static long insert(Realm realm, Crew object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(Crew.class);
        // The raw table pointer and the column keys are fetched once and reused for every write
        // below.
        long tableNativePtr = table.nativeTableRefPtr;
        // Keys come from the realm's schema rather than from an argument, so the cast requires the
        // schema to hold an O0_2 for Crew.
        O0_2 columnInfo = (O0_2) realm.schema.getColumnInfo(Crew.class);
        long pkColumnKey = columnInfo.U;
        Integer primaryKeyValue = object.getId();
        // An id already present is an error here, unlike copyOrUpdate with update set, because
        // insert only ever creates rows. Example: inserting two objects with id 7 into one realm
        // reaches Table.throwDuplicatePrimaryKeyException on the second.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with only the id set; every other column is written by the calls
            // below, after the cache entry.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its row key for the caller; this method writes the
        // entry but never reads it.
        cache.put(object, rowIndex);
        String crew_nameValue = object.getCrew_name();
        // Null strings and null numbers are skipped rather than written, so those columns keep
        // whatever value the new row was created with.
        if (crew_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, crew_nameValue, false);
        }
        String crew_colorValue = object.getCrew_color();
        if (crew_colorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, crew_colorValue, false);
        }
        // Non-nullable columns, organization_id, minimum_lunch and the booleans, are written on
        // every call with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.getOrganization_id(), false);
        Number assigned_foremanValue = object.getAssigned_foreman();
        if (assigned_foremanValue != null) {
            // Nullable integers are read as Number and converted with longValue, since
            // nativeSetLong takes a long value.
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, assigned_foremanValue.longValue(), false);
        }
        Number assigned_supervisorValue = object.getAssigned_supervisor();
        if (assigned_supervisorValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, assigned_supervisorValue.longValue(), false);
        }
        String work_descriptionValue = object.getWork_description();
        if (work_descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, work_descriptionValue, false);
        }
        // The boolean columns are written in schema order from k through T, skipping the integer
        // columns w and y, which have their own writes.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.getApp_schedule_creation_select_supervisor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.getFeature_timeclock(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.getFeature_jobs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.getFeature_time_assignment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.getFeature_production(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.getFeature_equipment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.getFeature_materials(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, object.getFeature_notes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.getFeature_documents(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.getFeature_miscellaneous(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.getFeature_job_signoff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, object.getRequire_lunch(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, object.getMinimum_lunch(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.getAllow_crew_lead_employee_lunch_start_stop(), false);
        // The only nullable integer among the later columns; null leaves column y as the new row
        // created it.
        Number clock_in_earliest_time_secondsValue = object.getClock_in_earliest_time_seconds();
        if (clock_in_earliest_time_secondsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, clock_in_earliest_time_secondsValue.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.getRequire_photo_on_clock_events(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.getRequire_time_allocation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.getEnable_employee_production(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowIndex, object.getRequire_all_user_production_entry(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, object.getRequire_notes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, object.getRequire_jobsite_photo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, object.getForeman_edit_time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, object.getApp_dynamic_crew(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowIndex, object.getApp_dynamic_jobs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.getApp_dynamic_equipment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, object.getApp_dynamic_materials(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, object.getApp_employee_clock(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, object.getApp_employee_clock_edit(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, object.getApp_employee_dynamic_jobs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowIndex, object.getApp_employee_assign_time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.O, rowIndex, object.getApp_employee_production(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, rowIndex, object.getApp_employee_notes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, object.getApp_employee_documents(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.R, rowIndex, object.getApp_employee_job_signoff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.S, rowIndex, object.getApp_employee_job_details(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.T, rowIndex, object.getApp_employee_view_job_totals(), false);
        // Returns the key of the row this call created, the same value stored in the cache for
        // object.
        return rowIndex;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects prints as "Invalid object" without touching
        // any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces one {name:value} pair per field in schema order, comma-separated, inside "Crew
        // = proxy[...]"; nullable fields that hold null print the word null. Example: crew_name
        // North, crew_color null and id 7 give "Crew =
        // proxy[{crew_name:North},{crew_color:null},...,{id:7}]".
        StringBuilder stringBuilder = new StringBuilder("Crew = proxy[");
        stringBuilder.append("{crew_name:");
        stringBuilder.append(getCrew_name() != null ? getCrew_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crew_color:");
        stringBuilder.append(getCrew_color() != null ? getCrew_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(getOrganization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned_foreman:");
        stringBuilder.append(getAssigned_foreman() != null ? getAssigned_foreman() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned_supervisor:");
        stringBuilder.append(getAssigned_supervisor() != null ? getAssigned_supervisor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_description:");
        stringBuilder.append(getWork_description() != null ? getWork_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_schedule_creation_select_supervisor:");
        stringBuilder.append(getApp_schedule_creation_select_supervisor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_timeclock:");
        stringBuilder.append(getFeature_timeclock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_jobs:");
        stringBuilder.append(getFeature_jobs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_time_assignment:");
        stringBuilder.append(getFeature_time_assignment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_production:");
        stringBuilder.append(getFeature_production());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_equipment:");
        stringBuilder.append(getFeature_equipment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_materials:");
        stringBuilder.append(getFeature_materials());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_notes:");
        stringBuilder.append(getFeature_notes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_documents:");
        stringBuilder.append(getFeature_documents());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_miscellaneous:");
        stringBuilder.append(getFeature_miscellaneous());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_job_signoff:");
        stringBuilder.append(getFeature_job_signoff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_lunch:");
        stringBuilder.append(getRequire_lunch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimum_lunch:");
        stringBuilder.append(getMinimum_lunch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allow_crew_lead_employee_lunch_start_stop:");
        stringBuilder.append(getAllow_crew_lead_employee_lunch_start_stop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clock_in_earliest_time_seconds:");
        stringBuilder.append(getClock_in_earliest_time_seconds() != null ? getClock_in_earliest_time_seconds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_photo_on_clock_events:");
        stringBuilder.append(getRequire_photo_on_clock_events());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_time_allocation:");
        stringBuilder.append(getRequire_time_allocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable_employee_production:");
        stringBuilder.append(getEnable_employee_production());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_all_user_production_entry:");
        stringBuilder.append(getRequire_all_user_production_entry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_notes:");
        stringBuilder.append(getRequire_notes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_jobsite_photo:");
        stringBuilder.append(getRequire_jobsite_photo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foreman_edit_time:");
        stringBuilder.append(getForeman_edit_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_dynamic_crew:");
        stringBuilder.append(getApp_dynamic_crew());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_dynamic_jobs:");
        stringBuilder.append(getApp_dynamic_jobs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_dynamic_equipment:");
        stringBuilder.append(getApp_dynamic_equipment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_dynamic_materials:");
        stringBuilder.append(getApp_dynamic_materials());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_clock:");
        stringBuilder.append(getApp_employee_clock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_clock_edit:");
        stringBuilder.append(getApp_employee_clock_edit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_dynamic_jobs:");
        stringBuilder.append(getApp_employee_dynamic_jobs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_assign_time:");
        stringBuilder.append(getApp_employee_assign_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_production:");
        stringBuilder.append(getApp_employee_production());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_notes:");
        stringBuilder.append(getApp_employee_notes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_documents:");
        stringBuilder.append(getApp_employee_documents());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_job_signoff:");
        stringBuilder.append(getApp_employee_job_signoff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_job_details:");
        stringBuilder.append(getApp_employee_job_details());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_employee_view_job_totals:");
        stringBuilder.append(getApp_employee_view_job_totals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // id closes the list, so no comma follows its pair before the closing bracket.
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Reads proxyState with no null check, so it needs an instance bound to a row. Frozen
        // state and version are left out, so objects that equals tells apart can still share a
        // hash, which the hashCode contract allows.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        // Starts at 17 and folds in the path, the value k() returns for the table and the row key,
        // each multiplied through by 31; a null path or table value counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its two halves. Example: key 5 gives 5; key
        // 4294967297, which is 2^32 + 1, gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they share class, realm path, frozen state, realm
        // version, table and row key.
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of any subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_CrewRealmProxy other = (com_alritor_crewtracksandroid_models_CrewRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two objects on the same row still compare unequal when their realms sit at different
        // versions, as two frozen snapshots taken at different times do.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Tables are compared by the value k() returns on each row's table; two nulls count as
        // equal.
        String tableName = proxyState.row.getTable().k();
        String otherTableName = other.proxyState.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row key is compared last; within one table it picks out a single object.
        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
