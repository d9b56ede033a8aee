/*
 * Maps PhasesUser objects onto rows of a Realm table with five integer columns, keyed by id. A
 * managed instance is built while a thread-local object context holds the Realm, row and column
 * keys, and its accessors then read and write that row through proxyState. The static methods move
 * data the other way: copyOrUpdate picks between copy (new row) and update (overwrite the row with
 * the same id), insert writes a row directly by key, createDetachedCopy reads a row back into a
 * plain PhasesUser, and the JSON method fills a row from parsed fields.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.PhasesUser;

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
 * Realm's generated proxy of PhasesUser: a managed PhasesUser reads and writes its row through proxyState.
 * PhasesUser declares no realmGet$/realmSet$ accessors, so the static copies read an unmanaged object
 * through its own getters and fill a detached copy through its setters; the row accessors live here.
 * 5 persisted fields; id is the primary key.
 */
public class com_alritor_crewtracksandroid_models_PhasesUserRealmProxy extends PhasesUser
    implements RealmObjectProxy {

  /**
   * The PhasesUser schema as the static block builds it, with five integer fields added in the
   * same order createColumnInfo reads them.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column keys for this object, taken from the context in realm$injectObjectContext. The row
   * accessors pass e to i as the phase_id, user_id, schedule_id, seconds and id columns, matching
   * the order createColumnInfo assigns them.
   */
  public k2_2 columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy
   * made without a context fails on its first field access.
   */
  public ProxyState<PhasesUser> proxyState;

  static {
    // The count 5 has to match the number of fields added below; a new field needs it raised here
    // and in createColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PhasesUser", 5);
    builder.b("phase_id", RealmFieldType.INTEGER, false, true);
    builder.b("user_id", RealmFieldType.INTEGER, false, false);
    builder.b("schedule_id", RealmFieldType.INTEGER, false, true);
    builder.b("seconds", RealmFieldType.INTEGER, false, false);
    builder.b("id", RealmFieldType.INTEGER, true, true);
    expectedObjectSchemaInfo = builder.build();
  }

  /** Must be preceded by objectContext.set(...), which lets realm$injectObjectContext fill proxyState. */
  public com_alritor_crewtracksandroid_models_PhasesUserRealmProxy() {
    // Until this call isUnderConstruction is true and setters take their construction branch;
    // afterwards they check the Realm and write the row directly.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // Returns early on a repeat call, so an injected proxy keeps its first Realm and row even if
    // the thread-local context has since changed.
    if (proxyState != null) {
      return;
    }
    // Reads whatever the caller put into the thread-local context; copy and copyOrUpdate set it
    // just before constructing a proxy and clear it right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (k2_2) context.getColumnInfo();
    proxyState = new ProxyState<PhasesUser>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // copy and copyOrUpdate pass false here, so assignments made while the proxy is still under
    // construction are dropped by the setters.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @SuppressWarnings("cast")
  public final int realmGet$phase_id() {
    // Confirms the Realm is still usable before the row is read.
    proxyState.getRealm$realm().checkIfValid();
    // The column holds a long; the cast keeps only its low 32 bits, so a value written as
    // 4294967297 through another path reads back as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.e);
  }

  public final void realmSet$phase_id(int value) {
    // During construction a write is kept only when the context accepted default values; otherwise
    // it returns without touching the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.e, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.e, value);
  }

  @SuppressWarnings("cast")
  public final Integer realmGet$user_id() {
    proxyState.getRealm$realm().checkIfValid();
    // user_id can hold null, so the cell is checked first and null is returned instead of a
    // number.
    if (proxyState.getRow$realm().isNull(columnInfo.f)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.f);
  }

  public final void realmSet$user_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null value during construction clears the cell rather than writing a number.
      if (value == null) {
        row.getTable().u(columnInfo.f, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Outside construction, null is stored with setNull and any other value as a long.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.f);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.f, value);
  }

  @SuppressWarnings("cast")
  public final int realmGet$schedule_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.g);
  }

  public final void realmSet$schedule_id(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.g, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.g, value);
  }

  @SuppressWarnings("cast")
  public final Integer realmGet$seconds() {
    proxyState.getRealm$realm().checkIfValid();
    // Same null handling as user_id: a null cell gives null.
    if (proxyState.getRow$realm().isNull(columnInfo.h)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.h);
  }

  public final void realmSet$seconds(Integer value) {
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
    // null clears the seconds cell; a number is stored widened to long.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.h);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.h, value);
  }

  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.i);
  }

  public final void realmSet$id(int value) {
    // Writes to id while the proxy is built are ignored, since copy and insert already wrote the
    // key when making the row.
    if (proxyState.isUnderConstruction()) {
      // The key was written when the row was made.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction any call throws, even with the current value: realmSet$id(7) on a row
    // whose id is 7 still fails.
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /** Reads the column keys from the live schema by field name; 5 columns. */
  public static k2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // The column count here has to match the five addColumnDetails calls below, and each result is
    // stored in the field the accessors use for that name.
    k2_2 columnInfo = new k2_2(5, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PhasesUser");
    columnInfo.e = columnInfo.addColumnDetails("phase_id", "phase_id", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
    columnInfo.h = columnInfo.addColumnDetails("seconds", "seconds", objectSchemaInfo);
    columnInfo.i = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    return columnInfo;
  }

  /** An unmanaged copy of a managed PhasesUser, filled through the model's setters. */
  public static PhasesUser createDetachedCopy(PhasesUser realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source gives null without touching the cache.
    if (realmObject == null) {
      return null;
    }
    PhasesUser unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    if (cacheEntry != null) {
      // minDepth at or below 0 means this object was already copied at full depth, so the cached
      // copy is returned as is.
      if (cacheEntry.minDepth <= 0) {
        return (PhasesUser) cacheEntry.object;
      }
      unmanagedObject = (PhasesUser) cacheEntry.object;
      // A shallower cached copy is reused and filled again below, now recorded at depth 0.
      cacheEntry.minDepth = 0;
    } else {
      unmanagedObject = new PhasesUser();
      // The entry is stored before the fields are copied, so a second lookup of the same managed
      // object in this call returns this copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // The cast means the argument must be this proxy type; a plain unmanaged PhasesUser here
    // throws ClassCastException.
    final com_alritor_crewtracksandroid_models_PhasesUserRealmProxy realmSource = (com_alritor_crewtracksandroid_models_PhasesUserRealmProxy) realmObject;
    unmanagedObject.setPhase_id(realmSource.realmGet$phase_id());
    unmanagedObject.setUser_id(realmSource.realmGet$user_id());
    unmanagedObject.setSchedule_id(realmSource.realmGet$schedule_id());
    unmanagedObject.setSeconds(realmSource.realmGet$seconds());
    unmanagedObject.setId(realmSource.realmGet$id());
    return unmanagedObject;
  }

  /**
   * Returns the object as is when this Realm already manages it. Otherwise, in update mode, the row with the same id is
   * overwritten if there is one; else a new row is made.
   */
  public static PhasesUser copyOrUpdate(Realm realm, k2_2 columnInfo, PhasesUser object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only live managed objects take this branch; frozen ones are always copied like unmanaged
    // objects.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // A managed object from a Realm on another thread is refused outright.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already in a Realm at the same path is returned unchanged; one from a
        // different path falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object met earlier in the same operation maps to the proxy already made for it, so it is
    // not written twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PhasesUser) cachedRealmObject;
    }

    PhasesUser realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getSchema().getTable(PhasesUser.class);
      long pkColumnKey = columnInfo.i;
      // Looks up the row whose id column equals object.getId(); with no match the update request
      // turns into a plain copy.
      long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.getId());
      if (rowKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context points the new proxy at the found row with defaults off, and the finally
          // block clears it even if construction throws, so no later construction picks up this
          // row.
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_alritor_crewtracksandroid_models_PhasesUserRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // With update false, or no row holding this id, copy creates a row; otherwise update
    // overwrites the row found above.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /** A new row holding every field of newObject, written in one step so the row never lacks a value. */
  public static PhasesUser copy(Realm realm, k2_2 columnInfo, PhasesUser newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PhasesUser) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(PhasesUser.class);
    // All five values are collected first and the row is created from them in one call, including
    // the id.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.getPhase_id());
    builder.addInteger(columnInfo.f, newObject.getUser_id());
    builder.addInteger(columnInfo.g, newObject.getSchedule_id());
    builder.addInteger(columnInfo.h, newObject.getSeconds());
    builder.addInteger(columnInfo.i, newObject.getId());
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Column keys for the proxy come from the schema here, not from the columnInfo argument used
    // for the builder.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PhasesUser.class), false, Collections.<String>emptyList());
    com_alritor_crewtracksandroid_models_PhasesUserRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_PhasesUserRealmProxy();
    // Cleared straight after construction so the context does not leak into the next proxy built
    // on this thread.
    objectContext.clear();
    // Recorded so later references to newObject in the same operation reuse this proxy.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /** Overwrites every column of the row realmObject stands for with the values of newObject. */
  public static PhasesUser update(Realm realm, k2_2 columnInfo, PhasesUser realmObject, PhasesUser newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getSchema().getTable(PhasesUser.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // Every column is written, so a null user_id or seconds in newObject clears the stored value
    // instead of keeping it.
    builder.addInteger(columnInfo.e, newObject.getPhase_id());
    builder.addInteger(columnInfo.f, newObject.getUser_id());
    builder.addInteger(columnInfo.g, newObject.getSchedule_id());
    builder.addInteger(columnInfo.h, newObject.getSeconds());
    builder.addInteger(columnInfo.i, newObject.getId());
    builder.updateExistingTopLevelObject();
    // Returns the proxy copyOrUpdate built on the row found by id, not a new object.
    return realmObject;
  }

  /** Writes a new row straight through the table and returns its key; a null nullable field is left unset. */
  public static long insert(Realm realm, PhasesUser object, HashMap<RealmModel, Long> cache) {
    // An object already managed by a Realm at this path is not written again; its existing object
    // key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(PhasesUser.class);
    long tableNativePtr = table.getNativePtr();
    k2_2 columnInfo = (k2_2) realm.getSchema().getColumnInfo(PhasesUser.class);
    long pkColumnKey = columnInfo.i;
    // A row already holding this id stops the insert with a duplicate primary key exception;
    // nothing is overwritten.
    long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    if (rowKey != Table.NO_MATCH) {
      Table.throwDuplicatePrimaryKeyException(object.getId());
    }
    // The row is made holding the id, then cached under the source object before the other columns
    // are set.
    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
    cache.put(object, rowKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowKey, object.getPhase_id(), false);
    Integer user_idValue = object.getUser_id();
    // A null user_id skips the write, leaving whatever the new row holds by default.
    if (user_idValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, user_idValue, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, object.getSchedule_id(), false);
    Integer secondsValue = object.getSeconds();
    if (secondsValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, secondsValue, false);
    }
    return rowKey;
  }

  /**
   * The JSON must hold "id"; the object with that key is made. Keys absent from the JSON leave
   * their fields untouched; an explicit null on a non-nullable field throws.
   */
  public static com_alritor_crewtracksandroid_models_PhasesUserRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
    final List<String> excludeFields = Collections.<String>emptyList();
    com_alritor_crewtracksandroid_models_PhasesUserRealmProxy obj;
    // The id key is required; an explicit null id is passed on as null rather than rejected here.
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj = (com_alritor_crewtracksandroid_models_PhasesUserRealmProxy) realm.e0(PhasesUser.class, null, excludeFields);
      } else {
        obj = (com_alritor_crewtracksandroid_models_PhasesUserRealmProxy) realm.e0(PhasesUser.class, json.getInt("id"), excludeFields);
      }
    } else {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Each field is touched only when its key is present, so {"id":3,"seconds":null} sets seconds
    // to null and leaves phase_id, user_id and schedule_id as they are.
    if (json.has("phase_id")) {
      if (json.isNull("phase_id")) {
        // phase_id and schedule_id are plain ints, so a JSON null is refused with an exception.
        throw new IllegalArgumentException("Trying to set non-nullable field 'phase_id' to null.");
      } else {
        obj.realmSet$phase_id((int) json.getInt("phase_id"));
      }
    }
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        obj.realmSet$user_id(null);
      } else {
        obj.realmSet$user_id((int) json.getInt("user_id"));
      }
    }
    if (json.has("schedule_id")) {
      if (json.isNull("schedule_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
      } else {
        obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
      }
    }
    if (json.has("seconds")) {
      if (json.isNull("seconds")) {
        obj.realmSet$seconds(null);
      } else {
        obj.realmSet$seconds((int) json.getInt("seconds"));
      }
    }
    return obj;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal; a plain PhasesUser with the same
    // values never is.
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_PhasesUserRealmProxy other = (com_alritor_crewtracksandroid_models_PhasesUserRealmProxy) o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Paths are compared null-safely; different Realm files mean different objects.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Frozen state and version must also match, so the same row read at two versions compares
    // unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Within the same Realm, version and table, equality comes down to the row's object key.
    return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    // The hash uses path, table name and object key only; objects that are equal share all three,
    // so they hash alike even though version and frozen state are left out.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its halves; a key of 5 adds 5, while 4294967296
    // (only the upper half set) adds 1.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid object prints a fixed text instead of reading columns, which would fail.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like PhasesUser =
    // proxy[{phase_id:1},{user_id:null},{schedule_id:2},{seconds:30},{id:9}].
    StringBuilder stringBuilder = new StringBuilder("PhasesUser = proxy[");
    stringBuilder.append("{phase_id:");
    stringBuilder.append(realmGet$phase_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_id:");
    // A null user_id prints as null; a non-null one is read from the row a second time to append
    // it.
    stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule_id:");
    stringBuilder.append(realmGet$schedule_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{seconds:");
    stringBuilder.append(realmGet$seconds() != null ? realmGet$seconds() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
