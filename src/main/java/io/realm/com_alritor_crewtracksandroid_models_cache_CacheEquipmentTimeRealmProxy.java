/*
 * Maps the CacheEquipmentTime model onto a row of a Realm table. phaseId, date, equipmentId and
 * seconds are read and written through column keys held in columnInfo, after a validity check on
 * the owning realm. realm$injectObjectContext binds a new proxy to the realm and row stored in the
 * thread's object context, which copyOrUpdate sets just before constructing a proxy and clears
 * just after. copyOrUpdate never looks up or updates an existing row: it returns an object already
 * in this realm or a copy cached earlier in the same operation, or it inserts a fresh row. equals
 * and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime;

import io.realm.internal.OsObjectSchemaInfo;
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
 * Proxy that redirects the field accessors of {@link CacheEquipmentTime} to the row of a managed Realm object.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy extends CacheEquipmentTime
    implements RealmObjectProxy {

    /**
     * Schema for the CacheEquipmentTime table, assembled through OsObjectSchemaInfo.Builder with
     * the four properties named below; the 4 passed to the builder matches that count.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this table, set from the object context when the proxy is bound.
     */
    public E2_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that null is the signal that binding has
     * not happened yet.
     */
    public ProxyState proxyState;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CacheEquipmentTime", 4);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("phaseId", integerType, false, true);
        builder.b("date", RealmFieldType.DATE, false, true);
        builder.b("equipmentId", integerType, false, true);
        builder.b("seconds", integerType, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Ends the construction phase, so setters stop taking their under-construction branch from
     * here on.
     */
    public com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A bound proxy keeps its row; repeated calls do nothing.
        if (this.proxyState != null) {
            return;
        }

        // Binds this proxy to the realm, row and column info of the current object context.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (E2_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Decides whether values assigned during construction are stored or dropped.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$phaseId() {
        proxyState.realm.checkIfValid();
        // Narrowed from the stored long to int; the setter only ever writes int values.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$phaseId(int value) {
        // Under construction the value goes to the table at this object's key if defaults are
        // accepted, and is dropped otherwise; as a primitive it has no null case.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // After construction the write goes through the row once checkIfValid confirms the realm
        // is open and on this thread.
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    public final Date realmGet$date() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.f);
    }

    @Override
    public final void realmSet$date(Date value) {
        // date is non-nullable: null throws on both the construction path and the normal path, but
        // only after defaults are known to be accepted.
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
    public final int realmGet$equipmentId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$equipmentId(int value) {
        // Follows the same rule as realmSet$phaseId, for the equipmentId column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.g, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final Long realmGet$seconds() {
        proxyState.realm.checkIfValid();
        // seconds is nullable: a null column returns null rather than 0.
        if (proxyState.row.isNull(columnInfo.h)) {
            return null;
        }
        return (long) proxyState.row.getLong(columnInfo.h);
    }

    @Override
    public final void realmSet$seconds(Long value) {
        // A null Long clears the column on both paths; any other value is unboxed and stored.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.h, row.getObjectKey());
                return;
            }
            row.getTable().t(columnInfo.h, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.h);
            return;
        }
        proxyState.row.setLong(columnInfo.h, value);
    }

    /**
     * Copies object into realm as a new row. Without a primary key lookup, two distinct source
     * objects with equal fields produce two rows.
     */
    public static CacheEquipmentTime copyOrUpdate(Realm realm, E2_2 columnInfo, CacheEquipmentTime object, HashMap cache, Set flags) {
        // Unmanaged objects skip straight to the copy; only unfrozen proxies attached to a realm
        // are checked.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().realm;
            // Copying across threads is refused before the path comparison.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already in this realm on this thread is returned as is, so no duplicate
            // row is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Within one copy operation the cache hands back the proxy already made for this source
        // object instead of inserting it again.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheEquipmentTime) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        CacheEquipmentTime realmObject;
        if (cachedCopy != null) {
            realmObject = (CacheEquipmentTime) cachedCopy;
        } else {
            Table table = realm.schema.getTable(CacheEquipmentTime.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$phaseId());
            builder.addDate(columnInfo.f, object.realmGet$date());
            builder.addInteger(columnInfo.g, object.realmGet$equipmentId());
            // seconds may be null, and that null is passed to the builder as is, leaving the
            // column null.
            builder.addInteger(columnInfo.h, object.realmGet$seconds());
            // The row exists before the proxy is built; the object context is set only for the
            // constructor and cleared immediately afterwards so it does not carry over to later
            // constructions.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            rowContext.set(realm, row, realm.schema.getColumnInfo(CacheEquipmentTime.class), false, Collections.<String>emptyList());
            realmObject = new com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy();
            rowContext.clear();
            // Recording the copy lets later references to the same source object resolve to this
            // row.
            cache.put(object, realmObject);
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // An invalid proxy is reported as text, because reading its fields would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheEquipmentTime = proxy[");
        stringBuilder.append("{phaseId:");
        stringBuilder.append(realmGet$phaseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{equipmentId:");
        stringBuilder.append(realmGet$equipmentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seconds:");
        // A null seconds prints as null, for example {seconds:null} at the end of the bracketed
        // list.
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
        // Uses the same three parts that equals compares, so equal proxies always hash alike.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded to 32 bits, for example 0x100000002 becomes 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only a proxy of exactly this class can be equal, never an unmanaged CacheEquipmentTime
        // with matching values.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy aCacheEquipmentTime = (com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aCacheEquipmentTime.proxyState.realm;
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen proxy and a live one, or two proxies at different versions, are unequal even on
        // the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aCacheEquipmentTime.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Matching object keys in the same table mean the same row.
        if (proxyState.row.getObjectKey() != aCacheEquipmentTime.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
