/*
 * Maps the Timelog model onto a Realm table of 40 columns and gives managed instances row-backed
 * accessors. The static block declares the expected schema once, and createColumnInfo resolves
 * each column's key by name from the live schema into a y2_2 that every accessor and copy routine
 * reads. A managed proxy can only be built after BaseRealm.objectContext has been set on the
 * thread, because realm$injectObjectContext pulls the Realm, row and column keys from it.
 * copyOrUpdate, copy, update, insert and the JSON factory move values from a plain Timelog or a
 * JSONObject into rows, and createDetachedCopy moves them back out; per-call identity caches keep
 * one object from being copied twice.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Timelog;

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
 * Realm's generated proxy of Timelog: a managed Timelog reads and writes its row through proxyState.
 * Timelog declares no realmGet$/realmSet$ accessors, so the static copies read an unmanaged object
 * through its own getters and fill a detached copy through its setters; the row accessors live here.
 * 40 persisted fields; id is the primary key.
 */
public class com_alritor_crewtracksandroid_models_TimelogRealmProxy extends Timelog
    implements RealmObjectProxy {

  /**
   * Schema the Timelog table is expected to have; it is assigned once in the static block and
   * never reassigned.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column keys for this proxy's table, taken from the object context on injection; every accessor
   * indexes one of its fields, so it must belong to the same schema as the bound row.
   */
  public y2_2 columnInfo;
  /**
   * Holds this proxy's Realm, row and construction flags; it stays null until
   * realm$injectObjectContext runs, and every accessor dereferences it.
   */
  public ProxyState<Timelog> proxyState;

  static {
    // Declares the class named Timelog with 40 properties; the count matches the 40 calls that
    // follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Timelog", 40);
    // Across these calls the third argument is true only for id, and the fourth is true exactly
    // for the nine fields whose accessors use primitives: user_id, offline_mode, schedule_id, the
    // five non-null boolean flags and id.
    builder.b("user_id", RealmFieldType.INTEGER, false, true);
    builder.b("clock_in", RealmFieldType.INTEGER, false, false);
    builder.b("clock_out", RealmFieldType.INTEGER, false, false);
    builder.b("lunch", RealmFieldType.INTEGER, false, false);
    builder.b("lunch_start", RealmFieldType.INTEGER, false, false);
    builder.b("offline_mode", RealmFieldType.BOOLEAN, false, true);
    builder.b("schedule_id", RealmFieldType.INTEGER, false, true);
    builder.b("adjustment", RealmFieldType.INTEGER, false, false);
    builder.b("distance_to_geofence", RealmFieldType.DOUBLE, false, false);
    builder.b("no_geofence", RealmFieldType.BOOLEAN, false, true);
    builder.b("disabled", RealmFieldType.BOOLEAN, false, true);
    builder.b("no_location", RealmFieldType.BOOLEAN, false, true);
    builder.b("supervisor_bypass", RealmFieldType.BOOLEAN, false, true);
    builder.b("no_location_required", RealmFieldType.BOOLEAN, false, true);
    // id is the only property with the third flag set, and it is the column copyOrUpdate and
    // insert search by value before writing.
    builder.b("id", RealmFieldType.INTEGER, true, true);
    builder.b("in_photo_id", RealmFieldType.INTEGER, false, false);
    builder.b("out_photo_id", RealmFieldType.INTEGER, false, false);
    builder.b("clock_in_user_id", RealmFieldType.INTEGER, false, false);
    builder.b("clock_out_user_id", RealmFieldType.INTEGER, false, false);
    builder.b("clock_in_device_id", RealmFieldType.INTEGER, false, false);
    builder.b("clock_out_device_id", RealmFieldType.INTEGER, false, false);
    builder.b("clock_in_job_id", RealmFieldType.INTEGER, false, false);
    builder.b("clock_out_job_id", RealmFieldType.INTEGER, false, false);
    // The String properties start here; like every wrapper-typed property in this list, they carry
    // false in the last slot.
    builder.b("clock_in_location_coordinates", RealmFieldType.STRING, false, false);
    builder.b("clock_out_location_coordinates", RealmFieldType.STRING, false, false);
    builder.b("clock_in_location_accuracy", RealmFieldType.DOUBLE, false, false);
    builder.b("clock_out_location_accuracy", RealmFieldType.DOUBLE, false, false);
    builder.b("clock_in_job_coordinates", RealmFieldType.STRING, false, false);
    builder.b("clock_out_job_coordinates", RealmFieldType.STRING, false, false);
    builder.b("clock_in_job_geofence_size", RealmFieldType.INTEGER, false, false);
    builder.b("clock_out_job_geofence_size", RealmFieldType.INTEGER, false, false);
    builder.b("clock_in_job_inside_geofence", RealmFieldType.BOOLEAN, false, false);
    builder.b("clock_out_job_inside_geofence", RealmFieldType.BOOLEAN, false, false);
    builder.b("clock_in_job_outside_geofence_exception_reason", RealmFieldType.STRING, false, false);
    builder.b("clock_out_job_outside_geofence_exception_reason", RealmFieldType.STRING, false, false);
    builder.b("original_clock_in", RealmFieldType.INTEGER, false, false);
    builder.b("original_clock_out", RealmFieldType.INTEGER, false, false);
    builder.b("original_lunch", RealmFieldType.INTEGER, false, false);
    // injury is a Boolean wrapper, so it takes false in the last slot, unlike the primitive
    // boolean flags above.
    builder.b("injury", RealmFieldType.BOOLEAN, false, false);
    builder.b("signature_photo_id", RealmFieldType.INTEGER, false, false);
    // Built in the static initializer, so the schema object exists before any instance or static
    // method of this class is used.
    expectedObjectSchemaInfo = builder.build();
  }

  /** Must be preceded by objectContext.set(...), which lets realm$injectObjectContext fill proxyState. */
  public com_alritor_crewtracksandroid_models_TimelogRealmProxy() {
    // proxyState must already be non-null here, filled by realm$injectObjectContext from the
    // thread's object context; marking construction finished moves every setter from its
    // construction path onto the validity-checked row writes.
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the thread's current object context into a new ProxyState, once per instance.
   */
  @Override
  public final void realm$injectObjectContext() {
    // The guard keeps a second call from rebinding the proxy to whatever context happens to be
    // current at that later time.
    if (proxyState != null) {
      return;
    }
    // The thread-local context holds what copy, copyOrUpdate or another creator set just before
    // constructing the proxy; if it was cleared or set for another row, the proxy binds to that
    // instead.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // Cast to y2_2 because the accessors read their column keys from its fields; the context must
    // carry Timelog's column info or the cast fails.
    columnInfo = (y2_2) context.getColumnInfo();
    proxyState = new ProxyState<Timelog>(this);
    // The Realm and row stored here are what every accessor validates and reads through.
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The accept-default flag decides whether setter calls made before setConstructionFinished
    // reach the row at all.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // The exclude list is stored on proxyState; no method in this class reads it back.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * copyOrUpdate, insert and equals reach the owning Realm and row through this accessor.
   */
  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Primitive getter for user_id, so there is no null branch, unlike the Integer-typed getters
   * further down.
   */
  @SuppressWarnings("cast")
  public final int realmGet$user_id() {
    // Validates the owning Realm before touching the row, so a read on a closed or wrong-thread
    // instance fails here.
    proxyState.getRealm$realm().checkIfValid();
    // The cell holds a 64-bit integer; the cast keeps its low 32 bits, which returns every value
    // written through the int setter unchanged, e.g. 42 stays 42.
    return (int) proxyState.getRow$realm().getLong(columnInfo.e);
  }

  /**
   * Setter for user_id with two paths, chosen by whether setConstructionFinished has run yet.
   */
  public final void realmSet$user_id(int value) {
    // Construction-time writes skip the Realm validity check and go through the row's table with
    // the object key instead of through the row.
    if (proxyState.isUnderConstruction()) {
      // When the injected context did not accept default values, construction-time writes are
      // dropped, so they cannot overwrite what the row already holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.e, row.getObjectKey(), value);
      return;
    }
    // After construction every write first validates the Realm, then sets the cell through the
    // row.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.e, value);
  }

  /**
   * Nullable getter: an empty clock_in cell comes back as null, e.g. for a row inserted while the
   * source object's clock_in was null.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_in() {
    proxyState.getRealm$realm().checkIfValid();
    // Null is tested before getLong so an empty cell is never read as a number.
    if (proxyState.getRow$realm().isNull(columnInfo.f)) {
      return null;
    }
    // Same 64-bit to int narrowing as user_id; values written through the Integer setter come back
    // unchanged.
    return (int) proxyState.getRow$realm().getLong(columnInfo.f);
  }

  /**
   * Setter for clock_in; null empties the cell on both paths, any other value is unboxed and
   * widened to long.
   */
  public final void realmSet$clock_in(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // During construction a null takes its own table call with no value argument, separate from
      // the one used for numbers.
      if (value == null) {
        row.getTable().u(columnInfo.f, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction a null maps to setNull; passing a null Integer to setLong would throw
    // NullPointerException on unboxing, so this check has to come first.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.f);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.f, value);
  }

  /**
   * Nullable clock_out getter, shaped like the clock_in one: an empty cell returns null, otherwise
   * the narrowed long.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_out() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.g)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.g);
  }

  /**
   * clock_out setter; null and non-null values split exactly as in the clock_in setter on both the
   * construction and the row path.
   */
  public final void realmSet$clock_out(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.g, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.g, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.g);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.g, value);
  }

  /**
   * Nullable lunch getter; toString calls it twice and prints the text null for an empty cell.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$lunch() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.h)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.h);
  }

  /**
   * lunch setter; during construction nothing is written unless default values were accepted.
   */
  public final void realmSet$lunch(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.h, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.h, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.h);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.h, value);
  }

  /**
   * Nullable lunch_start getter under the key resolved for "lunch_start".
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$lunch_start() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.i)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.i);
  }

  /**
   * lunch_start setter; the null check runs before unboxing on both paths so a null never reaches
   * setLong.
   */
  public final void realmSet$lunch_start(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.i, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.i, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.i);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.i, value);
  }

  /**
   * Primitive boolean getter for offline_mode; there is no null test, and JSON null for this field
   * is rejected before it can reach the setter.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$offline_mode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.X);
  }

  /**
   * offline_mode setter; a primitive boolean cannot be null, so both paths write the value
   * directly.
   */
  public final void realmSet$offline_mode(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.X, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.X, value);
  }

  /**
   * Primitive int getter for schedule_id with the same low-32-bit narrowing as user_id.
   */
  @SuppressWarnings("cast")
  public final int realmGet$schedule_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.k);
  }

  /**
   * schedule_id setter; like user_id it has no null case, and insert always writes it even when it
   * holds 0.
   */
  public final void realmSet$schedule_id(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.k, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.k, value);
  }

  /**
   * Nullable adjustment getter; an empty cell and a stored 0 are distinct, returning null and 0.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$adjustment() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.Y)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.Y);
  }

  /**
   * adjustment setter; a null clears instead of writing 0, so the two states stay distinguishable.
   */
  public final void realmSet$adjustment(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.Y, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.Y, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Y);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.Y, value);
  }

  /**
   * Nullable Double getter for distance_to_geofence; a stored value is returned as the double in
   * the cell without narrowing.
   */
  @SuppressWarnings("cast")
  public final Double realmGet$distance_to_geofence() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.Z)) {
      return null;
    }
    return proxyState.getRow$realm().getDouble(columnInfo.Z);
  }

  /**
   * distance_to_geofence setter; non-null values are unboxed and written as doubles, null clears
   * the cell.
   */
  public final void realmSet$distance_to_geofence(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.Z, row.getObjectKey());
        return;
      }
      row.getTable().s(columnInfo.Z, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Z);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.Z, value);
  }

  /**
   * Primitive boolean getter for no_geofence; an unmanaged copy receives it through setNo_geofence
   * in createDetachedCopy.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$no_geofence() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.a0);
  }

  /**
   * no_geofence setter; like every primitive boolean here it has no null case.
   */
  public final void realmSet$no_geofence(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.a0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.a0, value);
  }

  /**
   * Primitive boolean getter for disabled.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$disabled() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.b0);
  }

  /**
   * disabled setter; construction-time writes depend on the accept-default flag as for every other
   * field.
   */
  public final void realmSet$disabled(boolean value) {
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
   * Primitive boolean getter for no_location.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$no_location() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.c0);
  }

  /**
   * no_location setter; after construction it validates the Realm before setBoolean.
   */
  public final void realmSet$no_location(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.c0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.c0, value);
  }

  /**
   * Primitive boolean getter for supervisor_bypass.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$supervisor_bypass() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.d0);
  }

  /**
   * supervisor_bypass setter, with the same two paths as the other primitive boolean setters.
   */
  public final void realmSet$supervisor_bypass(boolean value) {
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
   * Primitive boolean getter for no_location_required.
   */
  @SuppressWarnings("cast")
  public final boolean realmGet$no_location_required() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.e0);
  }

  /**
   * no_location_required setter; a JSON null for this key throws before this method is ever
   * called.
   */
  public final void realmSet$no_location_required(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().q(columnInfo.e0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.e0, value);
  }

  /**
   * Primitive int getter for id, the column copyOrUpdate and insert look rows up by.
   */
  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.W);
  }

  /**
   * id setter: it never writes, because the key is fixed when the row is created.
   */
  public final void realmSet$id(int value) {
    if (proxyState.isUnderConstruction()) {
      // The key was written when the row was made.
      return;
    }
    // The validity check runs before the throw, so a closed Realm reports that problem rather than
    // the key message.
    proxyState.getRealm$realm().checkIfValid();
    // Any change after construction throws, even with the same value: setting id 7 on the object
    // whose id is 7 still fails. The JSON factory never calls this setter, so a JSON "id" only
    // picks the row.
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Nullable in_photo_id getter; an empty cell returns null.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$in_photo_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.p)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.p);
  }

  /**
   * in_photo_id setter; null clears the cell, other values are widened to long.
   */
  public final void realmSet$in_photo_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.p, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.p, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.p);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.p, value);
  }

  /**
   * Nullable out_photo_id getter.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$out_photo_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.q)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.q);
  }

  /**
   * out_photo_id setter, shaped like in_photo_id.
   */
  public final void realmSet$out_photo_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.q, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.q, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.q);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.q, value);
  }

  /**
   * Nullable clock_in_user_id getter, separate from the non-null user_id column.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_in_user_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.s)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.s);
  }

  /**
   * clock_in_user_id setter; unlike user_id it accepts null.
   */
  public final void realmSet$clock_in_user_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.s, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.s, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.s);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.s, value);
  }

  /**
   * Nullable clock_out_user_id getter.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_out_user_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.t)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.t);
  }

  /**
   * clock_out_user_id setter; null and values split as in the other Integer setters.
   */
  public final void realmSet$clock_out_user_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.t, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.t, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.t);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.t, value);
  }

  /**
   * Nullable clock_in_device_id getter.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_in_device_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.u)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.u);
  }

  /**
   * clock_in_device_id setter.
   */
  public final void realmSet$clock_in_device_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.u, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.u, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.u);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.u, value);
  }

  /**
   * Nullable clock_out_device_id getter.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_out_device_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.v)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.v);
  }

  /**
   * clock_out_device_id setter.
   */
  public final void realmSet$clock_out_device_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.v, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.v, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.v);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.v, value);
  }

  /**
   * Nullable clock_in_job_id getter.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_in_job_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.A)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.A);
  }

  /**
   * clock_in_job_id setter.
   */
  public final void realmSet$clock_in_job_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.A, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.A, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.A);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.A, value);
  }

  /**
   * Nullable clock_out_job_id getter.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_out_job_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.B)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.B);
  }

  /**
   * clock_out_job_id setter.
   */
  public final void realmSet$clock_out_job_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.B, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.B, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.B);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.B, value);
  }

  /**
   * Nullable String getter for clock_in_location_coordinates; an empty cell returns null rather
   * than an empty string, so the two stay distinct.
   */
  @SuppressWarnings("cast")
  public final String realmGet$clock_in_location_coordinates() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.w)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.w);
  }

  /**
   * clock_in_location_coordinates setter; non-null strings go to the row with setString, null
   * clears the cell.
   */
  public final void realmSet$clock_in_location_coordinates(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.w, row.getObjectKey());
        return;
      }
      // Strings use a different table call than the integer fields during construction; the key
      // and object key arguments are the same.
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

  /**
   * Nullable String getter for clock_out_location_coordinates.
   */
  @SuppressWarnings("cast")
  public final String realmGet$clock_out_location_coordinates() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.x)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.x);
  }

  /**
   * clock_out_location_coordinates setter, shaped like its clock_in counterpart.
   */
  public final void realmSet$clock_out_location_coordinates(String value) {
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

  /**
   * Nullable Double getter for clock_in_location_accuracy.
   */
  @SuppressWarnings("cast")
  public final Double realmGet$clock_in_location_accuracy() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.y)) {
      return null;
    }
    return proxyState.getRow$realm().getDouble(columnInfo.y);
  }

  /**
   * clock_in_location_accuracy setter; doubles use their own table call during construction and
   * setDouble afterwards.
   */
  public final void realmSet$clock_in_location_accuracy(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.y, row.getObjectKey());
        return;
      }
      row.getTable().s(columnInfo.y, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.y);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.y, value);
  }

  /**
   * Nullable Double getter for clock_out_location_accuracy.
   */
  @SuppressWarnings("cast")
  public final Double realmGet$clock_out_location_accuracy() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.z)) {
      return null;
    }
    return proxyState.getRow$realm().getDouble(columnInfo.z);
  }

  /**
   * clock_out_location_accuracy setter.
   */
  public final void realmSet$clock_out_location_accuracy(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.z, row.getObjectKey());
        return;
      }
      row.getTable().s(columnInfo.z, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.z);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.z, value);
  }

  /**
   * Nullable String getter for clock_in_job_coordinates.
   */
  @SuppressWarnings("cast")
  public final String realmGet$clock_in_job_coordinates() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.f0)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.f0);
  }

  /**
   * clock_in_job_coordinates setter.
   */
  public final void realmSet$clock_in_job_coordinates(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.f0, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.f0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.f0);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.f0, value);
  }

  /**
   * Nullable String getter for clock_out_job_coordinates.
   */
  @SuppressWarnings("cast")
  public final String realmGet$clock_out_job_coordinates() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.g0)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.g0);
  }

  /**
   * clock_out_job_coordinates setter.
   */
  public final void realmSet$clock_out_job_coordinates(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.g0, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.g0, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.g0);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.g0, value);
  }

  /**
   * Nullable Integer getter for clock_in_job_geofence_size.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_in_job_geofence_size() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.E)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.E);
  }

  /**
   * clock_in_job_geofence_size setter.
   */
  public final void realmSet$clock_in_job_geofence_size(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.E, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.E, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.E);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.E, value);
  }

  /**
   * Nullable Integer getter for clock_out_job_geofence_size.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$clock_out_job_geofence_size() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.F)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.F);
  }

  /**
   * clock_out_job_geofence_size setter.
   */
  public final void realmSet$clock_out_job_geofence_size(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.F, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.F, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.F);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.F, value);
  }

  /**
   * Nullable Boolean getter for clock_in_job_inside_geofence, so it has three states: null, true
   * or false.
   */
  @SuppressWarnings("cast")
  public final Boolean realmGet$clock_in_job_inside_geofence() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.G)) {
      return null;
    }
    return proxyState.getRow$realm().getBoolean(columnInfo.G);
  }

  /**
   * clock_in_job_inside_geofence setter; unlike the primitive boolean setters it has a null branch
   * on both paths.
   */
  public final void realmSet$clock_in_job_inside_geofence(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.G, row.getObjectKey());
        return;
      }
      // Non-null Booleans are unboxed into the same table call the primitive boolean setters use
      // during construction.
      row.getTable().q(columnInfo.G, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.G);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.G, value);
  }

  /**
   * Nullable Boolean getter for clock_out_job_inside_geofence.
   */
  @SuppressWarnings("cast")
  public final Boolean realmGet$clock_out_job_inside_geofence() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.H)) {
      return null;
    }
    return proxyState.getRow$realm().getBoolean(columnInfo.H);
  }

  /**
   * clock_out_job_inside_geofence setter.
   */
  public final void realmSet$clock_out_job_inside_geofence(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.H, row.getObjectKey());
        return;
      }
      row.getTable().q(columnInfo.H, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.H);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.H, value);
  }

  /**
   * Nullable String getter for clock_in_job_outside_geofence_exception_reason.
   */
  @SuppressWarnings("cast")
  public final String realmGet$clock_in_job_outside_geofence_exception_reason() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.I)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.I);
  }

  /**
   * clock_in_job_outside_geofence_exception_reason setter.
   */
  public final void realmSet$clock_in_job_outside_geofence_exception_reason(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.I, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.I, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.I);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.I, value);
  }

  /**
   * Nullable String getter for clock_out_job_outside_geofence_exception_reason.
   */
  @SuppressWarnings("cast")
  public final String realmGet$clock_out_job_outside_geofence_exception_reason() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.J)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.J);
  }

  /**
   * clock_out_job_outside_geofence_exception_reason setter.
   */
  public final void realmSet$clock_out_job_outside_geofence_exception_reason(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.J, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.J, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.J);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.J, value);
  }

  /**
   * Nullable Integer getter for original_clock_in, a column separate from clock_in.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$original_clock_in() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.l)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.l);
  }

  /**
   * original_clock_in setter; writing clock_in does not touch this column, and the reverse holds
   * too.
   */
  public final void realmSet$original_clock_in(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.l, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.l, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.l);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.l, value);
  }

  /**
   * Nullable Integer getter for original_clock_out.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$original_clock_out() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.m)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.m);
  }

  /**
   * original_clock_out setter.
   */
  public final void realmSet$original_clock_out(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.m, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.m, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.m);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.m, value);
  }

  /**
   * Nullable Integer getter for original_lunch.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$original_lunch() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.n)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.n);
  }

  /**
   * original_lunch setter.
   */
  public final void realmSet$original_lunch(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.n, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.n, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.n);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.n, value);
  }

  /**
   * Nullable Boolean getter for injury; an empty cell returns null, not false.
   */
  @SuppressWarnings("cast")
  public final Boolean realmGet$injury() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.j)) {
      return null;
    }
    return proxyState.getRow$realm().getBoolean(columnInfo.j);
  }

  /**
   * injury setter; null empties the cell, true or false is written as a boolean.
   */
  public final void realmSet$injury(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.j, row.getObjectKey());
        return;
      }
      row.getTable().q(columnInfo.j, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.j);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.j, value);
  }

  /**
   * Nullable Integer getter for signature_photo_id, the last of the 40 columns.
   */
  @SuppressWarnings("cast")
  public final Integer realmGet$signature_photo_id() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.r)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.r);
  }

  /**
   * signature_photo_id setter.
   */
  public final void realmSet$signature_photo_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.r, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.r, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.r);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.r, value);
  }

  /** Reads the column keys from the live schema by field name; 40 columns. */
  public static y2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // One y2_2 for all 40 columns; createColumnInfo must run against a schema that holds the
    // Timelog class, or the lookups below have nothing to resolve.
    y2_2 columnInfo = new y2_2(40, true);
    // Properties are found by the class name Timelog in the live schema, not by the expected
    // schema built in the static block.
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Timelog");
    // Keys are looked up by property name, so column order in the file does not matter; each key
    // must land in the same field that the accessors, copy, update and insert read for that
    // property.
    columnInfo.e = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("clock_in", "clock_in", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("clock_out", "clock_out", objectSchemaInfo);
    columnInfo.h = columnInfo.addColumnDetails("lunch", "lunch", objectSchemaInfo);
    columnInfo.i = columnInfo.addColumnDetails("lunch_start", "lunch_start", objectSchemaInfo);
    columnInfo.X = columnInfo.addColumnDetails("offline_mode", "offline_mode", objectSchemaInfo);
    columnInfo.k = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
    columnInfo.Y = columnInfo.addColumnDetails("adjustment", "adjustment", objectSchemaInfo);
    columnInfo.Z = columnInfo.addColumnDetails("distance_to_geofence", "distance_to_geofence", objectSchemaInfo);
    columnInfo.a0 = columnInfo.addColumnDetails("no_geofence", "no_geofence", objectSchemaInfo);
    columnInfo.b0 = columnInfo.addColumnDetails("disabled", "disabled", objectSchemaInfo);
    columnInfo.c0 = columnInfo.addColumnDetails("no_location", "no_location", objectSchemaInfo);
    columnInfo.d0 = columnInfo.addColumnDetails("supervisor_bypass", "supervisor_bypass", objectSchemaInfo);
    columnInfo.e0 = columnInfo.addColumnDetails("no_location_required", "no_location_required", objectSchemaInfo);
    // The key resolved for id is the one copyOrUpdate and insert pass to nativeFindFirstInt.
    columnInfo.W = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    columnInfo.p = columnInfo.addColumnDetails("in_photo_id", "in_photo_id", objectSchemaInfo);
    columnInfo.q = columnInfo.addColumnDetails("out_photo_id", "out_photo_id", objectSchemaInfo);
    columnInfo.s = columnInfo.addColumnDetails("clock_in_user_id", "clock_in_user_id", objectSchemaInfo);
    columnInfo.t = columnInfo.addColumnDetails("clock_out_user_id", "clock_out_user_id", objectSchemaInfo);
    columnInfo.u = columnInfo.addColumnDetails("clock_in_device_id", "clock_in_device_id", objectSchemaInfo);
    columnInfo.v = columnInfo.addColumnDetails("clock_out_device_id", "clock_out_device_id", objectSchemaInfo);
    columnInfo.A = columnInfo.addColumnDetails("clock_in_job_id", "clock_in_job_id", objectSchemaInfo);
    columnInfo.B = columnInfo.addColumnDetails("clock_out_job_id", "clock_out_job_id", objectSchemaInfo);
    columnInfo.w = columnInfo.addColumnDetails("clock_in_location_coordinates", "clock_in_location_coordinates", objectSchemaInfo);
    columnInfo.x = columnInfo.addColumnDetails("clock_out_location_coordinates", "clock_out_location_coordinates", objectSchemaInfo);
    columnInfo.y = columnInfo.addColumnDetails("clock_in_location_accuracy", "clock_in_location_accuracy", objectSchemaInfo);
    columnInfo.z = columnInfo.addColumnDetails("clock_out_location_accuracy", "clock_out_location_accuracy", objectSchemaInfo);
    columnInfo.f0 = columnInfo.addColumnDetails("clock_in_job_coordinates", "clock_in_job_coordinates", objectSchemaInfo);
    columnInfo.g0 = columnInfo.addColumnDetails("clock_out_job_coordinates", "clock_out_job_coordinates", objectSchemaInfo);
    columnInfo.E = columnInfo.addColumnDetails("clock_in_job_geofence_size", "clock_in_job_geofence_size", objectSchemaInfo);
    columnInfo.F = columnInfo.addColumnDetails("clock_out_job_geofence_size", "clock_out_job_geofence_size", objectSchemaInfo);
    columnInfo.G = columnInfo.addColumnDetails("clock_in_job_inside_geofence", "clock_in_job_inside_geofence", objectSchemaInfo);
    columnInfo.H = columnInfo.addColumnDetails("clock_out_job_inside_geofence", "clock_out_job_inside_geofence", objectSchemaInfo);
    columnInfo.I = columnInfo.addColumnDetails("clock_in_job_outside_geofence_exception_reason", "clock_in_job_outside_geofence_exception_reason", objectSchemaInfo);
    columnInfo.J = columnInfo.addColumnDetails("clock_out_job_outside_geofence_exception_reason", "clock_out_job_outside_geofence_exception_reason", objectSchemaInfo);
    columnInfo.l = columnInfo.addColumnDetails("original_clock_in", "original_clock_in", objectSchemaInfo);
    columnInfo.m = columnInfo.addColumnDetails("original_clock_out", "original_clock_out", objectSchemaInfo);
    columnInfo.n = columnInfo.addColumnDetails("original_lunch", "original_lunch", objectSchemaInfo);
    columnInfo.j = columnInfo.addColumnDetails("injury", "injury", objectSchemaInfo);
    columnInfo.r = columnInfo.addColumnDetails("signature_photo_id", "signature_photo_id", objectSchemaInfo);
    // The returned object is what realm$injectObjectContext later casts back out of the object
    // context.
    return columnInfo;
  }

  /** An unmanaged copy of a managed Timelog, filled through the model's setters. */
  public static Timelog createDetachedCopy(Timelog realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source yields null, with no cache entry added.
    if (realmObject == null) {
      return null;
    }
    Timelog unmanagedObject;
    // The cache is keyed by the managed object, so a second reference to it in the same detach
    // pass finds the copy made the first time.
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    if (cacheEntry != null) {
      // An entry whose minDepth is 0 or less is returned as it stands; a larger one is reused but
      // refilled below, with its depth lowered to 0.
      if (cacheEntry.minDepth <= 0) {
        return (Timelog) cacheEntry.object;
      }
      unmanagedObject = (Timelog) cacheEntry.object;
      cacheEntry.minDepth = 0;
    } else {
      // The new copy is cached at depth 0 before its fields are filled.
      unmanagedObject = new Timelog();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // Values are read through the proxy's accessors, so realmObject must be a managed proxy; a
    // plain Timelog fails this cast with ClassCastException.
    final com_alritor_crewtracksandroid_models_TimelogRealmProxy realmSource = (com_alritor_crewtracksandroid_models_TimelogRealmProxy) realmObject;
    // Each realmGet$ call validates the Realm again, so a Realm closed during the copy fails on
    // the next field.
    unmanagedObject.setUser_id(realmSource.realmGet$user_id());
    unmanagedObject.setClock_in(realmSource.realmGet$clock_in());
    unmanagedObject.setClock_out(realmSource.realmGet$clock_out());
    unmanagedObject.setLunch(realmSource.realmGet$lunch());
    unmanagedObject.setLunch_start(realmSource.realmGet$lunch_start());
    unmanagedObject.setOffline_mode(realmSource.realmGet$offline_mode());
    unmanagedObject.setSchedule_id(realmSource.realmGet$schedule_id());
    unmanagedObject.setAdjustment(realmSource.realmGet$adjustment());
    unmanagedObject.setDistance_to_geofence(realmSource.realmGet$distance_to_geofence());
    unmanagedObject.setNo_geofence(realmSource.realmGet$no_geofence());
    unmanagedObject.setDisabled(realmSource.realmGet$disabled());
    unmanagedObject.setNo_location(realmSource.realmGet$no_location());
    unmanagedObject.setSupervisor_bypass(realmSource.realmGet$supervisor_bypass());
    unmanagedObject.setNo_location_required(realmSource.realmGet$no_location_required());
    // The plain model's setId is used, so the detached copy keeps the key without going through
    // realmSet$id, which would throw.
    unmanagedObject.setId(realmSource.realmGet$id());
    unmanagedObject.setIn_photo_id(realmSource.realmGet$in_photo_id());
    unmanagedObject.setOut_photo_id(realmSource.realmGet$out_photo_id());
    unmanagedObject.setClock_in_user_id(realmSource.realmGet$clock_in_user_id());
    unmanagedObject.setClock_out_user_id(realmSource.realmGet$clock_out_user_id());
    unmanagedObject.setClock_in_device_id(realmSource.realmGet$clock_in_device_id());
    unmanagedObject.setClock_out_device_id(realmSource.realmGet$clock_out_device_id());
    unmanagedObject.setClock_in_job_id(realmSource.realmGet$clock_in_job_id());
    unmanagedObject.setClock_out_job_id(realmSource.realmGet$clock_out_job_id());
    unmanagedObject.setClock_in_location_coordinates(realmSource.realmGet$clock_in_location_coordinates());
    unmanagedObject.setClock_out_location_coordinates(realmSource.realmGet$clock_out_location_coordinates());
    unmanagedObject.setClock_in_location_accuracy(realmSource.realmGet$clock_in_location_accuracy());
    unmanagedObject.setClock_out_location_accuracy(realmSource.realmGet$clock_out_location_accuracy());
    unmanagedObject.setClock_in_job_coordinates(realmSource.realmGet$clock_in_job_coordinates());
    unmanagedObject.setClock_out_job_coordinates(realmSource.realmGet$clock_out_job_coordinates());
    unmanagedObject.setClock_in_job_geofence_size(realmSource.realmGet$clock_in_job_geofence_size());
    unmanagedObject.setClock_out_job_geofence_size(realmSource.realmGet$clock_out_job_geofence_size());
    unmanagedObject.setClock_in_job_inside_geofence(realmSource.realmGet$clock_in_job_inside_geofence());
    unmanagedObject.setClock_out_job_inside_geofence(realmSource.realmGet$clock_out_job_inside_geofence());
    unmanagedObject.setClock_in_job_outside_geofence_exception_reason(realmSource.realmGet$clock_in_job_outside_geofence_exception_reason());
    unmanagedObject.setClock_out_job_outside_geofence_exception_reason(realmSource.realmGet$clock_out_job_outside_geofence_exception_reason());
    unmanagedObject.setOriginal_clock_in(realmSource.realmGet$original_clock_in());
    unmanagedObject.setOriginal_clock_out(realmSource.realmGet$original_clock_out());
    unmanagedObject.setOriginal_lunch(realmSource.realmGet$original_lunch());
    unmanagedObject.setInjury(realmSource.realmGet$injury());
    unmanagedObject.setSignature_photo_id(realmSource.realmGet$signature_photo_id());
    // The copy shares no row with the source; later changes to either one do not reach the other.
    return unmanagedObject;
  }

  /**
   * Returns the object as is when this Realm already manages it. Otherwise, in update mode, the row with the same id is
   * overwritten if there is one; else a new row is made.
   */
  public static Timelog copyOrUpdate(Realm realm, y2_2 columnInfo, Timelog object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies skip this block and are copied like plain objects.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // A managed object from another thread is rejected before any lookup or write.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by a Realm at the same path: the object is returned as is and nothing is
        // written, even in update mode.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // The object context is shared per thread; it is set only around proxy construction and
    // cleared again right after.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source object already copied in this call returns the same managed result instead of a
    // second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Timelog) cachedRealmObject;
    }

    Timelog realmObject = null;
    boolean canUpdate = update;
    // In update mode the row is found by the source's id; a missing row turns the call into a
    // plain copy.
    if (canUpdate) {
      Table table = realm.getSchema().getTable(Timelog.class);
      long pkColumnKey = columnInfo.W;
      // Example: with update true and id 12 present, rowKey is that row and update overwrites it;
      // with 12 absent, rowKey is NO_MATCH and copy makes a new row.
      long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.getId());
      if (rowKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context must hold the found row while the proxy is constructed, because
          // realm$injectObjectContext reads it from there.
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_alritor_crewtracksandroid_models_TimelogRealmProxy();
          // Caching before update runs means any later reference to the same source object in this
          // call reuses this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally keeps a failed construction from leaving this row in the context
          // for the next proxy built on the thread.
          objectContext.clear();
        }
      }
    }
    // update keeps the row found above; copy creates a new one.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /** A new row holding every field of newObject, written in one step so the row never lacks a value. */
  public static Timelog copy(Realm realm, y2_2 columnInfo, Timelog newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A repeat source in the same call returns the proxy already made for it.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Timelog) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(Timelog.class);
    // All 40 values are gathered in the builder first, then written as one new object.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // Each getter of the plain model is read once; wrapper getters may hand the builder null.
    builder.addInteger(columnInfo.e, newObject.getUser_id());
    builder.addInteger(columnInfo.f, newObject.getClock_in());
    builder.addInteger(columnInfo.g, newObject.getClock_out());
    builder.addInteger(columnInfo.h, newObject.getLunch());
    builder.addInteger(columnInfo.i, newObject.getLunch_start());
    builder.addBoolean(columnInfo.X, newObject.getOffline_mode());
    builder.addInteger(columnInfo.k, newObject.getSchedule_id());
    builder.addInteger(columnInfo.Y, newObject.getAdjustment());
    builder.addDouble(columnInfo.Z, newObject.getDistance_to_geofence());
    builder.addBoolean(columnInfo.a0, newObject.getNo_geofence());
    builder.addBoolean(columnInfo.b0, newObject.getDisabled());
    builder.addBoolean(columnInfo.c0, newObject.getNo_location());
    builder.addBoolean(columnInfo.d0, newObject.getSupervisor_bypass());
    builder.addBoolean(columnInfo.e0, newObject.getNo_location_required());
    // id goes in with the other values, so the new row's key comes from the source object.
    builder.addInteger(columnInfo.W, newObject.getId());
    builder.addInteger(columnInfo.p, newObject.getIn_photo_id());
    builder.addInteger(columnInfo.q, newObject.getOut_photo_id());
    builder.addInteger(columnInfo.s, newObject.getClock_in_user_id());
    builder.addInteger(columnInfo.t, newObject.getClock_out_user_id());
    builder.addInteger(columnInfo.u, newObject.getClock_in_device_id());
    builder.addInteger(columnInfo.v, newObject.getClock_out_device_id());
    builder.addInteger(columnInfo.A, newObject.getClock_in_job_id());
    builder.addInteger(columnInfo.B, newObject.getClock_out_job_id());
    builder.addString(columnInfo.w, newObject.getClock_in_location_coordinates());
    builder.addString(columnInfo.x, newObject.getClock_out_location_coordinates());
    builder.addDouble(columnInfo.y, newObject.getClock_in_location_accuracy());
    builder.addDouble(columnInfo.z, newObject.getClock_out_location_accuracy());
    builder.addString(columnInfo.f0, newObject.getClock_in_job_coordinates());
    builder.addString(columnInfo.g0, newObject.getClock_out_job_coordinates());
    builder.addInteger(columnInfo.E, newObject.getClock_in_job_geofence_size());
    builder.addInteger(columnInfo.F, newObject.getClock_out_job_geofence_size());
    builder.addBoolean(columnInfo.G, newObject.getClock_in_job_inside_geofence());
    builder.addBoolean(columnInfo.H, newObject.getClock_out_job_inside_geofence());
    builder.addString(columnInfo.I, newObject.getClock_in_job_outside_geofence_exception_reason());
    builder.addString(columnInfo.J, newObject.getClock_out_job_outside_geofence_exception_reason());
    builder.addInteger(columnInfo.l, newObject.getOriginal_clock_in());
    builder.addInteger(columnInfo.m, newObject.getOriginal_clock_out());
    builder.addInteger(columnInfo.n, newObject.getOriginal_lunch());
    builder.addBoolean(columnInfo.j, newObject.getInjury());
    builder.addInteger(columnInfo.r, newObject.getSignature_photo_id());
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The proxy is bound to the new row with the schema's own column info for Timelog, fetched
    // here.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Timelog.class), false, Collections.<String>emptyList());
    // Constructing while the context is set lets realm$injectObjectContext bind this proxy to the
    // new row.
    com_alritor_crewtracksandroid_models_TimelogRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_TimelogRealmProxy();
    // The context is cleared straight after construction so the next proxy on this thread cannot
    // pick up this row.
    objectContext.clear();
    // Cached by source object, so a second copy request for the same object returns this proxy.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /** Overwrites every column of the row realmObject stands for with the values of newObject. */
  public static Timelog update(Realm realm, y2_2 columnInfo, Timelog realmObject, Timelog newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Gathers every value of newObject, including the null ones, so columns absent from the source
    // are written too rather than kept.
    Table table = realm.getSchema().getTable(Timelog.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.getUser_id());
    builder.addInteger(columnInfo.f, newObject.getClock_in());
    builder.addInteger(columnInfo.g, newObject.getClock_out());
    builder.addInteger(columnInfo.h, newObject.getLunch());
    builder.addInteger(columnInfo.i, newObject.getLunch_start());
    builder.addBoolean(columnInfo.X, newObject.getOffline_mode());
    builder.addInteger(columnInfo.k, newObject.getSchedule_id());
    builder.addInteger(columnInfo.Y, newObject.getAdjustment());
    builder.addDouble(columnInfo.Z, newObject.getDistance_to_geofence());
    builder.addBoolean(columnInfo.a0, newObject.getNo_geofence());
    builder.addBoolean(columnInfo.b0, newObject.getDisabled());
    builder.addBoolean(columnInfo.c0, newObject.getNo_location());
    builder.addBoolean(columnInfo.d0, newObject.getSupervisor_bypass());
    builder.addBoolean(columnInfo.e0, newObject.getNo_location_required());
    // id is written again with the value copyOrUpdate searched by, so the key of the row stays the
    // same.
    builder.addInteger(columnInfo.W, newObject.getId());
    builder.addInteger(columnInfo.p, newObject.getIn_photo_id());
    builder.addInteger(columnInfo.q, newObject.getOut_photo_id());
    builder.addInteger(columnInfo.s, newObject.getClock_in_user_id());
    builder.addInteger(columnInfo.t, newObject.getClock_out_user_id());
    builder.addInteger(columnInfo.u, newObject.getClock_in_device_id());
    builder.addInteger(columnInfo.v, newObject.getClock_out_device_id());
    builder.addInteger(columnInfo.A, newObject.getClock_in_job_id());
    builder.addInteger(columnInfo.B, newObject.getClock_out_job_id());
    builder.addString(columnInfo.w, newObject.getClock_in_location_coordinates());
    builder.addString(columnInfo.x, newObject.getClock_out_location_coordinates());
    builder.addDouble(columnInfo.y, newObject.getClock_in_location_accuracy());
    builder.addDouble(columnInfo.z, newObject.getClock_out_location_accuracy());
    builder.addString(columnInfo.f0, newObject.getClock_in_job_coordinates());
    builder.addString(columnInfo.g0, newObject.getClock_out_job_coordinates());
    builder.addInteger(columnInfo.E, newObject.getClock_in_job_geofence_size());
    builder.addInteger(columnInfo.F, newObject.getClock_out_job_geofence_size());
    builder.addBoolean(columnInfo.G, newObject.getClock_in_job_inside_geofence());
    builder.addBoolean(columnInfo.H, newObject.getClock_out_job_inside_geofence());
    builder.addString(columnInfo.I, newObject.getClock_in_job_outside_geofence_exception_reason());
    builder.addString(columnInfo.J, newObject.getClock_out_job_outside_geofence_exception_reason());
    builder.addInteger(columnInfo.l, newObject.getOriginal_clock_in());
    builder.addInteger(columnInfo.m, newObject.getOriginal_clock_out());
    builder.addInteger(columnInfo.n, newObject.getOriginal_lunch());
    builder.addBoolean(columnInfo.j, newObject.getInjury());
    builder.addInteger(columnInfo.r, newObject.getSignature_photo_id());
    // The row is written in place; this method creates no new proxy.
    builder.updateExistingTopLevelObject();
    // Returns the proxy copyOrUpdate built for the found row, which now reads the new values.
    return realmObject;
  }

  /** Writes a new row straight through the table and returns its key; a null nullable field is left unset. */
  public static long insert(Realm realm, Timelog object, HashMap<RealmModel, Long> cache) {
    // An object already managed by a Realm at the same path is not written again; its existing row
    // key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(Timelog.class);
    long tableNativePtr = table.getNativePtr();
    // Column keys come from the schema here instead of from a caller-supplied y2_2.
    y2_2 columnInfo = (y2_2) realm.getSchema().getColumnInfo(Timelog.class);
    long pkColumnKey = columnInfo.W;
    // The lookup by id must come before row creation, since a duplicate is rejected instead of
    // overwritten.
    long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    if (rowKey != Table.NO_MATCH) {
      // Example: inserting id 5 when a row with id 5 exists throws, so insert suits only new keys.
      Table.throwDuplicatePrimaryKeyException(object.getId());
    }
    // The row is created with its key already set, so the id column is never written separately
    // below.
    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
    // The cache maps the source to the new row key; insert itself never reads it.
    cache.put(object, rowKey);
    // Primitive fields are always written, so a user_id of 0 is stored as 0.
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowKey, object.getUser_id(), false);
    // Each wrapper value is read into a local once and written only when non-null, e.g. a null
    // clock_in leaves that cell as the new row holds it.
    Integer clock_inValue = object.getClock_in();
    if (clock_inValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, clock_inValue, false);
    }
    Integer clock_outValue = object.getClock_out();
    if (clock_outValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, clock_outValue, false);
    }
    Integer lunchValue = object.getLunch();
    if (lunchValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, lunchValue, false);
    }
    Integer lunch_startValue = object.getLunch_start();
    if (lunch_startValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, lunch_startValue, false);
    }
    // offline_mode and schedule_id are primitives and get written unconditionally, even when false
    // or 0.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.X, rowKey, object.getOffline_mode(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowKey, object.getSchedule_id(), false);
    Integer adjustmentValue = object.getAdjustment();
    if (adjustmentValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.Y, rowKey, adjustmentValue, false);
    }
    // Doubles follow the same rule as the Integer fields: skip when null, write with
    // nativeSetDouble otherwise.
    Double distance_to_geofenceValue = object.getDistance_to_geofence();
    if (distance_to_geofenceValue != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.Z, rowKey, distance_to_geofenceValue, false);
    }
    // The five primitive boolean flags are written unconditionally, false included.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.a0, rowKey, object.getNo_geofence(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.b0, rowKey, object.getDisabled(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.c0, rowKey, object.getNo_location(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.d0, rowKey, object.getSupervisor_bypass(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.e0, rowKey, object.getNo_location_required(), false);
    Integer in_photo_idValue = object.getIn_photo_id();
    if (in_photo_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.p, rowKey, in_photo_idValue, false);
    }
    Integer out_photo_idValue = object.getOut_photo_id();
    if (out_photo_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, out_photo_idValue, false);
    }
    Integer clock_in_user_idValue = object.getClock_in_user_id();
    if (clock_in_user_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.s, rowKey, clock_in_user_idValue, false);
    }
    Integer clock_out_user_idValue = object.getClock_out_user_id();
    if (clock_out_user_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.t, rowKey, clock_out_user_idValue, false);
    }
    Integer clock_in_device_idValue = object.getClock_in_device_id();
    if (clock_in_device_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.u, rowKey, clock_in_device_idValue, false);
    }
    Integer clock_out_device_idValue = object.getClock_out_device_id();
    if (clock_out_device_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.v, rowKey, clock_out_device_idValue, false);
    }
    Integer clock_in_job_idValue = object.getClock_in_job_id();
    if (clock_in_job_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.A, rowKey, clock_in_job_idValue, false);
    }
    Integer clock_out_job_idValue = object.getClock_out_job_id();
    if (clock_out_job_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.B, rowKey, clock_out_job_idValue, false);
    }
    // Strings are skipped when null, so an empty string is still written, but a null is not.
    String clock_in_location_coordinatesValue = object.getClock_in_location_coordinates();
    if (clock_in_location_coordinatesValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.w, rowKey, clock_in_location_coordinatesValue, false);
    }
    String clock_out_location_coordinatesValue = object.getClock_out_location_coordinates();
    if (clock_out_location_coordinatesValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.x, rowKey, clock_out_location_coordinatesValue, false);
    }
    Double clock_in_location_accuracyValue = object.getClock_in_location_accuracy();
    if (clock_in_location_accuracyValue != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.y, rowKey, clock_in_location_accuracyValue, false);
    }
    Double clock_out_location_accuracyValue = object.getClock_out_location_accuracy();
    if (clock_out_location_accuracyValue != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.z, rowKey, clock_out_location_accuracyValue, false);
    }
    String clock_in_job_coordinatesValue = object.getClock_in_job_coordinates();
    if (clock_in_job_coordinatesValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f0, rowKey, clock_in_job_coordinatesValue, false);
    }
    String clock_out_job_coordinatesValue = object.getClock_out_job_coordinates();
    if (clock_out_job_coordinatesValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g0, rowKey, clock_out_job_coordinatesValue, false);
    }
    Integer clock_in_job_geofence_sizeValue = object.getClock_in_job_geofence_size();
    if (clock_in_job_geofence_sizeValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.E, rowKey, clock_in_job_geofence_sizeValue, false);
    }
    Integer clock_out_job_geofence_sizeValue = object.getClock_out_job_geofence_size();
    if (clock_out_job_geofence_sizeValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.F, rowKey, clock_out_job_geofence_sizeValue, false);
    }
    // Boolean wrappers are written only when non-null, so false is stored and null is skipped.
    Boolean clock_in_job_inside_geofenceValue = object.getClock_in_job_inside_geofence();
    if (clock_in_job_inside_geofenceValue != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowKey, clock_in_job_inside_geofenceValue, false);
    }
    Boolean clock_out_job_inside_geofenceValue = object.getClock_out_job_inside_geofence();
    if (clock_out_job_inside_geofenceValue != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowKey, clock_out_job_inside_geofenceValue, false);
    }
    String clock_in_job_outside_geofence_exception_reasonValue = object.getClock_in_job_outside_geofence_exception_reason();
    if (clock_in_job_outside_geofence_exception_reasonValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.I, rowKey, clock_in_job_outside_geofence_exception_reasonValue, false);
    }
    String clock_out_job_outside_geofence_exception_reasonValue = object.getClock_out_job_outside_geofence_exception_reason();
    if (clock_out_job_outside_geofence_exception_reasonValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.J, rowKey, clock_out_job_outside_geofence_exception_reasonValue, false);
    }
    Integer original_clock_inValue = object.getOriginal_clock_in();
    if (original_clock_inValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.l, rowKey, original_clock_inValue, false);
    }
    Integer original_clock_outValue = object.getOriginal_clock_out();
    if (original_clock_outValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.m, rowKey, original_clock_outValue, false);
    }
    Integer original_lunchValue = object.getOriginal_lunch();
    if (original_lunchValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.n, rowKey, original_lunchValue, false);
    }
    // injury is skipped when null, like every other wrapper field.
    Boolean injuryValue = object.getInjury();
    if (injuryValue != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowKey, injuryValue, false);
    }
    Integer signature_photo_idValue = object.getSignature_photo_id();
    if (signature_photo_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.r, rowKey, signature_photo_idValue, false);
    }
    // The key returned is the one created above; a duplicate id has already thrown before this
    // point.
    return rowKey;
  }

  /**
   * The JSON must hold "id"; the object with that key is made. Keys absent from the JSON leave
   * their fields untouched; an explicit null on a non-nullable field throws.
   */
  public static com_alritor_crewtracksandroid_models_TimelogRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
    // Nothing is excluded when the object is created.
    final List<String> excludeFields = Collections.<String>emptyList();
    com_alritor_crewtracksandroid_models_TimelogRealmProxy obj;
    // The "id" key decides which object is created, so its absence is rejected before anything is
    // written.
    if (json.has("id")) {
      if (json.isNull("id")) {
        // A JSON null id is passed on as a null key instead of being rejected here.
        obj = (com_alritor_crewtracksandroid_models_TimelogRealmProxy) realm.e0(Timelog.class, null, excludeFields);
      } else {
        // org.json getInt narrows numbers with intValue, so 12.9 becomes 12; a value that cannot
        // be read as a number throws JSONException.
        obj = (com_alritor_crewtracksandroid_models_TimelogRealmProxy) realm.e0(Timelog.class, json.getInt("id"), excludeFields);
      }
    } else {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // From here each key is applied on its own and in order; if a later key throws, e.g.
    // "disabled": null, the fields written before it stay in the row.
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        // user_id is a primitive, so an explicit JSON null cannot be stored and throws; a missing
        // key just leaves the field as it is.
        throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
      } else {
        // The value reaches the row through the proxy setter, after construction, so it takes the
        // validity-checked path.
        obj.realmSet$user_id((int) json.getInt("user_id"));
      }
    }
    // Nullable fields take JSON null as an instruction to empty the cell, unlike a missing key,
    // which leaves it untouched.
    if (json.has("clock_in")) {
      if (json.isNull("clock_in")) {
        obj.realmSet$clock_in(null);
      } else {
        obj.realmSet$clock_in((int) json.getInt("clock_in"));
      }
    }
    if (json.has("clock_out")) {
      if (json.isNull("clock_out")) {
        obj.realmSet$clock_out(null);
      } else {
        obj.realmSet$clock_out((int) json.getInt("clock_out"));
      }
    }
    if (json.has("lunch")) {
      if (json.isNull("lunch")) {
        obj.realmSet$lunch(null);
      } else {
        obj.realmSet$lunch((int) json.getInt("lunch"));
      }
    }
    if (json.has("lunch_start")) {
      if (json.isNull("lunch_start")) {
        obj.realmSet$lunch_start(null);
      } else {
        obj.realmSet$lunch_start((int) json.getInt("lunch_start"));
      }
    }
    // Primitive booleans reject JSON null like the primitive ints.
    if (json.has("offline_mode")) {
      if (json.isNull("offline_mode")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'offline_mode' to null.");
      } else {
        // getBoolean takes true and false or the strings "true" and "false"; any other value
        // throws JSONException.
        obj.realmSet$offline_mode(json.getBoolean("offline_mode"));
      }
    }
    // schedule_id follows the user_id rule: null throws, a number is narrowed to int.
    if (json.has("schedule_id")) {
      if (json.isNull("schedule_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
      } else {
        obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
      }
    }
    // adjustment follows the clock_in rule: null clears, a number is narrowed to int.
    if (json.has("adjustment")) {
      if (json.isNull("adjustment")) {
        obj.realmSet$adjustment(null);
      } else {
        obj.realmSet$adjustment((int) json.getInt("adjustment"));
      }
    }
    // Double fields accept JSON null as a clear and otherwise read the value as a double.
    if (json.has("distance_to_geofence")) {
      if (json.isNull("distance_to_geofence")) {
        obj.realmSet$distance_to_geofence(null);
      } else {
        // getDouble reads numbers directly and parses numeric strings; other values throw
        // JSONException.
        obj.realmSet$distance_to_geofence(json.getDouble("distance_to_geofence"));
      }
    }
    // The five primitive boolean flags from here on all throw on null.
    if (json.has("no_geofence")) {
      if (json.isNull("no_geofence")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'no_geofence' to null.");
      } else {
        obj.realmSet$no_geofence(json.getBoolean("no_geofence"));
      }
    }
    if (json.has("disabled")) {
      if (json.isNull("disabled")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'disabled' to null.");
      } else {
        obj.realmSet$disabled(json.getBoolean("disabled"));
      }
    }
    if (json.has("no_location")) {
      if (json.isNull("no_location")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'no_location' to null.");
      } else {
        obj.realmSet$no_location(json.getBoolean("no_location"));
      }
    }
    if (json.has("supervisor_bypass")) {
      if (json.isNull("supervisor_bypass")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'supervisor_bypass' to null.");
      } else {
        obj.realmSet$supervisor_bypass(json.getBoolean("supervisor_bypass"));
      }
    }
    if (json.has("no_location_required")) {
      if (json.isNull("no_location_required")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'no_location_required' to null.");
      } else {
        obj.realmSet$no_location_required(json.getBoolean("no_location_required"));
      }
    }
    // The photo, user, device and job id fields below all share the nullable Integer pattern.
    if (json.has("in_photo_id")) {
      if (json.isNull("in_photo_id")) {
        obj.realmSet$in_photo_id(null);
      } else {
        obj.realmSet$in_photo_id((int) json.getInt("in_photo_id"));
      }
    }
    if (json.has("out_photo_id")) {
      if (json.isNull("out_photo_id")) {
        obj.realmSet$out_photo_id(null);
      } else {
        obj.realmSet$out_photo_id((int) json.getInt("out_photo_id"));
      }
    }
    if (json.has("clock_in_user_id")) {
      if (json.isNull("clock_in_user_id")) {
        obj.realmSet$clock_in_user_id(null);
      } else {
        obj.realmSet$clock_in_user_id((int) json.getInt("clock_in_user_id"));
      }
    }
    if (json.has("clock_out_user_id")) {
      if (json.isNull("clock_out_user_id")) {
        obj.realmSet$clock_out_user_id(null);
      } else {
        obj.realmSet$clock_out_user_id((int) json.getInt("clock_out_user_id"));
      }
    }
    if (json.has("clock_in_device_id")) {
      if (json.isNull("clock_in_device_id")) {
        obj.realmSet$clock_in_device_id(null);
      } else {
        obj.realmSet$clock_in_device_id((int) json.getInt("clock_in_device_id"));
      }
    }
    if (json.has("clock_out_device_id")) {
      if (json.isNull("clock_out_device_id")) {
        obj.realmSet$clock_out_device_id(null);
      } else {
        obj.realmSet$clock_out_device_id((int) json.getInt("clock_out_device_id"));
      }
    }
    if (json.has("clock_in_job_id")) {
      if (json.isNull("clock_in_job_id")) {
        obj.realmSet$clock_in_job_id(null);
      } else {
        obj.realmSet$clock_in_job_id((int) json.getInt("clock_in_job_id"));
      }
    }
    if (json.has("clock_out_job_id")) {
      if (json.isNull("clock_out_job_id")) {
        obj.realmSet$clock_out_job_id(null);
      } else {
        obj.realmSet$clock_out_job_id((int) json.getInt("clock_out_job_id"));
      }
    }
    // String fields accept null as a clear and otherwise store the string from getString.
    if (json.has("clock_in_location_coordinates")) {
      if (json.isNull("clock_in_location_coordinates")) {
        obj.realmSet$clock_in_location_coordinates(null);
      } else {
        obj.realmSet$clock_in_location_coordinates(json.getString("clock_in_location_coordinates"));
      }
    }
    if (json.has("clock_out_location_coordinates")) {
      if (json.isNull("clock_out_location_coordinates")) {
        obj.realmSet$clock_out_location_coordinates(null);
      } else {
        obj.realmSet$clock_out_location_coordinates(json.getString("clock_out_location_coordinates"));
      }
    }
    // Accuracy values follow the distance_to_geofence pattern for Doubles.
    if (json.has("clock_in_location_accuracy")) {
      if (json.isNull("clock_in_location_accuracy")) {
        obj.realmSet$clock_in_location_accuracy(null);
      } else {
        obj.realmSet$clock_in_location_accuracy(json.getDouble("clock_in_location_accuracy"));
      }
    }
    if (json.has("clock_out_location_accuracy")) {
      if (json.isNull("clock_out_location_accuracy")) {
        obj.realmSet$clock_out_location_accuracy(null);
      } else {
        obj.realmSet$clock_out_location_accuracy(json.getDouble("clock_out_location_accuracy"));
      }
    }
    if (json.has("clock_in_job_coordinates")) {
      if (json.isNull("clock_in_job_coordinates")) {
        obj.realmSet$clock_in_job_coordinates(null);
      } else {
        obj.realmSet$clock_in_job_coordinates(json.getString("clock_in_job_coordinates"));
      }
    }
    if (json.has("clock_out_job_coordinates")) {
      if (json.isNull("clock_out_job_coordinates")) {
        obj.realmSet$clock_out_job_coordinates(null);
      } else {
        obj.realmSet$clock_out_job_coordinates(json.getString("clock_out_job_coordinates"));
      }
    }
    if (json.has("clock_in_job_geofence_size")) {
      if (json.isNull("clock_in_job_geofence_size")) {
        obj.realmSet$clock_in_job_geofence_size(null);
      } else {
        obj.realmSet$clock_in_job_geofence_size((int) json.getInt("clock_in_job_geofence_size"));
      }
    }
    if (json.has("clock_out_job_geofence_size")) {
      if (json.isNull("clock_out_job_geofence_size")) {
        obj.realmSet$clock_out_job_geofence_size(null);
      } else {
        obj.realmSet$clock_out_job_geofence_size((int) json.getInt("clock_out_job_geofence_size"));
      }
    }
    // Boolean wrappers accept null, unlike the primitive boolean flags earlier.
    if (json.has("clock_in_job_inside_geofence")) {
      if (json.isNull("clock_in_job_inside_geofence")) {
        obj.realmSet$clock_in_job_inside_geofence(null);
      } else {
        obj.realmSet$clock_in_job_inside_geofence(json.getBoolean("clock_in_job_inside_geofence"));
      }
    }
    if (json.has("clock_out_job_inside_geofence")) {
      if (json.isNull("clock_out_job_inside_geofence")) {
        obj.realmSet$clock_out_job_inside_geofence(null);
      } else {
        obj.realmSet$clock_out_job_inside_geofence(json.getBoolean("clock_out_job_inside_geofence"));
      }
    }
    // The exception-reason Strings are handled like the other nullable String fields.
    if (json.has("clock_in_job_outside_geofence_exception_reason")) {
      if (json.isNull("clock_in_job_outside_geofence_exception_reason")) {
        obj.realmSet$clock_in_job_outside_geofence_exception_reason(null);
      } else {
        obj.realmSet$clock_in_job_outside_geofence_exception_reason(json.getString("clock_in_job_outside_geofence_exception_reason"));
      }
    }
    if (json.has("clock_out_job_outside_geofence_exception_reason")) {
      if (json.isNull("clock_out_job_outside_geofence_exception_reason")) {
        obj.realmSet$clock_out_job_outside_geofence_exception_reason(null);
      } else {
        obj.realmSet$clock_out_job_outside_geofence_exception_reason(json.getString("clock_out_job_outside_geofence_exception_reason"));
      }
    }
    // The original_* fields are separate keys from clock_in, clock_out and lunch and are applied
    // only when present.
    if (json.has("original_clock_in")) {
      if (json.isNull("original_clock_in")) {
        obj.realmSet$original_clock_in(null);
      } else {
        obj.realmSet$original_clock_in((int) json.getInt("original_clock_in"));
      }
    }
    if (json.has("original_clock_out")) {
      if (json.isNull("original_clock_out")) {
        obj.realmSet$original_clock_out(null);
      } else {
        obj.realmSet$original_clock_out((int) json.getInt("original_clock_out"));
      }
    }
    if (json.has("original_lunch")) {
      if (json.isNull("original_lunch")) {
        obj.realmSet$original_lunch(null);
      } else {
        obj.realmSet$original_lunch((int) json.getInt("original_lunch"));
      }
    }
    // injury accepts null, true or false, matching its Boolean getter.
    if (json.has("injury")) {
      if (json.isNull("injury")) {
        obj.realmSet$injury(null);
      } else {
        obj.realmSet$injury(json.getBoolean("injury"));
      }
    }
    // signature_photo_id is the last key read; any other JSON keys are ignored.
    if (json.has("signature_photo_id")) {
      if (json.isNull("signature_photo_id")) {
        obj.realmSet$signature_photo_id(null);
      } else {
        obj.realmSet$signature_photo_id((int) json.getInt("signature_photo_id"));
      }
    }
    // Returns the managed proxy with every present key applied.
    return obj;
  }

  /**
   * Two proxies are equal when they point at the same object in the same file, frozen state and
   * version; field values are never compared.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // An exact class match is required, so a plain Timelog never equals a proxy, even with
    // identical values.
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_TimelogRealmProxy other = (com_alritor_crewtracksandroid_models_TimelogRealmProxy) o;

    // Both Realms are dereferenced with no null check, so both proxies must be bound.
    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Different file paths mean different objects, even with the same table and key.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen proxy never equals a live one of the same row.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies of the same row read at different versions are unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    // Table names are compared so equal object keys in different tables do not match.
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key is the last test; example: same path, state, version and table with keys 8
    // and 8 give true, with 8 and 9 false.
    return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  /**
   * Combines path, table name and object key, all of which equals also compares, so equal proxies
   * get equal hashes.
   */
  @Override
  public final int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    // Standard 17 and 31 folding; a null path or table name contributes 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 2^32 + 5 gives (2^32 + 5) XOR 1 =
    // 2^32 + 4, which casts to 4.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  /**
   * Prints every field with its name, in the schema order of the static block.
   */
  @Override
  public final String toString() {
    // The validity guard comes first because every accessor below checks the Realm and would throw
    // on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The output starts with the class name and wraps each field in braces, separated by commas.
    StringBuilder stringBuilder = new StringBuilder("Timelog = proxy[");
    stringBuilder.append("{user_id:");
    // Primitive fields are appended directly, with no null handling.
    stringBuilder.append(realmGet$user_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in:");
    // Wrapper fields are read twice, once to test for null and once to append; an empty cell
    // prints the text null.
    stringBuilder.append(realmGet$clock_in() != null ? realmGet$clock_in() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out:");
    stringBuilder.append(realmGet$clock_out() != null ? realmGet$clock_out() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lunch:");
    stringBuilder.append(realmGet$lunch() != null ? realmGet$lunch() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lunch_start:");
    stringBuilder.append(realmGet$lunch_start() != null ? realmGet$lunch_start() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{offline_mode:");
    stringBuilder.append(realmGet$offline_mode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_id:");
    stringBuilder.append(realmGet$schedule_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{adjustment:");
    stringBuilder.append(realmGet$adjustment() != null ? realmGet$adjustment() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distance_to_geofence:");
    stringBuilder.append(realmGet$distance_to_geofence() != null ? realmGet$distance_to_geofence() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{no_geofence:");
    stringBuilder.append(realmGet$no_geofence());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{disabled:");
    stringBuilder.append(realmGet$disabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{no_location:");
    stringBuilder.append(realmGet$no_location());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{supervisor_bypass:");
    stringBuilder.append(realmGet$supervisor_bypass());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{no_location_required:");
    stringBuilder.append(realmGet$no_location_required());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    // id is printed like any other primitive field.
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{in_photo_id:");
    stringBuilder.append(realmGet$in_photo_id() != null ? realmGet$in_photo_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{out_photo_id:");
    stringBuilder.append(realmGet$out_photo_id() != null ? realmGet$out_photo_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_user_id:");
    stringBuilder.append(realmGet$clock_in_user_id() != null ? realmGet$clock_in_user_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_user_id:");
    stringBuilder.append(realmGet$clock_out_user_id() != null ? realmGet$clock_out_user_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_device_id:");
    stringBuilder.append(realmGet$clock_in_device_id() != null ? realmGet$clock_in_device_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_device_id:");
    stringBuilder.append(realmGet$clock_out_device_id() != null ? realmGet$clock_out_device_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_job_id:");
    stringBuilder.append(realmGet$clock_in_job_id() != null ? realmGet$clock_in_job_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_job_id:");
    stringBuilder.append(realmGet$clock_out_job_id() != null ? realmGet$clock_out_job_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_location_coordinates:");
    stringBuilder.append(realmGet$clock_in_location_coordinates() != null ? realmGet$clock_in_location_coordinates() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_location_coordinates:");
    stringBuilder.append(realmGet$clock_out_location_coordinates() != null ? realmGet$clock_out_location_coordinates() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_location_accuracy:");
    stringBuilder.append(realmGet$clock_in_location_accuracy() != null ? realmGet$clock_in_location_accuracy() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_location_accuracy:");
    stringBuilder.append(realmGet$clock_out_location_accuracy() != null ? realmGet$clock_out_location_accuracy() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_job_coordinates:");
    stringBuilder.append(realmGet$clock_in_job_coordinates() != null ? realmGet$clock_in_job_coordinates() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_job_coordinates:");
    stringBuilder.append(realmGet$clock_out_job_coordinates() != null ? realmGet$clock_out_job_coordinates() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_job_geofence_size:");
    stringBuilder.append(realmGet$clock_in_job_geofence_size() != null ? realmGet$clock_in_job_geofence_size() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_job_geofence_size:");
    stringBuilder.append(realmGet$clock_out_job_geofence_size() != null ? realmGet$clock_out_job_geofence_size() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_job_inside_geofence:");
    // Boolean wrappers print true, false or null.
    stringBuilder.append(realmGet$clock_in_job_inside_geofence() != null ? realmGet$clock_in_job_inside_geofence() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_job_inside_geofence:");
    stringBuilder.append(realmGet$clock_out_job_inside_geofence() != null ? realmGet$clock_out_job_inside_geofence() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_in_job_outside_geofence_exception_reason:");
    stringBuilder.append(realmGet$clock_in_job_outside_geofence_exception_reason() != null ? realmGet$clock_in_job_outside_geofence_exception_reason() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{clock_out_job_outside_geofence_exception_reason:");
    stringBuilder.append(realmGet$clock_out_job_outside_geofence_exception_reason() != null ? realmGet$clock_out_job_outside_geofence_exception_reason() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{original_clock_in:");
    stringBuilder.append(realmGet$original_clock_in() != null ? realmGet$original_clock_in() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{original_clock_out:");
    stringBuilder.append(realmGet$original_clock_out() != null ? realmGet$original_clock_out() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{original_lunch:");
    stringBuilder.append(realmGet$original_lunch() != null ? realmGet$original_lunch() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{injury:");
    // injury prints null for an empty cell, not false.
    stringBuilder.append(realmGet$injury() != null ? realmGet$injury() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{signature_photo_id:");
    stringBuilder.append(realmGet$signature_photo_id() != null ? realmGet$signature_photo_id() : "null");
    stringBuilder.append("}");
    // The last field has no trailing comma; the closing bracket ends the list.
    stringBuilder.append("]");
    // The string is built fresh on each call from the row's current values.
    return stringBuilder.toString();
  }
}
