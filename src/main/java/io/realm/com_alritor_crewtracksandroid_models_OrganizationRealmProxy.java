/*
 * Maps Organization objects onto rows of the "Organization" table and back. A static block
 * declares the 62 columns the proxy expects, createColumnInfo resolves their keys in the live
 * schema, and realm$injectObjectContext binds each new proxy to a row, its column keys and a
 * default-value flag taken from the thread's object context. The realmGet$ and realmSet$ pairs
 * read and write that row after checking the realm. copyOrUpdate, copy, update and insert turn an
 * unmanaged Organization into a row, createDetachedCopy goes the other way, and
 * createOrUpdateUsingJsonObject fills a row from JSON. equals compares realm path, frozen state,
 * version, table name and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Organization;

import dates.DateUtils2;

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
 * Realm's generated proxy of Organization: a managed Organization reads and writes its row through proxyState.
 * Organization declares no realmGet$/realmSet$ accessors, so the static copies read an unmanaged object
 * through its own getters and fill a detached copy through its setters; the row accessors live here.
 * 62 persisted fields; id is the primary key.
 */
public class com_alritor_crewtracksandroid_models_OrganizationRealmProxy extends Organization
    implements RealmObjectProxy {

  /**
   * Built once in the static block and never reassigned. Each name declared there is one that
   * createColumnInfo looks up in the live schema.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column keys for the bound row, copied from the thread's object context by
   * realm$injectObjectContext. Fields e through z, A through Z and a0 through n0 hold the 62 keys
   * in declaration order, and n0 is the id column.
   */
  public e2_2 columnInfo;
  /**
   * Null until realm$injectObjectContext runs. Every accessor dereferences it, so a proxy is
   * usable only after that injection.
   */
  public ProxyState<Organization> proxyState;

  static {
    // The count given to the builder equals the number of fields declared after it, 62 here.
    // Adding a field means raising it and adding the name to createColumnInfo, copy, update,
    // insert, createDetachedCopy and the JSON reader.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Organization", 62);
    builder.b("organization_code", RealmFieldType.STRING, false, true);
    builder.b("name", RealmFieldType.STRING, false, true);
    builder.b("phone", RealmFieldType.STRING, false, false);
    builder.b("address", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_1", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_2", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_3", RealmFieldType.STRING, false, false);
    builder.b("foreman_name", RealmFieldType.STRING, false, true);
    builder.b("supervisor_name", RealmFieldType.STRING, false, true);
    builder.b("use_km", RealmFieldType.BOOLEAN, false, true);
    builder.b("gps_tracking_level", RealmFieldType.INTEGER, false, true);
    builder.b("job_default_geofence_size", RealmFieldType.INTEGER, false, true);
    builder.b("app_schedule_creation", RealmFieldType.BOOLEAN, false, true);
    builder.b("app_schedule_creation_multiple_per_day", RealmFieldType.BOOLEAN, false, true);
    // The only DATE column. copy and update pass it to addDate, insert stores its getTime()
    // milliseconds, and the JSON reader accepts either a string or a number for it.
    builder.b("app_schedule_creation_require_submission", RealmFieldType.DATE, false, false);
    builder.b("app_schedule_creation_no_crew", RealmFieldType.BOOLEAN, false, true);
    builder.b("app_schedule_creation_any_date", RealmFieldType.BOOLEAN, false, true);
    builder.b("app_schedule_creation_select_supervisor", RealmFieldType.BOOLEAN, false, true);
    builder.b("app_supervisors_see_all_schedules", RealmFieldType.BOOLEAN, false, true);
    builder.b("app_bulk_job_time_allocation", RealmFieldType.BOOLEAN, false, true);
    builder.b("required_minimum_lunch_threshold", RealmFieldType.INTEGER, false, true);
    builder.b("auto_download_size", RealmFieldType.INTEGER, false, true);
    builder.b("download_warning_size", RealmFieldType.INTEGER, false, true);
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
    builder.b("schedule_limit_production_to_budgets", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_require_all_user_production_entry", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_feature_timeclock", RealmFieldType.INTEGER, false, true);
    builder.b("foreman_edit_time", RealmFieldType.BOOLEAN, false, true);
    builder.b("supervisor_edit_time", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_require_lunch", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_minimum_lunch", RealmFieldType.INTEGER, false, true);
    builder.b("schedule_allow_crew_lead_employee_lunch_start_stop", RealmFieldType.BOOLEAN, false, true);
    // The only integer column that can hold null; its accessors use Integer, so a null survives
    // the round trip.
    builder.b("schedule_clock_in_earliest_time_seconds", RealmFieldType.INTEGER, false, false);
    builder.b("schedule_require_photo_on_clock_events", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_feature_jobs", RealmFieldType.INTEGER, false, true);
    builder.b("schedule_feature_time_assignment", RealmFieldType.INTEGER, false, true);
    builder.b("schedule_require_time_allocation", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_feature_production", RealmFieldType.INTEGER, false, true);
    builder.b("schedule_enable_employee_production", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_feature_equipment", RealmFieldType.INTEGER, false, true);
    builder.b("schedule_feature_notes", RealmFieldType.INTEGER, false, true);
    builder.b("schedule_require_notes", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_require_jobsite_photo", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_feature_materials", RealmFieldType.INTEGER, false, true);
    builder.b("schedule_feature_documents", RealmFieldType.INTEGER, false, true);
    // schedule_feature_miscellaneous is BOOLEAN while the other schedule_feature_ columns are
    // INTEGER, so its accessors, copy, update, insert and JSON reading all use boolean calls.
    builder.b("schedule_feature_miscellaneous", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_feature_job_signoff", RealmFieldType.INTEGER, false, true);
    builder.b("require_photo_gps_tracking", RealmFieldType.BOOLEAN, false, true);
    // id is the only entry whose third argument is true. copyOrUpdate, insert and the JSON reader
    // find or create rows by this column's key, n0.
    builder.b("id", RealmFieldType.INTEGER, true, true);
    expectedObjectSchemaInfo = builder.build();
  }

  /** Must be preceded by objectContext.set(...), which lets realm$injectObjectContext fill proxyState. */
  public com_alritor_crewtracksandroid_models_OrganizationRealmProxy() {
    // Marks construction finished. After this, the realmSet$ methods stop taking their
    // under-construction branch and go through checkIfValid and the row.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // Returns early on a second call, so the row and keys bound first are not swapped for whatever
    // the thread's context holds later.
    if (proxyState != null) {
      return;
    }
    // objectContext is per thread. copy and copyOrUpdate fill it just before constructing the
    // proxy and clear it just after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (e2_2) context.getColumnInfo();
    proxyState = new ProxyState<Organization>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setter calls made during construction reach the row; copy and copyOrUpdate
    // set it false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // The callers in this class pass an empty list.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Reads organization_code from key e. The column is required, so unlike phone no isNull test
   * comes first; checkIfValid on the realm runs before the row is read, as in every getter here.
   */
  @SuppressWarnings("cast")
  public final String realmGet$organization_code() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.e);
  }

  /**
   * While the proxy is under construction, the value goes to the row's Table by column key and
   * object key; afterwards checkIfValid runs and Row.setString writes it. Both paths refuse null
   * with IllegalArgumentException.
   */
  public final void realmSet$organization_code(String value) {
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false the call returns here, so values assigned during
      // construction never reach the row that copy or copyOrUpdate bound.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The null test comes before the write, so a refused null leaves the column unchanged.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'organization_code' to null.");
      }
      row.getTable().v(columnInfo.e, row.getObjectKey(), value);
      return;
    }
    // Once construction is finished, every write first checks the realm.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'organization_code' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.e, value);
  }

  /**
   * name at key f is read without a null test because realmSet$name refuses null.
   */
  @SuppressWarnings("cast")
  public final String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.f);
  }

  /**
   * createOrUpdateUsingJsonObject passes a JSON null for name straight to this setter, where it
   * becomes an IllegalArgumentException.
   */
  public final void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.getTable().v(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.f, value);
  }

  /**
   * phone at key g can hold null. isNull is tested first, so a cleared column returns null without
   * calling getString.
   */
  @SuppressWarnings("cast")
  public final String realmGet$phone() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.g)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.g);
  }

  /**
   * A null clears the column instead of throwing. The clearing goes through the table while under
   * construction and through Row.setNull afterwards.
   */
  public final void realmSet$phone(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.g, row.getObjectKey());
        // Returns right after clearing, so the string write below never receives null.
        return;
      }
      row.getTable().v(columnInfo.g, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.g);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.g, value);
  }

  /**
   * address at key h follows the same nullable pattern as phone.
   */
  @SuppressWarnings("cast")
  public final String realmGet$address() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.h)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.h);
  }

  /**
   * A JSON null for address reaches this setter and clears the column, whereas insert simply
   * writes nothing for a null address.
   */
  public final void realmSet$address(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.h, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.h, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.h);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.h, value);
  }

  /**
   * accounting_code_1 at key i can hold null and is read the same way as phone.
   */
  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_1() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.i)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.i);
  }

  /**
   * A null clears column i. The same rule holds for accounting codes 2 and 3 at keys j and k.
   */
  public final void realmSet$accounting_code_1(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.i, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.i, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.i);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.i, value);
  }

  /**
   * accounting_code_2 at key j; it returns null once the column has been cleared.
   */
  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_2() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.j)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.j);
  }

  /**
   * Clears column j on null; otherwise it stores the string.
   */
  public final void realmSet$accounting_code_2(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.j, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.j, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.j);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.j, value);
  }

  /**
   * accounting_code_3 at key k is the last column in schema order that accepts a null string.
   */
  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_3() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.k)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.k);
  }

  /**
   * Setter for key k, following the same null-clears rule as the other accounting codes.
   */
  public final void realmSet$accounting_code_3(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.k, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.k, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.k);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.k, value);
  }

  /**
   * foreman_name at key l is required, so getString is called without an isNull test.
   */
  @SuppressWarnings("cast")
  public final String realmGet$foreman_name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.l);
  }

  /**
   * Refuses null in both paths. insert, by contrast, writes nothing for a null foreman_name.
   */
  public final void realmSet$foreman_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'foreman_name' to null.");
      }
      row.getTable().v(columnInfo.l, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'foreman_name' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.l, value);
  }

  /**
   * supervisor_name at key m is required and is read without a null test.
   */
  @SuppressWarnings("cast")
  public final String realmGet$supervisor_name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.m);
  }

  /**
   * Refuses null like foreman_name, so a JSON null for supervisor_name ends in
   * IllegalArgumentException.
   */
  public final void realmSet$supervisor_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_name' to null.");
      }
      row.getTable().v(columnInfo.m, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_name' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.m, value);
  }

  /**
   * use_km at key n is the first boolean column; primitive columns have no null branch.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$use_km() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.n);
  }

  /**
   * Booleans need no null handling. The under-construction path writes through the table, and the
   * finished path uses Row.setBoolean on key n.
   */
  public final void realmSet$use_km(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.n, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.n, value);
  }

  /**
   * The column holds a long, and the result is narrowed with (int). The writers in this class
   * store only int values, so for them the cast is exact.
   */
  @SuppressWarnings("cast")
  public final int realmGet$gps_tracking_level() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.o);
  }

  /**
   * The int is widened to long on write; for example, level 3 is stored as 3L and read back as 3.
   */
  public final void realmSet$gps_tracking_level(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.o, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.o, value);
  }

  /**
   * job_default_geofence_size at key p is an int stored as a long and narrowed on read.
   */
  @SuppressWarnings("cast")
  public final int realmGet$job_default_geofence_size() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.p);
  }

  /**
   * Writes key p. As a primitive int it has no null case, and a JSON null for it throws before
   * this setter is reached.
   */
  public final void realmSet$job_default_geofence_size(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.p, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.p, value);
  }

  /**
   * app_schedule_creation at key q; the JSON reader, copy, update and insert all write it as a
   * boolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_schedule_creation() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.q);
  }

  /**
   * Writes key q. During construction the write is dropped when acceptDefaultValue is false.
   */
  public final void realmSet$app_schedule_creation(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.q, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.q, value);
  }

  /**
   * app_schedule_creation_multiple_per_day at key r. A JSON null for it throws in
   * createOrUpdateUsingJsonObject instead of reaching the setter.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_schedule_creation_multiple_per_day() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.r);
  }

  /**
   * Writes key r through the table while under construction, or through Row.setBoolean once the
   * proxy is finished.
   */
  public final void realmSet$app_schedule_creation_multiple_per_day(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.r, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.r, value);
  }

  /**
   * The only Date column, key s. isNull is tested first, so a cleared column gives null instead of
   * a Date.
   */
  @SuppressWarnings("cast")
  public final Date realmGet$app_schedule_creation_require_submission() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.s)) {
      return null;
    }
    return proxyState.getRow$realm().getDate(columnInfo.s);
  }

  /**
   * A null clears key s; a non-null Date goes through the table during construction or through
   * Row.setDate afterwards. createOrUpdateUsingJsonObject calls this with a parsed string, a
   * millisecond number or null.
   */
  public final void realmSet$app_schedule_creation_require_submission(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.s, row.getObjectKey());
        return;
      }
      row.getTable().r(columnInfo.s, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.s);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.s, value);
  }

  /**
   * app_schedule_creation_no_crew at key t is a required boolean, read through getBoolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_schedule_creation_no_crew() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.t);
  }

  /**
   * Writes key t. Like every boolean setter here, it has no null branch, because the JSON reader
   * refuses a null first.
   */
  public final void realmSet$app_schedule_creation_no_crew(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.t, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.t, value);
  }

  /**
   * app_schedule_creation_any_date at key u; readers get the stored flag with no null case.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_schedule_creation_any_date() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.u);
  }

  public final void realmSet$app_schedule_creation_any_date(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.u, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.u, value);
  }

  /**
   * app_schedule_creation_select_supervisor at key v. createDetachedCopy copies it through the
   * model's setter.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_schedule_creation_select_supervisor() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.v);
  }

  public final void realmSet$app_schedule_creation_select_supervisor(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.v, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.v, value);
  }

  /**
   * app_supervisors_see_all_schedules at key w, read with getBoolean after checkIfValid.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_supervisors_see_all_schedules() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.w);
  }

  public final void realmSet$app_supervisors_see_all_schedules(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.w, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.w, value);
  }

  /**
   * app_bulk_job_time_allocation at key x is the last app_ flag before the integer size columns.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_bulk_job_time_allocation() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.x);
  }

  public final void realmSet$app_bulk_job_time_allocation(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.x, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.x, value);
  }

  /**
   * required_minimum_lunch_threshold at key y is stored as a long and narrowed to int on read.
   */
  @SuppressWarnings("cast")
  public final int realmGet$required_minimum_lunch_threshold() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.y);
  }

  /**
   * Writes key y, widening the int; for example, 30 becomes 30L.
   */
  public final void realmSet$required_minimum_lunch_threshold(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.y, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.y, value);
  }

  /**
   * auto_download_size at key z. The (int) cast is exact for values written by this class.
   */
  @SuppressWarnings("cast")
  public final int realmGet$auto_download_size() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.z);
  }

  public final void realmSet$auto_download_size(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.z, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.z, value);
  }

  /**
   * download_warning_size at key A, the first key named by a capital letter once the lowercase
   * keys end at z.
   */
  @SuppressWarnings("cast")
  public final int realmGet$download_warning_size() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.A);
  }

  public final void realmSet$download_warning_size(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.A, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.A, value);
  }

  /**
   * app_dynamic_crew at key B is one of four app_dynamic_ flags at keys B through E.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_dynamic_crew() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.B);
  }

  /**
   * A JSON null for app_dynamic_crew throws before this setter is called, so no null check is
   * needed here.
   */
  public final void realmSet$app_dynamic_crew(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.B, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.B, value);
  }

  /**
   * app_dynamic_jobs at key C; copy and update pass its value to addBoolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_dynamic_jobs() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.C);
  }

  public final void realmSet$app_dynamic_jobs(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.C, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.C, value);
  }

  /**
   * app_dynamic_equipment at key D; insert writes it on every call through nativeSetBoolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_dynamic_equipment() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.D);
  }

  public final void realmSet$app_dynamic_equipment(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.D, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.D, value);
  }

  /**
   * app_dynamic_materials at key E is the last of the app_dynamic_ flags.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_dynamic_materials() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.E);
  }

  public final void realmSet$app_dynamic_materials(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.E, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.E, value);
  }

  /**
   * app_employee_clock at key F is the first of ten app_employee_ flags at keys F through O.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_clock() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.F);
  }

  /**
   * Writes key F. As with every boolean setter, there is no null branch.
   */
  public final void realmSet$app_employee_clock(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.F, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.F, value);
  }

  /**
   * app_employee_clock_edit at key G, read through getBoolean once the realm has been checked.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_clock_edit() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.G);
  }

  public final void realmSet$app_employee_clock_edit(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.G, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.G, value);
  }

  /**
   * app_employee_dynamic_jobs at key H; createDetachedCopy reads it here for the unmanaged copy.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_dynamic_jobs() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.H);
  }

  public final void realmSet$app_employee_dynamic_jobs(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.H, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.H, value);
  }

  /**
   * app_employee_assign_time at key I; toString prints it without a null test because booleans
   * have none.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_assign_time() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.I);
  }

  public final void realmSet$app_employee_assign_time(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.I, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.I, value);
  }

  /**
   * app_employee_production at key J, a required boolean column.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_production() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.J);
  }

  public final void realmSet$app_employee_production(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.J, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.J, value);
  }

  /**
   * app_employee_notes at key K; a JSON null for it is refused in createOrUpdateUsingJsonObject.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_notes() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.K);
  }

  public final void realmSet$app_employee_notes(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.K, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.K, value);
  }

  /**
   * app_employee_documents at key L, written unconditionally by insert.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_documents() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.L);
  }

  public final void realmSet$app_employee_documents(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.L, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.L, value);
  }

  /**
   * app_employee_job_signoff at key M, a boolean, unlike the integer schedule_feature_job_signoff
   * at key l0.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_job_signoff() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.M);
  }

  public final void realmSet$app_employee_job_signoff(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.M, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.M, value);
  }

  /**
   * app_employee_job_details at key N, read with getBoolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_job_details() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.N);
  }

  public final void realmSet$app_employee_job_details(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.N, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.N, value);
  }

  /**
   * app_employee_view_job_totals at key O is the last app_employee_ flag.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$app_employee_view_job_totals() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.O);
  }

  public final void realmSet$app_employee_view_job_totals(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.O, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.O, value);
  }

  /**
   * schedule_limit_production_to_budgets at key P, a required boolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_limit_production_to_budgets() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.P);
  }

  public final void realmSet$schedule_limit_production_to_budgets(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.P, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.P, value);
  }

  /**
   * schedule_require_all_user_production_entry at key Q; copy, update and insert all write it as a
   * boolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_require_all_user_production_entry() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.Q);
  }

  public final void realmSet$schedule_require_all_user_production_entry(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.Q, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.Q, value);
  }

  /**
   * schedule_feature_timeclock at key R is the first INTEGER schedule_feature_ column; it is
   * narrowed from long on read.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_timeclock() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.R);
  }

  /**
   * Writes key R, widening the int to long; there is no null case.
   */
  public final void realmSet$schedule_feature_timeclock(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.R, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.R, value);
  }

  /**
   * foreman_edit_time at key S, read through getBoolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$foreman_edit_time() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.S);
  }

  public final void realmSet$foreman_edit_time(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.S, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.S, value);
  }

  /**
   * supervisor_edit_time at key T; a JSON null for it throws before any setter runs.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$supervisor_edit_time() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.T);
  }

  public final void realmSet$supervisor_edit_time(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.T, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.T, value);
  }

  /**
   * schedule_require_lunch at key U, a required boolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_require_lunch() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.U);
  }

  public final void realmSet$schedule_require_lunch(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.U, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.U, value);
  }

  /**
   * schedule_minimum_lunch at key V, an int stored as a long.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_minimum_lunch() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.V);
  }

  /**
   * Writes key V; for example, 15 is stored as 15L and read back as 15.
   */
  public final void realmSet$schedule_minimum_lunch(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.V, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.V, value);
  }

  /**
   * schedule_allow_crew_lead_employee_lunch_start_stop at key W, a required boolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_allow_crew_lead_employee_lunch_start_stop() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.W);
  }

  public final void realmSet$schedule_allow_crew_lead_employee_lunch_start_stop(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.W, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.W, value);
  }

  /**
   * The only integer column that can hold null, key X. A cleared column yields null; otherwise the
   * long is narrowed to int and boxed.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$schedule_clock_in_earliest_time_seconds() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.X)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.X);
  }

  /**
   * A null clears key X; any other value is unboxed and widened to long by the table or by
   * Row.setLong. A JSON null for this key reaches this setter and clears the column.
   */
  public final void realmSet$schedule_clock_in_earliest_time_seconds(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.X, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.X, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.X);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.X, value);
  }

  /**
   * schedule_require_photo_on_clock_events at key Y, read with getBoolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_require_photo_on_clock_events() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.Y);
  }

  public final void realmSet$schedule_require_photo_on_clock_events(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.Y, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.Y, value);
  }

  /**
   * schedule_feature_jobs at key Z, an int narrowed from the stored long.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_jobs() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.Z);
  }

  public final void realmSet$schedule_feature_jobs(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.Z, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.Z, value);
  }

  /**
   * schedule_feature_time_assignment at key a0, the first key in the two-character run that ends
   * at n0.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_time_assignment() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.a0);
  }

  public final void realmSet$schedule_feature_time_assignment(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.a0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.a0, value);
  }

  /**
   * schedule_require_time_allocation at key b0, a required boolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_require_time_allocation() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.b0);
  }

  public final void realmSet$schedule_require_time_allocation(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.b0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.b0, value);
  }

  /**
   * schedule_feature_production at key c0, an int column.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_production() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.c0);
  }

  public final void realmSet$schedule_feature_production(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.c0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.c0, value);
  }

  /**
   * schedule_enable_employee_production at key d0, read through getBoolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_enable_employee_production() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.d0);
  }

  public final void realmSet$schedule_enable_employee_production(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.d0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.d0, value);
  }

  /**
   * schedule_feature_equipment at key e0, an int narrowed from long on read.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_equipment() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.e0);
  }

  public final void realmSet$schedule_feature_equipment(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.e0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.e0, value);
  }

  /**
   * schedule_feature_notes at key f0; a JSON null for it is refused rather than stored.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_notes() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.f0);
  }

  public final void realmSet$schedule_feature_notes(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.f0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.f0, value);
  }

  /**
   * schedule_require_notes at key g0, a required boolean.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_require_notes() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.g0);
  }

  public final void realmSet$schedule_require_notes(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.g0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.g0, value);
  }

  /**
   * schedule_require_jobsite_photo at key h0, written unconditionally by insert.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_require_jobsite_photo() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.h0);
  }

  public final void realmSet$schedule_require_jobsite_photo(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.h0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.h0, value);
  }

  /**
   * schedule_feature_materials at key i0, an int column.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_materials() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.i0);
  }

  public final void realmSet$schedule_feature_materials(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.i0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.i0, value);
  }

  /**
   * schedule_feature_documents at key j0, read through getLong and narrowed.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_documents() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.j0);
  }

  public final void realmSet$schedule_feature_documents(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.j0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.j0, value);
  }

  /**
   * schedule_feature_miscellaneous at key k0 is read as a boolean even though the other
   * schedule_feature_ getters return int.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$schedule_feature_miscellaneous() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.k0);
  }

  /**
   * Writes key k0 with a boolean; the JSON reader reads it with getBoolean to match.
   */
  public final void realmSet$schedule_feature_miscellaneous(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.k0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.k0, value);
  }

  /**
   * schedule_feature_job_signoff at key l0 is the last INTEGER schedule_feature_ column.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_feature_job_signoff() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.l0);
  }

  public final void realmSet$schedule_feature_job_signoff(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.l0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.l0, value);
  }

  /**
   * require_photo_gps_tracking at key m0 is the last non-key column.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$require_photo_gps_tracking() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.m0);
  }

  public final void realmSet$require_photo_gps_tracking(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.m0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.m0, value);
  }

  /**
   * id at key n0 is the primary key that copyOrUpdate, insert and the JSON reader search by.
   */
  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.n0);
  }

  /**
   * During construction the call is ignored. After it, checkIfValid runs and the method then
   * throws RealmException, so the id of a managed Organization cannot be changed through this
   * proxy.
   */
  public final void realmSet$id(int value) {
    if (proxyState.isUnderConstruction()) {
      // The key was written when the row was made.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /** Reads the column keys from the live schema by field name; 62 columns. */
  public static e2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // The capacity 62 equals the number of addColumnDetails calls that follow. Each result is
    // stored in the field that the accessors, copy, update and insert read.
    e2_2 columnInfo = new e2_2(62, true);
    // The class name looked up here matches the one the static block declared, so both describe
    // the same table.
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Organization");
    columnInfo.e = columnInfo.addColumnDetails("organization_code", "organization_code", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("phone", "phone", objectSchemaInfo);
    columnInfo.h = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
    columnInfo.i = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
    columnInfo.j = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
    columnInfo.k = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
    columnInfo.l = columnInfo.addColumnDetails("foreman_name", "foreman_name", objectSchemaInfo);
    columnInfo.m = columnInfo.addColumnDetails("supervisor_name", "supervisor_name", objectSchemaInfo);
    columnInfo.n = columnInfo.addColumnDetails("use_km", "use_km", objectSchemaInfo);
    columnInfo.o = columnInfo.addColumnDetails("gps_tracking_level", "gps_tracking_level", objectSchemaInfo);
    columnInfo.p = columnInfo.addColumnDetails("job_default_geofence_size", "job_default_geofence_size", objectSchemaInfo);
    columnInfo.q = columnInfo.addColumnDetails("app_schedule_creation", "app_schedule_creation", objectSchemaInfo);
    columnInfo.r = columnInfo.addColumnDetails("app_schedule_creation_multiple_per_day", "app_schedule_creation_multiple_per_day", objectSchemaInfo);
    columnInfo.s = columnInfo.addColumnDetails("app_schedule_creation_require_submission", "app_schedule_creation_require_submission", objectSchemaInfo);
    columnInfo.t = columnInfo.addColumnDetails("app_schedule_creation_no_crew", "app_schedule_creation_no_crew", objectSchemaInfo);
    columnInfo.u = columnInfo.addColumnDetails("app_schedule_creation_any_date", "app_schedule_creation_any_date", objectSchemaInfo);
    columnInfo.v = columnInfo.addColumnDetails("app_schedule_creation_select_supervisor", "app_schedule_creation_select_supervisor", objectSchemaInfo);
    columnInfo.w = columnInfo.addColumnDetails("app_supervisors_see_all_schedules", "app_supervisors_see_all_schedules", objectSchemaInfo);
    columnInfo.x = columnInfo.addColumnDetails("app_bulk_job_time_allocation", "app_bulk_job_time_allocation", objectSchemaInfo);
    columnInfo.y = columnInfo.addColumnDetails("required_minimum_lunch_threshold", "required_minimum_lunch_threshold", objectSchemaInfo);
    columnInfo.z = columnInfo.addColumnDetails("auto_download_size", "auto_download_size", objectSchemaInfo);
    columnInfo.A = columnInfo.addColumnDetails("download_warning_size", "download_warning_size", objectSchemaInfo);
    columnInfo.B = columnInfo.addColumnDetails("app_dynamic_crew", "app_dynamic_crew", objectSchemaInfo);
    columnInfo.C = columnInfo.addColumnDetails("app_dynamic_jobs", "app_dynamic_jobs", objectSchemaInfo);
    columnInfo.D = columnInfo.addColumnDetails("app_dynamic_equipment", "app_dynamic_equipment", objectSchemaInfo);
    columnInfo.E = columnInfo.addColumnDetails("app_dynamic_materials", "app_dynamic_materials", objectSchemaInfo);
    columnInfo.F = columnInfo.addColumnDetails("app_employee_clock", "app_employee_clock", objectSchemaInfo);
    columnInfo.G = columnInfo.addColumnDetails("app_employee_clock_edit", "app_employee_clock_edit", objectSchemaInfo);
    columnInfo.H = columnInfo.addColumnDetails("app_employee_dynamic_jobs", "app_employee_dynamic_jobs", objectSchemaInfo);
    columnInfo.I = columnInfo.addColumnDetails("app_employee_assign_time", "app_employee_assign_time", objectSchemaInfo);
    columnInfo.J = columnInfo.addColumnDetails("app_employee_production", "app_employee_production", objectSchemaInfo);
    columnInfo.K = columnInfo.addColumnDetails("app_employee_notes", "app_employee_notes", objectSchemaInfo);
    columnInfo.L = columnInfo.addColumnDetails("app_employee_documents", "app_employee_documents", objectSchemaInfo);
    columnInfo.M = columnInfo.addColumnDetails("app_employee_job_signoff", "app_employee_job_signoff", objectSchemaInfo);
    columnInfo.N = columnInfo.addColumnDetails("app_employee_job_details", "app_employee_job_details", objectSchemaInfo);
    columnInfo.O = columnInfo.addColumnDetails("app_employee_view_job_totals", "app_employee_view_job_totals", objectSchemaInfo);
    columnInfo.P = columnInfo.addColumnDetails("schedule_limit_production_to_budgets", "schedule_limit_production_to_budgets", objectSchemaInfo);
    columnInfo.Q = columnInfo.addColumnDetails("schedule_require_all_user_production_entry", "schedule_require_all_user_production_entry", objectSchemaInfo);
    columnInfo.R = columnInfo.addColumnDetails("schedule_feature_timeclock", "schedule_feature_timeclock", objectSchemaInfo);
    columnInfo.S = columnInfo.addColumnDetails("foreman_edit_time", "foreman_edit_time", objectSchemaInfo);
    columnInfo.T = columnInfo.addColumnDetails("supervisor_edit_time", "supervisor_edit_time", objectSchemaInfo);
    columnInfo.U = columnInfo.addColumnDetails("schedule_require_lunch", "schedule_require_lunch", objectSchemaInfo);
    columnInfo.V = columnInfo.addColumnDetails("schedule_minimum_lunch", "schedule_minimum_lunch", objectSchemaInfo);
    columnInfo.W = columnInfo.addColumnDetails("schedule_allow_crew_lead_employee_lunch_start_stop", "schedule_allow_crew_lead_employee_lunch_start_stop", objectSchemaInfo);
    columnInfo.X = columnInfo.addColumnDetails("schedule_clock_in_earliest_time_seconds", "schedule_clock_in_earliest_time_seconds", objectSchemaInfo);
    columnInfo.Y = columnInfo.addColumnDetails("schedule_require_photo_on_clock_events", "schedule_require_photo_on_clock_events", objectSchemaInfo);
    columnInfo.Z = columnInfo.addColumnDetails("schedule_feature_jobs", "schedule_feature_jobs", objectSchemaInfo);
    columnInfo.a0 = columnInfo.addColumnDetails("schedule_feature_time_assignment", "schedule_feature_time_assignment", objectSchemaInfo);
    columnInfo.b0 = columnInfo.addColumnDetails("schedule_require_time_allocation", "schedule_require_time_allocation", objectSchemaInfo);
    columnInfo.c0 = columnInfo.addColumnDetails("schedule_feature_production", "schedule_feature_production", objectSchemaInfo);
    columnInfo.d0 = columnInfo.addColumnDetails("schedule_enable_employee_production", "schedule_enable_employee_production", objectSchemaInfo);
    columnInfo.e0 = columnInfo.addColumnDetails("schedule_feature_equipment", "schedule_feature_equipment", objectSchemaInfo);
    columnInfo.f0 = columnInfo.addColumnDetails("schedule_feature_notes", "schedule_feature_notes", objectSchemaInfo);
    columnInfo.g0 = columnInfo.addColumnDetails("schedule_require_notes", "schedule_require_notes", objectSchemaInfo);
    columnInfo.h0 = columnInfo.addColumnDetails("schedule_require_jobsite_photo", "schedule_require_jobsite_photo", objectSchemaInfo);
    columnInfo.i0 = columnInfo.addColumnDetails("schedule_feature_materials", "schedule_feature_materials", objectSchemaInfo);
    columnInfo.j0 = columnInfo.addColumnDetails("schedule_feature_documents", "schedule_feature_documents", objectSchemaInfo);
    columnInfo.k0 = columnInfo.addColumnDetails("schedule_feature_miscellaneous", "schedule_feature_miscellaneous", objectSchemaInfo);
    columnInfo.l0 = columnInfo.addColumnDetails("schedule_feature_job_signoff", "schedule_feature_job_signoff", objectSchemaInfo);
    columnInfo.m0 = columnInfo.addColumnDetails("require_photo_gps_tracking", "require_photo_gps_tracking", objectSchemaInfo);
    // n0 receives the key of id, which copyOrUpdate and insert search for the primary key value.
    columnInfo.n0 = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    return columnInfo;
  }

  /** An unmanaged copy of a managed Organization, filled through the model's setters. */
  public static Organization createDetachedCopy(Organization realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source gives a null copy before the cache is touched.
    if (realmObject == null) {
      return null;
    }
    Organization unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    // The cache holds each managed object's copy together with the smallest depth at which it was
    // made.
    if (cacheEntry != null) {
      // A depth of 0 or less means this copy was already filled at the top level, so it is
      // returned without reading the row again.
      if (cacheEntry.minDepth <= 0) {
        return (Organization) cacheEntry.object;
      }
      unmanagedObject = (Organization) cacheEntry.object;
      // A copy made at a deeper level is reused, moved to depth 0 and refilled from the row below.
      cacheEntry.minDepth = 0;
    } else {
      unmanagedObject = new Organization();
      // A new copy is registered at depth 0 before any field is read.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // realmObject must be an instance of this proxy class, because the cast throws
    // ClassCastException for an unmanaged Organization. Each realmGet$ below runs checkIfValid, so
    // the realm is checked on every field read.
    final com_alritor_crewtracksandroid_models_OrganizationRealmProxy realmSource = (com_alritor_crewtracksandroid_models_OrganizationRealmProxy) realmObject;
    unmanagedObject.setOrganization_code(realmSource.realmGet$organization_code());
    unmanagedObject.setName(realmSource.realmGet$name());
    unmanagedObject.setPhone(realmSource.realmGet$phone());
    unmanagedObject.setAddress(realmSource.realmGet$address());
    unmanagedObject.setAccounting_code_1(realmSource.realmGet$accounting_code_1());
    unmanagedObject.setAccounting_code_2(realmSource.realmGet$accounting_code_2());
    unmanagedObject.setAccounting_code_3(realmSource.realmGet$accounting_code_3());
    unmanagedObject.setForeman_name(realmSource.realmGet$foreman_name());
    unmanagedObject.setSupervisor_name(realmSource.realmGet$supervisor_name());
    unmanagedObject.setUse_km(realmSource.realmGet$use_km());
    unmanagedObject.setGps_tracking_level(realmSource.realmGet$gps_tracking_level());
    unmanagedObject.setJob_default_geofence_size(realmSource.realmGet$job_default_geofence_size());
    unmanagedObject.setApp_schedule_creation(realmSource.realmGet$app_schedule_creation());
    unmanagedObject.setApp_schedule_creation_multiple_per_day(realmSource.realmGet$app_schedule_creation_multiple_per_day());
    // The Date from key s may be null and is passed on as it is.
    unmanagedObject.setApp_schedule_creation_require_submission(realmSource.realmGet$app_schedule_creation_require_submission());
    unmanagedObject.setApp_schedule_creation_no_crew(realmSource.realmGet$app_schedule_creation_no_crew());
    unmanagedObject.setApp_schedule_creation_any_date(realmSource.realmGet$app_schedule_creation_any_date());
    unmanagedObject.setApp_schedule_creation_select_supervisor(realmSource.realmGet$app_schedule_creation_select_supervisor());
    unmanagedObject.setApp_supervisors_see_all_schedules(realmSource.realmGet$app_supervisors_see_all_schedules());
    unmanagedObject.setApp_bulk_job_time_allocation(realmSource.realmGet$app_bulk_job_time_allocation());
    unmanagedObject.setRequired_minimum_lunch_threshold(realmSource.realmGet$required_minimum_lunch_threshold());
    unmanagedObject.setAuto_download_size(realmSource.realmGet$auto_download_size());
    unmanagedObject.setDownload_warning_size(realmSource.realmGet$download_warning_size());
    unmanagedObject.setApp_dynamic_crew(realmSource.realmGet$app_dynamic_crew());
    unmanagedObject.setApp_dynamic_jobs(realmSource.realmGet$app_dynamic_jobs());
    unmanagedObject.setApp_dynamic_equipment(realmSource.realmGet$app_dynamic_equipment());
    unmanagedObject.setApp_dynamic_materials(realmSource.realmGet$app_dynamic_materials());
    unmanagedObject.setApp_employee_clock(realmSource.realmGet$app_employee_clock());
    unmanagedObject.setApp_employee_clock_edit(realmSource.realmGet$app_employee_clock_edit());
    unmanagedObject.setApp_employee_dynamic_jobs(realmSource.realmGet$app_employee_dynamic_jobs());
    unmanagedObject.setApp_employee_assign_time(realmSource.realmGet$app_employee_assign_time());
    unmanagedObject.setApp_employee_production(realmSource.realmGet$app_employee_production());
    unmanagedObject.setApp_employee_notes(realmSource.realmGet$app_employee_notes());
    unmanagedObject.setApp_employee_documents(realmSource.realmGet$app_employee_documents());
    unmanagedObject.setApp_employee_job_signoff(realmSource.realmGet$app_employee_job_signoff());
    unmanagedObject.setApp_employee_job_details(realmSource.realmGet$app_employee_job_details());
    unmanagedObject.setApp_employee_view_job_totals(realmSource.realmGet$app_employee_view_job_totals());
    unmanagedObject.setSchedule_limit_production_to_budgets(realmSource.realmGet$schedule_limit_production_to_budgets());
    unmanagedObject.setSchedule_require_all_user_production_entry(realmSource.realmGet$schedule_require_all_user_production_entry());
    unmanagedObject.setSchedule_feature_timeclock(realmSource.realmGet$schedule_feature_timeclock());
    unmanagedObject.setForeman_edit_time(realmSource.realmGet$foreman_edit_time());
    unmanagedObject.setSupervisor_edit_time(realmSource.realmGet$supervisor_edit_time());
    unmanagedObject.setSchedule_require_lunch(realmSource.realmGet$schedule_require_lunch());
    unmanagedObject.setSchedule_minimum_lunch(realmSource.realmGet$schedule_minimum_lunch());
    unmanagedObject.setSchedule_allow_crew_lead_employee_lunch_start_stop(realmSource.realmGet$schedule_allow_crew_lead_employee_lunch_start_stop());
    // A null Integer from key X is passed on as null.
    unmanagedObject.setSchedule_clock_in_earliest_time_seconds(realmSource.realmGet$schedule_clock_in_earliest_time_seconds());
    unmanagedObject.setSchedule_require_photo_on_clock_events(realmSource.realmGet$schedule_require_photo_on_clock_events());
    unmanagedObject.setSchedule_feature_jobs(realmSource.realmGet$schedule_feature_jobs());
    unmanagedObject.setSchedule_feature_time_assignment(realmSource.realmGet$schedule_feature_time_assignment());
    unmanagedObject.setSchedule_require_time_allocation(realmSource.realmGet$schedule_require_time_allocation());
    unmanagedObject.setSchedule_feature_production(realmSource.realmGet$schedule_feature_production());
    unmanagedObject.setSchedule_enable_employee_production(realmSource.realmGet$schedule_enable_employee_production());
    unmanagedObject.setSchedule_feature_equipment(realmSource.realmGet$schedule_feature_equipment());
    unmanagedObject.setSchedule_feature_notes(realmSource.realmGet$schedule_feature_notes());
    unmanagedObject.setSchedule_require_notes(realmSource.realmGet$schedule_require_notes());
    unmanagedObject.setSchedule_require_jobsite_photo(realmSource.realmGet$schedule_require_jobsite_photo());
    unmanagedObject.setSchedule_feature_materials(realmSource.realmGet$schedule_feature_materials());
    unmanagedObject.setSchedule_feature_documents(realmSource.realmGet$schedule_feature_documents());
    unmanagedObject.setSchedule_feature_miscellaneous(realmSource.realmGet$schedule_feature_miscellaneous());
    unmanagedObject.setSchedule_feature_job_signoff(realmSource.realmGet$schedule_feature_job_signoff());
    unmanagedObject.setRequire_photo_gps_tracking(realmSource.realmGet$require_photo_gps_tracking());
    // id from key n0 is copied last, through the model's setter like every other field.
    unmanagedObject.setId(realmSource.realmGet$id());
    return unmanagedObject;
  }

  /**
   * Returns the object as is when this Realm already manages it. Otherwise, in update mode, the row with the same id is
   * overwritten if there is one; else a new row is made.
   */
  public static Organization copyOrUpdate(Realm realm, e2_2 columnInfo, Organization object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A frozen object skips this block and continues to the cache, update or copy path, so it is
    // written as values even if it came from this Realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // Objects of a Realm on another thread are refused with IllegalArgumentException before
        // anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means this Realm already manages the object, so it is returned without any
        // write.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // Taken once here; it is filled only around the construction of the update proxy below.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    // A proxy cached for this object earlier in the same operation is returned, so one source
    // object maps to one row.
    if (cachedRealmObject != null) {
      return (Organization) cachedRealmObject;
    }

    Organization realmObject = null;
    // Update mode turns into copy when no row has the id.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getSchema().getTable(Organization.class);
      long pkColumnKey = columnInfo.n0;
      // Searches key n0 for the object's id. For example, id 12 with no such row yields NO_MATCH,
      // canUpdate becomes false, and copy writes a new row.
      long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.getId());
      if (rowKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // acceptDefaultValue false keeps construction from writing into the found row before
          // update fills it.
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_alritor_crewtracksandroid_models_OrganizationRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally, so a failed construction does not leave this row in the thread's
          // context for the next proxy.
          objectContext.clear();
        }
      }
    }
    // update overwrites the found row and returns realmObject; copy makes a new row.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /** A new row holding every field of newObject, written in one step so the row never lacks a value. */
  public static Organization copy(Realm realm, e2_2 columnInfo, Organization newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source already copied in this operation returns its proxy and nothing is written.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Organization) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(Organization.class);
    // The builder gathers all 62 values before any row exists.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.getOrganization_code());
    builder.addString(columnInfo.f, newObject.getName());
    // phone, address and the accounting codes may be null here.
    builder.addString(columnInfo.g, newObject.getPhone());
    builder.addString(columnInfo.h, newObject.getAddress());
    builder.addString(columnInfo.i, newObject.getAccounting_code_1());
    builder.addString(columnInfo.j, newObject.getAccounting_code_2());
    builder.addString(columnInfo.k, newObject.getAccounting_code_3());
    builder.addString(columnInfo.l, newObject.getForeman_name());
    builder.addString(columnInfo.m, newObject.getSupervisor_name());
    builder.addBoolean(columnInfo.n, newObject.getUse_km());
    builder.addInteger(columnInfo.o, newObject.getGps_tracking_level());
    builder.addInteger(columnInfo.p, newObject.getJob_default_geofence_size());
    builder.addBoolean(columnInfo.q, newObject.getApp_schedule_creation());
    builder.addBoolean(columnInfo.r, newObject.getApp_schedule_creation_multiple_per_day());
    // The one Date column goes through addDate.
    builder.addDate(columnInfo.s, newObject.getApp_schedule_creation_require_submission());
    builder.addBoolean(columnInfo.t, newObject.getApp_schedule_creation_no_crew());
    builder.addBoolean(columnInfo.u, newObject.getApp_schedule_creation_any_date());
    builder.addBoolean(columnInfo.v, newObject.getApp_schedule_creation_select_supervisor());
    builder.addBoolean(columnInfo.w, newObject.getApp_supervisors_see_all_schedules());
    builder.addBoolean(columnInfo.x, newObject.getApp_bulk_job_time_allocation());
    builder.addInteger(columnInfo.y, newObject.getRequired_minimum_lunch_threshold());
    builder.addInteger(columnInfo.z, newObject.getAuto_download_size());
    builder.addInteger(columnInfo.A, newObject.getDownload_warning_size());
    builder.addBoolean(columnInfo.B, newObject.getApp_dynamic_crew());
    builder.addBoolean(columnInfo.C, newObject.getApp_dynamic_jobs());
    builder.addBoolean(columnInfo.D, newObject.getApp_dynamic_equipment());
    builder.addBoolean(columnInfo.E, newObject.getApp_dynamic_materials());
    builder.addBoolean(columnInfo.F, newObject.getApp_employee_clock());
    builder.addBoolean(columnInfo.G, newObject.getApp_employee_clock_edit());
    builder.addBoolean(columnInfo.H, newObject.getApp_employee_dynamic_jobs());
    builder.addBoolean(columnInfo.I, newObject.getApp_employee_assign_time());
    builder.addBoolean(columnInfo.J, newObject.getApp_employee_production());
    builder.addBoolean(columnInfo.K, newObject.getApp_employee_notes());
    builder.addBoolean(columnInfo.L, newObject.getApp_employee_documents());
    builder.addBoolean(columnInfo.M, newObject.getApp_employee_job_signoff());
    builder.addBoolean(columnInfo.N, newObject.getApp_employee_job_details());
    builder.addBoolean(columnInfo.O, newObject.getApp_employee_view_job_totals());
    builder.addBoolean(columnInfo.P, newObject.getSchedule_limit_production_to_budgets());
    builder.addBoolean(columnInfo.Q, newObject.getSchedule_require_all_user_production_entry());
    builder.addInteger(columnInfo.R, newObject.getSchedule_feature_timeclock());
    builder.addBoolean(columnInfo.S, newObject.getForeman_edit_time());
    builder.addBoolean(columnInfo.T, newObject.getSupervisor_edit_time());
    builder.addBoolean(columnInfo.U, newObject.getSchedule_require_lunch());
    builder.addInteger(columnInfo.V, newObject.getSchedule_minimum_lunch());
    builder.addBoolean(columnInfo.W, newObject.getSchedule_allow_crew_lead_employee_lunch_start_stop());
    // The Integer, possibly null, is passed boxed to addInteger.
    builder.addInteger(columnInfo.X, newObject.getSchedule_clock_in_earliest_time_seconds());
    builder.addBoolean(columnInfo.Y, newObject.getSchedule_require_photo_on_clock_events());
    builder.addInteger(columnInfo.Z, newObject.getSchedule_feature_jobs());
    builder.addInteger(columnInfo.a0, newObject.getSchedule_feature_time_assignment());
    builder.addBoolean(columnInfo.b0, newObject.getSchedule_require_time_allocation());
    builder.addInteger(columnInfo.c0, newObject.getSchedule_feature_production());
    builder.addBoolean(columnInfo.d0, newObject.getSchedule_enable_employee_production());
    builder.addInteger(columnInfo.e0, newObject.getSchedule_feature_equipment());
    builder.addInteger(columnInfo.f0, newObject.getSchedule_feature_notes());
    builder.addBoolean(columnInfo.g0, newObject.getSchedule_require_notes());
    builder.addBoolean(columnInfo.h0, newObject.getSchedule_require_jobsite_photo());
    builder.addInteger(columnInfo.i0, newObject.getSchedule_feature_materials());
    builder.addInteger(columnInfo.j0, newObject.getSchedule_feature_documents());
    builder.addBoolean(columnInfo.k0, newObject.getSchedule_feature_miscellaneous());
    builder.addInteger(columnInfo.l0, newObject.getSchedule_feature_job_signoff());
    builder.addBoolean(columnInfo.m0, newObject.getRequire_photo_gps_tracking());
    // id goes into the same builder, so the new row gets its primary key in the single
    // createNewObject call.
    builder.addInteger(columnInfo.n0, newObject.getId());
    // From here the row holds every value; the proxy built below only binds to it.
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The column info comes from the schema, not from the argument. acceptDefaultValue false stops
    // construction-time setter calls from overwriting the new row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Organization.class), false, Collections.<String>emptyList());
    com_alritor_crewtracksandroid_models_OrganizationRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_OrganizationRealmProxy();
    // Cleared right after construction, so the next proxy built on this thread does not bind to
    // this row.
    objectContext.clear();
    // Cached under the source object so later lookups in this operation return it.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /** Overwrites every column of the row realmObject stands for with the values of newObject. */
  public static Organization update(Realm realm, e2_2 columnInfo, Organization realmObject, Organization newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Collects the same 62 values as copy, in the same order, but writes them into an existing
    // row.
    Table table = realm.getSchema().getTable(Organization.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.getOrganization_code());
    builder.addString(columnInfo.f, newObject.getName());
    builder.addString(columnInfo.g, newObject.getPhone());
    builder.addString(columnInfo.h, newObject.getAddress());
    builder.addString(columnInfo.i, newObject.getAccounting_code_1());
    builder.addString(columnInfo.j, newObject.getAccounting_code_2());
    builder.addString(columnInfo.k, newObject.getAccounting_code_3());
    builder.addString(columnInfo.l, newObject.getForeman_name());
    builder.addString(columnInfo.m, newObject.getSupervisor_name());
    builder.addBoolean(columnInfo.n, newObject.getUse_km());
    builder.addInteger(columnInfo.o, newObject.getGps_tracking_level());
    builder.addInteger(columnInfo.p, newObject.getJob_default_geofence_size());
    builder.addBoolean(columnInfo.q, newObject.getApp_schedule_creation());
    builder.addBoolean(columnInfo.r, newObject.getApp_schedule_creation_multiple_per_day());
    builder.addDate(columnInfo.s, newObject.getApp_schedule_creation_require_submission());
    builder.addBoolean(columnInfo.t, newObject.getApp_schedule_creation_no_crew());
    builder.addBoolean(columnInfo.u, newObject.getApp_schedule_creation_any_date());
    builder.addBoolean(columnInfo.v, newObject.getApp_schedule_creation_select_supervisor());
    builder.addBoolean(columnInfo.w, newObject.getApp_supervisors_see_all_schedules());
    builder.addBoolean(columnInfo.x, newObject.getApp_bulk_job_time_allocation());
    builder.addInteger(columnInfo.y, newObject.getRequired_minimum_lunch_threshold());
    builder.addInteger(columnInfo.z, newObject.getAuto_download_size());
    builder.addInteger(columnInfo.A, newObject.getDownload_warning_size());
    builder.addBoolean(columnInfo.B, newObject.getApp_dynamic_crew());
    builder.addBoolean(columnInfo.C, newObject.getApp_dynamic_jobs());
    builder.addBoolean(columnInfo.D, newObject.getApp_dynamic_equipment());
    builder.addBoolean(columnInfo.E, newObject.getApp_dynamic_materials());
    builder.addBoolean(columnInfo.F, newObject.getApp_employee_clock());
    builder.addBoolean(columnInfo.G, newObject.getApp_employee_clock_edit());
    builder.addBoolean(columnInfo.H, newObject.getApp_employee_dynamic_jobs());
    builder.addBoolean(columnInfo.I, newObject.getApp_employee_assign_time());
    builder.addBoolean(columnInfo.J, newObject.getApp_employee_production());
    builder.addBoolean(columnInfo.K, newObject.getApp_employee_notes());
    builder.addBoolean(columnInfo.L, newObject.getApp_employee_documents());
    builder.addBoolean(columnInfo.M, newObject.getApp_employee_job_signoff());
    builder.addBoolean(columnInfo.N, newObject.getApp_employee_job_details());
    builder.addBoolean(columnInfo.O, newObject.getApp_employee_view_job_totals());
    builder.addBoolean(columnInfo.P, newObject.getSchedule_limit_production_to_budgets());
    builder.addBoolean(columnInfo.Q, newObject.getSchedule_require_all_user_production_entry());
    builder.addInteger(columnInfo.R, newObject.getSchedule_feature_timeclock());
    builder.addBoolean(columnInfo.S, newObject.getForeman_edit_time());
    builder.addBoolean(columnInfo.T, newObject.getSupervisor_edit_time());
    builder.addBoolean(columnInfo.U, newObject.getSchedule_require_lunch());
    builder.addInteger(columnInfo.V, newObject.getSchedule_minimum_lunch());
    builder.addBoolean(columnInfo.W, newObject.getSchedule_allow_crew_lead_employee_lunch_start_stop());
    builder.addInteger(columnInfo.X, newObject.getSchedule_clock_in_earliest_time_seconds());
    builder.addBoolean(columnInfo.Y, newObject.getSchedule_require_photo_on_clock_events());
    builder.addInteger(columnInfo.Z, newObject.getSchedule_feature_jobs());
    builder.addInteger(columnInfo.a0, newObject.getSchedule_feature_time_assignment());
    builder.addBoolean(columnInfo.b0, newObject.getSchedule_require_time_allocation());
    builder.addInteger(columnInfo.c0, newObject.getSchedule_feature_production());
    builder.addBoolean(columnInfo.d0, newObject.getSchedule_enable_employee_production());
    builder.addInteger(columnInfo.e0, newObject.getSchedule_feature_equipment());
    builder.addInteger(columnInfo.f0, newObject.getSchedule_feature_notes());
    builder.addBoolean(columnInfo.g0, newObject.getSchedule_require_notes());
    builder.addBoolean(columnInfo.h0, newObject.getSchedule_require_jobsite_photo());
    builder.addInteger(columnInfo.i0, newObject.getSchedule_feature_materials());
    builder.addInteger(columnInfo.j0, newObject.getSchedule_feature_documents());
    builder.addBoolean(columnInfo.k0, newObject.getSchedule_feature_miscellaneous());
    builder.addInteger(columnInfo.l0, newObject.getSchedule_feature_job_signoff());
    builder.addBoolean(columnInfo.m0, newObject.getRequire_photo_gps_tracking());
    // id is written as well; it equals the id copyOrUpdate used to find the row, so the key does
    // not change.
    builder.addInteger(columnInfo.n0, newObject.getId());
    // Writes the collected values into the existing row whose primary key matches; no new row is
    // created.
    builder.updateExistingTopLevelObject();
    // realmObject already points at that row, so it now reads the new values.
    return realmObject;
  }

  /** Writes a new row straight through the table and returns its key; a null nullable field is left unset. */
  public static long insert(Realm realm, Organization object, HashMap<RealmModel, Long> cache) {
    // Only a live proxy of this Realm path returns early with its own object key. Frozen proxies
    // and proxies of other Realms are inserted as new rows.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(Organization.class);
    long tableNativePtr = table.getNativePtr();
    e2_2 columnInfo = (e2_2) realm.getSchema().getColumnInfo(Organization.class);
    long pkColumnKey = columnInfo.n0;
    // Searches the id column for the object's id before anything is created.
    long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    // An existing id goes to throwDuplicatePrimaryKeyException; for example, inserting two objects
    // with id 7 reaches it on the second.
    if (rowKey != Table.NO_MATCH) {
      Table.throwDuplicatePrimaryKeyException(object.getId());
    }
    // The row is created with its primary key set, so id is not among the fields written below.
    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
    // The row key is cached under the source object before its fields are written.
    cache.put(object, rowKey);
    // Every string column, required or nullable, is skipped when its value is null. Where
    // realmSet$organization_code would throw on null, insert just writes nothing.
    String organization_codeValue = object.getOrganization_code();
    if (organization_codeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, organization_codeValue, false);
    }
    String nameValue = object.getName();
    if (nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, nameValue, false);
    }
    String phoneValue = object.getPhone();
    if (phoneValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, phoneValue, false);
    }
    String addressValue = object.getAddress();
    if (addressValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, addressValue, false);
    }
    String accounting_code_1Value = object.getAccounting_code_1();
    if (accounting_code_1Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, accounting_code_1Value, false);
    }
    String accounting_code_2Value = object.getAccounting_code_2();
    if (accounting_code_2Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, accounting_code_2Value, false);
    }
    String accounting_code_3Value = object.getAccounting_code_3();
    if (accounting_code_3Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, accounting_code_3Value, false);
    }
    String foreman_nameValue = object.getForeman_name();
    if (foreman_nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, foreman_nameValue, false);
    }
    String supervisor_nameValue = object.getSupervisor_name();
    if (supervisor_nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, supervisor_nameValue, false);
    }
    // Booleans and ints have no null, so they are written on every insert.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowKey, object.getUse_km(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.o, rowKey, object.getGps_tracking_level(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.p, rowKey, object.getJob_default_geofence_size(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowKey, object.getApp_schedule_creation(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowKey, object.getApp_schedule_creation_multiple_per_day(), false);
    // The Date is stored as its getTime() milliseconds; for example, new Date(1000) is written as
    // 1000.
    Date app_schedule_creation_require_submissionValue = object.getApp_schedule_creation_require_submission();
    if (app_schedule_creation_require_submissionValue != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.s, rowKey, app_schedule_creation_require_submissionValue.getTime(), false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowKey, object.getApp_schedule_creation_no_crew(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowKey, object.getApp_schedule_creation_any_date(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowKey, object.getApp_schedule_creation_select_supervisor(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowKey, object.getApp_supervisors_see_all_schedules(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowKey, object.getApp_bulk_job_time_allocation(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y, rowKey, object.getRequired_minimum_lunch_threshold(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.z, rowKey, object.getAuto_download_size(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.A, rowKey, object.getDownload_warning_size(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowKey, object.getApp_dynamic_crew(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowKey, object.getApp_dynamic_jobs(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowKey, object.getApp_dynamic_equipment(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowKey, object.getApp_dynamic_materials(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowKey, object.getApp_employee_clock(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowKey, object.getApp_employee_clock_edit(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowKey, object.getApp_employee_dynamic_jobs(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowKey, object.getApp_employee_assign_time(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowKey, object.getApp_employee_production(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowKey, object.getApp_employee_notes(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowKey, object.getApp_employee_documents(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowKey, object.getApp_employee_job_signoff(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowKey, object.getApp_employee_job_details(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.O, rowKey, object.getApp_employee_view_job_totals(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.P, rowKey, object.getSchedule_limit_production_to_budgets(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.Q, rowKey, object.getSchedule_require_all_user_production_entry(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.R, rowKey, object.getSchedule_feature_timeclock(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.S, rowKey, object.getForeman_edit_time(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.T, rowKey, object.getSupervisor_edit_time(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.U, rowKey, object.getSchedule_require_lunch(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.V, rowKey, object.getSchedule_minimum_lunch(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.W, rowKey, object.getSchedule_allow_crew_lead_employee_lunch_start_stop(), false);
    // The Integer is written only when it is non-null, unboxed and widened to long.
    Integer schedule_clock_in_earliest_time_secondsValue = object.getSchedule_clock_in_earliest_time_seconds();
    if (schedule_clock_in_earliest_time_secondsValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.X, rowKey, schedule_clock_in_earliest_time_secondsValue, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.Y, rowKey, object.getSchedule_require_photo_on_clock_events(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.Z, rowKey, object.getSchedule_feature_jobs(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.a0, rowKey, object.getSchedule_feature_time_assignment(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.b0, rowKey, object.getSchedule_require_time_allocation(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.c0, rowKey, object.getSchedule_feature_production(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.d0, rowKey, object.getSchedule_enable_employee_production(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.e0, rowKey, object.getSchedule_feature_equipment(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.f0, rowKey, object.getSchedule_feature_notes(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.g0, rowKey, object.getSchedule_require_notes(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h0, rowKey, object.getSchedule_require_jobsite_photo(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.i0, rowKey, object.getSchedule_feature_materials(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.j0, rowKey, object.getSchedule_feature_documents(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.k0, rowKey, object.getSchedule_feature_miscellaneous(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.l0, rowKey, object.getSchedule_feature_job_signoff(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.m0, rowKey, object.getRequire_photo_gps_tracking(), false);
    // Returns the key of the row just created.
    return rowKey;
  }

  /**
   * The JSON must hold "id"; the object with that key is made. Keys absent from the JSON leave
   * their fields untouched; an explicit null on a non-nullable field throws.
   */
  public static com_alritor_crewtracksandroid_models_OrganizationRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
    final List<String> excludeFields = Collections.<String>emptyList();
    com_alritor_crewtracksandroid_models_OrganizationRealmProxy obj;
    // The id key is tested before anything is created; without it the method throws.
    if (json.has("id")) {
      if (json.isNull("id")) {
        // An explicit null id is handed to realm.e0 as a null key.
        obj = (com_alritor_crewtracksandroid_models_OrganizationRealmProxy) realm.e0(Organization.class, null, excludeFields);
      } else {
        // A present id is read with getInt and handed to realm.e0 as the key.
        obj = (com_alritor_crewtracksandroid_models_OrganizationRealmProxy) realm.e0(Organization.class, json.getInt("id"), excludeFields);
      }
    } else {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    if (json.has("organization_code")) {
      if (json.isNull("organization_code")) {
        // organization_code is required, so a JSON null reaches realmSet$organization_code and
        // throws there. By then the object exists and the fields set earlier keep their values.
        obj.realmSet$organization_code(null);
      } else {
        obj.realmSet$organization_code(json.getString("organization_code"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name(json.getString("name"));
      }
    }
    if (json.has("phone")) {
      // phone accepts null, so a JSON null clears the column.
      if (json.isNull("phone")) {
        obj.realmSet$phone(null);
      } else {
        obj.realmSet$phone(json.getString("phone"));
      }
    }
    if (json.has("address")) {
      if (json.isNull("address")) {
        obj.realmSet$address(null);
      } else {
        obj.realmSet$address(json.getString("address"));
      }
    }
    if (json.has("accounting_code_1")) {
      if (json.isNull("accounting_code_1")) {
        obj.realmSet$accounting_code_1(null);
      } else {
        obj.realmSet$accounting_code_1(json.getString("accounting_code_1"));
      }
    }
    if (json.has("accounting_code_2")) {
      if (json.isNull("accounting_code_2")) {
        obj.realmSet$accounting_code_2(null);
      } else {
        obj.realmSet$accounting_code_2(json.getString("accounting_code_2"));
      }
    }
    if (json.has("accounting_code_3")) {
      if (json.isNull("accounting_code_3")) {
        obj.realmSet$accounting_code_3(null);
      } else {
        obj.realmSet$accounting_code_3(json.getString("accounting_code_3"));
      }
    }
    if (json.has("foreman_name")) {
      if (json.isNull("foreman_name")) {
        // foreman_name is required like supervisor_name; the null is passed on and
        // realmSet$foreman_name throws.
        obj.realmSet$foreman_name(null);
      } else {
        obj.realmSet$foreman_name(json.getString("foreman_name"));
      }
    }
    if (json.has("supervisor_name")) {
      if (json.isNull("supervisor_name")) {
        obj.realmSet$supervisor_name(null);
      } else {
        obj.realmSet$supervisor_name(json.getString("supervisor_name"));
      }
    }
    if (json.has("use_km")) {
      if (json.isNull("use_km")) {
        // Primitive fields check for a JSON null here and throw before the setter. Every boolean
        // and int field below follows this rule except schedule_clock_in_earliest_time_seconds.
        throw new IllegalArgumentException("Trying to set non-nullable field 'use_km' to null.");
      } else {
        obj.realmSet$use_km(json.getBoolean("use_km"));
      }
    }
    if (json.has("gps_tracking_level")) {
      if (json.isNull("gps_tracking_level")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'gps_tracking_level' to null.");
      } else {
        // getInt already returns an int; the setter widens it to long for the column.
        obj.realmSet$gps_tracking_level((int) json.getInt("gps_tracking_level"));
      }
    }
    if (json.has("job_default_geofence_size")) {
      if (json.isNull("job_default_geofence_size")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'job_default_geofence_size' to null.");
      } else {
        obj.realmSet$job_default_geofence_size((int) json.getInt("job_default_geofence_size"));
      }
    }
    if (json.has("app_schedule_creation")) {
      if (json.isNull("app_schedule_creation")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_schedule_creation' to null.");
      } else {
        obj.realmSet$app_schedule_creation(json.getBoolean("app_schedule_creation"));
      }
    }
    if (json.has("app_schedule_creation_multiple_per_day")) {
      if (json.isNull("app_schedule_creation_multiple_per_day")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_schedule_creation_multiple_per_day' to null.");
      } else {
        obj.realmSet$app_schedule_creation_multiple_per_day(json.getBoolean("app_schedule_creation_multiple_per_day"));
      }
    }
    if (json.has("app_schedule_creation_require_submission")) {
      if (json.isNull("app_schedule_creation_require_submission")) {
        obj.realmSet$app_schedule_creation_require_submission(null);
      } else {
        // The date may arrive as a string or a number. A string goes to DateUtils2.parseDate, and
        // anything else is read with getLong as milliseconds.
        Object timestamp = json.get("app_schedule_creation_require_submission");
        if (timestamp instanceof String) {
          obj.realmSet$app_schedule_creation_require_submission(DateUtils2.parseDate((String) timestamp));
        } else {
          // For example, 1000 becomes new Date(1000), one second after the epoch.
          obj.realmSet$app_schedule_creation_require_submission(new Date(json.getLong("app_schedule_creation_require_submission")));
        }
      }
    }
    if (json.has("app_schedule_creation_no_crew")) {
      if (json.isNull("app_schedule_creation_no_crew")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_schedule_creation_no_crew' to null.");
      } else {
        obj.realmSet$app_schedule_creation_no_crew(json.getBoolean("app_schedule_creation_no_crew"));
      }
    }
    if (json.has("app_schedule_creation_any_date")) {
      if (json.isNull("app_schedule_creation_any_date")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_schedule_creation_any_date' to null.");
      } else {
        obj.realmSet$app_schedule_creation_any_date(json.getBoolean("app_schedule_creation_any_date"));
      }
    }
    if (json.has("app_schedule_creation_select_supervisor")) {
      if (json.isNull("app_schedule_creation_select_supervisor")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_schedule_creation_select_supervisor' to null.");
      } else {
        obj.realmSet$app_schedule_creation_select_supervisor(json.getBoolean("app_schedule_creation_select_supervisor"));
      }
    }
    if (json.has("app_supervisors_see_all_schedules")) {
      if (json.isNull("app_supervisors_see_all_schedules")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_supervisors_see_all_schedules' to null.");
      } else {
        obj.realmSet$app_supervisors_see_all_schedules(json.getBoolean("app_supervisors_see_all_schedules"));
      }
    }
    if (json.has("app_bulk_job_time_allocation")) {
      if (json.isNull("app_bulk_job_time_allocation")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_bulk_job_time_allocation' to null.");
      } else {
        obj.realmSet$app_bulk_job_time_allocation(json.getBoolean("app_bulk_job_time_allocation"));
      }
    }
    if (json.has("required_minimum_lunch_threshold")) {
      if (json.isNull("required_minimum_lunch_threshold")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'required_minimum_lunch_threshold' to null.");
      } else {
        obj.realmSet$required_minimum_lunch_threshold((int) json.getInt("required_minimum_lunch_threshold"));
      }
    }
    if (json.has("auto_download_size")) {
      if (json.isNull("auto_download_size")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'auto_download_size' to null.");
      } else {
        obj.realmSet$auto_download_size((int) json.getInt("auto_download_size"));
      }
    }
    if (json.has("download_warning_size")) {
      if (json.isNull("download_warning_size")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'download_warning_size' to null.");
      } else {
        obj.realmSet$download_warning_size((int) json.getInt("download_warning_size"));
      }
    }
    if (json.has("app_dynamic_crew")) {
      if (json.isNull("app_dynamic_crew")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_crew' to null.");
      } else {
        obj.realmSet$app_dynamic_crew(json.getBoolean("app_dynamic_crew"));
      }
    }
    if (json.has("app_dynamic_jobs")) {
      if (json.isNull("app_dynamic_jobs")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_jobs' to null.");
      } else {
        obj.realmSet$app_dynamic_jobs(json.getBoolean("app_dynamic_jobs"));
      }
    }
    if (json.has("app_dynamic_equipment")) {
      if (json.isNull("app_dynamic_equipment")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_equipment' to null.");
      } else {
        obj.realmSet$app_dynamic_equipment(json.getBoolean("app_dynamic_equipment"));
      }
    }
    if (json.has("app_dynamic_materials")) {
      if (json.isNull("app_dynamic_materials")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_dynamic_materials' to null.");
      } else {
        obj.realmSet$app_dynamic_materials(json.getBoolean("app_dynamic_materials"));
      }
    }
    if (json.has("app_employee_clock")) {
      if (json.isNull("app_employee_clock")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_clock' to null.");
      } else {
        obj.realmSet$app_employee_clock(json.getBoolean("app_employee_clock"));
      }
    }
    if (json.has("app_employee_clock_edit")) {
      if (json.isNull("app_employee_clock_edit")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_clock_edit' to null.");
      } else {
        obj.realmSet$app_employee_clock_edit(json.getBoolean("app_employee_clock_edit"));
      }
    }
    if (json.has("app_employee_dynamic_jobs")) {
      if (json.isNull("app_employee_dynamic_jobs")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_dynamic_jobs' to null.");
      } else {
        obj.realmSet$app_employee_dynamic_jobs(json.getBoolean("app_employee_dynamic_jobs"));
      }
    }
    if (json.has("app_employee_assign_time")) {
      if (json.isNull("app_employee_assign_time")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_assign_time' to null.");
      } else {
        obj.realmSet$app_employee_assign_time(json.getBoolean("app_employee_assign_time"));
      }
    }
    if (json.has("app_employee_production")) {
      if (json.isNull("app_employee_production")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_production' to null.");
      } else {
        obj.realmSet$app_employee_production(json.getBoolean("app_employee_production"));
      }
    }
    if (json.has("app_employee_notes")) {
      if (json.isNull("app_employee_notes")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_notes' to null.");
      } else {
        obj.realmSet$app_employee_notes(json.getBoolean("app_employee_notes"));
      }
    }
    if (json.has("app_employee_documents")) {
      if (json.isNull("app_employee_documents")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_documents' to null.");
      } else {
        obj.realmSet$app_employee_documents(json.getBoolean("app_employee_documents"));
      }
    }
    if (json.has("app_employee_job_signoff")) {
      if (json.isNull("app_employee_job_signoff")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_job_signoff' to null.");
      } else {
        obj.realmSet$app_employee_job_signoff(json.getBoolean("app_employee_job_signoff"));
      }
    }
    if (json.has("app_employee_job_details")) {
      if (json.isNull("app_employee_job_details")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_job_details' to null.");
      } else {
        obj.realmSet$app_employee_job_details(json.getBoolean("app_employee_job_details"));
      }
    }
    if (json.has("app_employee_view_job_totals")) {
      if (json.isNull("app_employee_view_job_totals")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'app_employee_view_job_totals' to null.");
      } else {
        obj.realmSet$app_employee_view_job_totals(json.getBoolean("app_employee_view_job_totals"));
      }
    }
    if (json.has("schedule_limit_production_to_budgets")) {
      if (json.isNull("schedule_limit_production_to_budgets")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_limit_production_to_budgets' to null.");
      } else {
        obj.realmSet$schedule_limit_production_to_budgets(json.getBoolean("schedule_limit_production_to_budgets"));
      }
    }
    if (json.has("schedule_require_all_user_production_entry")) {
      if (json.isNull("schedule_require_all_user_production_entry")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_require_all_user_production_entry' to null.");
      } else {
        obj.realmSet$schedule_require_all_user_production_entry(json.getBoolean("schedule_require_all_user_production_entry"));
      }
    }
    if (json.has("schedule_feature_timeclock")) {
      if (json.isNull("schedule_feature_timeclock")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_timeclock' to null.");
      } else {
        obj.realmSet$schedule_feature_timeclock((int) json.getInt("schedule_feature_timeclock"));
      }
    }
    if (json.has("foreman_edit_time")) {
      if (json.isNull("foreman_edit_time")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'foreman_edit_time' to null.");
      } else {
        obj.realmSet$foreman_edit_time(json.getBoolean("foreman_edit_time"));
      }
    }
    if (json.has("supervisor_edit_time")) {
      if (json.isNull("supervisor_edit_time")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_edit_time' to null.");
      } else {
        obj.realmSet$supervisor_edit_time(json.getBoolean("supervisor_edit_time"));
      }
    }
    if (json.has("schedule_require_lunch")) {
      if (json.isNull("schedule_require_lunch")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_require_lunch' to null.");
      } else {
        obj.realmSet$schedule_require_lunch(json.getBoolean("schedule_require_lunch"));
      }
    }
    if (json.has("schedule_minimum_lunch")) {
      if (json.isNull("schedule_minimum_lunch")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_minimum_lunch' to null.");
      } else {
        obj.realmSet$schedule_minimum_lunch((int) json.getInt("schedule_minimum_lunch"));
      }
    }
    if (json.has("schedule_allow_crew_lead_employee_lunch_start_stop")) {
      if (json.isNull("schedule_allow_crew_lead_employee_lunch_start_stop")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_allow_crew_lead_employee_lunch_start_stop' to null.");
      } else {
        obj.realmSet$schedule_allow_crew_lead_employee_lunch_start_stop(json.getBoolean("schedule_allow_crew_lead_employee_lunch_start_stop"));
      }
    }
    if (json.has("schedule_clock_in_earliest_time_seconds")) {
      if (json.isNull("schedule_clock_in_earliest_time_seconds")) {
        // The only integer field that accepts null: a JSON null clears it instead of throwing.
        obj.realmSet$schedule_clock_in_earliest_time_seconds(null);
      } else {
        obj.realmSet$schedule_clock_in_earliest_time_seconds((int) json.getInt("schedule_clock_in_earliest_time_seconds"));
      }
    }
    if (json.has("schedule_require_photo_on_clock_events")) {
      if (json.isNull("schedule_require_photo_on_clock_events")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_require_photo_on_clock_events' to null.");
      } else {
        obj.realmSet$schedule_require_photo_on_clock_events(json.getBoolean("schedule_require_photo_on_clock_events"));
      }
    }
    if (json.has("schedule_feature_jobs")) {
      if (json.isNull("schedule_feature_jobs")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_jobs' to null.");
      } else {
        obj.realmSet$schedule_feature_jobs((int) json.getInt("schedule_feature_jobs"));
      }
    }
    if (json.has("schedule_feature_time_assignment")) {
      if (json.isNull("schedule_feature_time_assignment")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_time_assignment' to null.");
      } else {
        obj.realmSet$schedule_feature_time_assignment((int) json.getInt("schedule_feature_time_assignment"));
      }
    }
    if (json.has("schedule_require_time_allocation")) {
      if (json.isNull("schedule_require_time_allocation")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_require_time_allocation' to null.");
      } else {
        obj.realmSet$schedule_require_time_allocation(json.getBoolean("schedule_require_time_allocation"));
      }
    }
    if (json.has("schedule_feature_production")) {
      if (json.isNull("schedule_feature_production")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_production' to null.");
      } else {
        obj.realmSet$schedule_feature_production((int) json.getInt("schedule_feature_production"));
      }
    }
    if (json.has("schedule_enable_employee_production")) {
      if (json.isNull("schedule_enable_employee_production")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_enable_employee_production' to null.");
      } else {
        obj.realmSet$schedule_enable_employee_production(json.getBoolean("schedule_enable_employee_production"));
      }
    }
    if (json.has("schedule_feature_equipment")) {
      if (json.isNull("schedule_feature_equipment")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_equipment' to null.");
      } else {
        obj.realmSet$schedule_feature_equipment((int) json.getInt("schedule_feature_equipment"));
      }
    }
    if (json.has("schedule_feature_notes")) {
      if (json.isNull("schedule_feature_notes")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_notes' to null.");
      } else {
        obj.realmSet$schedule_feature_notes((int) json.getInt("schedule_feature_notes"));
      }
    }
    if (json.has("schedule_require_notes")) {
      if (json.isNull("schedule_require_notes")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_require_notes' to null.");
      } else {
        obj.realmSet$schedule_require_notes(json.getBoolean("schedule_require_notes"));
      }
    }
    if (json.has("schedule_require_jobsite_photo")) {
      if (json.isNull("schedule_require_jobsite_photo")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_require_jobsite_photo' to null.");
      } else {
        obj.realmSet$schedule_require_jobsite_photo(json.getBoolean("schedule_require_jobsite_photo"));
      }
    }
    if (json.has("schedule_feature_materials")) {
      if (json.isNull("schedule_feature_materials")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_materials' to null.");
      } else {
        obj.realmSet$schedule_feature_materials((int) json.getInt("schedule_feature_materials"));
      }
    }
    if (json.has("schedule_feature_documents")) {
      if (json.isNull("schedule_feature_documents")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_documents' to null.");
      } else {
        obj.realmSet$schedule_feature_documents((int) json.getInt("schedule_feature_documents"));
      }
    }
    if (json.has("schedule_feature_miscellaneous")) {
      if (json.isNull("schedule_feature_miscellaneous")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_miscellaneous' to null.");
      } else {
        obj.realmSet$schedule_feature_miscellaneous(json.getBoolean("schedule_feature_miscellaneous"));
      }
    }
    if (json.has("schedule_feature_job_signoff")) {
      if (json.isNull("schedule_feature_job_signoff")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_feature_job_signoff' to null.");
      } else {
        obj.realmSet$schedule_feature_job_signoff((int) json.getInt("schedule_feature_job_signoff"));
      }
    }
    if (json.has("require_photo_gps_tracking")) {
      if (json.isNull("require_photo_gps_tracking")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'require_photo_gps_tracking' to null.");
      } else {
        obj.realmSet$require_photo_gps_tracking(json.getBoolean("require_photo_gps_tracking"));
      }
    }
    // Fields whose keys were absent keep the values the object had when it was created.
    return obj;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // getClass must match exactly, so an unmanaged Organization never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_OrganizationRealmProxy other = (com_alritor_crewtracksandroid_models_OrganizationRealmProxy) o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // A null-safe path comparison in which two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen proxy never equals a live one, even for the same row.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Different version IDs make proxies unequal, so two snapshots of one row at different
    // versions differ.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    // Table names are compared null-safely, and then the object key decides.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The same path, state, version and table together with the same object key mean the same row.
    return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    // Uses the path, table name and object key, all of which equals compares, so equal proxies
    // share a hash. Frozen state and version are left out, so unequal proxies of one row hash
    // alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    // For example, with both strings null and key 5: 17*31 = 527, 527*31 = 16337, 16337*31 + 5 =
    // 506452.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key to 32 bits. Key 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, whose int cast is
    // 0.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid object prints a fixed text before any column is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Fields appear in schema order, each as {name:value}, between the prefix and a closing
    // bracket; the tail reads, for example, ,{id:7}].
    StringBuilder stringBuilder = new StringBuilder("Organization = proxy[");
    stringBuilder.append("{organization_code:");
    // The getter runs twice, once for the test and once for the value, and each run does its own
    // checkIfValid.
    stringBuilder.append(realmGet$organization_code() != null ? realmGet$organization_code() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phone:");
    stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{address:");
    stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_1:");
    stringBuilder.append(realmGet$accounting_code_1() != null ? realmGet$accounting_code_1() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_2:");
    stringBuilder.append(realmGet$accounting_code_2() != null ? realmGet$accounting_code_2() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_3:");
    stringBuilder.append(realmGet$accounting_code_3() != null ? realmGet$accounting_code_3() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{foreman_name:");
    stringBuilder.append(realmGet$foreman_name() != null ? realmGet$foreman_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{supervisor_name:");
    stringBuilder.append(realmGet$supervisor_name() != null ? realmGet$supervisor_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{use_km:");
    stringBuilder.append(realmGet$use_km());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gps_tracking_level:");
    stringBuilder.append(realmGet$gps_tracking_level());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{job_default_geofence_size:");
    stringBuilder.append(realmGet$job_default_geofence_size());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_schedule_creation:");
    stringBuilder.append(realmGet$app_schedule_creation());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_schedule_creation_multiple_per_day:");
    stringBuilder.append(realmGet$app_schedule_creation_multiple_per_day());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_schedule_creation_require_submission:");
    // A null Date prints as null; otherwise the Date's own toString is used.
    stringBuilder.append(realmGet$app_schedule_creation_require_submission() != null ? realmGet$app_schedule_creation_require_submission() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_schedule_creation_no_crew:");
    stringBuilder.append(realmGet$app_schedule_creation_no_crew());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_schedule_creation_any_date:");
    stringBuilder.append(realmGet$app_schedule_creation_any_date());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_schedule_creation_select_supervisor:");
    stringBuilder.append(realmGet$app_schedule_creation_select_supervisor());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_supervisors_see_all_schedules:");
    stringBuilder.append(realmGet$app_supervisors_see_all_schedules());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_bulk_job_time_allocation:");
    stringBuilder.append(realmGet$app_bulk_job_time_allocation());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{required_minimum_lunch_threshold:");
    stringBuilder.append(realmGet$required_minimum_lunch_threshold());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{auto_download_size:");
    stringBuilder.append(realmGet$auto_download_size());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{download_warning_size:");
    stringBuilder.append(realmGet$download_warning_size());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_dynamic_crew:");
    stringBuilder.append(realmGet$app_dynamic_crew());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_dynamic_jobs:");
    stringBuilder.append(realmGet$app_dynamic_jobs());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_dynamic_equipment:");
    stringBuilder.append(realmGet$app_dynamic_equipment());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_dynamic_materials:");
    stringBuilder.append(realmGet$app_dynamic_materials());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_clock:");
    stringBuilder.append(realmGet$app_employee_clock());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_clock_edit:");
    stringBuilder.append(realmGet$app_employee_clock_edit());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_dynamic_jobs:");
    stringBuilder.append(realmGet$app_employee_dynamic_jobs());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_assign_time:");
    stringBuilder.append(realmGet$app_employee_assign_time());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_production:");
    stringBuilder.append(realmGet$app_employee_production());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_notes:");
    stringBuilder.append(realmGet$app_employee_notes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_documents:");
    stringBuilder.append(realmGet$app_employee_documents());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_job_signoff:");
    stringBuilder.append(realmGet$app_employee_job_signoff());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_job_details:");
    stringBuilder.append(realmGet$app_employee_job_details());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{app_employee_view_job_totals:");
    stringBuilder.append(realmGet$app_employee_view_job_totals());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_limit_production_to_budgets:");
    stringBuilder.append(realmGet$schedule_limit_production_to_budgets());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_require_all_user_production_entry:");
    stringBuilder.append(realmGet$schedule_require_all_user_production_entry());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_timeclock:");
    stringBuilder.append(realmGet$schedule_feature_timeclock());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{foreman_edit_time:");
    stringBuilder.append(realmGet$foreman_edit_time());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{supervisor_edit_time:");
    stringBuilder.append(realmGet$supervisor_edit_time());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_require_lunch:");
    stringBuilder.append(realmGet$schedule_require_lunch());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_minimum_lunch:");
    stringBuilder.append(realmGet$schedule_minimum_lunch());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_allow_crew_lead_employee_lunch_start_stop:");
    stringBuilder.append(realmGet$schedule_allow_crew_lead_employee_lunch_start_stop());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_clock_in_earliest_time_seconds:");
    // The Integer prints as null when the column is cleared.
    stringBuilder.append(realmGet$schedule_clock_in_earliest_time_seconds() != null ? realmGet$schedule_clock_in_earliest_time_seconds() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_require_photo_on_clock_events:");
    stringBuilder.append(realmGet$schedule_require_photo_on_clock_events());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_jobs:");
    stringBuilder.append(realmGet$schedule_feature_jobs());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_time_assignment:");
    stringBuilder.append(realmGet$schedule_feature_time_assignment());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_require_time_allocation:");
    stringBuilder.append(realmGet$schedule_require_time_allocation());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_production:");
    stringBuilder.append(realmGet$schedule_feature_production());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_enable_employee_production:");
    stringBuilder.append(realmGet$schedule_enable_employee_production());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_equipment:");
    stringBuilder.append(realmGet$schedule_feature_equipment());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_notes:");
    stringBuilder.append(realmGet$schedule_feature_notes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_require_notes:");
    stringBuilder.append(realmGet$schedule_require_notes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_require_jobsite_photo:");
    stringBuilder.append(realmGet$schedule_require_jobsite_photo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_materials:");
    stringBuilder.append(realmGet$schedule_feature_materials());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_documents:");
    stringBuilder.append(realmGet$schedule_feature_documents());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_miscellaneous:");
    stringBuilder.append(realmGet$schedule_feature_miscellaneous());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_feature_job_signoff:");
    stringBuilder.append(realmGet$schedule_feature_job_signoff());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{require_photo_gps_tracking:");
    stringBuilder.append(realmGet$require_photo_gps_tracking());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    // id is printed last without a trailing comma, and the bracket then closes the list.
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
