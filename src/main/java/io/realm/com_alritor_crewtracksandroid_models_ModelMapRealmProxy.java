/*
 * Backs ModelMap objects stored in a Realm database: each instance reads and writes a string
 * 'name' and an integer primary key 'id' in its row through proxyState, and static helpers move
 * objects into and out of the database. copyOrUpdate and insert store an unmanaged object,
 * matching existing rows by id, while createDetachedCopy makes a standalone copy of a managed one.
 * A proxy takes its realm, row and column info from the thread-local BaseRealm.objectContext, so
 * every helper here that constructs one sets that context first and clears it afterwards. Writing
 * a null name through a proxy always throws.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.ModelMap;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import helpers.ProxyHelpers;

/**
 * Overrides each accessor so that reads and writes go to the database row held in proxyState.
 */
public class com_alritor_crewtracksandroid_models_ModelMapRealmProxy extends ModelMap
    implements RealmObjectProxy {

    /**
     * Returns a managed ModelMap for object. A live proxy already in a realm with the same path
     * comes back unchanged, and one from a realm on another thread is rejected; frozen and
     * unmanaged objects are copied. With update true the id is looked up: if a row has it, a proxy
     * for that row is cached and its name and id are overwritten. If no row has it, or update is
     * false, a new row is built. The cache maps each source to its result, so a source seen again
     * gets the same managed object.
     */
    public static ModelMap copyOrUpdate(final Realm realm, final U1_2 columnInfo, final ModelMap object, final boolean update, final HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContexts = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ModelMap) cachedRealmObject;
        } else {
            ModelMap realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                final Table table = realm.schema.getTable(ModelMap.class);
                final long pkColumnIndex = columnInfo.f;
                // Searches the key column for the id; -1 means no row holds it, and the code falls
                // through to building a new row.
                final long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy constructor reads the thread-local context, so it points at
                        // the found row only for that construction; the finally block clears it
                        // even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new io.realm.com_alritor_crewtracksandroid_models_ModelMapRealmProxy();
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                final Table table = realm.schema.getTable(ModelMap.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, object.realmGet$name());
                builder.addInteger(columnInfo.f, object.realmGet$id());
                // Overwrites the row matched by id; realmObject already points at that row from
                // the lookup above.
                builder.updateExistingTopLevelObject();
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (ModelMap) cachedCopy;
                } else {
                    final Table table = realm.schema.getTable(ModelMap.class);
                    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    // Add all non-"object reference" fields
                    builder.addString(columnInfo.e, object.realmGet$name());
                    builder.addInteger(columnInfo.f, object.realmGet$id());

                    // Create the underlying object and cache it
                    UncheckedRow row = builder.createNewObject();
                    final BaseRealm.RealmObjectContext _objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                    // The context must point at the new row before the proxy is constructed, and
                    // it is cleared right after so no later construction on this thread picks it
                    // up.
                    _objectContext.b(realm, row, realm.schema.getColumnInfo(ModelMap.class), false, Collections.emptyList());
                    io.realm.com_alritor_crewtracksandroid_models_ModelMapRealmProxy realmObjectCopy = new io.realm.com_alritor_crewtracksandroid_models_ModelMapRealmProxy();
                    _objectContext.clear();
                    cache.put(object, realmObjectCopy);
                    realmObject = realmObjectCopy;
                }
            }
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged ModelMap holding the same name and id; null input gives null. A cache
     * hit whose minDepth is 0 or less is returned as is; a hit with positive depth keeps its copy,
     * is lowered to depth 0 and refilled; a miss creates a fresh copy at depth 0. The source must
     * be a RealmObjectProxy, because it is cast to one.
     */
    public static ModelMap createDetachedCopy(final ModelMap realmobjectSource, final HashMap cache) {
        if (realmobjectSource == null) {
            return null;
        }
        final RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmobjectSource);
        final ModelMap rx_modelMap;

        if (cacheData == null) {
            rx_modelMap = new ModelMap();
            // Registering the copy before filling it makes a repeat lookup of this source with the
            // same cache return this copy.
            cache.put(realmobjectSource, new RealmObjectProxy.CacheData(0, rx_modelMap));
        }
        else {
            if (cacheData.minDepth <= 0) {
                return (ModelMap) cacheData.object;
            }
            rx_modelMap = (ModelMap) cacheData.object;
            cacheData.minDepth = 0;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmobjectSource).realmGet$proxyState().realm;

        rx_modelMap.realmSet$name(realmobjectSource.realmGet$name());
        rx_modelMap.realmSet$id(realmobjectSource.realmGet$id());

        return rx_modelMap;
    }


    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Table layout this proxy expects, built once in the static block below.
     */
    public U1_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext fills it from the thread-local context.
     */
    public ProxyState proxyState;

    static {
        // Declares one string and one integer property and no computed ones; only 'id' passes true
        // as the fourth argument, matching its use as the key searched by copyOrUpdate and insert.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("name", "", Property.a(RealmFieldType.STRING, true), false,
                false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ModelMap", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public com_alritor_crewtracksandroid_models_ModelMapRealmProxy() {
        // The body dereferences proxyState, so realm$injectObjectContext must already have set it;
        // each proxy built in this file is created while the context is set.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and flags from the context set on the current thread; the
     * null check makes this run once only per instance.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (U1_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        // The column holds a long; the cast keeps only its low 32 bits.
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction any value is ignored; afterwards every call throws, so the key is
        // fixed when the row is created.
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.e);
    }

    @Override
    public final void realmSet$name(String value) {
        // During construction, when default values are not accepted, the value is dropped before
        // the null check, so even null returns silently; when they are accepted, null throws and
        // other values go straight to the table by object key. After construction the realm is
        // checked, null throws, and the row's string is overwritten.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().v(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.e, value);
    }

    /**
     * Writes object as a new row without building a proxy and returns its key. A live proxy
     * already in a realm at the same path only returns its own object key. An id already present
     * throws, so there is no update path here.
     */
    public static long insert(Realm realm, ModelMap object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        final Table table = realm.schema.getTable(ModelMap.class);
        final long tableNativePtr = table.nativeTableRefPtr;
        final U1_2 columnInfo = (U1_2) realm.schema.getColumnInfo(ModelMap.class);
        final long idIndex = columnInfo.f;
        Integer primaryKeyValue = object.realmGet$id();
        if (Table.nativeFindFirstInt(tableNativePtr, idIndex, object.realmGet$id()) != -1L) {
            // duplicate primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, object.realmGet$id());
        // The new row's key is cached under the source object before the name is written.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // A null name is skipped rather than rejected as the setter does, leaving the column as
        // the new row holds it.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_ModelMapRealmProxy aModelMap = (com_alritor_crewtracksandroid_models_ModelMapRealmProxy)o;

        final BaseRealm realm = proxyState.realm;
        final BaseRealm otherRealm = aModelMap.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aModelMap.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aModelMap.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An invalid object yields fixed text without reading its columns; otherwise the output
        // looks like ModelMap = proxy[{name:north},{id:3}].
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
