/*
 * Maps PropertyGroup objects onto rows of a four-column Realm table (organization_id, name,
 * description, id) and moves values between those rows, plain PropertyGroup objects and JSON. A
 * managed instance reads and writes its row through proxyState, which realm$injectObjectContext
 * fills from BaseRealm.objectContext. For that reason copyOrUpdate and copy call objectContext.set
 * just before constructing a proxy and clear it after. copyOrUpdate decides whether to return the
 * object as is, update the row whose id matches, or hand off to copy for a new row. insert writes
 * a row without building a proxy, and createDetachedCopy goes from a managed proxy back to a plain
 * PropertyGroup.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.PropertyGroup;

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
 * Realm's generated proxy of PropertyGroup: a managed PropertyGroup reads and writes its row through proxyState.
 * PropertyGroup declares no realmGet$/realmSet$ accessors, so the static copies read an unmanaged object
 * through its own getters and fill a detached copy through its setters; the row accessors live here.
 * 4 persisted fields; id is the primary key.
 */
public class com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy extends PropertyGroup
    implements RealmObjectProxy {

  /**
   * Built once in the static block from four b(...) calls, in the same field order that
   * createColumnInfo later reads the columns in.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Holds the values that createColumnInfo stored under e, f, g and h for organization_id, name,
   * description and id. It is copied from the context by realm$injectObjectContext and stays null
   * until that has run.
   */
  public m2_2 columnInfo;
  /**
   * Null until realm$injectObjectContext runs. The constructor and every accessor dereference it
   * without a null check.
   */
  public ProxyState<PropertyGroup> proxyState;

  static {
    // The count 4 here matches the four b(...) calls that follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PropertyGroup", 4);
    // organization_id and name get true as the last argument and description gets false.
    // realmSet$description is also the only setter below that stores a null.
    builder.b("organization_id", RealmFieldType.INTEGER, false, true);
    builder.b("name", RealmFieldType.STRING, false, true);
    builder.b("description", RealmFieldType.STRING, false, false);
    // id is the only field given true as the third argument. It is also the column that
    // copyOrUpdate and insert search when looking for an existing row.
    builder.b("id", RealmFieldType.INTEGER, true, true);
    expectedObjectSchemaInfo = builder.build();
  }

  /** Must be preceded by objectContext.set(...), which lets realm$injectObjectContext fill proxyState. */
  public com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy() {
    // Marking construction finished moves every realmSet$ method out of its construction branch,
    // where a write may be dropped, and into the branch that checks the Realm and writes the row.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // A second call keeps the state from the first, so the proxy stays bound to the row it was
    // built on even if the context now names another row.
    if (proxyState != null) {
      return;
    }
    // Reads whatever the caller last passed to objectContext.set. copyOrUpdate and copy call set
    // right before constructing the proxy and clear it right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (m2_2) context.getColumnInfo();
    proxyState = new ProxyState<PropertyGroup>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // acceptDefaultValue decides whether realmSet$ calls made before construction finishes reach
    // the table. copyOrUpdate and copy pass false, so such writes are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @SuppressWarnings("cast")
  public final int realmGet$organization_id() {
    // Every read, and every write after construction, first calls checkIfValid on the owning Realm
    // before touching the row.
    proxyState.getRealm$realm().checkIfValid();
    // The column holds a long and the cast cuts it to int, so a stored 4294967297 would read back
    // as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.e);
  }

  public final void realmSet$organization_id(int value) {
    // While under construction, a write is ignored unless the context accepted default values.
    // When accepted, it goes through the row's table with the row's object key instead of through
    // setLong.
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
  public final String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.f);
  }

  public final void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The null test comes after the acceptDefaultValue test. During construction a null name is
      // silently dropped when defaults are not accepted, and it throws only when they are.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.getTable().v(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction a null name always throws, and checkIfValid has already run by then.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.f, value);
  }

  @SuppressWarnings("cast")
  public final String realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    // A null cell reads as Java null. Any other value is read with getString.
    if (proxyState.getRow$realm().isNull(columnInfo.g)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.g);
  }

  public final void realmSet$description(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null description goes to u(...), which takes no value. A non-null one goes to v(...),
      // the same call used for name.
      if (value == null) {
        row.getTable().u(columnInfo.g, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.g, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Unlike name, a null description is accepted and stored with setNull.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.g);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.g, value);
  }

  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.h);
  }

  public final void realmSet$id(int value) {
    if (proxyState.isUnderConstruction()) {
      // The key was written when the row was made.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Any call after construction throws once checkIfValid has passed. The id of a managed
    // PropertyGroup is therefore fixed from the moment its row exists.
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /** Reads the column keys from the live schema by field name; 4 columns. */
  public static m2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    m2_2 columnInfo = new m2_2(4, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PropertyGroup");
    // Every other method in this class reads columns only through e, f, g and h. Their meaning
    // follows the field names given to addColumnDetails here.
    columnInfo.e = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
    columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    return columnInfo;
  }

  /** An unmanaged copy of a managed PropertyGroup, filled through the model's setters. */
  public static PropertyGroup createDetachedCopy(PropertyGroup realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null input yields null rather than an exception.
    if (realmObject == null) {
      return null;
    }
    PropertyGroup unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    if (cacheEntry != null) {
      // An entry at depth 0 or less was already filled and is returned as is. A deeper entry is
      // reused, refilled below, and lowered to 0 so later lookups take this early return.
      if (cacheEntry.minDepth <= 0) {
        return (PropertyGroup) cacheEntry.object;
      }
      unmanagedObject = (PropertyGroup) cacheEntry.object;
      cacheEntry.minDepth = 0;
    } else {
      unmanagedObject = new PropertyGroup();
      // The entry is registered before any field is copied, so a later lookup of the same managed
      // object during this copy finds this instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // The cast requires realmObject to be this proxy class. A plain PropertyGroup passed in throws
    // ClassCastException here.
    final com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy realmSource = (com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy) realmObject;
    unmanagedObject.setOrganization_id(realmSource.realmGet$organization_id());
    unmanagedObject.setName(realmSource.realmGet$name());
    unmanagedObject.setDescription(realmSource.realmGet$description());
    unmanagedObject.setId(realmSource.realmGet$id());
    return unmanagedObject;
  }

  /**
   * Returns the object as is when this Realm already manages it. Otherwise, in update mode, the row with the same id is
   * overwritten if there is one; else a new row is made.
   */
  public static PropertyGroup copyOrUpdate(Realm realm, m2_2 columnInfo, PropertyGroup object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A frozen proxy never takes the early return, even from the same Realm. It falls through and
    // is copied or updated like an unmanaged object.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // A proxy owned by a Realm on another thread is refused before the path comparison, even
        // if both Realms use the same path.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same path means the object already lives in this Realm, so nothing is
        // written. A proxy from a different path continues and gets copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to the proxy already made for it in this call chain, so
    // one source reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PropertyGroup) cachedRealmObject;
    }

    PropertyGroup realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getSchema().getTable(PropertyGroup.class);
      long pkColumnKey = columnInfo.h;
      // For example, getId() returning 12 finds the row whose id is 12. With no such row the
      // result is NO_MATCH, canUpdate turns false, and a new row is created even though update was
      // requested.
      long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.getId());
      if (rowKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The row is bound with acceptDefaultValue false and nothing excluded. clear() sits in
          // finally, so the context is emptied even if the constructor throws.
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // copy receives the original update flag even when canUpdate was switched off because no row
    // had this id.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /** A new row holding every field of newObject, written in one step so the row never lacks a value. */
  public static PropertyGroup copy(Realm realm, m2_2 columnInfo, PropertyGroup newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // copy is public and may be reached without copyOrUpdate, so the cache is checked here as
    // well.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PropertyGroup) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(PropertyGroup.class);
    // flags go to the builder unchanged. Values are read through PropertyGroup's getters, so
    // newObject can be a plain unmanaged instance.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.getOrganization_id());
    builder.addString(columnInfo.f, newObject.getName());
    builder.addString(columnInfo.g, newObject.getDescription());
    builder.addInteger(columnInfo.h, newObject.getId());
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The context is given the schema's own column info for PropertyGroup; the columnInfo argument
    // is used only for the builder's column keys.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PropertyGroup.class), false, Collections.<String>emptyList());
    com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy();
    // Clearing right after construction keeps a later proxy from being bound to this row.
    objectContext.clear();
    // Cached under the source object, so a repeated copy of it in the same call chain returns this
    // proxy instead of a second row.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /** Overwrites every column of the row realmObject stands for with the values of newObject. */
  public static PropertyGroup update(Realm realm, m2_2 columnInfo, PropertyGroup realmObject, PropertyGroup newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getSchema().getTable(PropertyGroup.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id written is the same value that located the row in copyOrUpdate, so the key column
    // gets back the value it already holds.
    builder.addInteger(columnInfo.e, newObject.getOrganization_id());
    builder.addString(columnInfo.f, newObject.getName());
    builder.addString(columnInfo.g, newObject.getDescription());
    builder.addInteger(columnInfo.h, newObject.getId());
    // The builder's values go out through updateExistingTopLevelObject. The method returns
    // realmObject, the proxy that copyOrUpdate built on the row found by id.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /** Writes a new row straight through the table and returns its key; a null nullable field is left unset. */
  public static long insert(Realm realm, PropertyGroup object, HashMap<RealmModel, Long> cache) {
    // An object already managed by a Realm with the same path is not written again; its existing
    // object key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(PropertyGroup.class);
    long tableNativePtr = table.getNativePtr();
    m2_2 columnInfo = (m2_2) realm.getSchema().getColumnInfo(PropertyGroup.class);
    long pkColumnKey = columnInfo.h;
    long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    // An id already present throws through throwDuplicatePrimaryKeyException, so insert never
    // overwrites an existing row.
    if (rowKey != Table.NO_MATCH) {
      Table.throwDuplicatePrimaryKeyException(object.getId());
    }
    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
    // The new key is cached before the remaining columns are set.
    cache.put(object, rowKey);
    // organization_id is a primitive int, so it is written without a null check.
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowKey, object.getOrganization_id(), false);
    String nameValue = object.getName();
    // A null name is skipped rather than rejected, so that column keeps whatever the freshly
    // created row holds.
    if (nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, nameValue, false);
    }
    String descriptionValue = object.getDescription();
    if (descriptionValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, descriptionValue, false);
    }
    return rowKey;
  }

  /**
   * The JSON must hold "id"; the object with that key is made. Keys absent from the JSON leave
   * their fields untouched; an explicit null on a non-nullable field throws.
   */
  public static com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
    final List<String> excludeFields = Collections.<String>emptyList();
    com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy obj;
    // A missing id throws. A JSON null id is passed to e0 as null, and any other value is read
    // with getInt.
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj = (com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy) realm.e0(PropertyGroup.class, null, excludeFields);
      } else {
        obj = (com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy) realm.e0(PropertyGroup.class, json.getInt("id"), excludeFields);
      }
    } else {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    if (json.has("organization_id")) {
      // organization_id is an int and is checked for null here. For name, the null check is left
      // to realmSet$name, which throws the same kind of message.
      if (json.isNull("organization_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
      } else {
        obj.realmSet$organization_id((int) json.getInt("organization_id"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name(json.getString("name"));
      }
    }
    if (json.has("description")) {
      if (json.isNull("description")) {
        // A JSON null description becomes a null cell through realmSet$description.
        obj.realmSet$description(null);
      } else {
        obj.realmSet$description(json.getString("description"));
      }
    }
    return obj;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Only two proxies of exactly this class can be equal; a plain PropertyGroup never equals a
    // proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy other = (com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy) o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Equality needs the same path, frozen state and version, and then the same table name and
    // object key. Two proxies on one row read at different versions are therefore unequal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    // Only path, table name and object key are hashed, with no version. Proxies that are equal
    // always share a hash, and proxies of one row at different versions may share one too.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded to 32 bits by XOR of its halves. Key 5 contributes 5, while key
    // 4294967297 (high half 1, low half 1) contributes 0.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid object prints Invalid object, and no accessor is called on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For organization_id 3, name Crew A, no description and id 12, the result is PropertyGroup =
    // proxy[{organization_id:3},{name:Crew A},{description:null},{id:12}].
    StringBuilder stringBuilder = new StringBuilder("PropertyGroup = proxy[");
    stringBuilder.append("{organization_id:");
    stringBuilder.append(realmGet$organization_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
