/*
 * Maps the User model onto a table of 37 columns and back again. A static block describes the
 * columns expected for "User", and createColumnInfo later resolves the live column keys that every
 * accessor indexes by. A managed instance is built only after the caller fills
 * BaseRealm.objectContext; realm$injectObjectContext copies the realm, row and flags from it into
 * proxyState, which every getter and setter then reads. The static methods move data between plain
 * User objects and rows: copyOrUpdate chooses copy or update by primary key, insert writes through
 * the native table, createDetachedCopy reads a row back out, and createOrUpdateUsingJsonObject
 * applies JSON keys one by one.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.User;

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
 * Realm's generated proxy of User: a managed User reads and writes its row through proxyState.
 * User declares no realmGet$/realmSet$ accessors, so the static copies read an unmanaged object
 * through its own getters and fill a detached copy through its setters; the row accessors live here.
 * 37 persisted fields; id is the primary key.
 */
public class com_alritor_crewtracksandroid_models_UserRealmProxy extends User
    implements RealmObjectProxy {

  /**
   * The column layout declared for "User", assigned once in the static block below. The keys the
   * accessors actually use come from createColumnInfo, which reads them from the opened schema,
   * not from this value.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Holds the column keys this proxy indexes its row by. It is set from the context in
   * realm$injectObjectContext and cast to A2_2 there, so a context carrying column info of another
   * type fails with ClassCastException.
   */
  public A2_2 columnInfo;
  /**
   * Null until realm$injectObjectContext runs. Once set it carries the realm, the row and the
   * default-value flag that every accessor consults, and realm$injectObjectContext never replaces
   * it after that.
   */
  public ProxyState<User> proxyState;

  static {
    // The name "User" and the count 37 must stay in step with the 37 calls that follow and with
    // createColumnInfo, which asks the schema for the same name and also passes 37.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User", 37);
    // The third argument is true only for id. The fourth is true exactly for the columns whose
    // setters below refuse null, such as code, username, display_name and every int or boolean. It
    // is false for the columns that accept null, such as first_name and gps_tracking_level.
    builder.b("code", RealmFieldType.STRING, false, true);
    builder.b("first_name", RealmFieldType.STRING, false, false);
    builder.b("last_name", RealmFieldType.STRING, false, false);
    builder.b("email", RealmFieldType.STRING, false, false);
    builder.b("username", RealmFieldType.STRING, false, true);
    builder.b("display_name", RealmFieldType.STRING, false, true);
    builder.b("title", RealmFieldType.STRING, false, false);
    // This is the first integer column. organization_id, user_type_id, geofence_option and id are
    // read back with an int cast, while gps_tracking_level, declared with false as its fourth
    // argument, is the one integer column that can hold null.
    builder.b("organization_id", RealmFieldType.INTEGER, false, true);
    builder.b("user_type_id", RealmFieldType.INTEGER, false, true);
    builder.b("enable_timecard", RealmFieldType.BOOLEAN, false, true);
    builder.b("enable_timecard_production_units", RealmFieldType.BOOLEAN, false, true);
    builder.b("role_primary_contact", RealmFieldType.BOOLEAN, false, true);
    builder.b("active", RealmFieldType.BOOLEAN, false, true);
    builder.b("mobile_phone", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_1", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_2", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_3", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_4", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_5", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_6", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_7", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_8", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_9", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_10", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_11", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_12", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_13", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_14", RealmFieldType.STRING, false, false);
    builder.b("accounting_code_15", RealmFieldType.STRING, false, false);
    // The only integer declared with false as its fourth argument, matching the Integer type and
    // the null branches of its getter and setter.
    builder.b("gps_tracking_level", RealmFieldType.INTEGER, false, false);
    builder.b("geofence_enabled", RealmFieldType.BOOLEAN, false, true);
    builder.b("geofence_option", RealmFieldType.INTEGER, false, true);
    builder.b("require_geofence_clock_in", RealmFieldType.BOOLEAN, false, true);
    builder.b("require_geofence_clock_out", RealmFieldType.BOOLEAN, false, true);
    builder.b("require_geofence_explanation", RealmFieldType.BOOLEAN, false, true);
    builder.b("system_account", RealmFieldType.BOOLEAN, false, true);
    // id is declared last and is the only column with true as its third argument; realmSet$id
    // refuses any change to it once construction is over.
    builder.b("id", RealmFieldType.INTEGER, true, true);
    expectedObjectSchemaInfo = builder.build();
  }

  /** Must be preceded by objectContext.set(...), which lets realm$injectObjectContext fill proxyState. */
  public com_alritor_crewtracksandroid_models_UserRealmProxy() {
    // Relies on proxyState having been filled before this body runs; if it is still null this line
    // throws NullPointerException. After this call the setters stop taking their
    // under-construction branch and write through the row with a validity check instead.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // Returns early so a second call keeps the existing state instead of rebinding the proxy to
    // whatever the shared context holds at that moment.
    if (proxyState != null) {
      return;
    }
    // Reads the context the caller filled just before construction. copy and copyOrUpdate set it,
    // build the proxy and then clear it, so it must be read inside that window.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (A2_2) context.getColumnInfo();
    proxyState = new ProxyState<User>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Copies the default-value flag that the setters check while under construction. copy and
    // copyOrUpdate both pass false, so any value assigned to the proxy during its construction is
    // discarded.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // The exclude list is stored as given; both places in this class that fill the context pass an
    // empty list.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @SuppressWarnings("cast")
  public final String realmGet$code() {
    // Validates the realm before the row is touched, so a getter on an unusable realm fails here
    // rather than inside the row read.
    proxyState.getRealm$realm().checkIfValid();
    // There is no null check here, unlike first_name: code has true as its fourth schema argument
    // and its setter rejects null, so the column is read as a plain string. The key used is the
    // one createColumnInfo stored in e for "code".
    return proxyState.getRow$realm().getString(columnInfo.e);
  }

  public final void realmSet$code(String value) {
    // While under construction the value goes to the table by the row's object key instead of
    // through the row setter, and the realm validity check is skipped.
    if (proxyState.isUnderConstruction()) {
      // With default values not accepted, as copy and copyOrUpdate arrange, the value is dropped
      // and the column keeps what the row already holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // The null check also applies in the construction branch, so a non-nullable column cannot
        // be left null even while the object is being set up.
        throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
      }
      row.getTable().v(columnInfo.e, row.getObjectKey(), value);
      return;
    }
    // After construction every write checks the realm first. The null check then runs before
    // anything is written, so a rejected null leaves the column unchanged.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.e, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$first_name() {
    proxyState.getRealm$realm().checkIfValid();
    // first_name is nullable, so a null column is reported as Java null before getString is tried.
    if (proxyState.getRow$realm().isNull(columnInfo.f)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.f);
  }

  public final void realmSet$first_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null value takes a separate table call that receives no value. A non-null value goes
      // through the same call that the non-nullable code setter uses.
      if (value == null) {
        row.getTable().u(columnInfo.f, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Null clears the column with setNull instead of throwing, which is the only difference from
      // realmSet$code.
      proxyState.getRow$realm().setNull(columnInfo.f);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.f, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$last_name() {
    proxyState.getRealm$realm().checkIfValid();
    // This is the same nullable read as first_name, on the key createColumnInfo stored in g for
    // "last_name".
    if (proxyState.getRow$realm().isNull(columnInfo.g)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.g);
  }

  public final void realmSet$last_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Under construction a null last_name is passed on rather than rejected, matching the false
      // fourth argument in the schema.
      if (value == null) {
        row.getTable().u(columnInfo.g, row.getObjectKey());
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

  @SuppressWarnings("cast")
  public final String realmGet$email() {
    proxyState.getRealm$realm().checkIfValid();
    // email is nullable, so a null column comes back as null; the key is the one stored in h.
    if (proxyState.getRow$realm().isNull(columnInfo.h)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.h);
  }

  public final void realmSet$email(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // This follows the same two-way split as first_name: a null takes the table call without a
      // value, and a string takes the one with a value.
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

  @SuppressWarnings("cast")
  public final String realmGet$username() {
    proxyState.getRealm$realm().checkIfValid();
    // This is read without a null check, like code, because username has a rejecting setter and
    // true as its fourth schema argument.
    return proxyState.getRow$realm().getString(columnInfo.i);
  }

  public final void realmSet$username(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // A null username is refused even during construction, so a caller that fills fields one
        // by one must supply a value.
        throw new IllegalArgumentException("Trying to set non-nullable field 'username' to null.");
      }
      row.getTable().v(columnInfo.i, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'username' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.i, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$display_name() {
    proxyState.getRealm$realm().checkIfValid();
    // display_name is read without a null check; the key is the one stored in j.
    return proxyState.getRow$realm().getString(columnInfo.j);
  }

  public final void realmSet$display_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // This is the same null refusal as username, with the field name in the message so the
        // failing column can be told apart.
        throw new IllegalArgumentException("Trying to set non-nullable field 'display_name' to null.");
      }
      row.getTable().v(columnInfo.j, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'display_name' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.j, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    // title is nullable, so a null column comes back as null; the key is the one stored in k.
    if (proxyState.getRow$realm().isNull(columnInfo.k)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.k);
  }

  public final void realmSet$title(String value) {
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
      // Null clears the title column rather than throwing.
      proxyState.getRow$realm().setNull(columnInfo.k);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.k, value);
  }

  @SuppressWarnings("cast")
  public final int realmGet$organization_id() {
    proxyState.getRealm$realm().checkIfValid();
    // The column is read as a long and cast to int, which keeps only the low 32 bits: a stored
    // 4294967297 (2^32 + 1) would come back as 1. Every value this class writes starts as an int,
    // so those values round-trip unchanged.
    return (int) proxyState.getRow$realm().getLong(columnInfo.l);
  }

  public final void realmSet$organization_id(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A primitive int cannot be null, so there is no null branch. Under construction the value
      // goes to the table by object key like the strings do.
      row.getTable().t(columnInfo.l, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // setLong receives the int widened to long. For example, -1 is stored as -1L, so the int cast
    // in the getter returns it unchanged.
    proxyState.getRow$realm().setLong(columnInfo.l, value);
  }

  @SuppressWarnings("cast")
  public final int realmGet$user_type_id() {
    proxyState.getRealm$realm().checkIfValid();
    // This is the same long-to-int read as organization_id, on the key stored in m.
    return (int) proxyState.getRow$realm().getLong(columnInfo.m);
  }

  public final void realmSet$user_type_id(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.m, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.m, value);
  }

  @SuppressWarnings("cast")
  public final boolean realmGet$enable_timecard() {
    proxyState.getRealm$realm().checkIfValid();
    // Boolean columns are non-nullable, so the value is returned directly; the key is the one
    // stored in n.
    return proxyState.getRow$realm().getBoolean(columnInfo.n);
  }

  public final void realmSet$enable_timecard(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Booleans, like ints, have no null branch; under construction they go to the table by
      // object key.
      row.getTable().q(columnInfo.n, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction the boolean is written through the row once the realm passes its validity
    // check.
    proxyState.getRow$realm().setBoolean(columnInfo.n, value);
  }

  @SuppressWarnings("cast")
  public final boolean realmGet$enable_timecard_production_units() {
    proxyState.getRealm$realm().checkIfValid();
    // The same boolean read, on the key stored in o.
    return proxyState.getRow$realm().getBoolean(columnInfo.o);
  }

  public final void realmSet$enable_timecard_production_units(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.o, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.o, value);
  }

  @SuppressWarnings("cast")
  public final boolean realmGet$role_primary_contact() {
    proxyState.getRealm$realm().checkIfValid();
    // The same boolean read, on the key stored in p.
    return proxyState.getRow$realm().getBoolean(columnInfo.p);
  }

  public final void realmSet$role_primary_contact(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.p, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.p, value);
  }

  @SuppressWarnings("cast")
  public final boolean realmGet$active() {
    proxyState.getRealm$realm().checkIfValid();
    // The same boolean read, on the key stored in q for "active".
    return proxyState.getRow$realm().getBoolean(columnInfo.q);
  }

  public final void realmSet$active(boolean value) {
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

  @SuppressWarnings("cast")
  public final String realmGet$mobile_phone() {
    proxyState.getRealm$realm().checkIfValid();
    // mobile_phone is nullable and is read on the key stored in r.
    if (proxyState.getRow$realm().isNull(columnInfo.r)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.r);
  }

  public final void realmSet$mobile_phone(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.r, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.r, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Null clears mobile_phone rather than throwing.
      proxyState.getRow$realm().setNull(columnInfo.r);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.r, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_1() {
    proxyState.getRealm$realm().checkIfValid();
    // The fifteen accounting_code columns share one pattern: a nullable string, keys s through G
    // from createColumnInfo in order, and null cleared rather than rejected.
    if (proxyState.getRow$realm().isNull(columnInfo.s)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.s);
  }

  public final void realmSet$accounting_code_1(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // A null accounting code during construction takes the value-less table call, just as the
        // other nullable strings do.
        row.getTable().u(columnInfo.s, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.s, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.s);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.s, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_2() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_2 reads the key stored in t. These accessors differ only in name and key, so
    // each key must match the assignment in createColumnInfo or two fields would silently swap.
    if (proxyState.getRow$realm().isNull(columnInfo.t)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.t);
  }

  public final void realmSet$accounting_code_2(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.t, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.t, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.t);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.t, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_3() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_3 uses the key stored in u.
    if (proxyState.getRow$realm().isNull(columnInfo.u)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.u);
  }

  public final void realmSet$accounting_code_3(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.u, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.u, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.u);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.u, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_4() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_4 uses the key stored in v.
    if (proxyState.getRow$realm().isNull(columnInfo.v)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.v);
  }

  public final void realmSet$accounting_code_4(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.v, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.v, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.v);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.v, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_5() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_5 uses the key stored in w.
    if (proxyState.getRow$realm().isNull(columnInfo.w)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.w);
  }

  public final void realmSet$accounting_code_5(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.w, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.w, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.w);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.w, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_6() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_6 uses the key stored in x.
    if (proxyState.getRow$realm().isNull(columnInfo.x)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.x);
  }

  public final void realmSet$accounting_code_6(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.x, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.x, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.x);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.x, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_7() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_7 uses the key stored in y.
    if (proxyState.getRow$realm().isNull(columnInfo.y)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.y);
  }

  public final void realmSet$accounting_code_7(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.y, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.y, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.y);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.y, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_8() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_8 uses the key stored in z.
    if (proxyState.getRow$realm().isNull(columnInfo.z)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.z);
  }

  public final void realmSet$accounting_code_8(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.z, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.z, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.z);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.z, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_9() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_9 uses the key stored in A, the first of the upper-case keys assigned after
    // z.
    if (proxyState.getRow$realm().isNull(columnInfo.A)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.A);
  }

  public final void realmSet$accounting_code_9(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.A, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.A, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.A);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.A, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_10() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_10 uses the key stored in B.
    if (proxyState.getRow$realm().isNull(columnInfo.B)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.B);
  }

  public final void realmSet$accounting_code_10(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.B, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.B, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.B);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.B, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_11() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_11 uses the key stored in C.
    if (proxyState.getRow$realm().isNull(columnInfo.C)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.C);
  }

  public final void realmSet$accounting_code_11(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.C, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.C, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.C);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.C, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_12() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_12 uses the key stored in D.
    if (proxyState.getRow$realm().isNull(columnInfo.D)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.D);
  }

  public final void realmSet$accounting_code_12(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.D, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.D, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.D);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.D, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_13() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_13 uses the key stored in E.
    if (proxyState.getRow$realm().isNull(columnInfo.E)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.E);
  }

  public final void realmSet$accounting_code_13(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.E, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.E, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.E);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.E, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_14() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_14 uses the key stored in F.
    if (proxyState.getRow$realm().isNull(columnInfo.F)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.F);
  }

  public final void realmSet$accounting_code_14(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.F, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.F, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.F);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.F, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$accounting_code_15() {
    proxyState.getRealm$realm().checkIfValid();
    // accounting_code_15 uses the key stored in G, the last of the accounting columns.
    if (proxyState.getRow$realm().isNull(columnInfo.G)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.G);
  }

  public final void realmSet$accounting_code_15(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.G, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.G, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.G);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.G, value);
  }

  @SuppressWarnings("cast")
  public final Integer realmGet$gps_tracking_level() {
    proxyState.getRealm$realm().checkIfValid();
    // The Integer return type lets a null column surface as null. Otherwise the long is cast to
    // int and autoboxed.
    if (proxyState.getRow$realm().isNull(columnInfo.H)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.H);
  }

  public final void realmSet$gps_tracking_level(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // This null check has to come first: value is an Integer, and unboxing a null for the call
      // below would throw NullPointerException.
      if (value == null) {
        row.getTable().u(columnInfo.H, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.H, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.H);
      return;
    }
    // value is known to be non-null here and is unboxed and widened to long.
    proxyState.getRow$realm().setLong(columnInfo.H, value);
  }

  @SuppressWarnings("cast")
  public final boolean realmGet$geofence_enabled() {
    proxyState.getRealm$realm().checkIfValid();
    // geofence_enabled is a non-nullable boolean on the key stored in I.
    return proxyState.getRow$realm().getBoolean(columnInfo.I);
  }

  public final void realmSet$geofence_enabled(boolean value) {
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

  @SuppressWarnings("cast")
  public final int realmGet$geofence_option() {
    proxyState.getRealm$realm().checkIfValid();
    // geofence_option is a plain int, unlike gps_tracking_level. It uses the same low-32-bit cast,
    // on the key stored in J.
    return (int) proxyState.getRow$realm().getLong(columnInfo.J);
  }

  public final void realmSet$geofence_option(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.J, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.J, value);
  }

  @SuppressWarnings("cast")
  public final boolean realmGet$require_geofence_clock_in() {
    proxyState.getRealm$realm().checkIfValid();
    // require_geofence_clock_in is read from the key stored in K.
    return proxyState.getRow$realm().getBoolean(columnInfo.K);
  }

  public final void realmSet$require_geofence_clock_in(boolean value) {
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

  @SuppressWarnings("cast")
  public final boolean realmGet$require_geofence_clock_out() {
    proxyState.getRealm$realm().checkIfValid();
    // require_geofence_clock_out is read from the key stored in L.
    return proxyState.getRow$realm().getBoolean(columnInfo.L);
  }

  public final void realmSet$require_geofence_clock_out(boolean value) {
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

  @SuppressWarnings("cast")
  public final boolean realmGet$require_geofence_explanation() {
    proxyState.getRealm$realm().checkIfValid();
    // require_geofence_explanation is read from the key stored in M.
    return proxyState.getRow$realm().getBoolean(columnInfo.M);
  }

  public final void realmSet$require_geofence_explanation(boolean value) {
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

  @SuppressWarnings("cast")
  public final boolean realmGet$system_account() {
    proxyState.getRealm$realm().checkIfValid();
    // system_account is read from the key stored in N, the last boolean column.
    return proxyState.getRow$realm().getBoolean(columnInfo.N);
  }

  public final void realmSet$system_account(boolean value) {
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

  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    // id is read on the key stored in O and cast to int like the other integer columns.
    return (int) proxyState.getRow$realm().getLong(columnInfo.O);
  }

  public final void realmSet$id(int value) {
    // No comparison is made: a value passed during construction is ignored even when it differs
    // from the row's key.
    if (proxyState.isUnderConstruction()) {
      // The key was written when the row was made.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // This runs after the validity check, so a closed or invalid realm reports that first. Any
    // value then throws, including the one already stored.
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /** Reads the column keys from the live schema by field name; 37 columns. */
  public static A2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // Each addColumnDetails result is kept in a one-letter field, from e for code through O for id
    // in schema order. Every accessor and copy method in this class indexes by these same letters.
    A2_2 columnInfo = new A2_2(37, true);
    // The table is looked up by the same name the static block declared; the keys come from the
    // opened file, not from expectedObjectSchemaInfo.
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User");
    columnInfo.e = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("first_name", "first_name", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("last_name", "last_name", objectSchemaInfo);
    columnInfo.h = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
    columnInfo.i = columnInfo.addColumnDetails("username", "username", objectSchemaInfo);
    columnInfo.j = columnInfo.addColumnDetails("display_name", "display_name", objectSchemaInfo);
    columnInfo.k = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
    columnInfo.l = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
    columnInfo.m = columnInfo.addColumnDetails("user_type_id", "user_type_id", objectSchemaInfo);
    columnInfo.n = columnInfo.addColumnDetails("enable_timecard", "enable_timecard", objectSchemaInfo);
    columnInfo.o = columnInfo.addColumnDetails("enable_timecard_production_units", "enable_timecard_production_units", objectSchemaInfo);
    columnInfo.p = columnInfo.addColumnDetails("role_primary_contact", "role_primary_contact", objectSchemaInfo);
    columnInfo.q = columnInfo.addColumnDetails("active", "active", objectSchemaInfo);
    columnInfo.r = columnInfo.addColumnDetails("mobile_phone", "mobile_phone", objectSchemaInfo);
    columnInfo.s = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
    columnInfo.t = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
    columnInfo.u = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
    columnInfo.v = columnInfo.addColumnDetails("accounting_code_4", "accounting_code_4", objectSchemaInfo);
    columnInfo.w = columnInfo.addColumnDetails("accounting_code_5", "accounting_code_5", objectSchemaInfo);
    columnInfo.x = columnInfo.addColumnDetails("accounting_code_6", "accounting_code_6", objectSchemaInfo);
    columnInfo.y = columnInfo.addColumnDetails("accounting_code_7", "accounting_code_7", objectSchemaInfo);
    columnInfo.z = columnInfo.addColumnDetails("accounting_code_8", "accounting_code_8", objectSchemaInfo);
    columnInfo.A = columnInfo.addColumnDetails("accounting_code_9", "accounting_code_9", objectSchemaInfo);
    columnInfo.B = columnInfo.addColumnDetails("accounting_code_10", "accounting_code_10", objectSchemaInfo);
    columnInfo.C = columnInfo.addColumnDetails("accounting_code_11", "accounting_code_11", objectSchemaInfo);
    columnInfo.D = columnInfo.addColumnDetails("accounting_code_12", "accounting_code_12", objectSchemaInfo);
    columnInfo.E = columnInfo.addColumnDetails("accounting_code_13", "accounting_code_13", objectSchemaInfo);
    columnInfo.F = columnInfo.addColumnDetails("accounting_code_14", "accounting_code_14", objectSchemaInfo);
    columnInfo.G = columnInfo.addColumnDetails("accounting_code_15", "accounting_code_15", objectSchemaInfo);
    columnInfo.H = columnInfo.addColumnDetails("gps_tracking_level", "gps_tracking_level", objectSchemaInfo);
    columnInfo.I = columnInfo.addColumnDetails("geofence_enabled", "geofence_enabled", objectSchemaInfo);
    columnInfo.J = columnInfo.addColumnDetails("geofence_option", "geofence_option", objectSchemaInfo);
    columnInfo.K = columnInfo.addColumnDetails("require_geofence_clock_in", "require_geofence_clock_in", objectSchemaInfo);
    columnInfo.L = columnInfo.addColumnDetails("require_geofence_clock_out", "require_geofence_clock_out", objectSchemaInfo);
    columnInfo.M = columnInfo.addColumnDetails("require_geofence_explanation", "require_geofence_explanation", objectSchemaInfo);
    columnInfo.N = columnInfo.addColumnDetails("system_account", "system_account", objectSchemaInfo);
    // id is assigned to O, which copyOrUpdate and insert use as the primary key column when
    // searching by getId().
    columnInfo.O = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    return columnInfo;
  }

  /** An unmanaged copy of a managed User, filled through the model's setters. */
  public static User createDetachedCopy(User realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source yields null without touching the cache.
    if (realmObject == null) {
      return null;
    }
    User unmanagedObject;
    // The cache maps each managed source to its unmanaged copy, so repeated requests within one
    // detach reuse the same object.
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    if (cacheEntry != null) {
      // A minDepth of 0 or below means the entry was already filled at full depth, so it is
      // returned as is.
      if (cacheEntry.minDepth <= 0) {
        return (User) cacheEntry.object;
      }
      // Otherwise the cached copy is refilled in place and its entry is marked depth 0. For
      // example, an entry left at minDepth 2 is reused, set to 0 and overwritten with the current
      // row values.
      unmanagedObject = (User) cacheEntry.object;
      cacheEntry.minDepth = 0;
    } else {
      unmanagedObject = new User();
      // The copy is registered before its fields are filled, and its entry starts at depth 0.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // The cast assumes realmObject is this proxy class; a plain User that is not a proxy throws
    // ClassCastException here.
    final com_alritor_crewtracksandroid_models_UserRealmProxy realmSource = (com_alritor_crewtracksandroid_models_UserRealmProxy) realmObject;
    // Values are read through the proxy getters, each of which checks realm validity, and written
    // through User's own setters, since the unmanaged copy has no row.
    unmanagedObject.setCode(realmSource.realmGet$code());
    unmanagedObject.setFirst_name(realmSource.realmGet$first_name());
    unmanagedObject.setLast_name(realmSource.realmGet$last_name());
    unmanagedObject.setEmail(realmSource.realmGet$email());
    unmanagedObject.setUsername(realmSource.realmGet$username());
    unmanagedObject.setDisplay_name(realmSource.realmGet$display_name());
    unmanagedObject.setTitle(realmSource.realmGet$title());
    unmanagedObject.setOrganization_id(realmSource.realmGet$organization_id());
    unmanagedObject.setUser_type_id(realmSource.realmGet$user_type_id());
    unmanagedObject.setEnable_timecard(realmSource.realmGet$enable_timecard());
    unmanagedObject.setEnable_timecard_production_units(realmSource.realmGet$enable_timecard_production_units());
    unmanagedObject.setRole_primary_contact(realmSource.realmGet$role_primary_contact());
    unmanagedObject.setActive(realmSource.realmGet$active());
    unmanagedObject.setMobile_phone(realmSource.realmGet$mobile_phone());
    unmanagedObject.setAccounting_code_1(realmSource.realmGet$accounting_code_1());
    unmanagedObject.setAccounting_code_2(realmSource.realmGet$accounting_code_2());
    unmanagedObject.setAccounting_code_3(realmSource.realmGet$accounting_code_3());
    unmanagedObject.setAccounting_code_4(realmSource.realmGet$accounting_code_4());
    unmanagedObject.setAccounting_code_5(realmSource.realmGet$accounting_code_5());
    unmanagedObject.setAccounting_code_6(realmSource.realmGet$accounting_code_6());
    unmanagedObject.setAccounting_code_7(realmSource.realmGet$accounting_code_7());
    unmanagedObject.setAccounting_code_8(realmSource.realmGet$accounting_code_8());
    unmanagedObject.setAccounting_code_9(realmSource.realmGet$accounting_code_9());
    unmanagedObject.setAccounting_code_10(realmSource.realmGet$accounting_code_10());
    unmanagedObject.setAccounting_code_11(realmSource.realmGet$accounting_code_11());
    unmanagedObject.setAccounting_code_12(realmSource.realmGet$accounting_code_12());
    unmanagedObject.setAccounting_code_13(realmSource.realmGet$accounting_code_13());
    unmanagedObject.setAccounting_code_14(realmSource.realmGet$accounting_code_14());
    unmanagedObject.setAccounting_code_15(realmSource.realmGet$accounting_code_15());
    // A null gps_tracking_level passes through as null, because both the getter and the setter use
    // Integer.
    unmanagedObject.setGps_tracking_level(realmSource.realmGet$gps_tracking_level());
    unmanagedObject.setGeofence_enabled(realmSource.realmGet$geofence_enabled());
    unmanagedObject.setGeofence_option(realmSource.realmGet$geofence_option());
    unmanagedObject.setRequire_geofence_clock_in(realmSource.realmGet$require_geofence_clock_in());
    unmanagedObject.setRequire_geofence_clock_out(realmSource.realmGet$require_geofence_clock_out());
    unmanagedObject.setRequire_geofence_explanation(realmSource.realmGet$require_geofence_explanation());
    unmanagedObject.setSystem_account(realmSource.realmGet$system_account());
    unmanagedObject.setId(realmSource.realmGet$id());
    return unmanagedObject;
  }

  /**
   * Returns the object as is when this Realm already manages it. Otherwise, in update mode, the row with the same id is
   * overwritten if there is one; else a new row is made.
   */
  public static User copyOrUpdate(Realm realm, A2_2 columnInfo, User object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and go on to be copied or updated, even when they come
    // from the same file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // A managed object from another thread is refused outright, even if it lives in the same
        // file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // On the same thread and the same file path the object is already managed here, so nothing
        // is written and the same instance is returned. A same-thread object from a different path
        // falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache holds the results of earlier copies in this operation, so one source object maps
    // to one managed proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (User) cachedRealmObject;
    }

    User realmObject = null;
    // canUpdate starts as the caller's update flag and drops to false when no row has the object's
    // id, which sends the object to copy instead.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getSchema().getTable(User.class);
      long pkColumnKey = columnInfo.O;
      // Searches the primary key column for getId(). For example, an object with id 42 and no row
      // holding 42 gives NO_MATCH.
      long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.getId());
      if (rowKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context is filled just before the proxy is constructed so
          // realm$injectObjectContext can bind it to the found row. The finally block clears it
          // even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_alritor_crewtracksandroid_models_UserRealmProxy();
          // The proxy is cached before update runs, keyed by the source object.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // copy receives the update flag as given, and update receives the proxy already bound to the
    // found row.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /** A new row holding every field of newObject, written in one step so the row never lacks a value. */
  public static User copy(Realm realm, A2_2 columnInfo, User newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source already copied in this operation returns its earlier proxy instead of creating a
    // second row with the same id.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (User) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(User.class);
    // The builder takes the caller's import flags. Values are added in schema order using the keys
    // from the columnInfo parameter.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // getCode() is passed as is; this method makes no null check for non-nullable strings.
    builder.addString(columnInfo.e, newObject.getCode());
    builder.addString(columnInfo.f, newObject.getFirst_name());
    builder.addString(columnInfo.g, newObject.getLast_name());
    builder.addString(columnInfo.h, newObject.getEmail());
    builder.addString(columnInfo.i, newObject.getUsername());
    builder.addString(columnInfo.j, newObject.getDisplay_name());
    builder.addString(columnInfo.k, newObject.getTitle());
    builder.addInteger(columnInfo.l, newObject.getOrganization_id());
    builder.addInteger(columnInfo.m, newObject.getUser_type_id());
    builder.addBoolean(columnInfo.n, newObject.getEnable_timecard());
    builder.addBoolean(columnInfo.o, newObject.getEnable_timecard_production_units());
    builder.addBoolean(columnInfo.p, newObject.getRole_primary_contact());
    builder.addBoolean(columnInfo.q, newObject.getActive());
    builder.addString(columnInfo.r, newObject.getMobile_phone());
    builder.addString(columnInfo.s, newObject.getAccounting_code_1());
    builder.addString(columnInfo.t, newObject.getAccounting_code_2());
    builder.addString(columnInfo.u, newObject.getAccounting_code_3());
    builder.addString(columnInfo.v, newObject.getAccounting_code_4());
    builder.addString(columnInfo.w, newObject.getAccounting_code_5());
    builder.addString(columnInfo.x, newObject.getAccounting_code_6());
    builder.addString(columnInfo.y, newObject.getAccounting_code_7());
    builder.addString(columnInfo.z, newObject.getAccounting_code_8());
    builder.addString(columnInfo.A, newObject.getAccounting_code_9());
    builder.addString(columnInfo.B, newObject.getAccounting_code_10());
    builder.addString(columnInfo.C, newObject.getAccounting_code_11());
    builder.addString(columnInfo.D, newObject.getAccounting_code_12());
    builder.addString(columnInfo.E, newObject.getAccounting_code_13());
    builder.addString(columnInfo.F, newObject.getAccounting_code_14());
    builder.addString(columnInfo.G, newObject.getAccounting_code_15());
    // The one integer that may be null is passed without a check, like the nullable strings.
    builder.addInteger(columnInfo.H, newObject.getGps_tracking_level());
    builder.addBoolean(columnInfo.I, newObject.getGeofence_enabled());
    builder.addInteger(columnInfo.J, newObject.getGeofence_option());
    builder.addBoolean(columnInfo.K, newObject.getRequire_geofence_clock_in());
    builder.addBoolean(columnInfo.L, newObject.getRequire_geofence_clock_out());
    builder.addBoolean(columnInfo.M, newObject.getRequire_geofence_explanation());
    builder.addBoolean(columnInfo.N, newObject.getSystem_account());
    // The primary key goes in with the other values; this method does not check whether a row with
    // this id already exists.
    builder.addInteger(columnInfo.O, newObject.getId());
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The context here uses the column info fetched from the schema, not the columnInfo parameter.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(User.class), false, Collections.<String>emptyList());
    com_alritor_crewtracksandroid_models_UserRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_UserRealmProxy();
    // The context is cleared right after the proxy is built, so the next construction starts from
    // a fresh set.
    objectContext.clear();
    // The proxy is cached so later references to newObject in the same operation resolve to this
    // row.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /** Overwrites every column of the row realmObject stands for with the values of newObject. */
  public static User update(Realm realm, A2_2 columnInfo, User realmObject, User newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // realmObject is never read here; it is only returned, while the row is written by the
    // builder.
    Table table = realm.getSchema().getTable(User.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.getCode());
    builder.addString(columnInfo.f, newObject.getFirst_name());
    builder.addString(columnInfo.g, newObject.getLast_name());
    builder.addString(columnInfo.h, newObject.getEmail());
    builder.addString(columnInfo.i, newObject.getUsername());
    builder.addString(columnInfo.j, newObject.getDisplay_name());
    builder.addString(columnInfo.k, newObject.getTitle());
    builder.addInteger(columnInfo.l, newObject.getOrganization_id());
    builder.addInteger(columnInfo.m, newObject.getUser_type_id());
    builder.addBoolean(columnInfo.n, newObject.getEnable_timecard());
    builder.addBoolean(columnInfo.o, newObject.getEnable_timecard_production_units());
    builder.addBoolean(columnInfo.p, newObject.getRole_primary_contact());
    builder.addBoolean(columnInfo.q, newObject.getActive());
    builder.addString(columnInfo.r, newObject.getMobile_phone());
    builder.addString(columnInfo.s, newObject.getAccounting_code_1());
    builder.addString(columnInfo.t, newObject.getAccounting_code_2());
    builder.addString(columnInfo.u, newObject.getAccounting_code_3());
    builder.addString(columnInfo.v, newObject.getAccounting_code_4());
    builder.addString(columnInfo.w, newObject.getAccounting_code_5());
    builder.addString(columnInfo.x, newObject.getAccounting_code_6());
    builder.addString(columnInfo.y, newObject.getAccounting_code_7());
    builder.addString(columnInfo.z, newObject.getAccounting_code_8());
    builder.addString(columnInfo.A, newObject.getAccounting_code_9());
    builder.addString(columnInfo.B, newObject.getAccounting_code_10());
    builder.addString(columnInfo.C, newObject.getAccounting_code_11());
    builder.addString(columnInfo.D, newObject.getAccounting_code_12());
    builder.addString(columnInfo.E, newObject.getAccounting_code_13());
    builder.addString(columnInfo.F, newObject.getAccounting_code_14());
    builder.addString(columnInfo.G, newObject.getAccounting_code_15());
    builder.addInteger(columnInfo.H, newObject.getGps_tracking_level());
    builder.addBoolean(columnInfo.I, newObject.getGeofence_enabled());
    builder.addInteger(columnInfo.J, newObject.getGeofence_option());
    builder.addBoolean(columnInfo.K, newObject.getRequire_geofence_clock_in());
    builder.addBoolean(columnInfo.L, newObject.getRequire_geofence_clock_out());
    builder.addBoolean(columnInfo.M, newObject.getRequire_geofence_explanation());
    builder.addBoolean(columnInfo.N, newObject.getSystem_account());
    // id is written too. copyOrUpdate found this row by the same id, so the value matches.
    builder.addInteger(columnInfo.O, newObject.getId());
    // All 37 values are handed over, nulls included; no field is skipped the way absent keys are
    // in the JSON import.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /** Writes a new row straight through the table and returns its key; a null nullable field is left unset. */
  public static long insert(Realm realm, User object, HashMap<RealmModel, Long> cache) {
    // An object already managed by a realm at the same path is not inserted again, and its
    // existing key is returned. Frozen objects and objects from another path go on to a fresh
    // insert.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(User.class);
    long tableNativePtr = table.getNativePtr();
    // Column keys come from the realm's schema rather than from a parameter.
    A2_2 columnInfo = (A2_2) realm.getSchema().getColumnInfo(User.class);
    long pkColumnKey = columnInfo.O;
    // Duplicates are checked up front: if any row already holds this id the call throws instead of
    // overwriting it.
    long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    if (rowKey != Table.NO_MATCH) {
      Table.throwDuplicatePrimaryKeyException(object.getId());
    }
    // The row is created with its key already set, so the writes below never touch id.
    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
    // The new key is cached before the fields are written.
    cache.put(object, rowKey);
    String codeValue = object.getCode();
    // Null strings are skipped for the non-nullable code, username and display_name as well as the
    // nullable columns. In each case the row keeps whatever value it was created with.
    if (codeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, codeValue, false);
    }
    String first_nameValue = object.getFirst_name();
    if (first_nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, first_nameValue, false);
    }
    String last_nameValue = object.getLast_name();
    if (last_nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, last_nameValue, false);
    }
    String emailValue = object.getEmail();
    if (emailValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, emailValue, false);
    }
    String usernameValue = object.getUsername();
    if (usernameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, usernameValue, false);
    }
    String display_nameValue = object.getDisplay_name();
    if (display_nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, display_nameValue, false);
    }
    String titleValue = object.getTitle();
    if (titleValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, titleValue, false);
    }
    // Primitive fields are written without a check, since they cannot be null.
    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowKey, object.getOrganization_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.m, rowKey, object.getUser_type_id(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowKey, object.getEnable_timecard(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowKey, object.getEnable_timecard_production_units(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowKey, object.getRole_primary_contact(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowKey, object.getActive(), false);
    String mobile_phoneValue = object.getMobile_phone();
    if (mobile_phoneValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, mobile_phoneValue, false);
    }
    String accounting_code_1Value = object.getAccounting_code_1();
    if (accounting_code_1Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.s, rowKey, accounting_code_1Value, false);
    }
    String accounting_code_2Value = object.getAccounting_code_2();
    if (accounting_code_2Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.t, rowKey, accounting_code_2Value, false);
    }
    String accounting_code_3Value = object.getAccounting_code_3();
    if (accounting_code_3Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.u, rowKey, accounting_code_3Value, false);
    }
    String accounting_code_4Value = object.getAccounting_code_4();
    if (accounting_code_4Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.v, rowKey, accounting_code_4Value, false);
    }
    String accounting_code_5Value = object.getAccounting_code_5();
    if (accounting_code_5Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.w, rowKey, accounting_code_5Value, false);
    }
    String accounting_code_6Value = object.getAccounting_code_6();
    if (accounting_code_6Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.x, rowKey, accounting_code_6Value, false);
    }
    String accounting_code_7Value = object.getAccounting_code_7();
    if (accounting_code_7Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.y, rowKey, accounting_code_7Value, false);
    }
    String accounting_code_8Value = object.getAccounting_code_8();
    if (accounting_code_8Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.z, rowKey, accounting_code_8Value, false);
    }
    String accounting_code_9Value = object.getAccounting_code_9();
    if (accounting_code_9Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.A, rowKey, accounting_code_9Value, false);
    }
    String accounting_code_10Value = object.getAccounting_code_10();
    if (accounting_code_10Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.B, rowKey, accounting_code_10Value, false);
    }
    String accounting_code_11Value = object.getAccounting_code_11();
    if (accounting_code_11Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.C, rowKey, accounting_code_11Value, false);
    }
    String accounting_code_12Value = object.getAccounting_code_12();
    if (accounting_code_12Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.D, rowKey, accounting_code_12Value, false);
    }
    String accounting_code_13Value = object.getAccounting_code_13();
    if (accounting_code_13Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.E, rowKey, accounting_code_13Value, false);
    }
    String accounting_code_14Value = object.getAccounting_code_14();
    if (accounting_code_14Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.F, rowKey, accounting_code_14Value, false);
    }
    String accounting_code_15Value = object.getAccounting_code_15();
    if (accounting_code_15Value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.G, rowKey, accounting_code_15Value, false);
    }
    Integer gps_tracking_levelValue = object.getGps_tracking_level();
    // The nullable Integer is unboxed only after this null check; without it a null level would
    // throw NullPointerException.
    if (gps_tracking_levelValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.H, rowKey, gps_tracking_levelValue, false);
    }
    // The remaining booleans and geofence_option are primitives and are always written.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowKey, object.getGeofence_enabled(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.J, rowKey, object.getGeofence_option(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowKey, object.getRequire_geofence_clock_in(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowKey, object.getRequire_geofence_clock_out(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowKey, object.getRequire_geofence_explanation(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.N, rowKey, object.getSystem_account(), false);
    // Returns the key of the new row, which was also stored in the cache above.
    return rowKey;
  }

  /**
   * The JSON must hold "id"; the object with that key is made. Keys absent from the JSON leave
   * their fields untouched; an explicit null on a non-nullable field throws.
   */
  public static com_alritor_crewtracksandroid_models_UserRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
    final List<String> excludeFields = Collections.<String>emptyList();
    com_alritor_crewtracksandroid_models_UserRealmProxy obj;
    // A missing "id" throws before anything is created. An explicit null id is passed on as null
    // rather than being rejected here.
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj = (com_alritor_crewtracksandroid_models_UserRealmProxy) realm.e0(User.class, null, excludeFields);
      } else {
        // getInt follows org.json coercion: a numeric string such as "42" is accepted, while a
        // non-numeric value throws JSONException.
        obj = (com_alritor_crewtracksandroid_models_UserRealmProxy) realm.e0(User.class, json.getInt("id"), excludeFields);
      }
    } else {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Each key is applied only if present. Fields are handled in a fixed order, so a failure
    // midway leaves the earlier fields already set on obj.
    if (json.has("code")) {
      if (json.isNull("code")) {
        // An explicit null for code reaches realmSet$code, which throws IllegalArgumentException
        // for this non-nullable column.
        obj.realmSet$code(null);
      } else {
        obj.realmSet$code(json.getString("code"));
      }
    }
    if (json.has("first_name")) {
      if (json.isNull("first_name")) {
        obj.realmSet$first_name(null);
      } else {
        obj.realmSet$first_name(json.getString("first_name"));
      }
    }
    if (json.has("last_name")) {
      if (json.isNull("last_name")) {
        obj.realmSet$last_name(null);
      } else {
        obj.realmSet$last_name(json.getString("last_name"));
      }
    }
    if (json.has("email")) {
      if (json.isNull("email")) {
        obj.realmSet$email(null);
      } else {
        obj.realmSet$email(json.getString("email"));
      }
    }
    if (json.has("username")) {
      if (json.isNull("username")) {
        // An explicit null username also reaches its setter and throws there, the same way code
        // does.
        obj.realmSet$username(null);
      } else {
        obj.realmSet$username(json.getString("username"));
      }
    }
    if (json.has("display_name")) {
      if (json.isNull("display_name")) {
        obj.realmSet$display_name(null);
      } else {
        obj.realmSet$display_name(json.getString("display_name"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        obj.realmSet$title(null);
      } else {
        obj.realmSet$title(json.getString("title"));
      }
    }
    if (json.has("organization_id")) {
      if (json.isNull("organization_id")) {
        // Null for a non-nullable number is refused here, before any setter is called, with the
        // same message the setters use.
        throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
      } else {
        // The int cast does nothing to getInt's result; a fractional number is truncated by getInt
        // itself under org.json coercion.
        obj.realmSet$organization_id((int) json.getInt("organization_id"));
      }
    }
    if (json.has("user_type_id")) {
      if (json.isNull("user_type_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'user_type_id' to null.");
      } else {
        obj.realmSet$user_type_id((int) json.getInt("user_type_id"));
      }
    }
    if (json.has("enable_timecard")) {
      if (json.isNull("enable_timecard")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'enable_timecard' to null.");
      } else {
        // Under org.json coercion getBoolean accepts true and false and the strings "true" and
        // "false"; any other value throws JSONException.
        obj.realmSet$enable_timecard(json.getBoolean("enable_timecard"));
      }
    }
    if (json.has("enable_timecard_production_units")) {
      if (json.isNull("enable_timecard_production_units")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'enable_timecard_production_units' to null.");
      } else {
        obj.realmSet$enable_timecard_production_units(json.getBoolean("enable_timecard_production_units"));
      }
    }
    if (json.has("role_primary_contact")) {
      if (json.isNull("role_primary_contact")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'role_primary_contact' to null.");
      } else {
        obj.realmSet$role_primary_contact(json.getBoolean("role_primary_contact"));
      }
    }
    if (json.has("active")) {
      if (json.isNull("active")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
      } else {
        obj.realmSet$active(json.getBoolean("active"));
      }
    }
    if (json.has("mobile_phone")) {
      if (json.isNull("mobile_phone")) {
        obj.realmSet$mobile_phone(null);
      } else {
        obj.realmSet$mobile_phone(json.getString("mobile_phone"));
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
    if (json.has("accounting_code_4")) {
      if (json.isNull("accounting_code_4")) {
        obj.realmSet$accounting_code_4(null);
      } else {
        obj.realmSet$accounting_code_4(json.getString("accounting_code_4"));
      }
    }
    if (json.has("accounting_code_5")) {
      if (json.isNull("accounting_code_5")) {
        obj.realmSet$accounting_code_5(null);
      } else {
        obj.realmSet$accounting_code_5(json.getString("accounting_code_5"));
      }
    }
    if (json.has("accounting_code_6")) {
      if (json.isNull("accounting_code_6")) {
        obj.realmSet$accounting_code_6(null);
      } else {
        obj.realmSet$accounting_code_6(json.getString("accounting_code_6"));
      }
    }
    if (json.has("accounting_code_7")) {
      if (json.isNull("accounting_code_7")) {
        obj.realmSet$accounting_code_7(null);
      } else {
        obj.realmSet$accounting_code_7(json.getString("accounting_code_7"));
      }
    }
    if (json.has("accounting_code_8")) {
      if (json.isNull("accounting_code_8")) {
        obj.realmSet$accounting_code_8(null);
      } else {
        obj.realmSet$accounting_code_8(json.getString("accounting_code_8"));
      }
    }
    if (json.has("accounting_code_9")) {
      if (json.isNull("accounting_code_9")) {
        obj.realmSet$accounting_code_9(null);
      } else {
        obj.realmSet$accounting_code_9(json.getString("accounting_code_9"));
      }
    }
    if (json.has("accounting_code_10")) {
      if (json.isNull("accounting_code_10")) {
        obj.realmSet$accounting_code_10(null);
      } else {
        obj.realmSet$accounting_code_10(json.getString("accounting_code_10"));
      }
    }
    if (json.has("accounting_code_11")) {
      if (json.isNull("accounting_code_11")) {
        obj.realmSet$accounting_code_11(null);
      } else {
        obj.realmSet$accounting_code_11(json.getString("accounting_code_11"));
      }
    }
    if (json.has("accounting_code_12")) {
      if (json.isNull("accounting_code_12")) {
        obj.realmSet$accounting_code_12(null);
      } else {
        obj.realmSet$accounting_code_12(json.getString("accounting_code_12"));
      }
    }
    if (json.has("accounting_code_13")) {
      if (json.isNull("accounting_code_13")) {
        obj.realmSet$accounting_code_13(null);
      } else {
        obj.realmSet$accounting_code_13(json.getString("accounting_code_13"));
      }
    }
    if (json.has("accounting_code_14")) {
      if (json.isNull("accounting_code_14")) {
        obj.realmSet$accounting_code_14(null);
      } else {
        obj.realmSet$accounting_code_14(json.getString("accounting_code_14"));
      }
    }
    if (json.has("accounting_code_15")) {
      if (json.isNull("accounting_code_15")) {
        obj.realmSet$accounting_code_15(null);
      } else {
        obj.realmSet$accounting_code_15(json.getString("accounting_code_15"));
      }
    }
    if (json.has("gps_tracking_level")) {
      if (json.isNull("gps_tracking_level")) {
        // gps_tracking_level accepts an explicit null, which clears the column through its setter.
        obj.realmSet$gps_tracking_level(null);
      } else {
        obj.realmSet$gps_tracking_level((int) json.getInt("gps_tracking_level"));
      }
    }
    if (json.has("geofence_enabled")) {
      if (json.isNull("geofence_enabled")) {
        // Every non-nullable boolean from here on refuses null in the same way as the earlier
        // flags.
        throw new IllegalArgumentException("Trying to set non-nullable field 'geofence_enabled' to null.");
      } else {
        obj.realmSet$geofence_enabled(json.getBoolean("geofence_enabled"));
      }
    }
    if (json.has("geofence_option")) {
      if (json.isNull("geofence_option")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'geofence_option' to null.");
      } else {
        obj.realmSet$geofence_option((int) json.getInt("geofence_option"));
      }
    }
    if (json.has("require_geofence_clock_in")) {
      if (json.isNull("require_geofence_clock_in")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'require_geofence_clock_in' to null.");
      } else {
        obj.realmSet$require_geofence_clock_in(json.getBoolean("require_geofence_clock_in"));
      }
    }
    if (json.has("require_geofence_clock_out")) {
      if (json.isNull("require_geofence_clock_out")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'require_geofence_clock_out' to null.");
      } else {
        obj.realmSet$require_geofence_clock_out(json.getBoolean("require_geofence_clock_out"));
      }
    }
    if (json.has("require_geofence_explanation")) {
      if (json.isNull("require_geofence_explanation")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'require_geofence_explanation' to null.");
      } else {
        obj.realmSet$require_geofence_explanation(json.getBoolean("require_geofence_explanation"));
      }
    }
    if (json.has("system_account")) {
      if (json.isNull("system_account")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'system_account' to null.");
      } else {
        obj.realmSet$system_account(json.getBoolean("system_account"));
      }
    }
    // JSON keys that match no field here are ignored, and "id" is not applied again after the
    // object is obtained.
    return obj;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of this exact proxy class can be equal; a plain User with the same
    // values is not.
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_UserRealmProxy other = (com_alritor_crewtracksandroid_models_UserRealmProxy) o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Different file paths mean different objects. A null path equals only another null path.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen view and a live view of the same row are not equal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Both objects must be read at the same version of the realm, so two proxies of one row seen
    // at different versions compare unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // With the realm, version and table matching, identity comes down to the row's object key.
    return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    // The hash leaves out the frozen flag and the version that equals checks. Equal objects
    // therefore still hash alike, while unequal ones may collide.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    // The values are combined with a multiplier of 31, starting from 17; a null path or table name
    // contributes 0.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits. For key 4294967298 (2^32 + 2), the shift gives 1, the xor
    // gives 4294967299, and the int cast keeps 3.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid object is reported as a fixed text instead of reading its row, which would fail
    // the validity check in the getters.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("User = proxy[");
    stringBuilder.append("{code:");
    // Nullable and non-nullable strings alike are read twice, once to test and once to append; a
    // null appears as the text null.
    stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{first_name:");
    stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{last_name:");
    stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{email:");
    stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{username:");
    stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{display_name:");
    stringBuilder.append(realmGet$display_name() != null ? realmGet$display_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{organization_id:");
    // Primitive values are appended directly, so ints and booleans print as their standard text.
    stringBuilder.append(realmGet$organization_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_type_id:");
    stringBuilder.append(realmGet$user_type_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{enable_timecard:");
    stringBuilder.append(realmGet$enable_timecard());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{enable_timecard_production_units:");
    stringBuilder.append(realmGet$enable_timecard_production_units());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{role_primary_contact:");
    stringBuilder.append(realmGet$role_primary_contact());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{active:");
    stringBuilder.append(realmGet$active());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mobile_phone:");
    stringBuilder.append(realmGet$mobile_phone() != null ? realmGet$mobile_phone() : "null");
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
    stringBuilder.append("{accounting_code_4:");
    stringBuilder.append(realmGet$accounting_code_4() != null ? realmGet$accounting_code_4() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_5:");
    stringBuilder.append(realmGet$accounting_code_5() != null ? realmGet$accounting_code_5() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_6:");
    stringBuilder.append(realmGet$accounting_code_6() != null ? realmGet$accounting_code_6() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_7:");
    stringBuilder.append(realmGet$accounting_code_7() != null ? realmGet$accounting_code_7() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_8:");
    stringBuilder.append(realmGet$accounting_code_8() != null ? realmGet$accounting_code_8() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_9:");
    stringBuilder.append(realmGet$accounting_code_9() != null ? realmGet$accounting_code_9() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_10:");
    stringBuilder.append(realmGet$accounting_code_10() != null ? realmGet$accounting_code_10() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_11:");
    stringBuilder.append(realmGet$accounting_code_11() != null ? realmGet$accounting_code_11() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_12:");
    stringBuilder.append(realmGet$accounting_code_12() != null ? realmGet$accounting_code_12() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_13:");
    stringBuilder.append(realmGet$accounting_code_13() != null ? realmGet$accounting_code_13() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_14:");
    stringBuilder.append(realmGet$accounting_code_14() != null ? realmGet$accounting_code_14() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accounting_code_15:");
    stringBuilder.append(realmGet$accounting_code_15() != null ? realmGet$accounting_code_15() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gps_tracking_level:");
    // A null gps_tracking_level prints as null; otherwise the boxed Integer is appended.
    stringBuilder.append(realmGet$gps_tracking_level() != null ? realmGet$gps_tracking_level() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{geofence_enabled:");
    stringBuilder.append(realmGet$geofence_enabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{geofence_option:");
    stringBuilder.append(realmGet$geofence_option());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{require_geofence_clock_in:");
    stringBuilder.append(realmGet$require_geofence_clock_in());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{require_geofence_clock_out:");
    stringBuilder.append(realmGet$require_geofence_clock_out());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{require_geofence_explanation:");
    stringBuilder.append(realmGet$require_geofence_explanation());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{system_account:");
    stringBuilder.append(realmGet$system_account());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    // id is appended last, following the schema order of the other fields.
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
