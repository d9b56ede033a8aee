/*
 * Maps the Material model onto a ten-column Realm table and gives each managed instance accessors
 * that read and write one bound row. The static block describes the expected schema, and
 * createColumnInfo fills the M1 column keys that every accessor and writer here uses. Objects
 * enter the table through copyOrUpdate (copy, or update by id), createOrUpdateUsingJsonObject
 * (from a JSONObject) or insert (direct native writes returning the object key);
 * createDetachedCopy copies a managed row back into a plain Material. Each proxy takes its realm,
 * row and column info from the thread-local BaseRealm.objectContext, so that context must be set
 * before construction and cleared after. equals and hashCode identify an object by where its row
 * lives, not by its field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Material;

import helpers.ProxyHelpers;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * Managed form of Material: every accessor goes through the bound row instead of the superclass
 * fields, so reads reflect the current stored data.
 */
public class com_alritor_crewtracksandroid_models_MaterialRealmProxy
    extends Material
    implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads; its ten properties correspond one to one with the ten names
     * resolved in createColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this proxy, set in realm$injectObjectContext; field e pairs with
     * material_type_id, f–m with the string and boolean fields, and n with id.
     */
    public M1 columnInfo;
    /**
     * Holds the realm, row and construction flags; null until realm$injectObjectContext runs, and
     * every accessor dereferences it.
     */
    public ProxyState proxyState;

    static {
        // The ten b(...) calls below must stay in step with createColumnInfo and with the writers
        // in copyOrUpdate and insert when a field is added or removed.
        OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("Material", 10);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        schemaBuilder.b("material_type_id", integerType, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        schemaBuilder.b("code", stringType, false, true);
        schemaBuilder.b("name", stringType, false, false);
        schemaBuilder.b("unit_type", stringType, false, true);
        schemaBuilder.b("active", RealmFieldType.BOOLEAN, false, true);
        schemaBuilder.b("description", stringType, false, false);
        schemaBuilder.b("accounting_code_1", stringType, false, false);
        schemaBuilder.b("accounting_code_2", stringType, false, false);
        schemaBuilder.b("accounting_code_3", stringType, false, false);
        schemaBuilder.b("id", integerType, true, true);
        expectedObjectSchemaInfo = schemaBuilder.build();
    }

    /**
     * Callers set BaseRealm.objectContext before calling this and clear it after, as copyOrUpdate
     * does, because realm$injectObjectContext reads the realm, row and column info from that
     * context.
     */
    public com_alritor_crewtracksandroid_models_MaterialRealmProxy() {
        // The object context was injected by the superclass constructor; construction is finished here.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Material for object: the same instance if it is already managed in a Realm
     * with this path, a cached proxy if object was handled earlier in this call tree, otherwise a
     * new row or, when update is true and a row with the same id exists, that row overwritten with
     * every field of object. The cache map keeps one proxy per source object, so repeated
     * references copy only once.
     */
    public static Material copyOrUpdate(Realm realm, M1 columnInfo, Material object, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip the ownership checks and are always copied as values.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A live object from another thread cannot be used here, so the call fails instead
                // of reading across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is needed; a
                // managed object from another file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // The cache is keyed by the source object, so a second visit returns the proxy made on the
        // first.
        io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Material) cachedRealmObject;
        }
        Material realmObject = null;
        // Update mode looks up the id first; for example, id 42 with no matching row yields -1 and
        // the call falls back to creating a new object.
        if (update) {
            Table table = realm.schema.getTable(Material.class);
            long pkColumnKey = columnInfo.n;
            long pkValue = object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, pkValue);
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    // The proxy constructor reads this context, so it is set before new and
                    // cleared in finally even if construction throws, leaving no stale binding on
                    // the thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_MaterialRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached only when a row with this id exists; the proxy created above is already bound to
        // it, and the builder then overwrites all ten columns in that row.
        if (update) {
            Table table = realm.schema.getTable(Material.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$material_type_id());
            builder.addString(columnInfo.f, object.realmGet$code());
            builder.addString(columnInfo.g, object.realmGet$name());
            builder.addString(columnInfo.h, object.realmGet$unit_type());
            builder.addBoolean(columnInfo.i, object.realmGet$active());
            builder.addString(columnInfo.j, object.realmGet$description());
            builder.addString(columnInfo.k, object.realmGet$accounting_code_1());
            builder.addString(columnInfo.l, object.realmGet$accounting_code_2());
            builder.addString(columnInfo.m, object.realmGet$accounting_code_3());
            builder.addInteger(columnInfo.n, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // Looked up again because the update branch may have turned update off without caching
            // anything.
            io.realm.internal.RealmObjectProxy cachedCopy = (io.realm.internal.RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Material) cachedCopy;
            } else {
                Table table = realm.schema.getTable(Material.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$material_type_id());
                builder.addString(columnInfo.f, object.realmGet$code());
                builder.addString(columnInfo.g, object.realmGet$name());
                builder.addString(columnInfo.h, object.realmGet$unit_type());
                builder.addBoolean(columnInfo.i, object.realmGet$active());
                builder.addString(columnInfo.j, object.realmGet$description());
                builder.addString(columnInfo.k, object.realmGet$accounting_code_1());
                builder.addString(columnInfo.l, object.realmGet$accounting_code_2());
                builder.addString(columnInfo.m, object.realmGet$accounting_code_3());
                builder.addInteger(columnInfo.n, object.realmGet$id());
                // The builder writes every column, nulls included, in a single create, so the row
                // never exists half filled.
                UncheckedRow row = builder.createNewObject();
                // Default values are ignored while the new proxy is bound to the created row
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(Material.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_MaterialRealmProxy obj = new com_alritor_crewtracksandroid_models_MaterialRealmProxy();
                // Cleared right after construction so later proxies on this thread do not pick up
                // this row.
                newObjectContext.clear();
                cache.put(object, obj);
                realmObject = obj;
            }
        }
        return realmObject;
    }

    /**
     * Resolves the column key for each of the ten Material properties from the live schema; the
     * order of assignments e through n fixes which field every other method reads for each
     * property.
     */
    public static M1 createColumnInfo(OsSchemaInfo schemaInfo) {
        M1 columnInfo = new M1(10, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Material");
        columnInfo.e = columnInfo.a("material_type_id", "material_type_id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("code", "code", objectSchemaInfo);
        columnInfo.g = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.h = columnInfo.a("unit_type", "unit_type", objectSchemaInfo);
        columnInfo.i = columnInfo.a("active", "active", objectSchemaInfo);
        columnInfo.j = columnInfo.a("description", "description", objectSchemaInfo);
        columnInfo.k = columnInfo.a("accounting_code_1", "accounting_code_1", objectSchemaInfo);
        columnInfo.l = columnInfo.a("accounting_code_2", "accounting_code_2", objectSchemaInfo);
        columnInfo.m = columnInfo.a("accounting_code_3", "accounting_code_3", objectSchemaInfo);
        columnInfo.n = columnInfo.a("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies a managed Material into a new unmanaged one, returning null for null input. The cache
     * holds CacheData entries with a minDepth; an entry at depth 0 or below is returned as is,
     * while an entry recorded deeper is reused but refilled and its depth lowered to 0.
     */
    public static Material createDetachedCopy(Material realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData cachedObject = (io.realm.internal.RealmObjectProxy.CacheData) cache.get(realmObject);
        Material unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Material();
            // Recorded before the fields are copied, with depth 0, so later lookups of the same
            // row within this call reuse this instance.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            int cachedDepth = cachedObject.minDepth;
            RealmModel cachedModel = cachedObject.object;
            // Depth 0 or less means this object was already copied fully, so its fields are not
            // copied again.
            if (cachedDepth <= 0) {
                return (Material) cachedModel;
            }
            unmanagedObject = (Material) cachedModel;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((io.realm.internal.RealmObjectProxy) realmObject).realmGet$proxyState().realm;

        unmanagedObject.realmSet$material_type_id(realmObject.realmGet$material_type_id());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$unit_type(realmObject.realmGet$unit_type());
        unmanagedObject.realmSet$active(realmObject.realmGet$active());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$accounting_code_1(realmObject.realmGet$accounting_code_1());
        unmanagedObject.realmSet$accounting_code_2(realmObject.realmGet$accounting_code_2());
        unmanagedObject.realmSet$accounting_code_3(realmObject.realmGet$accounting_code_3());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Builds or fetches a managed Material from JSON and then copies any keys present onto it. The
     * id key must be present; keys that are absent leave the corresponding field untouched, while
     * an explicit JSON null clears a nullable string and throws for material_type_id and active.
     */
    public static com_alritor_crewtracksandroid_models_MaterialRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        List excludeFields = Collections.emptyList();
        // Without id the object cannot be looked up or created, so the call fails before touching
        // the Realm.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_MaterialRealmProxy obj;
        // A JSON null id goes through realm.e0 with a null value; any other id goes through
        // ProxyHelpers.createObjectWithPrimaryKey.
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_MaterialRealmProxy) realm.e0(Material.class, null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_MaterialRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm,
                    Material.class, excludeFields);
        }
        if (json.has("material_type_id")) {
            if (json.isNull("material_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'material_type_id' to null.");
            }
            // getInt throws JSONException when the value cannot be read as a number, which
            // propagates out of this method.
            obj.realmSet$material_type_id(json.getInt("material_type_id"));
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                // A JSON null code reaches realmSet$code, whose null check throws
                // IllegalArgumentException; unit_type behaves the same way.
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code(json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("unit_type")) {
            if (json.isNull("unit_type")) {
                obj.realmSet$unit_type(null);
            } else {
                obj.realmSet$unit_type(json.getString("unit_type"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            }
            obj.realmSet$active(json.getBoolean("active"));
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description(json.getString("description"));
            }
        }
        if (json.has("accounting_code_1")) {
            if (json.isNull("accounting_code_1")) {
                obj.realmSet$accounting_code_1(null);
            } else {
                obj.realmSet$accounting_code_1(json.getString("accounting_code_1"));
            }
        }
        if (json.has("accounting_code_2")) {
            if (json.isNull("accounting_code_2")) {
                obj.realmSet$accounting_code_2(null);
            } else {
                obj.realmSet$accounting_code_2(json.getString("accounting_code_2"));
            }
        }
        if (json.has("accounting_code_3")) {
            if (json.isNull("accounting_code_3")) {
                obj.realmSet$accounting_code_3(null);
            } else {
                obj.realmSet$accounting_code_3(json.getString("accounting_code_3"));
            }
        }
        return obj;
    }

    /**
     * Writes object straight into the table and returns its object key, without creating a proxy.
     * An object already managed in a Realm at this path returns its existing key; otherwise a row
     * is created with object's id and the other columns are set one by one.
     */
    public static long insert(Realm realm, Material object, HashMap cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            // Unlike copyOrUpdate, this path compares only the Realm path and does not check the
            // owning thread.
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(Material.class);
        long tableNativePtr = table.nativeTableRefPtr;
        M1 columnInfo = (M1) realm.schema.getColumnInfo(Material.class);
        long pkColumnKey = columnInfo.n;
        Integer primaryKeyValue = object.realmGet$id();
        // An existing row with the same id ends the insert; the id is boxed into primaryKeyValue
        // for the exception.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id()) != -1L) {
            // An object with this primary key already exists
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created with its id in place, so the id column is never written separately.
        long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        // Maps the source object to its new object key so callers can resolve references to it.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$material_type_id(), false);
        String realmGet$code = object.realmGet$code();
        // Null strings are skipped, so those columns keep whatever value the freshly created row
        // holds.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$name, false);
        }
        String realmGet$unit_type = object.realmGet$unit_type();
        if (realmGet$unit_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$unit_type, false);
        }
        // Primitive int and boolean columns are always written, since they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.realmGet$active(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$description, false);
        }
        String realmGet$accounting_code_1 = object.realmGet$accounting_code_1();
        if (realmGet$accounting_code_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$accounting_code_1, false);
        }
        String realmGet$accounting_code_2 = object.realmGet$accounting_code_2();
        if (realmGet$accounting_code_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$accounting_code_2, false);
        }
        String realmGet$accounting_code_3 = object.realmGet$accounting_code_3();
        if (realmGet$accounting_code_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$accounting_code_3, false);
        }
        return objKey;
    }

    /**
     * Binds this proxy to the current thread's object context; it is expected to run during
     * construction, before any accessor uses proxyState or columnInfo.
     */
    @Override
    public final void realm$injectObjectContext() {
        // Already bound proxies keep their first binding, so repeated calls are harmless.
        if (this.proxyState != null) { return; }
        // Binds this proxy to the realm, row and column info of the current object context
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (M1) context.columnInfo;
        ProxyState state = new ProxyState(this);
        this.proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        // Copied from the context, which copyOrUpdate sets to false, so setter calls made while
        // under construction are dropped in that case.
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public final int realmGet$material_type_id() {
        proxyState.realm.checkIfValid();
        // The (int) cast keeps the low 32 bits; values are written from an int, so the round trip
        // is exact.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    /**
     * Under construction, the value is written through the table using the row's object key only
     * when default values are accepted and dropped otherwise; afterwards the Realm is validated
     * and the row is written directly.
     */
    @Override
    public final void realmSet$material_type_id(int value) {
        ProxyState state = this.proxyState;
        // b: object under construction, f: default values accepted
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        // Validates the Realm before writing so that a closed Realm fails with an exception rather
        // than a write to a stale row.
        state.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.e, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$code() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.f);
    }

    /**
     * code rejects null both under construction and afterwards, throwing IllegalArgumentException
     * before anything is written.
     */
    @Override
    public final void realmSet$code(String value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            // Checked only after the acceptDefaultValue test, so a null passed while defaults are
            // ignored is dropped silently rather than rejected.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().v(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        this.proxyState.row.setString(columnInfo.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.g);
    }

    /**
     * name accepts null: a null value goes through u(...) on the table under construction, or
     * row.setNull afterwards, instead of being stored as a string.
     */
    @Override
    public final void realmSet$name(String value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            if (value == null) {
                row.getTable().u(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.g, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.g);
            return;
        }
        this.proxyState.row.setString(columnInfo.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$unit_type() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    /**
     * Same rules as realmSet$code: null is rejected whenever the value would actually be written.
     */
    @Override
    public final void realmSet$unit_type(String value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unit_type' to null.");
            }
            row.getTable().v(columnInfo.h, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'unit_type' to null.");
        }
        this.proxyState.row.setString(columnInfo.h, value);
    }

    @Override
    public final boolean realmGet$active() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.i);
    }

    /**
     * Booleans cannot be null, so the only choice under construction is whether the value is
     * written or dropped.
     */
    @Override
    public final void realmSet$active(boolean value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            row.getTable().q(columnInfo.i, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        this.proxyState.row.setBoolean(columnInfo.i, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$description() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.j);
    }

    /**
     * Same null handling as realmSet$name; the three accounting_code setters below follow the same
     * pattern with columns k, l and m.
     */
    @Override
    public final void realmSet$description(String value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            if (value == null) {
                row.getTable().u(columnInfo.j, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.j, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.j);
            return;
        }
        this.proxyState.row.setString(columnInfo.j, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$accounting_code_1() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.k);
    }

    @Override
    public final void realmSet$accounting_code_1(String value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            if (value == null) {
                row.getTable().u(columnInfo.k, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.k, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.k);
            return;
        }
        this.proxyState.row.setString(columnInfo.k, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$accounting_code_2() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.l);
    }

    @Override
    public final void realmSet$accounting_code_2(String value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            if (value == null) {
                row.getTable().u(columnInfo.l, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.l, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.l);
            return;
        }
        this.proxyState.row.setString(columnInfo.l, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$accounting_code_3() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.m);
    }

    @Override
    public final void realmSet$accounting_code_3(String value) {
        ProxyState state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) { return; }
            io.realm.internal.Row row = state.row;
            if (value == null) {
                row.getTable().u(columnInfo.m, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.m, row.getObjectKey(), value);
            return;
        }

        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.m);
            return;
        }
        this.proxyState.row.setString(columnInfo.m, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        // Read from column n, the same column copyOrUpdate and insert search when matching objects
        // by id.
        return (int) proxyState.row.getLong(columnInfo.n);
    }

    /**
     * Under construction the call does nothing, since the id was already supplied when the row was
     * created; any later call throws.
     */
    @Override
    public final void realmSet$id(int value) {
        ProxyState state = this.proxyState;
        // The primary key can only be set while the object is under construction
        if (!state.underConstruction) {
            throw ProxyHelpers.primaryKeyChangeException(state.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Produces text such as Material = proxy[{material_type_id:3},{code:...},...,{id:42}], or
     * Invalid object when the Realm is closed or the row deleted.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Material = proxy[");
        stringBuilder.append("{material_type_id:");
        stringBuilder.append(realmGet$material_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Nullable string fields print the literal null when empty; every field is read through
        // its getter, so each read validates the Realm.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_type:");
        stringBuilder.append(realmGet$unit_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounting_code_1:");
        stringBuilder.append(realmGet$accounting_code_1() != null ? realmGet$accounting_code_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounting_code_2:");
        stringBuilder.append(realmGet$accounting_code_2() != null ? realmGet$accounting_code_2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accounting_code_3:");
        stringBuilder.append(realmGet$accounting_code_3() != null ? realmGet$accounting_code_3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the string k() returns from the row's table and the object key, so
     * two proxies of the same row hash alike whatever their field values.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 0x100000001 gives
        // 0x100000001 ^ 0x1 = 0x100000000, which becomes 0 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the exact class, Realm path, frozen state, Realm
     * version, table string and object key; field values are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_MaterialRealmProxy aMaterial = (com_alritor_crewtracksandroid_models_MaterialRealmProxy)o;

        BaseRealm thisRealm = proxyState.realm;
        BaseRealm otherRealm = aMaterial.proxyState.realm;
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions of the same Realm can hold different data for a row, so the version
        // must match too.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aMaterial.proxyState.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Reached only when realm and table agree, so matching object keys mean the same stored
        // row.
        return proxyState.row.getObjectKey() == aMaterial.proxyState.row.getObjectKey();
    }
}
