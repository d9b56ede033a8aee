/*
 * Maps Schedule objects onto rows of a 51-column Realm table looked up by id, and moves values
 * between those rows, plain Schedule objects and JSON. createColumnInfo finds each column by name
 * and stores its key in q2_2 fields named e through z, A through Z, then a0, b0 and c0; copy,
 * update and insert reach columns only through those fields. copyOrUpdate returns an object
 * already managed here, updates the row with the same id, or calls copy to make a new row. copy
 * and update pass all 51 values through one OsObjectBuilder, while insert writes a row column by
 * column without building a proxy. createDetachedCopy and toString read through Schedule's
 * getters, and createOrUpdateUsingJsonObject fills an object key by key from JSON.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Schedule;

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
 * Realm's generated proxy of Schedule. The model has no realmGet$/realmSet$ accessors, so the proxy
 * reads and writes the model's fields through its own getters and setters.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_ScheduleRealmProxy extends Schedule
    implements RealmObjectProxy {

    /**
     * Built in the static block from 51 b(...) calls. Their order is the field order that
     * createColumnInfo, copy, update and insert all follow.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Filled by realm$injectObjectContext from the context. It holds the column keys that
     * createColumnInfo stored, one per field.
     */
    public q2_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The constructor, hashCode and equals dereference
     * it without checking.
     */
    public ProxyState<Schedule> proxyState;

    static {
        // Declares all 51 persisted fields of Schedule; the count must match the b(...) calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Schedule", 51);
        // date gets true as the last argument while created gets false. The JSON reader matches
        // this: it throws on a null date but stores a null created.
        builder.b("date", RealmFieldType.DATE, false, true);
        // The ten fields given false as the last argument are the three assigned_ ids,
        // rejected_reason, supervisor_signature_id, work_description, weather_temperature,
        // weather_condition_flags, clock_in_earliest_time_seconds and created. These are exactly
        // the fields whose JSON null is handed to the setter; every other field except id throws
        // on a JSON null.
        builder.b("assigned_crew", RealmFieldType.INTEGER, false, false);
        builder.b("assigned_foreman", RealmFieldType.INTEGER, false, false);
        builder.b("assigned_supervisor", RealmFieldType.INTEGER, false, false);
        // foreman_submitted begins the BOOLEAN fields, all given true as the last argument. insert
        // writes each of them straight from its getter with no null check.
        builder.b("foreman_submitted", RealmFieldType.BOOLEAN, false, true);
        builder.b("supervisor_approved", RealmFieldType.BOOLEAN, false, true);
        builder.b("rejected", RealmFieldType.BOOLEAN, false, true);
        builder.b("rejected_reason", RealmFieldType.STRING, false, false);
        builder.b("supervisor_signature_id", RealmFieldType.INTEGER, false, false);
        builder.b("work_description", RealmFieldType.STRING, false, false);
        builder.b("sms_sent", RealmFieldType.BOOLEAN, false, true);
        // organization_id is an INTEGER given true last. insert writes it without a null check,
        // and a JSON null for it throws.
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        // weather_temperature is the only DOUBLE field. copy and update add it with addDouble,
        // insert with nativeSetDouble after a null check, and the JSON reader uses getDouble.
        builder.b("weather_temperature", RealmFieldType.DOUBLE, false, false);
        builder.b("weather_condition_flags", RealmFieldType.INTEGER, false, false);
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
        builder.b("require_all_user_production_entry", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_timeclock", RealmFieldType.BOOLEAN, false, true);
        builder.b("foreman_edit_time", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_lunch", RealmFieldType.BOOLEAN, false, true);
        // minimum_lunch is an INTEGER given true last, like organization_id, so its JSON null
        // throws. clock_in_earliest_time_seconds, two entries below, is given false and accepts
        // null.
        builder.b("minimum_lunch", RealmFieldType.INTEGER, false, true);
        builder.b("allow_crew_lead_employee_lunch_start_stop", RealmFieldType.BOOLEAN, false, true);
        builder.b("clock_in_earliest_time_seconds", RealmFieldType.INTEGER, false, false);
        builder.b("require_photo_on_clock_events", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_jobs", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_time_assignment", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_time_allocation", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_production", RealmFieldType.BOOLEAN, false, true);
        builder.b("enable_employee_production", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_equipment", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_notes", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_notes", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_jobsite_photo", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_materials", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_documents", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_miscellaneous", RealmFieldType.BOOLEAN, false, true);
        builder.b("feature_job_signoff", RealmFieldType.BOOLEAN, false, true);
        // created is the second DATE field and is given false last. insert writes it only when
        // present, and JSON may set it to null.
        builder.b("created", RealmFieldType.DATE, false, false);
        // id is the only field given true as the third argument and is declared last, so its key
        // lands in c0.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public com_alritor_crewtracksandroid_models_ScheduleRealmProxy() {
        // Nothing here reads the context. proxyState must already have been set by
        // realm$injectObjectContext for this call to succeed.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A second call keeps the first state, so the proxy stays tied to the row it was built on.
        if (proxyState != null) {
            return;
        }
        // Reads what copyOrUpdate or copy passed to objectContext.set just before constructing
        // this proxy. The four values are then copied field by field into a fresh ProxyState.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (q2_2) context.columnInfo;
        this.proxyState = new ProxyState<Schedule>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // copyOrUpdate and copy pass acceptDefaultValue false and an empty exclude list, and both
        // arrive here unchanged.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static q2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The 51 here matches the count of addColumnDetails calls below.
        q2_2 columnInfo = new q2_2(51, true);
        // Keys are looked up by field name in the schema passed in, so the stored values reflect
        // that schema rather than expectedObjectSchemaInfo.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Schedule");
        // Each key field is named in declaration order: e for date, then f, g and h for the three
        // assigned_ ids, and so on.
        columnInfo.e = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("assigned_crew", "assigned_crew", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("assigned_foreman", "assigned_foreman", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("assigned_supervisor", "assigned_supervisor", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("foreman_submitted", "foreman_submitted", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("supervisor_approved", "supervisor_approved", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("rejected", "rejected", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("rejected_reason", "rejected_reason", objectSchemaInfo);
        // m holds supervisor_signature_id's key and r holds weather_condition_flags'; both are
        // nullable integer columns that insert writes with longValue() only when present.
        columnInfo.m = columnInfo.addColumnDetails("supervisor_signature_id", "supervisor_signature_id", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("work_description", "work_description", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("sms_sent", "sms_sent", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
        // q is weather_temperature's key and is the one column written with a double.
        columnInfo.q = columnInfo.addColumnDetails("weather_temperature", "weather_temperature", objectSchemaInfo);
        columnInfo.r = columnInfo.addColumnDetails("weather_condition_flags", "weather_condition_flags", objectSchemaInfo);
        columnInfo.s = columnInfo.addColumnDetails("app_dynamic_crew", "app_dynamic_crew", objectSchemaInfo);
        columnInfo.t = columnInfo.addColumnDetails("app_dynamic_jobs", "app_dynamic_jobs", objectSchemaInfo);
        columnInfo.u = columnInfo.addColumnDetails("app_dynamic_equipment", "app_dynamic_equipment", objectSchemaInfo);
        columnInfo.v = columnInfo.addColumnDetails("app_dynamic_materials", "app_dynamic_materials", objectSchemaInfo);
        columnInfo.w = columnInfo.addColumnDetails("app_employee_clock", "app_employee_clock", objectSchemaInfo);
        columnInfo.x = columnInfo.addColumnDetails("app_employee_clock_edit", "app_employee_clock_edit", objectSchemaInfo);
        columnInfo.y = columnInfo.addColumnDetails("app_employee_dynamic_jobs", "app_employee_dynamic_jobs", objectSchemaInfo);
        columnInfo.z = columnInfo.addColumnDetails("app_employee_assign_time", "app_employee_assign_time", objectSchemaInfo);
        // After z the letters go on with capitals: A is app_employee_production and Z is
        // feature_miscellaneous.
        columnInfo.A = columnInfo.addColumnDetails("app_employee_production", "app_employee_production", objectSchemaInfo);
        columnInfo.B = columnInfo.addColumnDetails("app_employee_notes", "app_employee_notes", objectSchemaInfo);
        columnInfo.C = columnInfo.addColumnDetails("app_employee_documents", "app_employee_documents", objectSchemaInfo);
        columnInfo.D = columnInfo.addColumnDetails("app_employee_job_signoff", "app_employee_job_signoff", objectSchemaInfo);
        columnInfo.E = columnInfo.addColumnDetails("app_employee_job_details", "app_employee_job_details", objectSchemaInfo);
        columnInfo.F = columnInfo.addColumnDetails("app_employee_view_job_totals", "app_employee_view_job_totals", objectSchemaInfo);
        columnInfo.G = columnInfo.addColumnDetails("require_all_user_production_entry", "require_all_user_production_entry", objectSchemaInfo);
        columnInfo.H = columnInfo.addColumnDetails("feature_timeclock", "feature_timeclock", objectSchemaInfo);
        columnInfo.I = columnInfo.addColumnDetails("foreman_edit_time", "foreman_edit_time", objectSchemaInfo);
        columnInfo.J = columnInfo.addColumnDetails("require_lunch", "require_lunch", objectSchemaInfo);
        // K holds minimum_lunch's key, an int column written without a null check.
        columnInfo.K = columnInfo.addColumnDetails("minimum_lunch", "minimum_lunch", objectSchemaInfo);
        columnInfo.L = columnInfo.addColumnDetails("allow_crew_lead_employee_lunch_start_stop", "allow_crew_lead_employee_lunch_start_stop", objectSchemaInfo);
        // M holds clock_in_earliest_time_seconds' key, an integer column that may be null.
        columnInfo.M = columnInfo.addColumnDetails("clock_in_earliest_time_seconds", "clock_in_earliest_time_seconds", objectSchemaInfo);
        columnInfo.N = columnInfo.addColumnDetails("require_photo_on_clock_events", "require_photo_on_clock_events", objectSchemaInfo);
        columnInfo.O = columnInfo.addColumnDetails("feature_jobs", "feature_jobs", objectSchemaInfo);
        columnInfo.P = columnInfo.addColumnDetails("feature_time_assignment", "feature_time_assignment", objectSchemaInfo);
        columnInfo.Q = columnInfo.addColumnDetails("require_time_allocation", "require_time_allocation", objectSchemaInfo);
        columnInfo.R = columnInfo.addColumnDetails("feature_production", "feature_production", objectSchemaInfo);
        columnInfo.S = columnInfo.addColumnDetails("enable_employee_production", "enable_employee_production", objectSchemaInfo);
        columnInfo.T = columnInfo.addColumnDetails("feature_equipment", "feature_equipment", objectSchemaInfo);
        columnInfo.U = columnInfo.addColumnDetails("feature_notes", "feature_notes", objectSchemaInfo);
        columnInfo.V = columnInfo.addColumnDetails("require_notes", "require_notes", objectSchemaInfo);
        columnInfo.W = columnInfo.addColumnDetails("require_jobsite_photo", "require_jobsite_photo", objectSchemaInfo);
        columnInfo.X = columnInfo.addColumnDetails("feature_materials", "feature_materials", objectSchemaInfo);
        columnInfo.Y = columnInfo.addColumnDetails("feature_documents", "feature_documents", objectSchemaInfo);
        columnInfo.Z = columnInfo.addColumnDetails("feature_miscellaneous", "feature_miscellaneous", objectSchemaInfo);
        // a0, b0 and c0 follow Z for the last three fields: feature_job_signoff, created and id.
        columnInfo.a0 = columnInfo.addColumnDetails("feature_job_signoff", "feature_job_signoff", objectSchemaInfo);
        columnInfo.b0 = columnInfo.addColumnDetails("created", "created", objectSchemaInfo);
        // c0 is the column that copyOrUpdate and insert search when matching an id.
        columnInfo.c0 = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    public static Schedule copyOrUpdate(Realm realm, q2_2 columnInfo, Schedule object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies never take the early return; they are copied or updated like unmanaged
        // objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // A proxy owned by a Realm on another thread is refused before the path comparison
                // is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives here, so it is returned
                // without any write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache holds the proxy already made for a source object in this call chain, so one
        // source yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Schedule) cachedRealmObject;
        }

        Schedule realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Schedule.class);
            long pkColumnKey = columnInfo.c0;
            // For example, an object with id 40 and an existing row whose id is 40 gives that
            // row's key. With no such row the result is NO_MATCH, canUpdate turns false, and the
            // object is copied into a new row.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is set only around the constructor call. It is cleared in finally,
                // so even a failed construction leaves it empty.
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_ScheduleRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy receives the original update flag even after canUpdate was switched off.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    static Schedule copy(Realm realm, q2_2 columnInfo, Schedule newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this call chain returns its existing proxy, and no second row
        // is built.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Schedule) cachedRealmObject;
        }

        Table table = realm.schema.getTable(Schedule.class);
        // All 51 values go into one builder through Schedule's getters, so newObject may be a
        // plain unmanaged Schedule; flags pass to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are passed exactly as the getters return them. date and created use addDate,
        // integers use addInteger, booleans use addBoolean and the temperature uses addDouble.
        builder.addDate(columnInfo.e, newObject.getDate());
        builder.addInteger(columnInfo.f, newObject.getAssigned_crew());
        builder.addInteger(columnInfo.g, newObject.getAssigned_foreman());
        builder.addInteger(columnInfo.h, newObject.getAssigned_supervisor());
        builder.addBoolean(columnInfo.i, newObject.getForeman_submitted());
        builder.addBoolean(columnInfo.j, newObject.getSupervisor_approved());
        builder.addBoolean(columnInfo.k, newObject.getRejected());
        builder.addString(columnInfo.l, newObject.getRejected_reason());
        builder.addInteger(columnInfo.m, newObject.getSupervisor_signature_id());
        builder.addString(columnInfo.n, newObject.getWork_description());
        builder.addBoolean(columnInfo.o, newObject.getSms_sent());
        builder.addInteger(columnInfo.p, newObject.getOrganization_id());
        // The order of the add calls here mirrors update one for one. Both lists must keep
        // covering the same 51 columns.
        builder.addDouble(columnInfo.q, newObject.getWeather_temperature());
        builder.addInteger(columnInfo.r, newObject.getWeather_condition_flags());
        builder.addBoolean(columnInfo.s, newObject.getApp_dynamic_crew());
        builder.addBoolean(columnInfo.t, newObject.getApp_dynamic_jobs());
        builder.addBoolean(columnInfo.u, newObject.getApp_dynamic_equipment());
        builder.addBoolean(columnInfo.v, newObject.getApp_dynamic_materials());
        builder.addBoolean(columnInfo.w, newObject.getApp_employee_clock());
        builder.addBoolean(columnInfo.x, newObject.getApp_employee_clock_edit());
        builder.addBoolean(columnInfo.y, newObject.getApp_employee_dynamic_jobs());
        builder.addBoolean(columnInfo.z, newObject.getApp_employee_assign_time());
        builder.addBoolean(columnInfo.A, newObject.getApp_employee_production());
        builder.addBoolean(columnInfo.B, newObject.getApp_employee_notes());
        builder.addBoolean(columnInfo.C, newObject.getApp_employee_documents());
        builder.addBoolean(columnInfo.D, newObject.getApp_employee_job_signoff());
        builder.addBoolean(columnInfo.E, newObject.getApp_employee_job_details());
        builder.addBoolean(columnInfo.F, newObject.getApp_employee_view_job_totals());
        builder.addBoolean(columnInfo.G, newObject.getRequire_all_user_production_entry());
        builder.addBoolean(columnInfo.H, newObject.getFeature_timeclock());
        builder.addBoolean(columnInfo.I, newObject.getForeman_edit_time());
        builder.addBoolean(columnInfo.J, newObject.getRequire_lunch());
        // minimum_lunch goes in as an integer next to the boolean flags around it.
        builder.addInteger(columnInfo.K, newObject.getMinimum_lunch());
        builder.addBoolean(columnInfo.L, newObject.getAllow_crew_lead_employee_lunch_start_stop());
        builder.addInteger(columnInfo.M, newObject.getClock_in_earliest_time_seconds());
        builder.addBoolean(columnInfo.N, newObject.getRequire_photo_on_clock_events());
        builder.addBoolean(columnInfo.O, newObject.getFeature_jobs());
        builder.addBoolean(columnInfo.P, newObject.getFeature_time_assignment());
        builder.addBoolean(columnInfo.Q, newObject.getRequire_time_allocation());
        builder.addBoolean(columnInfo.R, newObject.getFeature_production());
        builder.addBoolean(columnInfo.S, newObject.getEnable_employee_production());
        builder.addBoolean(columnInfo.T, newObject.getFeature_equipment());
        builder.addBoolean(columnInfo.U, newObject.getFeature_notes());
        builder.addBoolean(columnInfo.V, newObject.getRequire_notes());
        builder.addBoolean(columnInfo.W, newObject.getRequire_jobsite_photo());
        builder.addBoolean(columnInfo.X, newObject.getFeature_materials());
        builder.addBoolean(columnInfo.Y, newObject.getFeature_documents());
        builder.addBoolean(columnInfo.Z, newObject.getFeature_miscellaneous());
        builder.addBoolean(columnInfo.a0, newObject.getFeature_job_signoff());
        // created uses addDate like date, with whatever value the getter returns.
        builder.addDate(columnInfo.b0, newObject.getCreated());
        // id is added last, matching c0's place in the schema, and becomes the key of the new row.
        builder.addInteger(columnInfo.c0, newObject.getId());

        // createNewObject turns the builder into one new row. The proxy for it is constructed only
        // after the row exists.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context gets the schema's own column info for Schedule, not the columnInfo argument
        // used for the builder.
        objectContext.set(realm, row, realm.schema.getColumnInfo(Schedule.class), false, Collections.<String>emptyList());
        com_alritor_crewtracksandroid_models_ScheduleRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_ScheduleRealmProxy();
        // Cleared right after construction so a later proxy is not bound to this row.
        objectContext.clear();
        // Caching after construction means a repeated copy of the same source in this chain
        // returns this proxy instead of a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /** Every column of the row, id included, takes the value of newObject. */
    static Schedule update(Realm realm, q2_2 columnInfo, Schedule realmObject, Schedule newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(Schedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The column list here matches copy's one for one. Only the final call differs: this one
        // updates rather than creates.
        builder.addDate(columnInfo.e, newObject.getDate());
        builder.addInteger(columnInfo.f, newObject.getAssigned_crew());
        builder.addInteger(columnInfo.g, newObject.getAssigned_foreman());
        builder.addInteger(columnInfo.h, newObject.getAssigned_supervisor());
        builder.addBoolean(columnInfo.i, newObject.getForeman_submitted());
        builder.addBoolean(columnInfo.j, newObject.getSupervisor_approved());
        builder.addBoolean(columnInfo.k, newObject.getRejected());
        builder.addString(columnInfo.l, newObject.getRejected_reason());
        builder.addInteger(columnInfo.m, newObject.getSupervisor_signature_id());
        builder.addString(columnInfo.n, newObject.getWork_description());
        builder.addBoolean(columnInfo.o, newObject.getSms_sent());
        builder.addInteger(columnInfo.p, newObject.getOrganization_id());
        builder.addDouble(columnInfo.q, newObject.getWeather_temperature());
        builder.addInteger(columnInfo.r, newObject.getWeather_condition_flags());
        builder.addBoolean(columnInfo.s, newObject.getApp_dynamic_crew());
        builder.addBoolean(columnInfo.t, newObject.getApp_dynamic_jobs());
        builder.addBoolean(columnInfo.u, newObject.getApp_dynamic_equipment());
        builder.addBoolean(columnInfo.v, newObject.getApp_dynamic_materials());
        builder.addBoolean(columnInfo.w, newObject.getApp_employee_clock());
        builder.addBoolean(columnInfo.x, newObject.getApp_employee_clock_edit());
        builder.addBoolean(columnInfo.y, newObject.getApp_employee_dynamic_jobs());
        builder.addBoolean(columnInfo.z, newObject.getApp_employee_assign_time());
        builder.addBoolean(columnInfo.A, newObject.getApp_employee_production());
        builder.addBoolean(columnInfo.B, newObject.getApp_employee_notes());
        builder.addBoolean(columnInfo.C, newObject.getApp_employee_documents());
        builder.addBoolean(columnInfo.D, newObject.getApp_employee_job_signoff());
        builder.addBoolean(columnInfo.E, newObject.getApp_employee_job_details());
        builder.addBoolean(columnInfo.F, newObject.getApp_employee_view_job_totals());
        builder.addBoolean(columnInfo.G, newObject.getRequire_all_user_production_entry());
        builder.addBoolean(columnInfo.H, newObject.getFeature_timeclock());
        builder.addBoolean(columnInfo.I, newObject.getForeman_edit_time());
        builder.addBoolean(columnInfo.J, newObject.getRequire_lunch());
        builder.addInteger(columnInfo.K, newObject.getMinimum_lunch());
        builder.addBoolean(columnInfo.L, newObject.getAllow_crew_lead_employee_lunch_start_stop());
        builder.addInteger(columnInfo.M, newObject.getClock_in_earliest_time_seconds());
        builder.addBoolean(columnInfo.N, newObject.getRequire_photo_on_clock_events());
        builder.addBoolean(columnInfo.O, newObject.getFeature_jobs());
        builder.addBoolean(columnInfo.P, newObject.getFeature_time_assignment());
        builder.addBoolean(columnInfo.Q, newObject.getRequire_time_allocation());
        builder.addBoolean(columnInfo.R, newObject.getFeature_production());
        builder.addBoolean(columnInfo.S, newObject.getEnable_employee_production());
        builder.addBoolean(columnInfo.T, newObject.getFeature_equipment());
        builder.addBoolean(columnInfo.U, newObject.getFeature_notes());
        builder.addBoolean(columnInfo.V, newObject.getRequire_notes());
        builder.addBoolean(columnInfo.W, newObject.getRequire_jobsite_photo());
        builder.addBoolean(columnInfo.X, newObject.getFeature_materials());
        builder.addBoolean(columnInfo.Y, newObject.getFeature_documents());
        builder.addBoolean(columnInfo.Z, newObject.getFeature_miscellaneous());
        builder.addBoolean(columnInfo.a0, newObject.getFeature_job_signoff());
        builder.addDate(columnInfo.b0, newObject.getCreated());
        // The id comes from the same newObject whose id located the row in copyOrUpdate, so the
        // value written equals the one already stored.
        builder.addInteger(columnInfo.c0, newObject.getId());
        // Applies the builder's values through updateExistingTopLevelObject. The method returns
        // the proxy that copyOrUpdate built on the found row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static Schedule createDetachedCopy(Schedule realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input returns null rather than throwing.
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Schedule unmanagedObject;
        // On a first visit a new Schedule is made and registered at depth 0 before any copying, so
        // a repeat lookup of the same object returns it.
        if (cachedObject == null) {
            unmanagedObject = new Schedule();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // An entry already at depth 0 or less is returned without refilling. A deeper entry is
            // reused, lowered to 0 and refilled below.
            if (cachedObject.minDepth <= 0) {
                return (Schedule) cachedObject.object;
            }
            unmanagedObject = (Schedule) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // Each value passes from a getter straight to the matching setter. The Date objects from
        // getDate and getCreated are handed over as returned, with no new Date built here.
        unmanagedObject.setDate(realmObject.getDate());
        unmanagedObject.setAssigned_crew(realmObject.getAssigned_crew());
        unmanagedObject.setAssigned_foreman(realmObject.getAssigned_foreman());
        unmanagedObject.setAssigned_supervisor(realmObject.getAssigned_supervisor());
        unmanagedObject.setForeman_submitted(realmObject.getForeman_submitted());
        unmanagedObject.setSupervisor_approved(realmObject.getSupervisor_approved());
        unmanagedObject.setRejected(realmObject.getRejected());
        unmanagedObject.setRejected_reason(realmObject.getRejected_reason());
        unmanagedObject.setSupervisor_signature_id(realmObject.getSupervisor_signature_id());
        unmanagedObject.setWork_description(realmObject.getWork_description());
        unmanagedObject.setSms_sent(realmObject.getSms_sent());
        unmanagedObject.setOrganization_id(realmObject.getOrganization_id());
        unmanagedObject.setWeather_temperature(realmObject.getWeather_temperature());
        unmanagedObject.setWeather_condition_flags(realmObject.getWeather_condition_flags());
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
        unmanagedObject.setRequire_all_user_production_entry(realmObject.getRequire_all_user_production_entry());
        unmanagedObject.setFeature_timeclock(realmObject.getFeature_timeclock());
        unmanagedObject.setForeman_edit_time(realmObject.getForeman_edit_time());
        unmanagedObject.setRequire_lunch(realmObject.getRequire_lunch());
        unmanagedObject.setMinimum_lunch(realmObject.getMinimum_lunch());
        unmanagedObject.setAllow_crew_lead_employee_lunch_start_stop(realmObject.getAllow_crew_lead_employee_lunch_start_stop());
        unmanagedObject.setClock_in_earliest_time_seconds(realmObject.getClock_in_earliest_time_seconds());
        unmanagedObject.setRequire_photo_on_clock_events(realmObject.getRequire_photo_on_clock_events());
        unmanagedObject.setFeature_jobs(realmObject.getFeature_jobs());
        unmanagedObject.setFeature_time_assignment(realmObject.getFeature_time_assignment());
        unmanagedObject.setRequire_time_allocation(realmObject.getRequire_time_allocation());
        unmanagedObject.setFeature_production(realmObject.getFeature_production());
        unmanagedObject.setEnable_employee_production(realmObject.getEnable_employee_production());
        unmanagedObject.setFeature_equipment(realmObject.getFeature_equipment());
        unmanagedObject.setFeature_notes(realmObject.getFeature_notes());
        unmanagedObject.setRequire_notes(realmObject.getRequire_notes());
        unmanagedObject.setRequire_jobsite_photo(realmObject.getRequire_jobsite_photo());
        unmanagedObject.setFeature_materials(realmObject.getFeature_materials());
        unmanagedObject.setFeature_documents(realmObject.getFeature_documents());
        unmanagedObject.setFeature_miscellaneous(realmObject.getFeature_miscellaneous());
        unmanagedObject.setFeature_job_signoff(realmObject.getFeature_job_signoff());
        unmanagedObject.setCreated(realmObject.getCreated());
        unmanagedObject.setId(realmObject.getId());
        return unmanagedObject;
    }

    public static com_alritor_crewtracksandroid_models_ScheduleRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        com_alritor_crewtracksandroid_models_ScheduleRealmProxy obj;
        // A missing id throws. A JSON null id goes to e0 as null, and any other id is handed,
        // along with the whole JSON, to ProxyHelpers.createObjectWithPrimaryKey.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_ScheduleRealmProxy) realm.e0(Schedule.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_ScheduleRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, Schedule.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // From here on each key is applied only when present, so absent keys leave the values the
        // object was created or found with.
        if (json.has("date")) {
            if (json.isNull("date")) {
                // A JSON null date throws, unlike created further down. Setters called earlier in
                // this method have already run when it does.
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                Object timestamp = json.get("date");
                // A string goes to DateUtils2.parseDate. Any other value is read with getLong as
                // milliseconds since the epoch, so 86400000 gives a Date one day after it.
                if (timestamp instanceof String) {
                    obj.setDate(DateUtils2.parseDate((String) timestamp));
                } else {
                    obj.setDate(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("assigned_crew")) {
            if (json.isNull("assigned_crew")) {
                // The three assigned_ ids pass a JSON null on to the setter, and a present value
                // is read with getInt.
                obj.setAssigned_crew(null);
            } else {
                obj.setAssigned_crew(json.getInt("assigned_crew"));
            }
        }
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
        if (json.has("foreman_submitted")) {
            if (json.isNull("foreman_submitted")) {
                // Boolean keys such as foreman_submitted throw on a JSON null and are otherwise
                // read with getBoolean.
                throw new IllegalArgumentException("Trying to set non-nullable field 'foreman_submitted' to null.");
            } else {
                obj.setForeman_submitted(json.getBoolean("foreman_submitted"));
            }
        }
        if (json.has("supervisor_approved")) {
            if (json.isNull("supervisor_approved")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_approved' to null.");
            } else {
                obj.setSupervisor_approved(json.getBoolean("supervisor_approved"));
            }
        }
        if (json.has("rejected")) {
            if (json.isNull("rejected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rejected' to null.");
            } else {
                obj.setRejected(json.getBoolean("rejected"));
            }
        }
        if (json.has("rejected_reason")) {
            if (json.isNull("rejected_reason")) {
                // rejected_reason and work_description pass a JSON null to the setter, and a
                // present value is read with getString.
                obj.setRejected_reason(null);
            } else {
                obj.setRejected_reason(json.getString("rejected_reason"));
            }
        }
        if (json.has("supervisor_signature_id")) {
            if (json.isNull("supervisor_signature_id")) {
                // supervisor_signature_id accepts null like the assigned_ ids.
                obj.setSupervisor_signature_id(null);
            } else {
                obj.setSupervisor_signature_id(json.getInt("supervisor_signature_id"));
            }
        }
        if (json.has("work_description")) {
            if (json.isNull("work_description")) {
                obj.setWork_description(null);
            } else {
                obj.setWork_description(json.getString("work_description"));
            }
        }
        if (json.has("sms_sent")) {
            if (json.isNull("sms_sent")) {
                // sms_sent follows the boolean rule. Its throw happens after every earlier key has
                // already been applied to obj, so a failure here leaves a partly filled object.
                throw new IllegalArgumentException("Trying to set non-nullable field 'sms_sent' to null.");
            } else {
                obj.setSms_sent(json.getBoolean("sms_sent"));
            }
        }
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                // organization_id is non-nullable in JSON, so a null throws and any other value is
                // read with getInt.
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                obj.setOrganization_id(json.getInt("organization_id"));
            }
        }
        if (json.has("weather_temperature")) {
            if (json.isNull("weather_temperature")) {
                // weather_temperature accepts null and is read with getDouble, so an integer 21 in
                // the JSON becomes 21.0.
                obj.setWeather_temperature(null);
            } else {
                obj.setWeather_temperature(json.getDouble("weather_temperature"));
            }
        }
        if (json.has("weather_condition_flags")) {
            if (json.isNull("weather_condition_flags")) {
                // weather_condition_flags accepts null and is read with getInt.
                obj.setWeather_condition_flags(null);
            } else {
                obj.setWeather_condition_flags(json.getInt("weather_condition_flags"));
            }
        }
        if (json.has("app_dynamic_crew")) {
            // Each boolean key from here to feature_job_signoff is handled the same way: null
            // throws, anything else goes through getBoolean.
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
        if (json.has("require_all_user_production_entry")) {
            if (json.isNull("require_all_user_production_entry")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_all_user_production_entry' to null.");
            } else {
                obj.setRequire_all_user_production_entry(json.getBoolean("require_all_user_production_entry"));
            }
        }
        // feature_timeclock and the keys after it keep the boolean rule, and the order of the
        // checks has no effect on each other's values.
        if (json.has("feature_timeclock")) {
            if (json.isNull("feature_timeclock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_timeclock' to null.");
            } else {
                obj.setFeature_timeclock(json.getBoolean("feature_timeclock"));
            }
        }
        if (json.has("foreman_edit_time")) {
            if (json.isNull("foreman_edit_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'foreman_edit_time' to null.");
            } else {
                obj.setForeman_edit_time(json.getBoolean("foreman_edit_time"));
            }
        }
        if (json.has("require_lunch")) {
            if (json.isNull("require_lunch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_lunch' to null.");
            } else {
                obj.setRequire_lunch(json.getBoolean("require_lunch"));
            }
        }
        if (json.has("minimum_lunch")) {
            // minimum_lunch is an int that throws on null, unlike clock_in_earliest_time_seconds
            // just below.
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
        if (json.has("clock_in_earliest_time_seconds")) {
            if (json.isNull("clock_in_earliest_time_seconds")) {
                // clock_in_earliest_time_seconds accepts null, and a present value is read with
                // getInt.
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
        if (json.has("require_time_allocation")) {
            if (json.isNull("require_time_allocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_time_allocation' to null.");
            } else {
                obj.setRequire_time_allocation(json.getBoolean("require_time_allocation"));
            }
        }
        if (json.has("feature_production")) {
            if (json.isNull("feature_production")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_production' to null.");
            } else {
                obj.setFeature_production(json.getBoolean("feature_production"));
            }
        }
        if (json.has("enable_employee_production")) {
            if (json.isNull("enable_employee_production")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_employee_production' to null.");
            } else {
                obj.setEnable_employee_production(json.getBoolean("enable_employee_production"));
            }
        }
        if (json.has("feature_equipment")) {
            if (json.isNull("feature_equipment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_equipment' to null.");
            } else {
                obj.setFeature_equipment(json.getBoolean("feature_equipment"));
            }
        }
        if (json.has("feature_notes")) {
            if (json.isNull("feature_notes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_notes' to null.");
            } else {
                obj.setFeature_notes(json.getBoolean("feature_notes"));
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
        if (json.has("feature_materials")) {
            if (json.isNull("feature_materials")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_materials' to null.");
            } else {
                obj.setFeature_materials(json.getBoolean("feature_materials"));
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
        // feature_job_signoff is the last boolean key and follows the same null-throws rule.
        if (json.has("feature_job_signoff")) {
            if (json.isNull("feature_job_signoff")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_job_signoff' to null.");
            } else {
                obj.setFeature_job_signoff(json.getBoolean("feature_job_signoff"));
            }
        }
        if (json.has("created")) {
            // created accepts a JSON null, unlike date. A present value follows the same rule: a
            // string is parsed, anything else is read as milliseconds.
            if (json.isNull("created")) {
                obj.setCreated(null);
            } else {
                Object timestamp = json.get("created");
                if (timestamp instanceof String) {
                    obj.setCreated(DateUtils2.parseDate((String) timestamp));
                } else {
                    obj.setCreated(new Date(json.getLong("created")));
                }
            }
        }
        // Returns the object made for the id, after every key present in the JSON has been
        // applied.
        return obj;
    }

    public static long insert(Realm realm, Schedule object, HashMap<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not written; its current
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(Schedule.class);
        long tableNativePtr = table.nativeTableRefPtr;
        q2_2 columnInfo = (q2_2) realm.schema.getColumnInfo(Schedule.class);
        long pkColumnKey = columnInfo.c0;
        // primaryKeyValue is used only to build the duplicate-key exception below.
        Integer primaryKeyValue = object.getId();
        // When the id is absent a row is created through createRowWithPrimaryKey. When it is
        // present, throwDuplicatePrimaryKeyException is called instead, so insert never
        // overwrites.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before any other column is written.
        cache.put(object, rowIndex);
        Date dateValue = object.getDate();
        // A null date leaves the column as the new row has it. A present one is written as its
        // getTime() milliseconds.
        if (dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.e, rowIndex, dateValue.getTime(), false);
        }
        Number assigned_crewValue = object.getAssigned_crew();
        // Nullable integers are written as longValue() only when present; a null leaves the cell
        // as created.
        if (assigned_crewValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, assigned_crewValue.longValue(), false);
        }
        Number assigned_foremanValue = object.getAssigned_foreman();
        if (assigned_foremanValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, assigned_foremanValue.longValue(), false);
        }
        Number assigned_supervisorValue = object.getAssigned_supervisor();
        if (assigned_supervisorValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, assigned_supervisorValue.longValue(), false);
        }
        // Boolean columns are written straight from the getters with no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.getForeman_submitted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.getSupervisor_approved(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.getRejected(), false);
        String rejected_reasonValue = object.getRejected_reason();
        if (rejected_reasonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, rejected_reasonValue, false);
        }
        Number supervisor_signature_idValue = object.getSupervisor_signature_id();
        if (supervisor_signature_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, supervisor_signature_idValue.longValue(), false);
        }
        String work_descriptionValue = object.getWork_description();
        if (work_descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, work_descriptionValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.getSms_sent(), false);
        // organization_id is written as a long with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.getOrganization_id(), false);
        Double weather_temperatureValue = object.getWeather_temperature();
        if (weather_temperatureValue != null) {
            // weather_temperature is unboxed into nativeSetDouble only when it is not null.
            Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, weather_temperatureValue, false);
        }
        Number weather_condition_flagsValue = object.getWeather_condition_flags();
        if (weather_condition_flagsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, weather_condition_flagsValue.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, object.getApp_dynamic_crew(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.getApp_dynamic_jobs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.getApp_dynamic_equipment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, object.getApp_dynamic_materials(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.getApp_employee_clock(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.getApp_employee_clock_edit(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowIndex, object.getApp_employee_dynamic_jobs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.getApp_employee_assign_time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.getApp_employee_production(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.getApp_employee_notes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowIndex, object.getApp_employee_documents(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, object.getApp_employee_job_signoff(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, object.getApp_employee_job_details(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, object.getApp_employee_view_job_totals(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, object.getRequire_all_user_production_entry(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowIndex, object.getFeature_timeclock(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.getForeman_edit_time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, object.getRequire_lunch(), false);
        // minimum_lunch, like organization_id, is written without a null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.K, rowIndex, object.getMinimum_lunch(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, object.getAllow_crew_lead_employee_lunch_start_stop(), false);
        Number clock_in_earliest_time_secondsValue = object.getClock_in_earliest_time_seconds();
        if (clock_in_earliest_time_secondsValue != null) {
            // A present clock_in_earliest_time_seconds is stored through longValue(); null leaves
            // the cell untouched.
            Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, clock_in_earliest_time_secondsValue.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowIndex, object.getRequire_photo_on_clock_events(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.O, rowIndex, object.getFeature_jobs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.P, rowIndex, object.getFeature_time_assignment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowIndex, object.getRequire_time_allocation(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.R, rowIndex, object.getFeature_production(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.S, rowIndex, object.getEnable_employee_production(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.T, rowIndex, object.getFeature_equipment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.U, rowIndex, object.getFeature_notes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.V, rowIndex, object.getRequire_notes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.W, rowIndex, object.getRequire_jobsite_photo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.X, rowIndex, object.getFeature_materials(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Y, rowIndex, object.getFeature_documents(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.Z, rowIndex, object.getFeature_miscellaneous(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.a0, rowIndex, object.getFeature_job_signoff(), false);
        Date createdValue = object.getCreated();
        if (createdValue != null) {
            // created is written as milliseconds, like date, only when present.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.b0, rowIndex, createdValue.getTime(), false);
        }
        // Returns the new row's key; no proxy is built for it.
        return rowIndex;
    }

    @Override
    public String toString() {
        // An invalid object prints Invalid object, and no getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields appear in schema order as {name:value} pairs joined by commas. With assigned_crew
        // null and id 40, the text holds {assigned_crew:null} and ends with {id:40}].
        StringBuilder stringBuilder = new StringBuilder("Schedule = proxy[");
        stringBuilder.append("{date:");
        // getDate() is appended without the null test the nullable fields get.
        // StringBuilder.append still prints a null Date as null.
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned_crew:");
        stringBuilder.append(getAssigned_crew() != null ? getAssigned_crew() : "null");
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
        stringBuilder.append("{foreman_submitted:");
        stringBuilder.append(getForeman_submitted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisor_approved:");
        stringBuilder.append(getSupervisor_approved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejected:");
        stringBuilder.append(getRejected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejected_reason:");
        stringBuilder.append(getRejected_reason() != null ? getRejected_reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supervisor_signature_id:");
        // Nullable values are tested with != null and print the literal null when absent.
        stringBuilder.append(getSupervisor_signature_id() != null ? getSupervisor_signature_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_description:");
        stringBuilder.append(getWork_description() != null ? getWork_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sms_sent:");
        stringBuilder.append(getSms_sent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(getOrganization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weather_temperature:");
        stringBuilder.append(getWeather_temperature() != null ? getWeather_temperature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weather_condition_flags:");
        stringBuilder.append(getWeather_condition_flags() != null ? getWeather_condition_flags() : "null");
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
        stringBuilder.append("{require_all_user_production_entry:");
        stringBuilder.append(getRequire_all_user_production_entry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_timeclock:");
        stringBuilder.append(getFeature_timeclock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foreman_edit_time:");
        stringBuilder.append(getForeman_edit_time());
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
        stringBuilder.append("{feature_jobs:");
        stringBuilder.append(getFeature_jobs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_time_assignment:");
        stringBuilder.append(getFeature_time_assignment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_time_allocation:");
        stringBuilder.append(getRequire_time_allocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_production:");
        stringBuilder.append(getFeature_production());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable_employee_production:");
        stringBuilder.append(getEnable_employee_production());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_equipment:");
        stringBuilder.append(getFeature_equipment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_notes:");
        stringBuilder.append(getFeature_notes());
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
        stringBuilder.append("{feature_materials:");
        stringBuilder.append(getFeature_materials());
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
        stringBuilder.append("{created:");
        // created prints null when absent, like the other nullable fields.
        stringBuilder.append(getCreated() != null ? getCreated() : "null");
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
        // Combines path, the table name from k() and the object key, leaving out version. Proxies
        // that are equal under equals therefore always hash alike.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key is folded to 32 bits by XOR of its halves. Key 7 contributes 7, while 4294967303
        // (high half 1, low half 7) contributes 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_ScheduleRealmProxy other = (com_alritor_crewtracksandroid_models_ScheduleRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Different paths, frozen states or versions make two proxies unequal, even when they
        // point at the same row.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = other.proxyState.row.getTable().k();
        // Table names come from k() on each row's table, and two nulls count as a match.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Only after every earlier test passes do the object keys decide the result.
        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
