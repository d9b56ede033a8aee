/*
 * Maps the EquipmentType model onto a Realm table. A static schema lists eight columns,
 * createColumnInfo resolves their keys, and each instance reads and writes its fields through a
 * row held in proxyState. An instance works only once realm$injectObjectContext has copied the
 * realm, row, column keys and default-value flag from the thread's object context, so callers fill
 * that context before constructing a proxy and clear it afterwards. The static helpers move data
 * into the realm: createOrUpdateUsingJsonObject from JSON, copyOrUpdate from an object matched by
 * its id, and insert straight to native columns. createDetachedCopy moves data back out into a
 * plain EquipmentType, and equals and hashCode identify an instance by realm path, table and
 * object key rather than by field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.EquipmentType;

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
 * Managed subclass of EquipmentType whose accessors bypass the Java fields and go straight to the
 * bound row, so every read sees the stored value and every write is validated against the column's
 * nullability.
 */
public class com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy extends EquipmentType
    implements RealmObjectProxy {

    /**
     * Built once by the static block and describes a table named EquipmentType with eight
     * properties; the column count passed to createColumnInfo has to stay in step with it.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy used before injection fails with a NullPointerException.
     */
    public EquipmentTypeColumnInfo columnInfo;
    public ProxyState<EquipmentType> proxyState;

    static {
        // The capacity 8 equals the number of properties added below; a new model field means
        // changing this count, the count in createColumnInfo, and every copy path in this class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EquipmentType", 8);
        RealmFieldType stringType = RealmFieldType.STRING;
        // Only the accounting codes pass false as the last flag, which lines up with their setters
        // being the only string setters that accept null.
        builder.b("name", stringType, false, true);
        builder.b("code", stringType, false, true);
        builder.b("active", RealmFieldType.BOOLEAN, false, true);
        RealmFieldType intType = RealmFieldType.INTEGER;
        builder.b("organization_id", intType, false, true);
        builder.b("accounting_code_1", stringType, false, false);
        builder.b("accounting_code_2", stringType, false, false);
        builder.b("accounting_code_3", stringType, false, false);
        // id is the only property with true in the third position and is the key that
        // copyOrUpdate, insert and the JSON path look rows up by; realmSet$id refuses changes to
        // it.
        builder.b("id", intType, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy() {
        // The setters branch on proxyState.underConstruction; this call ends the phase in which
        // they write defaults or silently ignore id.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection happens at most once per instance; a later call keeps the bindings from the
        // first.
        if (proxyState != null) {
            return;
        }
        // Takes columnInfo and the realm/row bindings from the per-thread context. This means that
        // context must be filled, as copyOrUpdate does with objectContext.set(...), before this
        // proxy is created and set up.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cast assumes the context was filled with column info for this class, as copyOrUpdate
        // does.
        this.columnInfo = (EquipmentTypeColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<EquipmentType>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setters called during construction write to the row
        // or are dropped; excludeFields is taken as is from the context.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String realmGet$name() {
        // Each getter validates the realm before touching the row, so reading from a realm that
        // fails checkIfValid throws instead of returning stale data.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameColKey);
    }

    @Override
    public final void realmSet$name(String value) {
        // While under construction a value is dropped when acceptDefaultValue is false;
        // copyOrUpdate passes false so constructing a proxy over an existing row leaves its stored
        // values alone.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // This branch writes through the row's table by object key and skips the realm
            // validity check used on the normal path.
            row.getTable().v(columnInfo.nameColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // name is non-nullable, so null throws on both paths; a JSON null for name reaches here
        // and ends the import with this exception.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.nameColKey,  value);
    }

    @Override
    public final String realmGet$code() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.codeColKey);
    }

    @Override
    public final void realmSet$code(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().v(columnInfo.codeColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // Same rule as name: code is non-nullable and null throws before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        proxyState.row.setString(columnInfo.codeColKey,  value);
    }

    @Override
    public final boolean realmGet$active() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.activeColKey);
    }

    @Override
    public final void realmSet$active(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // A primitive boolean cannot be null, so unlike the string setters there is no null
            // check here.
            row.getTable().q(columnInfo.activeColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.activeColKey, value);
    }

    @Override
    public final int realmGet$organization_id() {
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int, so a stored value outside int range
        // wraps, e.g. 4294967297 reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.organization_idColKey);
    }

    @Override
    public final void realmSet$organization_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.organization_idColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        // The int is widened to long for storage, so every value set through here fits back into
        // an int on reading.
        proxyState.row.setLong(columnInfo.organization_idColKey, value);
    }

    @Override
    public final String realmGet$accounting_code_1() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.accounting_code_1ColKey);
    }

    @Override
    public final void realmSet$accounting_code_1(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // The accounting codes are nullable: null clears the column instead of throwing, and
            // any other value is stored as is.
            if (value == null) {
                row.getTable().u(columnInfo.accounting_code_1ColKey, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accounting_code_1ColKey, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            // setNull stores a real null, which the getter then returns as null rather than an
            // empty string.
            proxyState.row.setNull(columnInfo.accounting_code_1ColKey);
        } else {
            proxyState.row.setString(columnInfo.accounting_code_1ColKey,  value);
        }
    }

    @Override
    public final String realmGet$accounting_code_2() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.accounting_code_2ColKey);
    }

    @Override
    public final void realmSet$accounting_code_2(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accounting_code_2ColKey, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accounting_code_2ColKey, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accounting_code_2ColKey);
        } else {
            proxyState.row.setString(columnInfo.accounting_code_2ColKey,  value);
        }
    }

    @Override
    public final String realmGet$accounting_code_3() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.accounting_code_3ColKey);
    }

    @Override
    public final void realmSet$accounting_code_3(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accounting_code_3ColKey, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accounting_code_3ColKey, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accounting_code_3ColKey);
        } else {
            proxyState.row.setString(columnInfo.accounting_code_3ColKey,  value);
        }
    }

    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idColKey);
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction the id argument is ignored because the row already carries its key
        // from creation.
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }
        // Any change after construction throws, even setting an id to its current value, e.g. 5 to
        // 5, since no comparison is made first.
        throw helpers.ProxyHelpers.primaryKeyChangeException(proxyState.realm,  "Primary key field 'id' cannot be changed after object was created.");
    }

    public static EquipmentTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count 8 matches the eight properties declared in the static schema.
        EquipmentTypeColumnInfo columnInfo = new EquipmentTypeColumnInfo(8, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EquipmentType");
        // Keys are looked up by property name in the schema the realm actually holds, so these
        // names have to match the ones in the static block exactly.
        columnInfo.nameColKey = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.codeColKey = columnInfo.a("code", "code", objectSchemaInfo);
        columnInfo.activeColKey = columnInfo.a("active", "active", objectSchemaInfo);
        columnInfo.organization_idColKey = columnInfo.a("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.accounting_code_1ColKey = columnInfo.a("accounting_code_1", "accounting_code_1", objectSchemaInfo);
        columnInfo.accounting_code_2ColKey = columnInfo.a("accounting_code_2", "accounting_code_2", objectSchemaInfo);
        columnInfo.accounting_code_3ColKey = columnInfo.a("accounting_code_3", "accounting_code_3", objectSchemaInfo);
        columnInfo.idColKey = columnInfo.a("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    public static com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        // An empty list means no field is excluded when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy obj = null;
        // id is required: a missing key throws before any object exists, while an explicit JSON
        // null goes through realm.e0 with a null key argument.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy) realm.e0(EquipmentType.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, EquipmentType.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Every other field is optional; an absent key skips its setter, so that column keeps
        // whatever the created object already holds.
        if (json.has("name")) {
            if (json.isNull("name")) {
                // Passing null reaches realmSet$name, which throws because name is non-nullable.
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code(json.getString("code"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                // active and organization_id are primitives, so a JSON null is rejected here
                // because the setter cannot take null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                obj.realmSet$active(json.getBoolean("active"));
            }
        }
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                // json.getInt throws JSONException when the value cannot be read as an int,
                // leaving fields set so far already written.
                obj.realmSet$organization_id(json.getInt("organization_id"));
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
        // The returned proxy is managed by the realm passed in, not a detached copy.
        return obj;
    }

    /**
     * Returns the managed counterpart of object: an object already managed by this realm
     * unchanged, an existing row overwritten when update is true and the id is found, otherwise a
     * newly created row.
     */
    public static EquipmentType copyOrUpdate(Realm realm, EquipmentTypeColumnInfo columnInfo, EquipmentType object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones, since a frozen
        // object cannot be handed back as a live one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // The thread check comes before the path check, so an object from another thread
                // throws even when its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache is keyed by the source object, so the same source met twice in one copy maps
        // to one managed object instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EquipmentType) cachedRealmObject;
        }

        EquipmentType realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(EquipmentType.class);
            long pkColumnKey = columnInfo.idColKey;
            long value = object.realmGet$id();
            // Looks the id up in the primary-key column; -1 means no row, e.g. id 42 absent turns
            // update off and a new row is created below.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, value);
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so building the proxy does not write defaults
                    // over the existing row; the finally clears the context even if construction
                    // throws, so no stale binding reaches the next proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no matching row the call falls through to the create path below.
                update = false;
            }
        }

        if (update) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(EquipmentType.class);
            // flags are handed to the builder unchanged; every field, including id, is added so
            // the whole row is rewritten.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.nameColKey, object.realmGet$name());
            builder.addString(columnInfo.codeColKey, object.realmGet$code());
            builder.addBoolean(columnInfo.activeColKey, object.realmGet$active());
            builder.addInteger(columnInfo.organization_idColKey, object.realmGet$organization_id());
            builder.addString(columnInfo.accounting_code_1ColKey, object.realmGet$accounting_code_1());
            builder.addString(columnInfo.accounting_code_2ColKey, object.realmGet$accounting_code_2());
            builder.addString(columnInfo.accounting_code_3ColKey, object.realmGet$accounting_code_3());
            builder.addInteger(columnInfo.idColKey, object.realmGet$id());
            // Overwrites the row found above in place; realmObject is already the proxy bound to
            // that row.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy existingRealmObject = cache.get(object);
            if (existingRealmObject != null) {
                realmObject = (EquipmentType) existingRealmObject;
            } else {
                Table table = realm.schema.getTable(EquipmentType.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.nameColKey, object.realmGet$name());
                builder.addString(columnInfo.codeColKey, object.realmGet$code());
                builder.addBoolean(columnInfo.activeColKey, object.realmGet$active());
                builder.addInteger(columnInfo.organization_idColKey, object.realmGet$organization_id());
                builder.addString(columnInfo.accounting_code_1ColKey, object.realmGet$accounting_code_1());
                builder.addString(columnInfo.accounting_code_2ColKey, object.realmGet$accounting_code_2());
                builder.addString(columnInfo.accounting_code_3ColKey, object.realmGet$accounting_code_3());
                builder.addInteger(columnInfo.idColKey, object.realmGet$id());

                // The new row is created with all eight values at once, so the constructor below
                // only binds to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // Column info comes from the realm's schema here rather than from the columnInfo
                // argument, and acceptDefaultValue is false so construction does not overwrite the
                // values just written.
                objectContext.set(realm, row, realm.schema.getColumnInfo(EquipmentType.class), false, Collections.<String> emptyList());
                com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy();
                objectContext.clear();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged EquipmentType holding the managed object's current values; null gives
     * null, and the cache keeps one copy per source object across a larger detach.
     */
    public static EquipmentType createDetachedCopy(EquipmentType realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EquipmentType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EquipmentType();
            // The copy is registered at depth 0 before its fields are filled, so later lookups for
            // the same source find it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a greater depth
            if (cachedObject.minDepth <= 0) {
                return (EquipmentType) cachedObject.object;
            }
            unmanagedObject = (EquipmentType) cachedObject.object;
            // Lowering minDepth to 0 marks the copy as made at the shallowest depth; its fields
            // are refilled below.
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$active(realmObject.realmGet$active());
        unmanagedObject.realmSet$organization_id(realmObject.realmGet$organization_id());
        unmanagedObject.realmSet$accounting_code_1(realmObject.realmGet$accounting_code_1());
        unmanagedObject.realmSet$accounting_code_2(realmObject.realmGet$accounting_code_2());
        unmanagedObject.realmSet$accounting_code_3(realmObject.realmGet$accounting_code_3());
        // unmanagedObject is a plain EquipmentType, so this call uses the model's own setter and
        // the primary-key rule of the proxy's realmSet$id does not apply.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        return unmanagedObject;
    }

    /**
     * Writes object as a new row straight through native table calls and returns its row key;
     * nothing is returned or updated for an id that already exists.
     */
    public static long insert(Realm realm, EquipmentType object, HashMap<RealmModel, Long> cache) {
        // An object already managed by this realm and not frozen is not written again; its
        // existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(EquipmentType.class);
        long tableNativePtr = table.nativeTableRefPtr;
        EquipmentTypeColumnInfo columnInfo = (EquipmentTypeColumnInfo) realm.schema.getColumnInfo(EquipmentType.class);
        long pkColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        // A new row is created with the id only when no row holds it; e.g. inserting id 7 twice
        // throws on the second call.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // Reports the duplicate primary key; does not return normally
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source object to row key so callers inserting many objects can see what has
        // already been written.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // Null strings are not written, so the new row keeps its initial value for that column.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        }
        // Primitive fields are written unconditionally since they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, object.realmGet$active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.organization_idColKey, rowIndex, object.realmGet$organization_id(), false);
        String realmGet$accounting_code_1 = object.realmGet$accounting_code_1();
        if (realmGet$accounting_code_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accounting_code_1ColKey, rowIndex, realmGet$accounting_code_1, false);
        }
        String realmGet$accounting_code_2 = object.realmGet$accounting_code_2();
        if (realmGet$accounting_code_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accounting_code_2ColKey, rowIndex, realmGet$accounting_code_2, false);
        }
        String realmGet$accounting_code_3 = object.realmGet$accounting_code_3();
        if (realmGet$accounting_code_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accounting_code_3ColKey, rowIndex, realmGet$accounting_code_3, false);
        }
        // The key from lookup or creation, which equals the row's object key for this table.
        return rowIndex;
    }

    @Override
    public final String toString() {
        // An invalid object returns fixed text instead of reading its row, so printing a deleted
        // or closed object does not throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like EquipmentType =
        // proxy[{name:Crane},{code:CR},{active:true},...,{id:5}], with null accounting codes
        // printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("EquipmentType = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(realmGet$organization_id());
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

    @Override
    public final int hashCode() {
        // Built from realm path, table name and object key, the same identity equals uses, so the
        // hash stays the same when field values change.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high and low 32 bits of the key together, e.g. key 2^32+5 gives 1 XOR
        // (2^32+5), which narrows to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain EquipmentType never equals a proxy even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy aEquipmentType = (com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aEquipmentType.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are not equal, and neither are two views at
        // different version IDs.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aEquipmentType.proxyState.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Only after path, frozen state, version and table all match does the object key decide
        // equality.
        if (proxyState.row.getObjectKey() != aEquipmentType.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
