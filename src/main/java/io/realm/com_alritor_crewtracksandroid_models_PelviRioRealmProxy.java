/*
 * Binds the PelviRio model to a ten-column Realm table row: the static block declares the schema
 * the class expects, createColumnInfo resolves the actual column keys, and the realmGet$/realmSet$
 * accessors read and write the bound row through those keys. Each setter has two modes chosen by
 * proxyState.underConstruction: a construction-time write through the row's table, and an ordinary
 * write that first checks the realm is valid. Static helpers build rows from JSON or from another
 * PelviRio (update or insert, keyed on the integer primary key id), and copy a managed row into a
 * plain unmanaged PelviRio. A proxy takes its realm, row and column info from the thread's
 * BaseRealm.objectContext, so callers set that context before constructing a proxy and clear it
 * afterwards. equals and hashCode identify an object by realm path, table name and object key, not
 * by field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.PelviRio;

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

public class com_alritor_crewtracksandroid_models_PelviRioRealmProxy extends PelviRio
    implements RealmObjectProxy {

  /**
   * Built once when the class loads, with ten properties in the order listed. The third argument
   * is true only for id.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Holds one column key per property in fields e through n, filled by createColumnInfo. Every
   * accessor passes one of these keys, so a property's key and its accessor must stay paired.
   */
  public C1_2 columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs. Once set, it carries the realm, the bound
   * row, the underConstruction flag and acceptDefaultValue that every accessor consults.
   */
  public ProxyState<PelviRio> proxyState;

  static {
    // The count of 10 matches the ten properties added below, so adding or removing a property
    // means changing both.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PelviRio", 10);
    RealmFieldType integerType = RealmFieldType.INTEGER;
    // Arguments: name, type, primary key, required
    builder.b("schedule_id", integerType, false, true);
    builder.b("job_id", integerType, false, true);
    builder.b("user_id", integerType, false, true);
    RealmFieldType stringType = RealmFieldType.STRING;
    builder.b("signer_name", stringType, false, true);
    builder.b("signer_email", stringType, false, true);
    builder.b("notes", stringType, false, true);
    // signoff_time and signature_photo_id are the only properties passed false as the last
    // argument. They are also the only ones whose getters check isNull and whose setters accept
    // null.
    builder.b("signoff_time", RealmFieldType.DATE, false, false);
    builder.b("signature_photo_id", integerType, false, false);
    builder.b("snapshot_data", stringType, false, true);
    builder.b("id", integerType, true, true);
    expectedObjectSchemaInfo = builder.build();
  }

  public com_alritor_crewtracksandroid_models_PelviRioRealmProxy() {
    // Setter calls made before this line take the underConstruction branch. Calls made after it
    // take the branch that checks validity.
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // An existing state returns early, so a second call keeps the first binding instead of reading
    // the thread context again.
    if(proxyState!=null) {
      return;
    }
    // The caller must have filled the thread-local context beforehand, as copyOrUpdate does around
    // each constructor call. Otherwise the proxy is bound to whatever the context currently holds.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (C1_2) context.columnInfo;
    this.proxyState = new ProxyState<PelviRio>(this);
    proxyState.realm = context.realm;
    proxyState.row  = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$schedule_id() {
    // Each getter checks the realm first, so reading from a closed or otherwise invalid realm
    // fails here instead of touching the row.
    proxyState.realm.checkIfValid();
    // The column holds a long and the cast keeps only the low 32 bits. For example, a stored value
    // of 4294967301 is returned as 5.
    return (int) proxyState.row.getLong(columnInfo.e);
  }

  @Override
  public final void realmSet$schedule_id(int value) {
    // While under construction, the write goes straight to the table by object key. Afterwards it
    // goes through the row, following a validity check.
    if (proxyState.underConstruction) {
      // With defaults not accepted, the value is dropped without an error and the row keeps what
      // it was created with.
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      row.getTable().t(columnInfo.e, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

      // The int widens to long for the 64-bit integer column.
      proxyState.row.setLong(columnInfo.e, value);

    }
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$job_id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.f);
  }

  @Override
  public final void realmSet$job_id(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      row.getTable().t(columnInfo.f, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

      proxyState.row.setLong(columnInfo.f, value);

    }
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$user_id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.g);
  }

  @Override
  public final void realmSet$user_id(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      row.getTable().t(columnInfo.g, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

      proxyState.row.setLong(columnInfo.g, value);

    }
  }

  @Override
  public final String realmGet$signer_name() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.h);
  }

  @Override
  public final void realmSet$signer_name(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      // A null is rejected because the column is required. Note the order: when acceptDefaultValue
      // is false, the early return comes first, so a null is silently ignored rather than
      // rejected.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'signer_name' to null.");
      }

      row.getTable().v(columnInfo.h, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

          // In the managed branch, the validity check runs before the null check, so an invalid
          // realm is reported even for a null value.
          if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'signer_name' to null.");
          }


      proxyState.row.setString(columnInfo.h, value);

    }
  }

  @Override
  public final String realmGet$signer_email() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.i);
  }

  @Override
  public final void realmSet$signer_email(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'signer_email' to null.");
      }

      row.getTable().v(columnInfo.i, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

          if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'signer_email' to null.");
          }


      proxyState.row.setString(columnInfo.i, value);

    }
  }

  @Override
  public final String realmGet$notes() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.j);
  }

  @Override
  public final void realmSet$notes(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
      }

      row.getTable().v(columnInfo.j, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

          if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
          }


      proxyState.row.setString(columnInfo.j, value);

    }
  }

  @Override
  public final Date realmGet$signoff_time() {
    proxyState.realm.checkIfValid();
    // A null column yields a null Date instead of a read. The getter for signature_photo_id below
    // follows the same pattern.
    if (proxyState.row.isNull(columnInfo.k)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.k);
  }

  @Override
  public final void realmSet$signoff_time(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      // A null clears the column, and the return skips the date write below. Only these nullable
      // columns allow this path.
      if (value == null) {
        row.getTable().u(columnInfo.k, row.getObjectKey());
        return;
      }
      row.getTable().r(columnInfo.k, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

      if (value == null) {
        proxyState.row.setNull(columnInfo.k);
        return;
      }
      proxyState.row.setDate(columnInfo.k, value);

    }
  }

  @Override
  public final Integer realmGet$signature_photo_id() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.l)) {
      return null;
    }
    // The long is truncated to int and then autoboxed, so a non-null column never returns null.
    return (int) proxyState.row.getLong(columnInfo.l);
  }

  @Override
  public final void realmSet$signature_photo_id(Integer value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().u(columnInfo.l, row.getObjectKey());
        return;
      }
      row.getTable().t(columnInfo.l, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

      if (value == null) {
        proxyState.row.setNull(columnInfo.l);
        return;
      }
      proxyState.row.setLong(columnInfo.l, value);

    }
  }

  @Override
  public final String realmGet$snapshot_data() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.m);
  }

  @Override
  public final void realmSet$snapshot_data(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }

      final Row row = proxyState.row;
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'snapshot_data' to null.");
      }

      row.getTable().v(columnInfo.m, row.getObjectKey(), value);

    } else {
      proxyState.realm.checkIfValid();

          if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'snapshot_data' to null.");
          }


      proxyState.row.setString(columnInfo.m, value);

    }
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.n);
  }

  @Override
  public final void realmSet$id(int value) {
    // Values given while the object is under construction are ignored.
    if (!proxyState.underConstruction) {
      // Any call after construction throws. The primary key is fixed when the row is created,
      // through createRowWithPrimaryKey in insert or addInteger on the builder in copyOrUpdate.
      throw helpers.ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * Keys are looked up by name in the live schema rather than taken as fixed positions, so
   * accessors follow the file's actual layout. The 10 passed here matches the ten lookups below.
   */
  public static C1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    C1_2 columnInfo = new C1_2(10, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PelviRio");
    columnInfo.e = columnInfo.a("schedule_id", "schedule_id", objectSchemaInfo);
    columnInfo.f = columnInfo.a("job_id", "job_id", objectSchemaInfo);
    columnInfo.g = columnInfo.a("user_id", "user_id", objectSchemaInfo);
    columnInfo.h = columnInfo.a("signer_name", "signer_name", objectSchemaInfo);
    columnInfo.i = columnInfo.a("signer_email", "signer_email", objectSchemaInfo);
    columnInfo.j = columnInfo.a("notes", "notes", objectSchemaInfo);
    columnInfo.k = columnInfo.a("signoff_time", "signoff_time", objectSchemaInfo);
    columnInfo.l = columnInfo.a("signature_photo_id", "signature_photo_id", objectSchemaInfo);
    columnInfo.m = columnInfo.a("snapshot_data", "snapshot_data", objectSchemaInfo);
    columnInfo.n = columnInfo.a("id", "id", objectSchemaInfo);
    return columnInfo;
  }

  /**
   * The key "id" must be present even if its value is null. A null id goes to realm.e0 with a null
   * key, and any other value goes to ProxyHelpers. After that, each key present in the JSON is
   * applied through a setter, and absent keys leave the column untouched. For example,
   * {"id":7,"notes":null} reaches realmSet$notes(null), which throws.
   */
  @SuppressWarnings("cast")
  public static com_alritor_crewtracksandroid_models_PelviRioRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
      throws JSONException {
    // An empty list means no field is excluded from the object created here.
    final List<String> excludeFields = Collections.<String> emptyList();
    if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    com_alritor_crewtracksandroid_models_PelviRioRealmProxy obj;
    if (json.isNull("id")) {
      obj = (io.realm.com_alritor_crewtracksandroid_models_PelviRioRealmProxy) realm.e0(PelviRio.class, null, excludeFields);
    } else {
      obj = (io.realm.com_alritor_crewtracksandroid_models_PelviRioRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, PelviRio.class, excludeFields);
    }

    if (json.has("schedule_id")) {
      // JSON null on an int column throws here, before any setter is called, because an int
      // parameter cannot carry null.
      if (json.isNull("schedule_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
      } else {
        // org.json's getInt also accepts numeric strings and numbers with a fraction. A value of
        // "12" becomes 12, and 12.9 becomes 12.
        obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
      }
    }
    if (json.has("job_id")) {
      if (json.isNull("job_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'job_id' to null.");
      } else {
        obj.realmSet$job_id((int) json.getInt("job_id"));
      }
    }
    if (json.has("user_id")) {
      if (json.isNull("user_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
      } else {
        obj.realmSet$user_id((int) json.getInt("user_id"));
      }
    }
    if (json.has("signer_name")) {
      if (json.isNull("signer_name")) {
        obj.realmSet$signer_name(null);
      } else {
        obj.realmSet$signer_name((String) json.getString("signer_name"));
      }
    }
    if (json.has("signer_email")) {
      if (json.isNull("signer_email")) {
        obj.realmSet$signer_email(null);
      } else {
        obj.realmSet$signer_email((String) json.getString("signer_email"));
      }
    }
    if (json.has("notes")) {
      if (json.isNull("notes")) {
        obj.realmSet$notes(null);
      } else {
        obj.realmSet$notes((String) json.getString("notes"));
      }
    }
    if (json.has("signoff_time")) {
      if (json.isNull("signoff_time")) {
        obj.realmSet$signoff_time(null);
      } else {
        // Two encodings are accepted. A string is handed to DateUtils2.parseDate, while anything
        // else is read with getLong as milliseconds. For example, 1000 becomes a Date one second
        // after the epoch.
        Object timestamp = json.get("signoff_time");
        if (timestamp instanceof String) {
            obj.realmSet$signoff_time(dates.DateUtils2.parseDate((String) timestamp));
        } else {
            obj.realmSet$signoff_time(new Date(json.getLong("signoff_time")));
        }
      }
    }
    if (json.has("signature_photo_id")) {
      if (json.isNull("signature_photo_id")) {
        obj.realmSet$signature_photo_id(null);
      } else {
        // JSON null maps to a null Integer, which clears the column. Any other value goes through
        // getInt's coercion.
        obj.realmSet$signature_photo_id((int) json.getInt("signature_photo_id"));
      }
    }
    if (json.has("snapshot_data")) {
      if (json.isNull("snapshot_data")) {
        obj.realmSet$snapshot_data(null);
      } else {
        obj.realmSet$snapshot_data((String) json.getString("snapshot_data"));
      }
    }
    return obj;
  }

  public static PelviRio copyOrUpdate(Realm realm, C1_2 columnInfo, PelviRio object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set flags) {
    // A managed, unfrozen object from the same realm path is returned as is. One from another
    // thread is rejected. Frozen and unmanaged objects fall through and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps each source object to the proxy made for it during this copy, so reaching the
    // same source twice yields one proxy and one row.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (PelviRio) cachedRealmObject;
    }

    PelviRio realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.schema.getTable(PelviRio.class);
      long pkColumnIndex = columnInfo.n;
      long primaryKeyValue = object.realmGet$id();
      // The lookup uses the id of the incoming object. A result of -1 means no row has that key,
      // and the flow switches to the create path.
      long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, primaryKeyValue);
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is set only for the proxy constructor and cleared in finally, so an
          // exception during construction does not leave a stale context on the thread.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_alritor_crewtracksandroid_models_PelviRioRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // When a row with the same id exists, every column, including the unchanged id, is written
    // through the builder onto that row. The proxy bound to it above is returned.
    if (canUpdate) {
      Table table = realm.schema.getTable(PelviRio.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addInteger(columnInfo.e, object.realmGet$schedule_id());
      builder.addInteger(columnInfo.f, object.realmGet$job_id());
      builder.addInteger(columnInfo.g, object.realmGet$user_id());
      builder.addString(columnInfo.h, object.realmGet$signer_name());
      builder.addString(columnInfo.i, object.realmGet$signer_email());
      builder.addString(columnInfo.j, object.realmGet$notes());
      builder.addDate(columnInfo.k, object.realmGet$signoff_time());
      builder.addInteger(columnInfo.l, object.realmGet$signature_photo_id());
      builder.addString(columnInfo.m, object.realmGet$snapshot_data());
      builder.addInteger(columnInfo.n, object.realmGet$id());
      builder.updateExistingTopLevelObject();
    } else {
      // We could not find the object or canUpdate is false so create a new one.
      RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
      if (cachedCopy != null) {
        realmObject = (PelviRio) cachedCopy;
      } else {
        Table table = realm.schema.getTable(PelviRio.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, object.realmGet$schedule_id());
        builder.addInteger(columnInfo.f, object.realmGet$job_id());
        builder.addInteger(columnInfo.g, object.realmGet$user_id());
        builder.addString(columnInfo.h, object.realmGet$signer_name());
        builder.addString(columnInfo.i, object.realmGet$signer_email());
        builder.addString(columnInfo.j, object.realmGet$notes());
        builder.addDate(columnInfo.k, object.realmGet$signoff_time());
        builder.addInteger(columnInfo.l, object.realmGet$signature_photo_id());
        builder.addString(columnInfo.m, object.realmGet$snapshot_data());
        builder.addInteger(columnInfo.n, object.realmGet$id());
        // The new row gets all ten values at once, including the id.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The column info comes from the realm schema here, not from the columnInfo parameter used
        // for the builder keys above.
        copyContext.set(realm, row, realm.schema.getColumnInfo(PelviRio.class), false, Collections.<String> emptyList());
        com_alritor_crewtracksandroid_models_PelviRioRealmProxy proxyObject = new io.realm.com_alritor_crewtracksandroid_models_PelviRioRealmProxy();
        copyContext.clear();
        // The cache entry is added before returning, so later references to the same source within
        // this call reuse this proxy.
        cache.put(object, proxyObject);
        realmObject = proxyObject;
      }
    }
    return realmObject;
  }

  public static long insert(Realm realm, PelviRio object, HashMap<RealmModel, Long> cache) {
    // An object already managed by a realm with the same path is not inserted again, and its
    // existing object key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
    }
    Table table = realm.schema.getTable(PelviRio.class);
    long tableNativePtr = table.nativeTableRefPtr;
    C1_2 columnInfo = (C1_2) realm.schema.getColumnInfo(PelviRio.class);
    long pkColumnIndex = columnInfo.n;
    // The value is boxed only to report it if the key turns out to be a duplicate.
    Integer primaryKeyValue = object.realmGet$id();
    // A row with this primary key already exists.
    if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) != -1L) {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      throw null;
    }
    long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    // The row key is cached before the columns are filled, keyed by the source object.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$schedule_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$job_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$user_id(), false);
    String realmGet$signer_name = object.realmGet$signer_name();
    // A null string is skipped, leaving that column with the value the new row was created with.
    // The same applies to every nullable read below.
    if (realmGet$signer_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$signer_name, false);
    }
    String realmGet$signer_email = object.realmGet$signer_email();
    if (realmGet$signer_email != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$signer_email, false);
    }
    String realmGet$notes = object.realmGet$notes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$notes, false);
    }
    java.util.Date realmGet$signoff_time = object.realmGet$signoff_time();
    if (realmGet$signoff_time != null) {
      // The Date is stored as its millisecond value from getTime.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.k, rowIndex, realmGet$signoff_time.getTime(), false);
    }
    Number realmGet$signature_photo_id = object.realmGet$signature_photo_id();
    if (realmGet$signature_photo_id != null) {
      // The Integer is read through Number.longValue to widen it for the 64-bit column.
      Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$signature_photo_id.longValue(), false);
    }
    String realmGet$snapshot_data = object.realmGet$snapshot_data();
    if (realmGet$snapshot_data != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$snapshot_data, false);
    }
    return rowIndex;
  }

  /**
   * Entries in the cache carry the shallowest depth at which an object was copied. This method
   * always copies at depth 0.
   */
  public static PelviRio createDetachedCopy(PelviRio realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PelviRio unmanagedObject;
    // A first visit creates a fresh unmanaged PelviRio and records it at depth 0.
    if (cachedObject == null) {
      unmanagedObject = new PelviRio();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      int minDepth = cachedObject.minDepth;
      RealmModel cached = cachedObject.object;
      // An entry already at depth 0 or less is returned as is. An entry recorded deeper, for
      // example at minDepth 2, is refilled below and lowered to 0.
      if (minDepth <= 0) {
        return (PelviRio) cached;
      }
      unmanagedObject = (PelviRio) cached;
      cachedObject.minDepth = 0;
    }
    // The source must be a managed proxy.
    Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
    unmanagedObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
    unmanagedObject.realmSet$job_id(realmObject.realmGet$job_id());
    unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
    unmanagedObject.realmSet$signer_name(realmObject.realmGet$signer_name());
    unmanagedObject.realmSet$signer_email(realmObject.realmGet$signer_email());
    unmanagedObject.realmSet$notes(realmObject.realmGet$notes());
    unmanagedObject.realmSet$signoff_time(realmObject.realmGet$signoff_time());
    unmanagedObject.realmSet$signature_photo_id(realmObject.realmGet$signature_photo_id());
    unmanagedObject.realmSet$snapshot_data(realmObject.realmGet$snapshot_data());
    // unmanagedObject is a plain PelviRio, so this calls PelviRio's own setter, not the proxy
    // override above that throws after construction.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public final String toString() {
    // Validity is checked first because every getter below calls checkIfValid.
    if (!RealmObject.isValid(this)) {
        return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PelviRio = proxy[");
    stringBuilder.append("{schedule_id:");
    stringBuilder.append(realmGet$schedule_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{job_id:");
    stringBuilder.append(realmGet$job_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user_id:");
    stringBuilder.append(realmGet$user_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{signer_name:");
    stringBuilder.append(realmGet$signer_name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{signer_email:");
    stringBuilder.append(realmGet$signer_email());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{notes:");
    stringBuilder.append(realmGet$notes());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{signoff_time:");
    // The two nullable fields print the literal "null" when empty. Non-null values print through
    // their own toString.
    stringBuilder.append(realmGet$signoff_time() != null ? realmGet$signoff_time() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{signature_photo_id:");
    stringBuilder.append(realmGet$signature_photo_id() != null ? realmGet$signature_photo_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{snapshot_data:");
    stringBuilder.append(realmGet$snapshot_data());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final int hashCode() {
    // The hash uses only the realm path, table name and object key. These are a subset of what
    // equals compares, so equal proxies always hash alike.
    String realmName = proxyState.realm.getPath();
    String tableName = proxyState.row.getTable().k();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into 32 bits by XOR-ing its halves. For example, key 5 gives 5, and
    // key 4294967296 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Comparing concrete classes means a plain unmanaged PelviRio is never equal to a proxy,
    // even when every field matches.
    if (o == null || getClass() != o.getClass()) return false;
    com_alritor_crewtracksandroid_models_PelviRioRealmProxy aPelviRio = (com_alritor_crewtracksandroid_models_PelviRioRealmProxy)o;

    String path = proxyState.realm.getPath();
    String otherPath = aPelviRio.proxyState.realm.getPath();
    // Proxies from realms at different paths are never equal, even if their object keys match.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.realm.isFrozen() != aPelviRio.proxyState.realm.isFrozen()) return false;
    // The same row seen at two different version IDs of the shared realm compares unequal.
    if (!proxyState.realm.sharedRealm.getVersionID().equals(aPelviRio.proxyState.realm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.row.getTable().k();
    String otherTableName = aPelviRio.proxyState.row.getTable().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key is compared last, after the realm and the table have already been shown to
    // match.
    if (proxyState.row.getObjectKey() != aPelviRio.proxyState.row.getObjectKey()) return false;

    return true;
  }
}
