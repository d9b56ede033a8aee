/*
 * Maps the DocumentSubmission model onto a ten-column Realm table, with an integer "id" primary
 * key. The static block declares the table's schema, and createColumnInfo resolves each property
 * to a value kept in the fields e through n of a g1_2 instance. The static helpers (insert,
 * copyOrUpdate, createDetachedCopy, createOrUpdateUsingJsonObject) move data between plain
 * DocumentSubmission objects, JSON and table rows. Each proxy instance reads and writes one row
 * through its ProxyState. Proxies get their realm, row and column values from the thread-local
 * BaseRealm.objectContext, so that context must be set before a proxy is constructed and cleared
 * afterwards.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.DocumentSubmission;

import helpers.ProxyHelpers;

import io.realm.internal.RealmObjectProxy.CacheData;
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
 * A managed view of one DocumentSubmission row: every realmGet$/realmSet$ override goes to the row
 * held in proxyState instead of to the superclass fields.
 */
public class com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy extends DocumentSubmission implements RealmObjectProxy {
    /**
     * Built once when the class loads and shared by every instance. It holds the ten property
     * declarations made in the static block.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;
    /**
     * Set by realm$injectObjectContext from the thread-local context. The field accessors read its
     * fields e through n to pick the row entry for each property.
     */
    public g1_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The constructor dereferences it, so it must be
     * set by then or construction fails with a NullPointerException.
     */
    public ProxyState proxyState;

    // Schema of the DocumentSubmission table: name, type, primary key, required.
    static {
        // The 10 passed here matches the ten b calls that follow. A mismatch would leave the
        // declared property count out of step with the properties actually added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DocumentSubmission", 10);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("schedule_id", integerType, false, true);
        builder.b("document_id", integerType, false, true);
        builder.b("user_id", integerType, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("name", stringType, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("preserve_edits", booleanType, false, true);
        // previous_version is the only property whose last flag is false, which fits its getter
        // returning null for a null entry and its setters accepting null.
        builder.b("previous_version", integerType, false, false);
        builder.b("edited", booleanType, false, true);
        builder.b("submitted_instant_json", stringType, false, true);
        // id is the only property with the third flag true. insert, copyOrUpdate and the JSON path
        // all look rows up by this column.
        builder.b("id", integerType, true, true);
        builder.b("normalized_name", stringType, false, true);
        objectSchemaInfo = builder.build();
    }

    /**
     * Binds this proxy to the realm, row, column info and construction options that were placed in
     * the thread-local context just before the proxy was constructed.
     */
    @Override
    public final void realm$injectObjectContext() {
        // Returning early when already bound makes repeated calls harmless and keeps an existing
        // binding from being replaced by a later context.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so this only sees values set on the current thread.
        // copyOrUpdate sets it around each proxy construction for this reason.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (g1_2) realmObjectContext.columnInfo;
        ProxyState proxyState = new ProxyState(this);
        this.proxyState = proxyState;
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    /**
     * Builds a g1_2 sized for ten properties and fills e through n, in schema order, from the
     * DocumentSubmission object schema. The accessors and static helpers depend on each field
     * matching the property named here.
     */
    public static g1_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // The ten must agree with the ten assignments below and with the schema built in the
        // static block.
        g1_2 columnInfo = new g1_2(10, true);
        OsObjectSchemaInfo documentSchemaInfo = osSchemaInfo.getObjectSchemaInfo("DocumentSubmission");
        // Each property is registered under the same name twice, so the Java-side name and the
        // table-side name are identical for every column.
        columnInfo.e = columnInfo.a("schedule_id", "schedule_id", documentSchemaInfo);
        columnInfo.f = columnInfo.a("document_id", "document_id", documentSchemaInfo);
        columnInfo.g = columnInfo.a("user_id", "user_id", documentSchemaInfo);
        columnInfo.h = columnInfo.a("name", "name", documentSchemaInfo);
        columnInfo.i = columnInfo.a("preserve_edits", "preserve_edits", documentSchemaInfo);
        columnInfo.j = columnInfo.a("previous_version", "previous_version", documentSchemaInfo);
        columnInfo.k = columnInfo.a("edited", "edited", documentSchemaInfo);
        columnInfo.l = columnInfo.a("submitted_instant_json", "submitted_instant_json", documentSchemaInfo);
        columnInfo.m = columnInfo.a("id", "id", documentSchemaInfo);
        columnInfo.n = columnInfo.a("normalized_name", "normalized_name", documentSchemaInfo);
        return columnInfo;
    }

    /**
     * Writes an object straight into the table without building a proxy and returns the new row's
     * object key. The map records source object to row key, so callers can tell which objects were
     * already written.
     */
    public static long insert(Realm realm, DocumentSubmission documentSubmission, HashMap map) {
        // Frozen objects skip the shortcut below and are always written as new rows, even if they
        // already belong to this same Realm.
        if (documentSubmission instanceof RealmObjectProxy && !RealmObject.isFrozen(documentSubmission)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) documentSubmission;
            // An object that is already managed by a Realm at the same path is not copied. Its
            // existing row key is returned instead.
            if (realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        // Cell writes below use the table's native pointer together with the column values held in
        // the schema's column info.
        Table table = realm.schema.getTable(DocumentSubmission.class);
        long nativePtr = table.nativeTableRefPtr;
        g1_2 documentSubmissionColumnInfo = (g1_2) realm.schema.getColumnInfo(DocumentSubmission.class);
        long idColumn = documentSubmissionColumnInfo.m;
        Integer id = documentSubmission.realmGet$id();
        // nativeFindFirstInt returns -1 when no row has this id. Any other result means the id is
        // taken, and the duplicate-key exception is raised before any row is created.
        if (Table.nativeFindFirstInt(nativePtr, idColumn, documentSubmission.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(id);
            throw null;
        }
        // The row is created with its primary key already set, so id is never written again in the
        // cell writes below.
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, idColumn, documentSubmission.realmGet$id());
        // The entry is recorded before the cells are filled. If a later cell write fails, the map
        // still points at the partly filled row.
        map.put(documentSubmission, createRowWithPrimaryKey);
        // The three int ids and the two booleans are written unconditionally because they are
        // primitives in the getters and cannot be null.
        Table.nativeSetLong(nativePtr, documentSubmissionColumnInfo.e, createRowWithPrimaryKey, documentSubmission.realmGet$schedule_id(), false);
        Table.nativeSetLong(nativePtr, documentSubmissionColumnInfo.f, createRowWithPrimaryKey, documentSubmission.realmGet$document_id(), false);
        Table.nativeSetLong(nativePtr, documentSubmissionColumnInfo.g, createRowWithPrimaryKey, documentSubmission.realmGet$user_id(), false);
        String name = documentSubmission.realmGet$name();
        // Null strings and a null previous_version are skipped rather than written, leaving those
        // cells as createRowWithPrimaryKey left them.
        if (name != null) {
            Table.nativeSetString(nativePtr, documentSubmissionColumnInfo.h, createRowWithPrimaryKey, name, false);
        }
        Table.nativeSetBoolean(nativePtr, documentSubmissionColumnInfo.i, createRowWithPrimaryKey, documentSubmission.realmGet$preserve_edits(), false);
        Number previousVersion = documentSubmission.realmGet$previous_version();
        if (previousVersion != null) {
            Table.nativeSetLong(nativePtr, documentSubmissionColumnInfo.j, createRowWithPrimaryKey, previousVersion.longValue(), false);
        }
        Table.nativeSetBoolean(nativePtr, documentSubmissionColumnInfo.k, createRowWithPrimaryKey, documentSubmission.realmGet$edited(), false);
        String submittedInstantJson = documentSubmission.realmGet$submitted_instant_json();
        if (submittedInstantJson != null) {
            Table.nativeSetString(nativePtr, documentSubmissionColumnInfo.l, createRowWithPrimaryKey, submittedInstantJson, false);
        }
        String normalizedName = documentSubmission.realmGet$normalized_name();
        if (normalizedName != null) {
            Table.nativeSetString(nativePtr, documentSubmissionColumnInfo.n, createRowWithPrimaryKey, normalizedName, false);
        }
        return createRowWithPrimaryKey;
    }

    /**
     * Returns a managed DocumentSubmission for the given object. It hands back the object itself
     * if it is already managed here, returns a cached proxy from map, overwrites the existing row
     * with the same id when update is true, and otherwise creates a new row. The set is passed to
     * every OsObjectBuilder.
     */
    public static DocumentSubmission copyOrUpdate(Realm realm, g1_2 documentSubmissionColumnInfo, DocumentSubmission documentSubmission, boolean update, HashMap map, Set set) {
        // Objects already managed by this Realm are returned as they are.
        if (documentSubmission instanceof RealmObjectProxy && !RealmObject.isFrozen(documentSubmission)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) documentSubmission;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                // A managed object from another thread's Realm is rejected before any path
                // comparison, even if both Realms share the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives here, so it is returned
                // without copying. A managed object from a different path falls through and is
                // copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return documentSubmission;
                }
            }
        }
        // The same thread-local context is reused for every proxy built in this method, and each
        // use is followed by clear.
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
        // The map memoises source object to proxy within one copy operation, so the same source
        // seen twice maps to one row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(documentSubmission);
        if (cachedProxy != null) {
            return (DocumentSubmission) cachedProxy;
        }
        DocumentSubmission realmObject = null;
        // With update requested, the id decides the path. For example, id 42 with no matching row
        // turns update off and falls through to creating a new row, while a match binds a proxy to
        // row 42 before its cells are overwritten.
        if (update) {
            Table table = realm.schema.getTable(DocumentSubmission.class);
            long idColumn = documentSubmissionColumnInfo.m;
            long id = documentSubmission.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, idColumn, id);
            // Lowering update here is what sends an update of a missing id down the insert path
            // instead of failing.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context must hold the row while the proxy is constructed. The finally
                    // clear keeps a thrown constructor from leaving a stale row bound on this
                    // thread.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), documentSubmissionColumnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy();
                    map.put(documentSubmission, realmObject);
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        // Every column, including the primary key, is given to the builder, so an update replaces
        // all fields of the matched row with the source's values.
        if (update) {
            Table table = realm.schema.getTable(DocumentSubmission.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.addInteger(documentSubmissionColumnInfo.e, documentSubmission.realmGet$schedule_id());
            osObjectBuilder.addInteger(documentSubmissionColumnInfo.f, documentSubmission.realmGet$document_id());
            osObjectBuilder.addInteger(documentSubmissionColumnInfo.g, documentSubmission.realmGet$user_id());
            osObjectBuilder.addString(documentSubmissionColumnInfo.h, documentSubmission.realmGet$name());
            osObjectBuilder.addBoolean(documentSubmissionColumnInfo.i, documentSubmission.realmGet$preserve_edits());
            osObjectBuilder.addInteger(documentSubmissionColumnInfo.j, documentSubmission.realmGet$previous_version());
            osObjectBuilder.addBoolean(documentSubmissionColumnInfo.k, documentSubmission.realmGet$edited());
            osObjectBuilder.addString(documentSubmissionColumnInfo.l, documentSubmission.realmGet$submitted_instant_json());
            osObjectBuilder.addInteger(documentSubmissionColumnInfo.m, documentSubmission.realmGet$id());
            osObjectBuilder.addString(documentSubmissionColumnInfo.n, documentSubmission.realmGet$normalized_name());
            // Writes the builder's values into the existing row that has this id. realmObject is
            // the proxy bound to that row above, so it reflects the new values.
            osObjectBuilder.updateExistingTopLevelObject();
        } else {
            // After the early cache return, and with the map left untouched on the paths that
            // reach here, this lookup finds the same entry as that earlier check.
            RealmObjectProxy existingProxy = (RealmObjectProxy) map.get(documentSubmission);
            if (existingProxy != null) {
                realmObject = (DocumentSubmission) existingProxy;
            } else {
                Table table = realm.schema.getTable(DocumentSubmission.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.addInteger(documentSubmissionColumnInfo.e, documentSubmission.realmGet$schedule_id());
                osObjectBuilder.addInteger(documentSubmissionColumnInfo.f, documentSubmission.realmGet$document_id());
                osObjectBuilder.addInteger(documentSubmissionColumnInfo.g, documentSubmission.realmGet$user_id());
                osObjectBuilder.addString(documentSubmissionColumnInfo.h, documentSubmission.realmGet$name());
                osObjectBuilder.addBoolean(documentSubmissionColumnInfo.i, documentSubmission.realmGet$preserve_edits());
                osObjectBuilder.addInteger(documentSubmissionColumnInfo.j, documentSubmission.realmGet$previous_version());
                osObjectBuilder.addBoolean(documentSubmissionColumnInfo.k, documentSubmission.realmGet$edited());
                osObjectBuilder.addString(documentSubmissionColumnInfo.l, documentSubmission.realmGet$submitted_instant_json());
                osObjectBuilder.addInteger(documentSubmissionColumnInfo.m, documentSubmission.realmGet$id());
                osObjectBuilder.addString(documentSubmissionColumnInfo.n, documentSubmission.realmGet$normalized_name());
                // Creates the row from the collected values, including the primary key.
                // Duplicate-key handling happens inside the builder, not here.
                UncheckedRow row = osObjectBuilder.createNewObject();
                // The new proxy is bound to the freshly created row through the same set,
                // construct, clear sequence used for updates.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(DocumentSubmission.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy proxy = new com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy();
                newObjectContext.clear();
                map.put(documentSubmission, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Copies a managed object into a new unmanaged DocumentSubmission. The map is keyed by source,
     * and each entry holds a CacheData of minDepth and copy. Null input returns null.
     */
    public static DocumentSubmission createDetachedCopy(DocumentSubmission documentSubmission, HashMap map) {
        if (documentSubmission == null) {
            return null;
        }
        // A cached copy with minDepth at or below zero is already complete and is returned as is.
        // A positive minDepth means the cached copy is refilled below and marked complete.
        CacheData cacheData = (CacheData) map.get(documentSubmission);
        DocumentSubmission copy;
        if (cacheData == null) {
            copy = new DocumentSubmission();
            // The entry is stored before the fields are copied, so a second request for the same
            // source during this call finds the copy instead of making another.
            map.put(documentSubmission, new CacheData(0, copy));
        } else {
            int minDepth = cacheData.minDepth;
            RealmModel cachedObject = cacheData.object;
            // For example, minDepth 0 returns the cached copy immediately, while minDepth 1 reuses
            // that object, drops minDepth to 0 and copies every field into it again.
            if (minDepth <= 0) {
                return (DocumentSubmission) cachedObject;
            }
            copy = (DocumentSubmission) cachedObject;
            cacheData.minDepth = 0;
        }
        // This cast requires a source that implements RealmObjectProxy. An unmanaged
        // DocumentSubmission fails here with a ClassCastException.
        Realm sourceRealm = (Realm) ((RealmObjectProxy) documentSubmission).realmGet$proxyState().realm;
        // The copy is a plain DocumentSubmission, so these setters store into its own fields, and
        // id is copied the same way as the other values.
        copy.realmSet$schedule_id(documentSubmission.realmGet$schedule_id());
        copy.realmSet$document_id(documentSubmission.realmGet$document_id());
        copy.realmSet$user_id(documentSubmission.realmGet$user_id());
        copy.realmSet$name(documentSubmission.realmGet$name());
        copy.realmSet$preserve_edits(documentSubmission.realmGet$preserve_edits());
        copy.realmSet$previous_version(documentSubmission.realmGet$previous_version());
        copy.realmSet$edited(documentSubmission.realmGet$edited());
        copy.realmSet$submitted_instant_json(documentSubmission.realmGet$submitted_instant_json());
        copy.realmSet$id(documentSubmission.realmGet$id());
        copy.realmSet$normalized_name(documentSubmission.realmGet$normalized_name());
        return copy;
    }

    /**
     * Marks construction as done, after which the setters write to the row and realmSet$id throws.
     * This requires proxyState to have been set already.
     */
    public com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only when all of these match: Realm path, frozen state, version, table
     * name and object key. For example, a frozen and a live proxy on the same row compare unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy other = (com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy) o;
            BaseRealm realm = this.proxyState.realm;
            BaseRealm otherRealm = other.proxyState.realm;
            String path = realm.getPath();
            String otherPath = otherRealm.getPath();
            // Null-safe comparison: two null paths count as equal, while one null and one non-null
            // path do not.
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            }
            // Proxies on the same row but read at different versions are treated as different
            // objects.
            if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.row.getTable().k();
            String otherTableName = other.proxyState.row.getTable().k();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            // Object keys are compared last, once it is known the rows come from the same table in
            // the same Realm state.
            return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
        }
        return false;
    }

    /**
     * Built from path, table name and object key. It leaves out frozen state and version, so
     * objects that are equal always share a hash, while unequal ones may collide.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.realm.getPath();
        String tableName = this.proxyState.row.getTable().k();
        long objectKey = this.proxyState.row.getObjectKey();
        // Folds the 64-bit key by XOR of its halves. Key 0x100000002 gives 0x100000003, whose low
        // 32 bits are 3. With a null path, a null table name and key 5, the result is (527·31)·31
        // + 5 = 506452.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * checkIfValid runs before every read, so a read on an unusable Realm fails there rather than
     * in the row access.
     */
    @Override
    public final int realmGet$schedule_id() {
        this.proxyState.realm.checkIfValid();
        // The stored long is narrowed to int. A stored 4294967297 would come back as 1.
        return (int) this.proxyState.row.getLong(this.columnInfo.e);
    }

    /**
     * While the object is under construction, values are written through the table only when
     * acceptDefaultValue is set. Otherwise they are dropped, so construction-time defaults never
     * reach the row.
     */
    @Override
    public final void realmSet$schedule_id(int value) {
        // The same two-stage pattern is used by every setter in this class except realmSet$id.
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().t(this.columnInfo.e, row.getObjectKey(), value);
                return;
            }
            return;
        }
        // After construction, writes go through the row and require a valid Realm, the same as the
        // getters.
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.e, value);
    }

    @Override
    public final int realmGet$document_id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.f);
    }

    @Override
    public final void realmSet$document_id(int value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().t(this.columnInfo.f, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.f, value);
    }

    @Override
    public final int realmGet$user_id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.g);
    }

    @Override
    public final void realmSet$user_id(int value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().t(this.columnInfo.g, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.g, value);
    }

    @Override
    public final String realmGet$name() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.h);
    }

    /**
     * Both the construction-time and the normal path reject null with IllegalArgumentException.
     * The one exception is construction without acceptDefaultValue, where the value is ignored
     * before any null check.
     */
    @Override
    public final void realmSet$name(String value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                row.getTable().v(this.columnInfo.h, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.h, value);
    }

    @Override
    public final boolean realmGet$preserve_edits() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.i);
    }

    @Override
    public final void realmSet$preserve_edits(boolean value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().q(this.columnInfo.i, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.i, value);
    }

    /**
     * Maps a null cell to a null Integer. Otherwise the long is narrowed to int like the other
     * integer columns.
     */
    @Override
    public final Integer realmGet$previous_version() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.j)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.row.getLong(this.columnInfo.j));
    }

    /**
     * The only setter that accepts null: it clears the cell instead of throwing.
     */
    @Override
    public final void realmSet$previous_version(Integer value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    // During construction, null goes through the table's u call, while a value
                    // goes through t with its int value widened to long.
                    row.getTable().u(this.columnInfo.j, row.getObjectKey());
                    return;
                } else {
                    row.getTable().t(this.columnInfo.j, row.getObjectKey(), value.intValue());
                    return;
                }
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.j);
        } else {
            this.proxyState.row.setLong(this.columnInfo.j, value.intValue());
        }
    }

    @Override
    public final boolean realmGet$edited() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.k);
    }

    @Override
    public final void realmSet$edited(boolean value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().q(this.columnInfo.k, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.k, value);
    }

    @Override
    public final String realmGet$submitted_instant_json() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.l);
    }

    @Override
    public final void realmSet$submitted_instant_json(String value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'submitted_instant_json' to null.");
                }
                row.getTable().v(this.columnInfo.l, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'submitted_instant_json' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.l, value);
    }

    @Override
    public final int realmGet$id() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.m);
    }

    /**
     * The primary key can only be set while the object is built. Afterwards every call throws,
     * whatever the value.
     */
    @Override
    public final void realmSet$id(int value) {
        // Under construction the value is silently dropped here, because the primary key is given
        // when the row is created.
        if (this.proxyState.underConstruction) {
            return;
        }
        // Throws the exception built by ProxyHelpers.primaryKeyChangeException, with this proxy's
        // Realm and the message.
        throw ProxyHelpers.primaryKeyChangeException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$normalized_name() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.n);
    }

    @Override
    public final void realmSet$normalized_name(String value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'normalized_name' to null.");
                }
                row.getTable().v(this.columnInfo.n, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'normalized_name' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.n, value);
    }

    /**
     * Checks validity first, so an invalid object prints a fixed marker instead of failing in the
     * getters.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A null previous_version is printed as the text null, and every other field is printed
        // with its raw value.
        return "DocumentSubmission = proxy[{schedule_id:" + realmGet$schedule_id() + "},{document_id:" + realmGet$document_id() + "},{user_id:" + realmGet$user_id() + "},{name:" + realmGet$name() + "},{preserve_edits:" + realmGet$preserve_edits() + "},{previous_version:" + (realmGet$previous_version() != null ? realmGet$previous_version() : "null") + "},{edited:" + realmGet$edited() + "},{submitted_instant_json:" + realmGet$submitted_instant_json() + "},{id:" + realmGet$id() + "},{normalized_name:" + realmGet$normalized_name() + "}]";
    }

    /**
     * Creates a row from a JSON object that must contain "id", then applies each other key that is
     * present. Missing keys leave the new row's values untouched, and a JSON null on an int or
     * boolean field throws IllegalArgumentException.
     */
    public static com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        List excludeFields = Collections.emptyList();
        // The key must be present even if its value is null. An absent "id" fails before any row
        // is created.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy proxy;
        // A JSON null id is passed to realm.e0 as a null primary key, and any other id goes
        // through ProxyHelpers.createObjectWithPrimaryKey.
        if (json.isNull("id")) {
            proxy = (com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy) realm.e0(DocumentSubmission.class, null, excludeFields);
        } else {
            // id is consumed here and is not applied again below, since realmSet$id throws once
            // the proxy is constructed.
            proxy = (com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, DocumentSubmission.class, excludeFields);
        }
        // getInt throws JSONException when the value cannot be read as an int, and that exception
        // propagates after the row has already been created.
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
            }
            proxy.realmSet$schedule_id(json.getInt("schedule_id"));
        }
        if (json.has("document_id")) {
            if (json.isNull("document_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'document_id' to null.");
            }
            proxy.realmSet$document_id(json.getInt("document_id"));
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            }
            proxy.realmSet$user_id(json.getInt("user_id"));
        }
        // A JSON null for name, submitted_instant_json or normalized_name is still handed to the
        // setter. Past construction, the setter rejects it with IllegalArgumentException.
        if (json.has("name")) {
            if (json.isNull("name")) {
                proxy.realmSet$name(null);
            } else {
                proxy.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("preserve_edits")) {
            if (json.isNull("preserve_edits")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'preserve_edits' to null.");
            }
            proxy.realmSet$preserve_edits(json.getBoolean("preserve_edits"));
        }
        // previous_version is the only field where a JSON null is stored, as a cleared cell.
        if (json.has("previous_version")) {
            if (json.isNull("previous_version")) {
                proxy.realmSet$previous_version(null);
            } else {
                proxy.realmSet$previous_version(Integer.valueOf(json.getInt("previous_version")));
            }
        }
        if (json.has("edited")) {
            if (json.isNull("edited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'edited' to null.");
            }
            proxy.realmSet$edited(json.getBoolean("edited"));
        }
        if (json.has("submitted_instant_json")) {
            if (json.isNull("submitted_instant_json")) {
                proxy.realmSet$submitted_instant_json(null);
            } else {
                proxy.realmSet$submitted_instant_json(json.getString("submitted_instant_json"));
            }
        }
        if (json.has("normalized_name")) {
            if (json.isNull("normalized_name")) {
                proxy.realmSet$normalized_name(null);
            } else {
                proxy.realmSet$normalized_name(json.getString("normalized_name"));
            }
        }
        // The returned proxy is bound to the row created above, and all applied keys have already
        // been written to it.
        return proxy;
    }
}
