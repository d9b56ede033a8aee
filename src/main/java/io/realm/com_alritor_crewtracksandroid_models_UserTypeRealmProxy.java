/*
 * Maps the UserType model onto a row of a Realm table. Getters and setters read and write that row
 * through the column keys held in columnInfo, after checking that the owning realm is still
 * usable. realm$injectObjectContext fills columnInfo and proxyState from the thread's current
 * object context, so that context must be set before a proxy is built and cleared afterwards;
 * copyOrUpdate does this around every proxy it constructs. copyOrUpdate returns an object already
 * in this realm, reuses a copy from the cache, updates the row found by the integer id, or inserts
 * a new row, and hands back a proxy bound to the result. Equality and hashing identify a proxy by
 * realm path, table name and object key, not by field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.UserType;

import helpers.ProxyHelpers;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy that redirects the field accessors of {@link UserType} to the row of a managed Realm object.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_UserTypeRealmProxy extends UserType
    implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the UserType table, built once in the static block from three
     * persisted properties, key, name and id, and no computed properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this table, taken from the object context on injection; every accessor
     * passes one of its fields to the row or table.
     */
    public C2_2 columnInfo;
    /**
     * Realm, row and construction flags for this proxy; it stays null until
     * realm$injectObjectContext runs, and that null is how the method knows it has not bound yet.
     */
    public ProxyState proxyState;

    static {
        // One native handle per persisted property; the array length must equal the number of
        // properties filled in below, since a slot left unset stays 0.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("key", "", Property.a(stringType, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", "", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("", "UserType", false, null);
        OsObjectSchemaInfo.nativeAddProperties(objectSchemaInfo.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = objectSchemaInfo;
    }

    /**
     * Ends the construction phase, after which setters stop taking their under-construction branch
     * and write through the row instead.
     */
    public com_alritor_crewtracksandroid_models_UserTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A second call returns early, so a proxy already bound to a row is never rebound to
        // another one.
        if (this.proxyState != null) {
            return;
        }

        // Binds this proxy to the realm, row and column info of the current object context.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (C2_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether assignments made during construction reach the row or
        // are dropped; excludeFields is carried over unchanged.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        // checkIfValid throws if the realm is closed or used from another thread, so a stale proxy
        // fails here instead of reading a dead row.
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int; ids written by copyOrUpdate come from
        // an int getter, so they fit.
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction an assigned id is dropped regardless of acceptDefaultValue; the id
        // is set when the row itself is created, as copyOrUpdate does through the builder.
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key and it cannot be changed
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$key() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.e);
    }

    @Override
    public final void realmSet$key(String value) {
        // While under construction the value is written straight to the table at this row's object
        // key, and only if the object context accepted default values; otherwise it is silently
        // dropped.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Null is rejected on both paths because key is non-nullable, so key set to null
            // during construction with defaults accepted still throws.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
            }
            row.getTable().v(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        }
        proxyState.row.setString(columnInfo.e, value);
    }

    @Override
    public final String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.f);
    }

    @Override
    public final void realmSet$name(String value) {
        // Same construction rule as realmSet$key, except that name accepts null: a null value
        // clears the column instead of throwing.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.f, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // Null stores a null in the column; any other string overwrites the current value.
        if (value == null) {
            proxyState.row.setNull(columnInfo.f);
            return;
        }
        proxyState.row.setString(columnInfo.f, value);
    }

    /**
     * Returns a managed UserType for object. cache maps each source object to its managed proxy
     * for the current copy, so repeated references to one source object resolve to a single row.
     */
    public static UserType copyOrUpdate(Realm realm, C2_2 columnInfo, UserType object, boolean update, HashMap cache, Set flags) {
        // Only unfrozen proxies attached to a realm are checked here; an unmanaged object goes
        // straight to the copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().realm;
            // The thread check comes before the path check, so a proxy from another thread is
            // refused even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already managed here, so it is
            // returned unchanged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (UserType) cachedRealmObject;
        }

        UserType realmObject = null;
        // canUpdate starts as the caller's flag and turns false when no row holds the id; for
        // example update=true with id 7 absent falls through to a fresh insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(UserType.class);
            long pkColumnIndex = columnInfo.g;
            int primaryKeyValue = object.realmGet$id();
            // Finds the first row whose id column equals the source object's id; -1 is returned
            // when there is none.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, primaryKeyValue);
            // -1 means no row with this primary key exists
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only while the proxy is constructed, so the new proxy
                    // binds to the found row, and it is cleared in finally so a failure does not
                    // leave it on the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_UserTypeRealmProxy();
                    // Caching before the fields are written lets later references to the same
                    // source object in this copy get this same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Writes the new values into the existing row
            Table table = realm.schema.getTable(UserType.class);
            // All three columns, including the id, are rewritten from the source object; flags is
            // handed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$key());
            builder.addString(columnInfo.f, object.realmGet$name());
            builder.addInteger(columnInfo.g, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // We could not find the object or canUpdate is false so lets just start a default insert
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (UserType) cachedCopy;
            } else {
                Table table = realm.schema.getTable(UserType.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, object.realmGet$key());
                builder.addString(columnInfo.f, object.realmGet$name());
                builder.addInteger(columnInfo.g, object.realmGet$id());
                // The row is created first, then a proxy is bound to it through the thread's
                // object context, which is cleared straight after construction.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // Column info here comes from the realm schema rather than from the columnInfo
                // argument.
                rowContext.set(realm, row, realm.schema.getColumnInfo(UserType.class), false, Collections.<String> emptyList());
                com_alritor_crewtracksandroid_models_UserTypeRealmProxy proxy = new com_alritor_crewtracksandroid_models_UserTypeRealmProxy();
                rowContext.clear();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // An invalid proxy is never read, because its getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as UserType = proxy[{key:admin},{name:null},{id:3}] for a row whose
        // name is null.
        StringBuilder stringBuilder = new StringBuilder("UserType = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // Hashes realm path, table name and object key, which equals also compares, so equal
        // proxies hash alike; frozen state and version, which equals also checks, are left out of
        // the hash.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; an unmanaged UserType with the
        // same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_UserTypeRealmProxy aUserType = (com_alritor_crewtracksandroid_models_UserTypeRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aUserType.proxyState.realm;
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths must match, and two null paths count as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Proxies from a frozen realm and a live realm, or from different versions, differ even
        // when they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aUserType.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same object key in the same table means the same row, which completes the identity.
        if (proxyState.row.getObjectKey() != aUserType.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
