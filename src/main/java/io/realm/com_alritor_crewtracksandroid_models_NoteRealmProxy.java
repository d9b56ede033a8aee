/*
 * Binds the Note model to a Realm table row: each proxy instance reads and writes every Note
 * property directly on the row it is attached to. The static methods move data the other way. They
 * copy unmanaged Note objects into a Realm, update rows matched by id, build rows from JSON,
 * insert rows directly, and make detached copies back out. A proxy takes its realm, row and column
 * info from the thread-local BaseRealm.objectContext, which callers set just before constructing
 * it and clear right after. Construction must therefore happen between those two calls. The static
 * schema info declares the six stored properties, and every builder and accessor reaches them
 * through keys held in columnInfo.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Note;

import dates.DateUtils2;
import helpers.ProxyHelpers;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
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

public class com_alritor_crewtracksandroid_models_NoteRealmProxy extends Note
    implements RealmObjectProxy {

    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the realm, row and
     * construction flags that every getter and setter consults.
     */
    public ProxyState proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set from the object context during injection; all accessors read their column keys from it
     * rather than looking them up each time.
     */
    public Y1_2 columnInfo;

    static {
        // Declares the six stored properties of the "Note" class once, when the class loads; the
        // builders and accessors below must stay in step with this list.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Note", 6);
        builder.b("note", RealmFieldType.STRING, false, true);
        builder.b("timestamp", RealmFieldType.DATE, false, true);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.b("schedule_id", realmFieldType, false, true);
        builder.b("job_id", realmFieldType, false, true);
        builder.b("user_id", realmFieldType, false, true);
        // "id" is the only property passed true as the third argument; the JSON and insert paths
        // below treat "id" as the primary key.
        builder.b("id", realmFieldType, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * copy and copyOrUpdate construct this only between setting and clearing the object context.
     * Finishing construction here switches the setters from the default-value path to direct row
     * writes.
     */
    public com_alritor_crewtracksandroid_models_NoteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Note for object. An already-managed object from the same realm file is
     * returned as is, and one from another thread is rejected. A proxy already made in this
     * operation comes from hashMap. Otherwise, when update is true, the row is looked up by id.
     * Example: update=true, id 42 found at row key 7, so a proxy bound to row 7 is cached and
     * update() overwrites its columns; id 42 absent, so copy() inserts a new row.
     */
    public static Note copyOrUpdate(Realm realm, Y1_2 columnInfo, Note object, boolean update, HashMap<RealmModel, RealmObjectProxy> hashMap, Set<ImportFlag> set) {
        boolean canUpdate = true;
        // Frozen objects skip this shortcut and are always copied.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    // Same thread and same realm file means the object is already managed here, so
                    // nothing is copied.
                    return object;
                }
            }
        }
        ThreadLocal threadLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext cacheInstance = (BaseRealm.RealmObjectContext) threadLocal.get();
        // The map makes one source object yield one proxy within a single operation, so shared
        // references are not duplicated.
        RealmObjectProxy proxy = (RealmObjectProxy) hashMap.get(object);
        if (proxy != null) {
            return (Note) proxy;
        }
        if (update) {
            Table table = realm.schema.getTable(Note.class);
            long keyColumn = columnInfo.j;
            long j2 = Table.nativeFindFirstInt(table.nativeTableRefPtr, keyColumn, object.realmGet$id());
            // -1 means no row has this id, so the object falls through to copy().
            if (j2 == -1) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor pulls its state from this context; the finally block
                    // clears it even if construction fails, so no stale row leaks into the next
                    // construction on this thread.
                    cacheInstance.set(realm, table.getUncheckedRow(j2), columnInfo, false, Collections.emptyList());
                    proxy = new com_alritor_crewtracksandroid_models_NoteRealmProxy();
                    hashMap.put(object, proxy);
                } finally {
                    cacheInstance.clear();
                }
            }
        } else {
            canUpdate = update;
        }
        return canUpdate ? update(realm, columnInfo, proxy, object, hashMap, set) : copy(realm, columnInfo, object, update, hashMap, set);
    }

    /**
     * Writes all six values into a single OsObjectBuilder, creates the row in one step, and then
     * binds a fresh proxy to it.
     */
    static Note copy(Realm realm, Y1_2 columnInfo, Note newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy proxy = (RealmObjectProxy) cache.get(newObject);
        if (proxy != null) {
            return (Note) proxy;
        }
        Table table = realm.schema.getTable(Note.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$note());
        builder.addDate(columnInfo.f, newObject.realmGet$timestamp());
        // The int fields are boxed because addInteger takes objects.
        builder.addInteger(columnInfo.g, Integer.valueOf(newObject.realmGet$schedule_id()));
        builder.addInteger(columnInfo.h, Integer.valueOf(newObject.realmGet$job_id()));
        builder.addInteger(columnInfo.i, Integer.valueOf(newObject.realmGet$user_id()));
        builder.addInteger(columnInfo.j, Integer.valueOf(newObject.realmGet$id()));
        UncheckedRow row = builder.createNewObject();
        ThreadLocal threadLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        // The column info here comes from realm.schema rather than the columnInfo argument.
        objectContext.set(realm, row, realm.schema.getColumnInfo(Note.class), false, Collections.emptyList());
        com_alritor_crewtracksandroid_models_NoteRealmProxy proxy2 = new com_alritor_crewtracksandroid_models_NoteRealmProxy();
        objectContext.clear();
        // Caching the new proxy lets later references to the same source object in this operation
        // resolve to this row.
        cache.put(newObject, proxy2);
        return proxy2;
    }

    /**
     * Rewrites all six columns, including the unchanged id, and the builder locates the target row
     * itself. realmTarget is only handed back; copyOrUpdate has already bound it to the row with
     * the same id.
     */
    static Note update(Realm realm, Y1_2 columnInfo, RealmObjectProxy realmTarget, Note newObject, HashMap<RealmModel, RealmObjectProxy> hashMap, Set<ImportFlag> set) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(Note.class), set);
        builder.addString(columnInfo.e, newObject.realmGet$note());
        builder.addDate(columnInfo.f, newObject.realmGet$timestamp());
        builder.addInteger(columnInfo.g, Integer.valueOf(newObject.realmGet$schedule_id()));
        builder.addInteger(columnInfo.h, Integer.valueOf(newObject.realmGet$job_id()));
        builder.addInteger(columnInfo.i, Integer.valueOf(newObject.realmGet$user_id()));
        builder.addInteger(columnInfo.j, Integer.valueOf(newObject.realmGet$id()));
        builder.updateExistingTopLevelObject();
        return (Note) realmTarget;
    }

    /**
     * Copies each column into a plain Note, memoised in cache. A new entry is stored with minDepth
     * 0. A later hit with minDepth 0 or below is returned unchanged, while a hit with minDepth 2
     * is refilled from the row and lowered to 0.
     */
    @SuppressWarnings("cast")
    public static Note createDetachedCopy(Note realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Note unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Note();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (Note) cachedObject.object;
            }
            unmanagedObject = (Note) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) (((RealmObjectProxy)realmObject).realmGet$proxyState().realm);
        unmanagedObject.realmSet$note(realmObject.realmGet$note());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
        unmanagedObject.realmSet$job_id(realmObject.realmGet$job_id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Requires an "id" key: a null id passes a null key to realm.e0, and any other id goes to
     * ProxyHelpers.createObjectWithPrimaryKey. Each remaining key is applied only when present, so
     * absent keys leave the column as created.
     */
    @SuppressWarnings("cast")
    public static com_alritor_crewtracksandroid_models_NoteRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_alritor_crewtracksandroid_models_NoteRealmProxy obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_NoteRealmProxy) realm.e0(Note.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_NoteRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, Note.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // Accepts either a date string parsed by DateUtils2.parseDate or a number taken as
                // epoch milliseconds; for example, 1000 becomes one second after the epoch.
                Object timestamp = json.get("timestamp");
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(DateUtils2.parseDate((String) timestamp));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        // The int fields reject an explicit JSON null with an exception instead of storing zero.
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            } else {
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
        return obj;
    }

    /**
     * Returns the row key for object. An object already managed in this realm file returns its
     * existing key without writing. Otherwise a new row is created with the object's id, and an id
     * that already exists throws. cache records the key for each inserted object.
     */
    public static long insert(Realm realm, Note object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(Note.class);
        long tableNativePtr = table.nativeTableRefPtr;
        Y1_2 columnInfo = (Y1_2) realm.schema.getColumnInfo(Note.class);
        long pkColumnKey = columnInfo.j;
        long noteColumnKey = columnInfo.e;
        long timestampColumnKey = columnInfo.f;
        long schedule_idColumnKey = columnInfo.g;
        long job_idColumnKey = columnInfo.h;
        long user_idColumnKey = columnInfo.i;

        long rowIndex;
        Object primaryKeyValue = object.realmGet$id();
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, (long)object.realmGet$id());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // Reports the already existing primary key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$note = object.realmGet$note();
        // A null note or timestamp skips the write and leaves that column at the value the new row
        // was created with.
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, noteColumnKey, rowIndex, realmGet$note, false);
        }

        java.util.Date realmGet$timestamp = object.realmGet$timestamp();
        if (realmGet$timestamp != null) {
            // Dates are stored as epoch milliseconds taken from getTime().
            Table.nativeSetTimestamp(tableNativePtr, timestampColumnKey, rowIndex, realmGet$timestamp.getTime(), false);
        }

        Table.nativeSetLong(tableNativePtr, schedule_idColumnKey, rowIndex, object.realmGet$schedule_id(), false);
        Table.nativeSetLong(tableNativePtr, job_idColumnKey, rowIndex, object.realmGet$job_id(), false);
        Table.nativeSetLong(tableNativePtr, user_idColumnKey, rowIndex, object.realmGet$user_id(), false);
        return rowIndex;
    }

    /**
     * Returns early when proxyState is already set, so repeated calls keep the first binding.
     * Otherwise it copies the realm, row and flags the caller placed in the object context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The current object context supplies the realm, row and column info for this proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (Y1_2) context.columnInfo;
        proxyState = new ProxyState<Note>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Each getter checks that the realm is still valid before touching the row.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        // The column holds a 64-bit value; the cast keeps the low 32 bits, so values written
        // through the int setters read back unchanged.
        return (int) proxyState.row.getLong(columnInfo.j);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$job_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.h);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$note() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.e);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$schedule_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$timestamp() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.f);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$user_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.i);
    }

    /**
     * After construction, any change to id throws via ProxyHelpers.primaryKeyChangeException.
     */
    @Override
    public void realmSet$id(int value) {
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * After construction, this checks validity and writes to the row. During construction it
     * writes only when acceptDefaultValue is set, going through the row's table; otherwise the
     * value is dropped. schedule_id and user_id follow the same pattern.
     */
    @Override
    public void realmSet$job_id(int value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.h, (long) value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.h, row.getObjectKey(), (long) value);
        }
    }

    /**
     * Null is rejected in both branches before anything is written; timestamp below follows the
     * same rule.
     */
    @Override
    public void realmSet$note(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            }
            proxyState.row.setString(columnInfo.e, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            }
            row.getTable().v(columnInfo.e, row.getObjectKey(), value);
        }
    }

    @Override
    public void realmSet$schedule_id(int value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.g, (long) value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.g, row.getObjectKey(), (long) value);
        }
    }

    @Override
    public void realmSet$timestamp(Date value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            proxyState.row.setDate(columnInfo.f, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            row.getTable().r(columnInfo.f, row.getObjectKey(), value);
        }
    }

    @Override
    public void realmSet$user_id(int value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.i, (long) value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.i, row.getObjectKey(), (long) value);
        }
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they share the realm path, frozen state, realm version, table
     * name and object key. Because of the version check, the same row seen at two versions
     * compares unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        com_alritor_crewtracksandroid_models_NoteRealmProxy that = (com_alritor_crewtracksandroid_models_NoteRealmProxy)other;

        BaseRealm otherRealm = that.proxyState.realm;
        BaseRealm thisRealm = proxyState.realm;
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = that.proxyState.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.row.getObjectKey() != that.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. Frozen state and
     * version are left out, which equals also checks, so equal proxies still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves; for example, key 7
        // gives 7, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Produces text such as "Note =
     * proxy[{note:x},{timestamp:...},{schedule_id:3},{job_id:4},{user_id:5},{id:6}]". An invalid
     * object yields "Invalid object" without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Note = proxy[");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
