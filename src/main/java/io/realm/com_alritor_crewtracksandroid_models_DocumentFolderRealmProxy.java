/*
 * Maps the DocumentFolder model onto a Realm table of six columns keyed by the integer primary key
 * id. A proxy is bound to one row by realm$injectObjectContext, which reads the shared object
 * context that copyOrUpdate sets just before calling the constructor and clears right after. Once
 * bound, getters (and setters after construction) check that the Realm is valid and then read or
 * write that row's cells. The static helpers move data between plain and managed objects:
 * createDetachedCopy copies a row out into a plain DocumentFolder, copyOrUpdate and update write a
 * plain object into a new or existing row, insert writes a row without building a proxy, and
 * createOrUpdateUsingJsonObject fills an object from JSON.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.DocumentFolder;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
 * Extends the model so a managed row can stand wherever a DocumentFolder is expected; field access
 * goes through the realmGet$/realmSet$ overrides below, which read and write the bound row.
 */
public class com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy extends DocumentFolder
    implements RealmObjectProxy {

  /**
   * Built once in the static block and describes the table layout this proxy expects.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Column keys for this table, assigned only in realm$injectObjectContext from the shared
   * context, so they belong to the Realm that owns the row.
   */
  public DocumentFolderColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs; the accessors, equals and hashCode all
   * dereference it without a null check.
   */
  public ProxyState<DocumentFolder> proxyState;

  static {
    // The count 6 must agree with the six properties added here and with the six keys resolved in
    // createColumnInfo, so a new model field means updating all three places.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DocumentFolder", 6);
    builder.b("id", RealmFieldType.INTEGER, true, true);
    builder.b("organization_id", RealmFieldType.INTEGER, false, true);
    builder.b("parent_folder_id", RealmFieldType.INTEGER, false, false);
    builder.b("model_map_id", RealmFieldType.INTEGER, false, false);
    builder.b("model_id", RealmFieldType.INTEGER, false, true);
    builder.b("name", RealmFieldType.STRING, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  public com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy() {
    // proxyState must already be set when this line runs, and only realm$injectObjectContext sets
    // it from the shared context, so callers set that context before constructing, as copyOrUpdate
    // does.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // A second call keeps the first binding instead of rebinding to whatever the shared context
    // holds now.
    if (proxyState != null) {
      return;
    }
    // Copies realm, row, column info, the default-value flag and excluded fields out of the shared
    // context, so the context can be cleared as soon as construction ends.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (DocumentFolderColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<DocumentFolder>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    // The cell holds a long and the cast keeps only its low 32 bits, so a stored 4294967297 would
    // read back as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  @Override
  public final void realmSet$id(int value) {
    // During construction the primary key is ignored here, because the row was already created
    // with its key.
    if (proxyState.isUnderConstruction()) {
      // Primary Key.
      return;
    }
    // The validity check comes first, so a closed or invalid Realm reports that error before the
    // primary-key error.
    proxyState.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$organization_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.organizationIdColKey);
  }

  @Override
  public final void realmSet$organization_id(int value) {
    // While under construction the value is dropped unless default values are accepted; otherwise
    // it goes straight to the table at this row's object key.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.organizationIdColKey, row.getObjectKey(), value);
    } else {
      // After construction the Realm is validated, and the int is widened to long for the cell.
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.organizationIdColKey, (long) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final Integer realmGet$parent_folder_id() {
    proxyState.getRealm$realm().checkIfValid();
    // A null cell becomes a null Integer instead of 0, so callers can tell an unset parent folder
    // from folder 0.
    return !proxyState.getRow$realm().isNull(columnInfo.parentFolderIdColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.parentFolderIdColKey) : null;
  }

  @Override
  public final void realmSet$parent_folder_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null value clears the cell and any other value is stored, in both the construction and
      // the normal path.
      if (value == null) {
        row.getTable().u(columnInfo.parentFolderIdColKey, row.getObjectKey());
      } else {
        row.getTable().t(columnInfo.parentFolderIdColKey, row.getObjectKey(), value);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.parentFolderIdColKey);
      } else {
        proxyState.getRow$realm().setLong(columnInfo.parentFolderIdColKey, (long) value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final Integer realmGet$model_map_id() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads model_map_id the same way as parent_folder_id: null for an empty cell, otherwise the
    // low 32 bits of the stored long.
    return !proxyState.getRow$realm().isNull(columnInfo.modelMapIdColKey) ? (int) proxyState.getRow$realm().getLong(columnInfo.modelMapIdColKey) : null;
  }

  @Override
  public final void realmSet$model_map_id(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().u(columnInfo.modelMapIdColKey, row.getObjectKey());
      } else {
        row.getTable().t(columnInfo.modelMapIdColKey, row.getObjectKey(), value);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.modelMapIdColKey);
      } else {
        proxyState.getRow$realm().setLong(columnInfo.modelMapIdColKey, (long) value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$model_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.modelIdColKey);
  }

  @Override
  public final void realmSet$model_id(int value) {
    // Same construction rule as organization_id: the value is ignored unless default values are
    // accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().t(columnInfo.modelIdColKey, row.getObjectKey(), value);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.modelIdColKey, (long) value);
    }
  }

  @Override
  public final String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns the stored string, or null when the cell is empty.
    return proxyState.getRow$realm().getString(columnInfo.nameColKey);
  }

  @Override
  public final void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Null clears the name cell; any other string replaces it.
      if (value == null) {
        row.getTable().u(columnInfo.nameColKey, row.getObjectKey());
      } else {
        row.getTable().v(columnInfo.nameColKey, row.getObjectKey(), value);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.nameColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
      }
    }
  }

  public static DocumentFolderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Resolves each column key by its name in the live schema, so the keys follow the table
    // actually present in the Realm file.
    DocumentFolderColumnInfo columnInfo = new DocumentFolderColumnInfo(6, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DocumentFolder");
    columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
    columnInfo.organizationIdColKey = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
    columnInfo.parentFolderIdColKey = columnInfo.addColumnDetails("parent_folder_id", "parent_folder_id", objectSchemaInfo);
    columnInfo.modelMapIdColKey = columnInfo.addColumnDetails("model_map_id", "model_map_id", objectSchemaInfo);
    columnInfo.modelIdColKey = columnInfo.addColumnDetails("model_id", "model_id", objectSchemaInfo);
    columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
    return columnInfo;
  }

  public static DocumentFolder createDetachedCopy(DocumentFolder realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source gives null, so callers can pass optional references through unchanged.
    if (realmObject == null) {
      return null;
    }
    DocumentFolder unmanagedObject;
    // The cache is keyed by the managed source, so each source row maps to a single plain copy.
    RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
    if (cacheEntry != null) {
      // Reuse cached object or recursion detected
      if (cacheEntry.minDepth <= 0) {
          return (DocumentFolder) cacheEntry.object;
      } else {
          unmanagedObject = (DocumentFolder) cacheEntry.object;
          // An entry reached at a deeper level is reused but refilled below, and its depth is
          // lowered to 0 so later visits return it at once.
          cacheEntry.minDepth = 0;
      }
    } else {
        unmanagedObject = new DocumentFolder();
        // The entry goes into the cache before any field is copied, so a repeat visit during this
        // copy finds it.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }

    final DocumentFolder realmSource = realmObject;
    final Realm realm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();

    // Every field is read from the managed row and written to the plain object; the id setter runs
    // here because the target is a plain DocumentFolder rather than this proxy.
    unmanagedObject.realmSet$id(realmSource.realmGet$id());
    unmanagedObject.realmSet$organization_id(realmSource.realmGet$organization_id());
    unmanagedObject.realmSet$parent_folder_id(realmSource.realmGet$parent_folder_id());
    unmanagedObject.realmSet$model_map_id(realmSource.realmGet$model_map_id());
    unmanagedObject.realmSet$model_id(realmSource.realmGet$model_id());
    unmanagedObject.realmSet$name(realmSource.realmGet$name());
    return unmanagedObject;
  }

  public static DocumentFolder copyOrUpdate(Realm realm, DocumentFolderColumnInfo columnInfo, DocumentFolder object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A managed, unfrozen object is a candidate for being returned as it is; a frozen proxy is
    // always copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy managedObject = (RealmObjectProxy) object;
      if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
        // Managed objects cannot cross threads, so a proxy from another thread's Realm is
        // rejected.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged, with no
        // write.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object copied earlier in this same operation returns its earlier copy, which keeps shared
    // references pointing to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DocumentFolder) cachedRealmObject;
    }

    DocumentFolder realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getSchema().getTable(DocumentFolder.class);
      long pkColumnKey = columnInfo.idColKey;
      // Looks up an existing row by id; -1 means none, so with update true and id 7 absent,
      // canUpdate turns false and a new row is created below.
      long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.realmGet$id());
      if (rowKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // Binds the shared context to the found row so the constructor's injection picks it up,
          // with default values off so no setter writes during construction.
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
          com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy existingObject = new com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy();
          realmObject = existingObject;
          cache.put(object, existingObject);
        } finally {
          // Clearing in finally stops a failed constructor from leaving the context bound to this
          // row for the next proxy.
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      // The existing row is overwritten with every field of the plain object.
      update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      // The cache is checked again before a new row is created.
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (DocumentFolder) cachedCopy;
      } else {
        Table table = realm.getSchema().getTable(DocumentFolder.class);
        // All six values, including the primary key, go to the builder, which creates the row in
        // one step with the given import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
        builder.addInteger(columnInfo.organizationIdColKey, object.realmGet$organization_id());
        builder.addInteger(columnInfo.parentFolderIdColKey, object.realmGet$parent_folder_id());
        builder.addInteger(columnInfo.modelMapIdColKey, object.realmGet$model_map_id());
        builder.addInteger(columnInfo.modelIdColKey, object.realmGet$model_id());
        builder.addString(columnInfo.nameColKey, object.realmGet$name());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
        // Binds the new row with column info taken from the schema, then constructs the proxy and
        // clears the context straight away.
        copyContext.set(realm, row, realm.getSchema().getColumnInfo(DocumentFolder.class), false, Collections.<String> emptyList());
        com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy managedCopy = new com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy();
        copyContext.clear();
        cache.put(object, managedCopy);
        realmObject = managedCopy;
      }
    }
    return realmObject;
  }

  static DocumentFolder update(Realm realm, DocumentFolderColumnInfo columnInfo, DocumentFolder realmObject, DocumentFolder newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    final DocumentFolder realmObjectSource = newObject;
    Table table = realm.getSchema().getTable(DocumentFolder.class);
    // Rebuilds the full set of column values from newObject, primary key included, rather than
    // only the changed fields.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addInteger(columnInfo.organizationIdColKey, realmObjectSource.realmGet$organization_id());
    builder.addInteger(columnInfo.parentFolderIdColKey, realmObjectSource.realmGet$parent_folder_id());
    builder.addInteger(columnInfo.modelMapIdColKey, realmObjectSource.realmGet$model_map_id());
    builder.addInteger(columnInfo.modelIdColKey, realmObjectSource.realmGet$model_id());
    builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

    // Writes the built values into the existing row with the same primary key; realmObject already
    // points at that row, so it is returned as is.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Only instances of this exact proxy class can be equal; a plain DocumentFolder never equals a
    // proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy aDocumentFolder = (com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aDocumentFolder.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Both objects must come from the same Realm file, the same frozen state and the same version,
    // so the same row seen through two versions is not equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aDocumentFolder.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Identity finally rests on table name plus object key, not on field values: two rows with
    // equal fields are still different.
    if (proxyState.getRow$realm().getObjectKey() != aDocumentFolder.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    // The hash uses path, table and object key, a subset of what equals compares, so equal proxies
    // always hash alike.
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 4294967297 gives 4294967297 ^ 1
    // = 4294967296, whose cast is 0.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // A deleted object or closed Realm yields a fixed text instead of throwing from the getters.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DocumentFolder = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{organization_id:");
    stringBuilder.append(realmGet$organization_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parent_folder_id:");
    // Nullable fields print as null, giving for example DocumentFolder =
    // proxy[{id:3},{organization_id:1},{parent_folder_id:null},...].
    stringBuilder.append(realmGet$parent_folder_id() != null ? realmGet$parent_folder_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{model_map_id:");
    stringBuilder.append(realmGet$model_map_id() != null ? realmGet$model_map_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{model_id:");
    stringBuilder.append(realmGet$model_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public static long insert(Realm realm, DocumentFolder object, HashMap<RealmModel, Long> cache) {
    // An unfrozen proxy already in a Realm at this path is not written again; its existing object
    // key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getSchema().getTable(DocumentFolder.class);
    long tableNativePtr = table.getNativePtr();
    DocumentFolderColumnInfo columnInfo = (DocumentFolderColumnInfo) realm.getSchema().getColumnInfo(DocumentFolder.class);
    long pkColumnKey = columnInfo.idColKey;
    // insert never updates, so an id already present is an error rather than an overwrite.
    long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    if (rowIndex != -1L) {
      // A row with this primary key already exists; this call always throws.
      Table.throwDuplicatePrimaryKeyException(object.realmGet$id());
    }
    // The row is created with its primary key first; the remaining columns are then set on that
    // row key.
    long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
    // Records the row key for this object so callers sharing the cache can look up where it went.
    cache.put(object, rowKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.organizationIdColKey, rowKey, object.realmGet$organization_id(), false);
    Number parent_folder_id = object.realmGet$parent_folder_id();
    // Null nullable fields are skipped, leaving the new row's cell as created, while
    // organization_id and model_id are always written.
    if (parent_folder_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.parentFolderIdColKey, rowKey, parent_folder_id.longValue(), false);
    }
    Number model_map_id = object.realmGet$model_map_id();
    if (model_map_id != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.modelMapIdColKey, rowKey, model_map_id.longValue(), false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.modelIdColKey, rowKey, object.realmGet$model_id(), false);
    String name = object.realmGet$name();
    if (name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, name, false);
    }
    return rowKey;
  }

  public static com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy obj = null;
    // The primary key must be present, and is read first, because every later setter runs on the
    // object the realm returns for this class and id.
    if (json.has("id")) {
      if (json.isNull("id")) {
        // An explicit null id is passed on as null rather than rejected here.
        obj = (com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy) realm.e0(DocumentFolder.class, null, excludeFields);
      } else {
        obj = (com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy) realm.e0(DocumentFolder.class, json.getInt("id"), excludeFields);
      }
    } else {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    if (json.has("organization_id")) {
      // A key that is present but null is rejected for non-nullable columns; an absent key just
      // leaves the field as it is.
      if (json.isNull("organization_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
      } else {
        // getInt throws JSONException when the value cannot be read as a number.
        obj.realmSet$organization_id((int) json.getInt("organization_id"));
      }
    }
    if (json.has("parent_folder_id")) {
      if (json.isNull("parent_folder_id")) {
        // For nullable columns an explicit JSON null clears the field.
        obj.realmSet$parent_folder_id(null);
      } else {
        obj.realmSet$parent_folder_id((int) json.getInt("parent_folder_id"));
      }
    }
    if (json.has("model_map_id")) {
      if (json.isNull("model_map_id")) {
        obj.realmSet$model_map_id(null);
      } else {
        obj.realmSet$model_map_id((int) json.getInt("model_map_id"));
      }
    }
    if (json.has("model_id")) {
      if (json.isNull("model_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'model_id' to null.");
      } else {
        obj.realmSet$model_id((int) json.getInt("model_id"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        // getString also accepts numbers and booleans, turning them into their text form.
        obj.realmSet$name((String) json.getString("name"));
      }
    }
    return obj;
  }

}
