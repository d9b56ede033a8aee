/*
 * Maps the fields of CacheMaterialUsage (phaseId, date, materialId, units) onto the columns of a
 * Realm-managed row. A static block declares the expected schema, and createColumnInfo resolves
 * each field to its column in I2_2. The realm$ getters and setters read and write through
 * proxyState, which realm$injectObjectContext fills from the thread's BaseRealm.objectContext.
 * Callers must set that context before building a proxy and clear it afterwards, as copyOrUpdate
 * does. Static helpers copy unmanaged objects in, detach managed ones out and build objects from
 * JSON.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage;

import dates.DateUtils2;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

/**
 * Proxy that redirects the field accessors of {@link CacheMaterialUsage} to the row of a managed Realm object.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy extends CacheMaterialUsage
    implements RealmObjectProxy {

    /**
     * Built once in the static block below and never reassigned.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this object's table, taken from the injected context; the accessors read its
     * e, f, g and h members, which createColumnInfo fills for phaseId, date, materialId and units
     * in that order.
     */
    public I2_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so none may
     * be called before injection.
     */
    public ProxyState<CacheMaterialUsage> proxyState;

    static {
        // Declares all 4 persisted fields of CacheMaterialUsage; the count must match the b(...) calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CacheMaterialUsage", 4);
        builder.b("phaseId", RealmFieldType.INTEGER, false, true);
        builder.b("date", RealmFieldType.DATE, false, true);
        builder.b("materialId", RealmFieldType.INTEGER, false, true);
        builder.b("units", RealmFieldType.DOUBLE, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Needs proxyState to be set already, so realm$injectObjectContext must have run on this
     * instance; the thread's object context must therefore be set when the proxy is constructed.
     */
    public com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injecting only once keeps a second call from replacing the realm and row the proxy is
        // bound to.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that copyOrUpdate sets before calling the constructor and
        // clears right after it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (I2_2) context.columnInfo;
        this.proxyState = new ProxyState<CacheMaterialUsage>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int realmGet$phaseId() {
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits, so a
        // stored 4294967297 would come back as 1.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$phaseId(int value) {
        // While the object is being built, values are dropped unless defaults are accepted. When
        // they are, the column, object key and value go straight to the table rather than through
        // the row setter.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    public final Date realmGet$date() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.f);
    }

    @Override
    public final void realmSet$date(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Null is rejected in both the construction branch and the normal branch because date
            // is treated as non-nullable.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.getTable().r(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        // Checking validity first makes a write on a closed or invalid Realm fail before the row
        // is touched.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.row.setDate(columnInfo.f, value);
    }

    @Override
    public final int realmGet$materialId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$materialId(int value) {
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
    public final Double realmGet$units() {
        proxyState.realm.checkIfValid();
        // units is the only nullable field, so a null cell becomes a null Double instead of a read
        // as double.
        if (proxyState.row.isNull(columnInfo.h)) {
            return null;
        }
        return proxyState.row.getDouble(columnInfo.h);
    }

    @Override
    public final void realmSet$units(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // During construction, null goes to a table call that takes only the column and object
            // key, with no value.
            if (value == null) {
                row.getTable().u(columnInfo.h, row.getObjectKey());
                return;
            }
            row.getTable().s(columnInfo.h, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.h);
            return;
        }
        proxyState.row.setDouble(columnInfo.h, value);
    }

    public static I2_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The 4 matches the number of addColumnDetails calls below.
        I2_2 columnInfo = new I2_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheMaterialUsage");
        columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("materialId", "materialId", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("units", "units", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * No primary key, so no update branch; each uncached unmanaged object inserts a new row.
     */
    public static CacheMaterialUsage copyOrUpdate(Realm realm, I2_2 columnInfo, CacheMaterialUsage object, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object that already lives in a Realm at the same path is returned as is.
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // A managed object from another thread fails fast, even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache keeps one source object from being inserted twice within a single copy
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheMaterialUsage) cachedRealmObject;
        }

        Table table = realm.schema.getTable(CacheMaterialUsage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, object.realmGet$phaseId());
        builder.addDate(columnInfo.f, object.realmGet$date());
        builder.addInteger(columnInfo.g, object.realmGet$materialId());
        builder.addDouble(columnInfo.h, object.realmGet$units());

        // No primary key is set on the builder, so this always creates a new row.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The constructor below picks the new row up through realm$injectObjectContext, so the
        // context must be set before construction and cleared after it.
        objectContext.set(realm, row, realm.schema.getColumnInfo(CacheMaterialUsage.class), false, Collections.<String>emptyList());
        com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy();
        objectContext.clear();
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Builds or reuses an unmanaged copy, using the cache's minDepth to decide whether a cached
     * copy is already complete.
     */
    public static CacheMaterialUsage createDetachedCopy(CacheMaterialUsage realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheMaterialUsage unmanagedObject;
        // A first visit is recorded at depth 0 before the fields are copied.
        if (cachedObject == null) {
            unmanagedObject = new CacheMaterialUsage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // A cached entry at depth 0 is already complete and is returned without recopying. An
            // entry at, say, depth 2 is reused, marked 0 and then refilled below.
            if (cachedObject.minDepth <= 0) {
                return (CacheMaterialUsage) cachedObject.object;
            }
            unmanagedObject = (CacheMaterialUsage) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        unmanagedObject.realmSet$phaseId(realmObject.realmGet$phaseId());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$materialId(realmObject.realmGet$materialId());
        unmanagedObject.realmSet$units(realmObject.realmGet$units());
        return unmanagedObject;
    }

    public static com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        // Creates the managed object first; JSON keys that are absent leave its fields at whatever
        // that call produced.
        com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy obj = (com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy) realm.e0(CacheMaterialUsage.class, null, excludeFields);
        if (json.has("phaseId")) {
            // An explicit JSON null is an error for the three non-nullable fields, while a missing
            // key is simply skipped.
            if (json.isNull("phaseId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phaseId' to null.");
            } else {
                obj.realmSet$phaseId(json.getInt("phaseId"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                Object timestamp = json.get("date");
                // A string date goes to DateUtils2.parseDate. Any other value is read as a long of
                // epoch milliseconds, so 0 gives the Unix epoch.
                if (timestamp instanceof String) {
                    obj.realmSet$date(DateUtils2.parseDate((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("materialId")) {
            if (json.isNull("materialId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'materialId' to null.");
            } else {
                obj.realmSet$materialId(json.getInt("materialId"));
            }
        }
        if (json.has("units")) {
            // For units, JSON null clears the value instead of throwing.
            if (json.isNull("units")) {
                obj.realmSet$units(null);
            } else {
                obj.realmSet$units(json.getDouble("units"));
            }
        }
        return obj;
    }

    @Override
    public String toString() {
        // Returning early keeps the accessors below from running on a deleted or closed object,
        // since they check validity and would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheMaterialUsage = proxy[");
        stringBuilder.append("{phaseId:");
        stringBuilder.append(realmGet$phaseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{materialId:");
        stringBuilder.append(realmGet$materialId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{units:");
        // The second realmGet$units call reads the row again, after the null test.
        stringBuilder.append(realmGet$units() != null ? realmGet$units() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash covers Realm path, table name and object key, so two proxies for the same row
        // hash alike whatever their field values.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves: key 5 gives 5, and key
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, so an unmanaged CacheMaterialUsage never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy other = (com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Proxies for the same row are unequal when one Realm is frozen and the other is not, or
        // when their version IDs differ.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = other.proxyState.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, after path, frozen state, version and table name have
        // matched.
        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
