/*
 * Maps the CacheLabor model onto a row of a Realm table with phaseId, date and a nullable seconds
 * column, reading and writing through column keys in columnInfo after checking the owning realm.
 * realm$injectObjectContext binds each new proxy to the realm and row that the thread's object
 * context holds at construction time, so copyOrUpdate sets that context right before building a
 * proxy and clears it right after. copyOrUpdate returns an object already in this realm or a proxy
 * cached earlier in the same copy, and otherwise inserts a new row without looking for an existing
 * one. equals and hashCode go by realm path, table name and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.cache.CacheLabor;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy that redirects the field accessors of {@link CacheLabor} to the row of a managed Realm object.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy extends CacheLabor
    implements RealmObjectProxy {

    /**
     * Schema for the CacheLabor table, built once in the static block from three persisted
     * properties and no computed properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this table, filled from the object context on injection.
     */
    public G2_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that null is what the method tests before
     * binding.
     */
    public ProxyState proxyState;

    static {
        // Holds one handle per property created below; the array length must equal that count,
        // since a slot left unset stays 0.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("phaseId", "", Property.a(integerType, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("date", "", Property.a(RealmFieldType.DATE, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("seconds", "", Property.a(integerType, false), false, false);
        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("", "CacheLabor", false, null);
        OsObjectSchemaInfo.nativeAddProperties(objectSchemaInfo.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = objectSchemaInfo;
    }

    /**
     * Ends the construction phase, after which setters write through the row.
     */
    public com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Binding happens once; later calls leave the proxy on its first row.
        if (this.proxyState != null) {
            return;
        }

        // Binds this proxy to the realm, row and column info of the current object context.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (G2_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Controls whether values assigned during construction reach the row.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$phaseId() {
        proxyState.realm.checkIfValid();
        // Read as a long and narrowed to int, which is lossless for values written by the int
        // setter.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$phaseId(int value) {
        // While under construction the value is written by object key only when defaults are
        // accepted, and dropped otherwise.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // Normal writes go through the row after checkIfValid has confirmed the realm is open and
        // on this thread.
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    public final Date realmGet$date() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.f);
    }

    @Override
    public final void realmSet$date(Date value) {
        // date may not be null: a null throws on both paths, provided the construction path got
        // past the acceptDefaultValue check.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.getTable().r(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.row.setDate(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final Integer realmGet$seconds() {
        proxyState.realm.checkIfValid();
        // A null column yields null instead of 0, so callers can tell an absent value from zero.
        if (proxyState.row.isNull(columnInfo.g)) {
            return null;
        }
        // Narrowed to int to match the Integer return type.
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$seconds(Integer value) {
        // A null Integer clears the column on both paths; otherwise the value is unboxed with
        // intValue and stored.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().t(columnInfo.g, row.getObjectKey(), value.intValue());
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.g);
            return;
        }
        proxyState.row.setLong(columnInfo.g, value.intValue());
    }

    /**
     * Inserts object into realm as a new row unless it is already there or already copied in this
     * operation; equal field values in separate source objects give separate rows.
     */
    public static CacheLabor copyOrUpdate(Realm realm, G2_2 columnInfo, CacheLabor object, HashMap cache, Set flags) {
        // Only unfrozen proxies attached to a realm are checked; unmanaged objects go on to the
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().realm;
            // Objects from another thread are refused before the path is compared.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Already managed by this realm on this thread, so the object is returned instead of a
            // copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        // A source object met earlier in this copy maps back to its existing proxy.
        if (cachedRealmObject != null) {
            return (CacheLabor) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        CacheLabor realmObject;
        if (cachedCopy != null) {
            realmObject = (CacheLabor) cachedCopy;
        } else {
            Table table = realm.schema.getTable(CacheLabor.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$phaseId());
            builder.addDate(columnInfo.f, object.realmGet$date());
            // A null seconds is passed to the builder and leaves the new column null.
            builder.addInteger(columnInfo.g, object.realmGet$seconds());
            // The row is created first; the object context is then set for the proxy constructor
            // only and cleared immediately after.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            rowContext.set(realm, row, realm.schema.getColumnInfo(CacheLabor.class), false, Collections.<String>emptyList());
            realmObject = new com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy();
            rowContext.clear();
            // Caching the proxy makes repeated references to the same source object resolve to
            // this one row.
            cache.put(object, realmObject);
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // An invalid proxy is not read, since its getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheLabor = proxy[");
        stringBuilder.append("{phaseId:");
        stringBuilder.append(realmGet$phaseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seconds:");
        // A null seconds shows as null, for example CacheLabor = proxy[...,{seconds:null}].
        stringBuilder.append(realmGet$seconds() != null ? (Object) realmGet$seconds() : "null");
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
        // Built from the same path, table name and object key that equals compares, so equal
        // proxies get equal hashes.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int, for example key 0x100000002 gives 0x100000003, which
        // casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs exactly this proxy class; an unmanaged CacheLabor never matches.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy aCacheLabor = (com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aCacheLabor.proxyState.realm;
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Frozen state and realm version must agree, so snapshots at different versions are
        // unequal even on the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aCacheLabor.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same object key in the same table identifies the same row.
        if (proxyState.row.getObjectKey() != aCacheLabor.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
