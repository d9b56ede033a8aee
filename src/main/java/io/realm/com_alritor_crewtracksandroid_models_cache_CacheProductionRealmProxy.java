/*
 * Maps CacheProduction onto a Realm table with three columns (phaseId, date, production_units) and
 * moves objects between that table and plain unmanaged instances. The static block declares the
 * schema this class expects, and createColumnInfo resolves the matching column keys. Each proxy
 * instance keeps those keys and its row in columnInfo and proxyState, which
 * realm$injectObjectContext fills from the context set up just before construction. Instance
 * accessors read and write the row directly. copyOrUpdate and copy turn an unmanaged object into a
 * new row, createDetachedCopy goes the other way, and createOrUpdateUsingJsonObject fills a new
 * object from JSON; equals and hashCode rest on row identity (realm path, table and object key).
 */
package io.realm;

import com.alritor.crewtracksandroid.models.cache.CacheProduction;

import dates.DateUtils2;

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
 * Realm's generated proxy of CacheProduction: a managed CacheProduction reads and writes its row through proxyState.
 * CacheProduction declares no realmGet$/realmSet$ accessors, so the static copies read an unmanaged object
 * through its own getters and fill a detached copy through its setters; the row accessors live here.
 * 3 persisted fields and no primary key: every copy inserts a new row.
 */
public class com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy extends CacheProduction
    implements RealmObjectProxy, com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxyInterface {

  /**
   * Describes the three fields this proxy reads and writes, in the same order createColumnInfo
   * looks them up; built once in the static block below.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column keys for this table, taken from the construction context in realm$injectObjectContext;
   * createColumnInfo stores phaseId, date and production_units in e, f and g.
   */
  public J2_2 columnInfo;
  /**
   * Holds the Realm, row and construction flags of this managed object; it stays null until
   * realm$injectObjectContext runs, and every accessor below dereferences it.
   */
  public ProxyState<CacheProduction> proxyState;

  static {
    // The 3 equals the number of fields added by the calls that follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CacheProduction", 3);
    builder.b("phaseId", RealmFieldType.INTEGER, false, true);
    builder.b("date", RealmFieldType.DATE, false, true);
    builder.b("production_units", RealmFieldType.DOUBLE, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  /** Must be preceded by objectContext.set(...), which lets realm$injectObjectContext fill proxyState. */
  public com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy() {
    // After this call isUnderConstruction no longer holds, so the realmSet$ methods skip their
    // construction branch and go through checkIfValid and the row setters.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // Runs at most once per instance; a later call keeps the existing state instead of rebinding
    // to whatever context is current.
    if (proxyState != null) {
      return;
    }
    // The context carries meaning only between objectContext.set(...) and objectContext.clear(),
    // which copy places around the constructor call.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast throws ClassCastException if the context carries column info of another type.
    columnInfo = (J2_2) context.getColumnInfo();
    proxyState = new ProxyState<CacheProduction>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether realmSet$ calls made during construction reach the row; copy passes false,
    // so there they are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$phaseId() {
    proxyState.getRealm$realm().checkIfValid();
    // The column holds a long and the cast keeps its low 32 bits, so a stored 2147483648 would
    // read back as -2147483648.
    return (int) proxyState.getRow$realm().getLong(columnInfo.e);
  }

  @Override
  public final void realmSet$phaseId(int value) {
    // During construction a write lands only when the context accepted default values, and then it
    // goes to the table by object key instead of through the row setter.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.e, row.getObjectKey(), value);
      return;
    }
    // Outside construction, every write first checks that the Realm can still be used.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.e, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final Date realmGet$date() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDate(columnInfo.f);
  }

  @Override
  public final void realmSet$date(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null date is rejected on both paths before anything is written, unlike production_units,
      // where a null is stored.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      row.getTable().r(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
    }
    proxyState.getRow$realm().setDate(columnInfo.f, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final Double realmGet$production_units() {
    proxyState.getRealm$realm().checkIfValid();
    // A null cell reads as null rather than 0.0, which the boxed Double return type permits.
    if (proxyState.getRow$realm().isNull(columnInfo.g)) {
      return null;
    }
    return proxyState.getRow$realm().getDouble(columnInfo.g);
  }

  @Override
  public final void realmSet$production_units(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null clears the cell instead of being rejected, matching the isNull check in the getter.
      if (value == null) {
        row.getTable().u(columnInfo.g, row.getObjectKey());
        return;
      }
      row.getTable().s(columnInfo.g, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.g);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.g, value);
  }

  /** Reads the column keys from the live schema by field name; 3 columns. */
  public static J2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    J2_2 columnInfo = new J2_2(3, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheProduction");
    columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("production_units", "production_units", objectSchemaInfo);
    return columnInfo;
  }

  /** An unmanaged copy of a managed CacheProduction, filled through the model's setters. */
  public static CacheProduction createDetachedCopy(CacheProduction realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source yields null without touching the cache.
    if (realmObject == null) {
      return null;
    }
    CacheProduction unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    if (cacheEntry != null) {
      // An entry at depth 0 or below is already complete and is returned as it is; a deeper entry
      // is reused, lowered to depth 0 and refilled below.
      if (cacheEntry.minDepth <= 0) {
        return (CacheProduction) cacheEntry.object;
      }
      unmanagedObject = (CacheProduction) cacheEntry.object;
      cacheEntry.minDepth = 0;
    } else {
      unmanagedObject = new CacheProduction();
      // The entry is registered before the fields are copied, so meeting the same source again
      // during this copy maps to this instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // This cast requires a managed proxy; passing a plain CacheProduction throws
    // ClassCastException.
    final com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy realmSource = (com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy) realmObject;
    unmanagedObject.setPhaseId(realmSource.realmGet$phaseId());
    unmanagedObject.setDate(realmSource.realmGet$date());
    unmanagedObject.setProduction_units(realmSource.realmGet$production_units());
    return unmanagedObject;
  }

  /**
   * Returns the object as is when this Realm already manages it. Otherwise a new row is made: with no
   * primary key there is nothing to update, so update has no effect.
   */
  public static CacheProduction copyOrUpdate(Realm realm, J2_2 columnInfo, CacheProduction object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and go on to be copied as new rows.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // Copying across threads is refused before anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object already lives in this Realm, so no row is added.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Within one copy run the cache maps each unmanaged source to a single managed row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CacheProduction) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /** A new row holding every field of newObject, written in one step so the row never lacks a value. */
  public static CacheProduction copy(Realm realm, J2_2 columnInfo, CacheProduction newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CacheProduction) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(CacheProduction.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.getPhaseId());
    builder.addDate(columnInfo.f, newObject.getDate());
    builder.addDouble(columnInfo.g, newObject.getProduction_units());
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // With acceptDefaultValue set to false, realmSet$ calls made during construction are dropped,
    // leaving the values the builder wrote.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheProduction.class), false, Collections.<String>emptyList());
    com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy();
    // The context is cleared straight after construction so that a later constructor cannot bind
    // to this row.
    objectContext.clear();
    // Later lookups of newObject in this run return managedCopy instead of inserting a second row.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * A new object is made (there is no primary key to match). Keys absent from the JSON leave
   * their fields untouched; an explicit null on a non-nullable field throws.
   */
  public static com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
    final List<String> excludeFields = Collections.<String>emptyList();
    com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy obj;
    obj = (com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy) realm.e0(CacheProduction.class, null, excludeFields);
    if (json.has("phaseId")) {
      // phaseId is a primitive int, so a JSON null is refused here rather than passed on.
      if (json.isNull("phaseId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'phaseId' to null.");
      } else {
        obj.realmSet$phaseId((int) json.getInt("phaseId"));
      }
    }
    if (json.has("date")) {
      if (json.isNull("date")) {
        // realmSet$date throws on null, so an explicit JSON null also fails, inside the setter.
        obj.realmSet$date(null);
      } else {
        Object timestamp = json.get("date");
        // A string goes to DateUtils2.parseDate; any other value is read as a long and taken as
        // milliseconds since the epoch, so 1000 means one second after it.
        if (timestamp instanceof String) {
          obj.realmSet$date(DateUtils2.parseDate((String) timestamp));
        } else {
          obj.realmSet$date(new Date(json.getLong("date")));
        }
      }
    }
    if (json.has("production_units")) {
      if (json.isNull("production_units")) {
        // production_units accepts null, so a JSON null clears the field.
        obj.realmSet$production_units(null);
      } else {
        obj.realmSet$production_units(json.getDouble("production_units"));
      }
    }
    return obj;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy other = (com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy) o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // The same file and frozen state are not enough: snapshots at different versions compare
    // unequal even for the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Once the Realm and table match, the object key identifies the row.
    return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // objKey ^ (objKey >>> 32) folds the high half into the low before the int cast, so key
    // 0x100000005 contributes 4. The total starts at 17 and is multiplied by 31 before each term
    // is added.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid object is never read, so toString does not throw on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CacheProduction = proxy[");
    stringBuilder.append("{phaseId:");
    stringBuilder.append(realmGet$phaseId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{production_units:");
    // The result has the form CacheProduction =
    // proxy[{phaseId:7},{date:...},{production_units:null}] when production_units is unset.
    stringBuilder.append(realmGet$production_units() != null ? realmGet$production_units() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
