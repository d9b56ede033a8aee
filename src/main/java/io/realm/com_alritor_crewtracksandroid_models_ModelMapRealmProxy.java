package io.realm;

import com.alritor.crewtracksandroid.models.ModelMap;

import io.realm.internal.I_2;
import io.realm.internal.J_2;
import io.realm.internal.L_2;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import util.ProxyHelper;

/**
 * Realm proxy for ModelMap: a non-null string "name" and an int primary key "id", both stored on
 * the bound row.
 */
public class com_alritor_crewtracksandroid_models_ModelMapRealmProxy extends ModelMap
    implements J_2 {

    /**
     * Same flow as the other proxies: returns an object already in this realm, rejects one from
     * another thread, otherwise updates the row whose id matches or inserts a new row. Each source
     * is cached so it maps to one proxy.
     */
    public static ModelMap copyOrUpdate(final V_2 realm, final U1_2 columnInfo, final ModelMap object, final boolean update, final HashMap cache, Set flags) {
        if (object instanceof J_2 && !RealmObject.isFrozen(object)) {
            final J_2 proxy = (J_2) object;
            if (proxy.b().e != null) {
                final e_2 otherRealm = proxy.b().e;
                if (otherRealm.C != realm.C) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContexts = e_2.V;
        final c_2 objectContext = (c_2) objectContexts.get();
        J_2 cachedRealmObject = (J_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (ModelMap) cachedRealmObject;
        } else {
            ModelMap realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                final Table table = realm.W.d(ModelMap.class);
                final long pkColumnIndex = columnInfo.f;
                // -1 means no row has this id, so the call inserts instead of updating.
                final long rowIndex = Table.nativeFindFirstInt(table.c, pkColumnIndex, object.realmGet$id());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.b(realm, table.m(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new io.realm.com_alritor_crewtracksandroid_models_ModelMapRealmProxy();
                        cache.put(object, realmObject);
                    } finally {
                        // Always clears the thread-local context, so the next proxy constructed on
                        // this thread cannot bind to this row.
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                final Table table = realm.W.d(ModelMap.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Update path: a null name is passed to the builder unchecked here, unlike in the
                // setter.
                builder.B(columnInfo.e, object.realmGet$name());
                builder.t(columnInfo.f, object.realmGet$id());
                builder.W();
            } else {
                J_2 cachedCopy = (J_2) cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (ModelMap) cachedCopy;
                } else {
                    final Table table = realm.W.d(ModelMap.class);
                    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    // Add all non-"object reference" fields
                    builder.B(columnInfo.e, object.realmGet$name());
                    builder.t(columnInfo.f, object.realmGet$id());

                    // Create the underlying object and cache it
                    UncheckedRow row = builder.V();
                    final c_2 _objectContext = (c_2) objectContexts.get();
                    _objectContext.b(realm, row, realm.W.b(ModelMap.class), false, Collections.emptyList());
                    io.realm.com_alritor_crewtracksandroid_models_ModelMapRealmProxy realmObjectCopy = new io.realm.com_alritor_crewtracksandroid_models_ModelMapRealmProxy();
                    _objectContext.a();
                    cache.put(object, realmObjectCopy);
                    realmObject = realmObjectCopy;
                }
            }
            return realmObject;
        }
    }

    /**
     * The cache entry's a field set to 0 or less means the copy is already complete; a positive
     * value means the fields still need copying.
     */
    public static ModelMap createDetachedCopy(final ModelMap realmobjectSource, final HashMap cache) {
        if (realmobjectSource == null) {
            return null;
        }
        final I_2 cacheData = (I_2) cache.get(realmobjectSource);
        final ModelMap rx_modelMap;

        if (cacheData == null) {
            rx_modelMap = new ModelMap();
            cache.put(realmobjectSource, new I_2(0, rx_modelMap));
        }
        else {
            if (cacheData.a <= 0) {
                return (ModelMap) cacheData.b;
            }
            rx_modelMap = (ModelMap) cacheData.b;
            cacheData.a = 0;
        }
        // This local is not read afterwards.
        final V_2 realm = (V_2) ((J_2) realmobjectSource).b().e;

        rx_modelMap.realmSet$name(realmobjectSource.realmGet$name());
        rx_modelMap.realmSet$id(realmobjectSource.realmGet$id());

        return rx_modelMap;
    }


    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public U1_2 columnInfo;
    public U_2 proxyState;

    static {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("name", "", Property.a(RealmFieldType.STRING, true), false,
                false);
        // Only "id" is marked primary key; both columns are non-nullable.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ModelMap", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Works only if the a() override runs during super construction and sets proxyState; otherwise
     * this dereference fails.
     */
    public com_alritor_crewtracksandroid_models_ModelMapRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void a() {
        if (this.proxyState != null) {
            return;
        }
        final c_2 context = (c_2) e_2.V.get();
        this.columnInfo = (U1_2) context.c;
        this.proxyState = new U_2(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.f);
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction the builder has already stored the key, so the field's default is
        // dropped silently.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        throw ProxyHelper.primaryKeyChangeException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$name() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.e);
    }

    @Override
    public final void realmSet$name(String value) {
        // While the object is under construction, a write is skipped unless flag f permits
        // defaults, and a null name is still rejected.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final L_2 row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().v(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.c.setString(columnInfo.e, value);
    }

    public static long insert(V_2 realm, ModelMap object, HashMap cache) {
        if (object instanceof J_2 && !RealmObject.isFrozen(object)) {
            final J_2 proxy = (J_2) object;
            if (proxy.b().e != null && proxy.b().e.getPath().equals(realm.getPath())) {
                return proxy.b().c.getObjectKey();
            }
        }
        final Table table = realm.W.d(ModelMap.class);
        final long tableNativePtr = table.c;
        final U1_2 columnInfo = (U1_2) realm.W.b(ModelMap.class);
        final long idIndex = columnInfo.f;
        Integer primaryKeyValue = object.realmGet$id();
        // An existing row with this id stops the insert instead of overwriting it.
        if (Table.nativeFindFirstInt(tableNativePtr, idIndex, object.realmGet$id()) != -1L) {
            // duplicate primary key
            Table.x(primaryKeyValue);
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, object.realmGet$id());
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // A null name is skipped, so the column keeps whatever value the new row was created with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    @Override
    public final U_2 b() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_ModelMapRealmProxy aModelMap = (com_alritor_crewtracksandroid_models_ModelMapRealmProxy)o;

        final e_2 realm = proxyState.e;
        final e_2 otherRealm = aModelMap.proxyState.e;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same realm are not equal.
        if (!realm.M.getVersionID().equals(otherRealm.M.getVersionID())) return false;

        String tableName = proxyState.c.getTable().k();
        String otherTableName = aModelMap.proxyState.c.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aModelMap.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.getPath();
        String tableName = proxyState.c.getTable().k();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the high and low 32 bits of the key, so for example 1 and 2^32 both contribute 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ModelMap = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
