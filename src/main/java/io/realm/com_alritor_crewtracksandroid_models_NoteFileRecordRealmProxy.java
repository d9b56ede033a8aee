/*
 * Maps NoteFileRecord objects to rows of a Realm table whose primary key is the integer id, with
 * note_id, file_record_id and timestamp as the other columns. Static entry points turn plain
 * objects or JSON into managed rows: copyOrUpdate, insert and createOrUpdateUsingJsonObject write
 * rows, and createDetachedCopy reads a row back into an unmanaged object. Each proxy instance is
 * bound to one row through proxyState and columnInfo, which realm$injectObjectContext fills from
 * the thread's object context. Creation sites set that context before constructing a proxy and
 * clear it afterwards, so the binding happens during construction.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.NoteFileRecord;

import helpers.ProxyHelpers;
import dates.DateUtils2;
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

public class com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy extends NoteFileRecord implements RealmObjectProxy {
    /**
     * Built once when the class loads, naming the class and passing each of the four fields with
     * its column type; id is the only field passed true as its first flag.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public W1_2 columnInfo;
    public ProxyState<NoteFileRecord> proxyState;

    /**
     * Dereferences proxyState at once, so the proxy must already be bound; every creation site in
     * this class sets the thread's object context before calling new for that reason.
     */
    public com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder objectSchemaBuilder = new OsObjectSchemaInfo.Builder("NoteFileRecord", 4);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        objectSchemaBuilder.b("note_id", realmFieldType, false, true);
        objectSchemaBuilder.b("file_record_id", realmFieldType, false, true);
        objectSchemaBuilder.b("timestamp", RealmFieldType.DATE, false, true);
        objectSchemaBuilder.b("id", realmFieldType, true, true);
        return objectSchemaBuilder.build();
    }

    /**
     * Returns the object unchanged if it is already unfrozen and managed by a Realm at the same
     * path on the same thread, and throws if that Realm belongs to another thread. Frozen or
     * unmanaged inputs are written, and hashMap maps each source object to its managed proxy so
     * repeated visits reuse one result.
     */
    public static NoteFileRecord copyOrUpdate(Realm realm, W1_2 columnInfo, NoteFileRecord noteFileRecord, boolean update, HashMap hashMap, Set set) {
        if ((noteFileRecord instanceof RealmObjectProxy) && !RealmObject.isFrozen(noteFileRecord)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) noteFileRecord;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return noteFileRecord;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy) hashMap.get(noteFileRecord);
        if (cachedProxy != null) {
            return (NoteFileRecord) cachedProxy;
        }
        NoteFileRecord managedRecord = null;
        // With update set, the row is looked up by id; a miss gives -1 and falls through to
        // creation, so id 7 with no stored row inserts a new row with id 7.
        if (update) {
            Table table = realm.schema.getTable(NoteFileRecord.class);
            long idColumnKey = columnInfo.h;
            long id = noteFileRecord.realmGet$id();
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.nativeTableRefPtr, idColumnKey, id);
            if (nativeFindFirstInt == -1) {
                update = false;
            } else {
                try {
                    // Binds the new proxy to the found row; the finally block clears the thread
                    // context even if construction throws, so no stale row leaks into the next
                    // proxy.
                    realmObjectContext.set(realm, table.getUncheckedRow(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                    managedRecord = new com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy();
                    hashMap.put(noteFileRecord, managedRecord);
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        // Writes all four fields, id included, over the existing row, so fields left at defaults
        // in the source also overwrite stored values.
        if (update) {
            Table table = realm.schema.getTable(NoteFileRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.addInteger(columnInfo.e, Integer.valueOf(noteFileRecord.realmGet$note_id()));
            osObjectBuilder.addInteger(columnInfo.f, Integer.valueOf(noteFileRecord.realmGet$file_record_id()));
            osObjectBuilder.addDate(columnInfo.g, noteFileRecord.realmGet$timestamp());
            osObjectBuilder.addInteger(columnInfo.h, Integer.valueOf(noteFileRecord.realmGet$id()));
            osObjectBuilder.updateExistingTopLevelObject();
        } else {
            // Creation path: builds a fresh row from the four values, then binds a proxy to it
            // using the schema's own column info rather than the columnInfo argument.
            RealmObjectProxy existingProxy = (RealmObjectProxy) hashMap.get(noteFileRecord);
            if (existingProxy != null) {
                managedRecord = (NoteFileRecord) existingProxy;
            } else {
                Table table = realm.schema.getTable(NoteFileRecord.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.addInteger(columnInfo.e, Integer.valueOf(noteFileRecord.realmGet$note_id()));
                osObjectBuilder.addInteger(columnInfo.f, Integer.valueOf(noteFileRecord.realmGet$file_record_id()));
                osObjectBuilder.addDate(columnInfo.g, noteFileRecord.realmGet$timestamp());
                osObjectBuilder.addInteger(columnInfo.h, Integer.valueOf(noteFileRecord.realmGet$id()));
                UncheckedRow newRow = osObjectBuilder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                newObjectContext.set(realm, newRow, realm.schema.getColumnInfo(NoteFileRecord.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy proxy = new com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy();
                // Cleared right after construction, because the proxy has already copied the
                // context into its own proxyState.
                newObjectContext.clear();
                hashMap.put(noteFileRecord, proxy);
                managedRecord = proxy;
            }
        }
        return managedRecord;
    }

    /**
     * Copies a managed record into a plain NoteFileRecord; null input gives null. The cache entry
     * is stored before the fields are copied, and an entry with minDepth 0 or below is returned as
     * is, while a deeper one is reset to depth 0 and refilled.
     */
    public static NoteFileRecord createDetachedCopy(NoteFileRecord noteFileRecord, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> hashMap) {
        NoteFileRecord detachedRecord;
        if (noteFileRecord == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = hashMap.get(noteFileRecord);
        if (cacheData == null) {
            detachedRecord = new NoteFileRecord();
            hashMap.put(noteFileRecord, new RealmObjectProxy.CacheData<>(0, detachedRecord));
        } else {
            int minDepth = cacheData.minDepth;
            RealmModel realmModel = cacheData.object;
            if (minDepth <= 0) {
                return (NoteFileRecord) realmModel;
            }
            cacheData.minDepth = 0;
            detachedRecord = (NoteFileRecord) realmModel;
        }
        // Assumes the input is a proxy; a plain unmanaged NoteFileRecord that is not already
        // cached fails this cast.
        Realm realm = (Realm) ((RealmObjectProxy) noteFileRecord).realmGet$proxyState().realm;
        detachedRecord.realmSet$note_id(noteFileRecord.realmGet$note_id());
        detachedRecord.realmSet$file_record_id(noteFileRecord.realmGet$file_record_id());
        detachedRecord.realmSet$timestamp(noteFileRecord.realmGet$timestamp());
        detachedRecord.realmSet$id(noteFileRecord.realmGet$id());
        return detachedRecord;
    }

    /**
     * Creates or reuses a row keyed by the JSON "id" and then applies whichever other keys are
     * present. A missing "id" key throws before anything is written, and absent keys leave their
     * fields untouched.
     */
    public static com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject) throws JSONException {
        List excludeFields = Collections.emptyList();
        com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy proxy = null;
        if (jsonObject.has("id")) {
            if (jsonObject.isNull("id")) {
                proxy = (com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy) realm.e0(NoteFileRecord.class, null, excludeFields);
            } else {
                // A non-null id goes through the primary-key helper, which takes the key name and
                // the JSON object itself.
                proxy = (com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(jsonObject, "id", realm, NoteFileRecord.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // An explicit JSON null for either integer field throws instead of being skipped.
        if (jsonObject.has("note_id")) {
            if (jsonObject.isNull("note_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note_id' to null.");
            }
            proxy.realmSet$note_id(jsonObject.getInt("note_id"));
        }
        if (jsonObject.has("file_record_id")) {
            if (jsonObject.isNull("file_record_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'file_record_id' to null.");
            }
            proxy.realmSet$file_record_id(jsonObject.getInt("file_record_id"));
        }
        // A string timestamp is parsed by DateUtils2, any other value is read as epoch
        // milliseconds, so 1500 becomes new Date(1500). A JSON null passes null to the setter,
        // which rejects it with IllegalArgumentException.
        if (jsonObject.has("timestamp")) {
            if (jsonObject.isNull("timestamp")) {
                proxy.realmSet$timestamp(null);
            } else {
                Object obj = jsonObject.get("timestamp");
                if (obj instanceof String) {
                    proxy.realmSet$timestamp(DateUtils2.parseDate((String) obj));
                } else {
                    proxy.realmSet$timestamp(new Date(jsonObject.getLong("timestamp")));
                }
            }
        }
        return proxy;
    }

    /**
     * Inserts a new row and returns its object key, recording it in map. An unfrozen object
     * already managed by a Realm at this path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, NoteFileRecord noteFileRecord, HashMap<RealmModel, Long> map) {
        if (noteFileRecord instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) noteFileRecord;
            if (!RealmObject.isFrozen(noteFileRecord) && realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(NoteFileRecord.class);
        long nativePtr = table.nativeTableRefPtr;
        W1_2 columnInfo = (W1_2) realm.schema.getColumnInfo(NoteFileRecord.class);
        long idColumnKey = columnInfo.h;
        Integer id = Integer.valueOf(noteFileRecord.realmGet$id());
        // A stored row with the same id makes the insert fail with a duplicate primary key
        // exception, so existing rows are never overwritten here.
        if (Table.nativeFindFirstInt(nativePtr, idColumnKey, noteFileRecord.realmGet$id()) != -1) {
            Table.throwDuplicatePrimaryKeyException(id);
            throw null;
        }
        // The row is created with its primary key set, which is why id is not written again below.
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, idColumnKey, noteFileRecord.realmGet$id());
        map.put(noteFileRecord, Long.valueOf(createRowWithPrimaryKey));
        long noteIdColumnKey = columnInfo.e;
        Integer noteId = Integer.valueOf(noteFileRecord.realmGet$note_id());
        long tablePtr = nativePtr;
        long rowKey = createRowWithPrimaryKey;
        Table.nativeSetLong(tablePtr, noteIdColumnKey, createRowWithPrimaryKey, noteId.longValue(), false);
        Table.nativeSetLong(tablePtr, columnInfo.f, rowKey, Integer.valueOf(noteFileRecord.realmGet$file_record_id()).longValue(), false);
        Date timestamp = noteFileRecord.realmGet$timestamp();
        // A null timestamp is skipped, leaving the column as created; otherwise it is stored as
        // milliseconds since the epoch.
        if (timestamp != null) {
            Table.nativeSetTimestamp(tablePtr, columnInfo.g, rowKey, timestamp.getTime(), false);
        }
        return createRowWithPrimaryKey;
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (W1_2) realmObjectContext.columnInfo;
        ProxyState<NoteFileRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy other = (com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy) obj;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm realm2 = other.proxyState.realm;
        String path = realm.getPath();
        String path2 = realm2.getPath();
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        if (realm.isFrozen() != realm2.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.row.getTable().getName();
        String name2 = other.proxyState.row.getTable().getName();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
    }

    @Override
    public final int hashCode() {
        String path = this.proxyState.realm.getPath();
        String name = this.proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final int realmGet$file_record_id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.f);
    }

    @Override
    public final int realmGet$id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.h);
    }

    @Override
    public final int realmGet$note_id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.e);
    }

    @Override
    public final Date realmGet$timestamp() {
        // Returns whatever Date the row holds for the timestamp column.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getDate(this.columnInfo.g);
    }

    @Override
    public final void realmSet$file_record_id(int value) {
        ProxyState<NoteFileRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(this.columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.f, value);
    }

    @Override
    public final void realmSet$id(int value) {
        ProxyState<NoteFileRecord> proxyState = this.proxyState;
        // the primary key may only be written while the object is being constructed
        if (!proxyState.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$note_id(int value) {
        ProxyState<NoteFileRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(this.columnInfo.e, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.e, value);
    }

    @Override
    public final void realmSet$timestamp(Date date) {
        ProxyState<NoteFileRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (date != null) {
                row.getTable().r(this.columnInfo.g, row.getObjectKey(), date);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
        }
        proxyState.realm.checkIfValid();
        if (date != null) {
            this.proxyState.row.setDate(this.columnInfo.g, date);
        } else {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "NoteFileRecord = proxy[{note_id:" + realmGet$note_id() + "},{file_record_id:" + realmGet$file_record_id() + "},{timestamp:" + realmGet$timestamp() + "},{id:" + realmGet$id() + "}]";
    }
}
