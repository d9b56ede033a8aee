/*
 * Maps CrossOrgUser onto a Realm table of five columns: two int ids, a required display_name, and
 * email and profile_picture, which may be null. The static block declares the expected schema and
 * createColumnInfo resolves the column keys by name. A proxy instance binds to its row through
 * realm$injectObjectContext, which must run before the constructor finishes, and its accessors
 * then read and write that row. copyOrUpdate and copy insert a new row from an unmanaged object,
 * createDetachedCopy builds an unmanaged object from a managed one, and
 * createOrUpdateUsingJsonObject fills a new object from JSON. equals and hashCode compare realm
 * path, table and object key rather than field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser;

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
 * Realm's generated proxy of CrossOrgUser: a managed CrossOrgUser reads and writes its row through proxyState.
 * CrossOrgUser declares no realmGet$/realmSet$ accessors, so the static copies read an unmanaged object
 * through its own getters and fill a detached copy through its setters; the row accessors live here.
 * 5 persisted fields and no primary key: every copy inserts a new row.
 */
public class com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy extends CrossOrgUser
    implements RealmObjectProxy, com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxyInterface {

  /**
   * Lists the five fields this proxy reads and writes, in the order createColumnInfo looks them
   * up; filled once by the static block.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column keys taken from the construction context; createColumnInfo stores id, email,
   * display_name, organization_id and profile_picture in e, f, g, h and i.
   */
  public L2_2 columnInfo;
  /**
   * Row binding and construction flags; null until realm$injectObjectContext runs, and each
   * accessor dereferences it without a check.
   */
  public ProxyState<CrossOrgUser> proxyState;

  static {
    // The 5 equals the number of fields added by the calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CrossOrgUser", 5);
    builder.b("id", RealmFieldType.INTEGER, false, true);
    builder.b("email", RealmFieldType.STRING, false, false);
    builder.b("display_name", RealmFieldType.STRING, false, true);
    builder.b("organization_id", RealmFieldType.INTEGER, false, true);
    builder.b("profile_picture", RealmFieldType.STRING, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  /** Must be preceded by objectContext.set(...), which lets realm$injectObjectContext fill proxyState. */
  public com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy() {
    // From here the realmSet$ methods leave their construction branch and write through
    // checkIfValid and the row setters.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // A repeated call keeps the first binding, so the object never moves to another row.
    if (proxyState != null) {
      return;
    }
    // This reads the context that copy sets immediately before the constructor call and clears
    // right after it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast throws ClassCastException if the context carries column info of another type.
    columnInfo = (L2_2) context.getColumnInfo();
    proxyState = new ProxyState<CrossOrgUser>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The excluded fields come from the context; copy passes an empty list.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    // The long cell is narrowed to int, so values beyond the int range wrap: 4294967297 reads back
    // as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.e);
  }

  @Override
  public final void realmSet$id(int value) {
    // During construction the write is applied only if default values are accepted, and then
    // directly on the table by object key; otherwise it is dropped.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.e, row.getObjectKey(), value);
      return;
    }
    // Outside construction, every write checks first that the Realm can still be used.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.e, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final String realmGet$email() {
    proxyState.getRealm$realm().checkIfValid();
    // email may be null, so a null cell is returned as null instead of being read as a string.
    if (proxyState.getRow$realm().isNull(columnInfo.f)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.f);
  }

  @Override
  public final void realmSet$email(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null email clears the cell rather than failing, which matches the getter's isNull
      // branch.
      if (value == null) {
        row.getTable().u(columnInfo.f, row.getObjectKey());
        return;
      }
      row.getTable().v(columnInfo.f, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.f);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.f, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final String realmGet$display_name() {
    proxyState.getRealm$realm().checkIfValid();
    // This getter has no isNull check because the setter below never lets display_name become
    // null.
    return proxyState.getRow$realm().getString(columnInfo.g);
  }

  @Override
  public final void realmSet$display_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // display_name refuses null on both the construction path and the normal path, before any
      // write.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'display_name' to null.");
      }
      row.getTable().v(columnInfo.g, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'display_name' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.g, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$organization_id() {
    proxyState.getRealm$realm().checkIfValid();
    // organization_id is narrowed from long to int exactly as id is.
    return (int) proxyState.getRow$realm().getLong(columnInfo.h);
  }

  @Override
  public final void realmSet$organization_id(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.h, row.getObjectKey(), value);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.h, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final String realmGet$profile_picture() {
    proxyState.getRealm$realm().checkIfValid();
    // profile_picture is nullable like email, so the same isNull guard applies.
    if (proxyState.getRow$realm().isNull(columnInfo.i)) {
      return null;
    }
    return proxyState.getRow$realm().getString(columnInfo.i);
  }

  @Override
  public final void realmSet$profile_picture(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null profile_picture clears the cell; any other value is written as a string.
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

  /** Reads the column keys from the live schema by field name; 5 columns. */
  public static L2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    L2_2 columnInfo = new L2_2(5, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CrossOrgUser");
    columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    columnInfo.f = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
    columnInfo.g = columnInfo.addColumnDetails("display_name", "display_name", objectSchemaInfo);
    columnInfo.h = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
    columnInfo.i = columnInfo.addColumnDetails("profile_picture", "profile_picture", objectSchemaInfo);
    return columnInfo;
  }

  /** An unmanaged copy of a managed CrossOrgUser, filled through the model's setters. */
  public static CrossOrgUser createDetachedCopy(CrossOrgUser realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source yields null and leaves the cache untouched.
    if (realmObject == null) {
      return null;
    }
    CrossOrgUser unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    if (cacheEntry != null) {
      // An entry at depth 0 or below is returned as it is; a deeper entry is reused, set to depth
      // 0 and filled again below.
      if (cacheEntry.minDepth <= 0) {
        return (CrossOrgUser) cacheEntry.object;
      }
      unmanagedObject = (CrossOrgUser) cacheEntry.object;
      cacheEntry.minDepth = 0;
    } else {
      unmanagedObject = new CrossOrgUser();
      // The entry is added before the fields are filled, so the same source found again during
      // this run maps to this instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // Only a managed proxy passes this cast; a plain CrossOrgUser throws ClassCastException.
    final com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy realmSource = (com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy) realmObject;
    unmanagedObject.setId(realmSource.realmGet$id());
    unmanagedObject.setEmail(realmSource.realmGet$email());
    unmanagedObject.setDisplay_name(realmSource.realmGet$display_name());
    unmanagedObject.setOrganization_id(realmSource.realmGet$organization_id());
    unmanagedObject.setProfile_picture(realmSource.realmGet$profile_picture());
    return unmanagedObject;
  }

  /**
   * Returns the object as is when this Realm already manages it. Otherwise a new row is made: with no
   * primary key there is nothing to update, so update has no effect.
   */
  public static CrossOrgUser copyOrUpdate(Realm realm, L2_2 columnInfo, CrossOrgUser object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A frozen object does not take the same-Realm shortcut and always reaches copy.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // An object bound to a Realm on another thread is refused before any row is created.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means this Realm already manages the object, so it is returned without a
        // new row.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache ensures a source met twice in one copy run yields one managed row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CrossOrgUser) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /** A new row holding every field of newObject, written in one step so the row never lacks a value. */
  public static CrossOrgUser copy(Realm realm, L2_2 columnInfo, CrossOrgUser newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CrossOrgUser) cachedRealmObject;
    }
    Table table = realm.getSchema().getTable(CrossOrgUser.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // All five values are collected in the builder and stored by createNewObject together.
    builder.addInteger(columnInfo.e, newObject.getId());
    builder.addString(columnInfo.f, newObject.getEmail());
    builder.addString(columnInfo.g, newObject.getDisplay_name());
    builder.addInteger(columnInfo.h, newObject.getOrganization_id());
    builder.addString(columnInfo.i, newObject.getProfile_picture());
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // acceptDefaultValue is false, so realmSet$ calls during construction cannot overwrite what
    // the builder stored.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CrossOrgUser.class), false, Collections.<String>emptyList());
    com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy();
    // The context is cleared once the proxy exists, so the next constructor cannot bind to this
    // row.
    objectContext.clear();
    // Maps the unmanaged source to its managed copy for the rest of this run.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * A new object is made (there is no primary key to match). Keys absent from the JSON leave
   * their fields untouched; an explicit null on a non-nullable field throws.
   */
  public static com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
    final List<String> excludeFields = Collections.<String>emptyList();
    com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy obj;
    obj = (com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy) realm.e0(CrossOrgUser.class, null, excludeFields);
    if (json.has("id")) {
      // id is a primitive int, so a JSON null is rejected here instead of reaching the setter.
      if (json.isNull("id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      } else {
        obj.realmSet$id((int) json.getInt("id"));
      }
    }
    if (json.has("email")) {
      if (json.isNull("email")) {
        // email accepts null, so a JSON null clears it.
        obj.realmSet$email(null);
      } else {
        obj.realmSet$email(json.getString("email"));
      }
    }
    if (json.has("display_name")) {
      if (json.isNull("display_name")) {
        // realmSet$display_name throws on null, so an explicit JSON null fails inside the setter.
        obj.realmSet$display_name(null);
      } else {
        obj.realmSet$display_name(json.getString("display_name"));
      }
    }
    if (json.has("organization_id")) {
      if (json.isNull("organization_id")) {
        // organization_id is handled like id: a JSON null throws, and any other value is read with
        // getInt.
        throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
      } else {
        obj.realmSet$organization_id((int) json.getInt("organization_id"));
      }
    }
    if (json.has("profile_picture")) {
      if (json.isNull("profile_picture")) {
        // profile_picture accepts null, so a JSON null clears it.
        obj.realmSet$profile_picture(null);
      } else {
        obj.realmSet$profile_picture(json.getString("profile_picture"));
      }
    }
    return obj;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy other = (com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy) o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two snapshots of the same row at different versions compare unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // With Realm and table equal, the object key alone decides equality.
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
    // The long key is folded into an int: key 0x200000003 gives 3 ^ 2 = 1. The total starts at 17
    // and is multiplied by 31 before each of the three terms is added.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid object is not read, so toString returns a fixed text instead of throwing.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CrossOrgUser = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{email:");
    stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{display_name:");
    stringBuilder.append(realmGet$display_name() != null ? realmGet$display_name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{organization_id:");
    stringBuilder.append(realmGet$organization_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profile_picture:");
    // The result has the form CrossOrgUser = proxy[{id:3},{email:null},...] with null written out
    // for any empty string field.
    stringBuilder.append(realmGet$profile_picture() != null ? realmGet$profile_picture() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
