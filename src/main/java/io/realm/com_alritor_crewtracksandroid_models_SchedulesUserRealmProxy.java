/*
 * Binds a SchedulesUser object to one row of a Realm table with three integer columns, using id as
 * the key copyOrUpdate searches on. realm$injectObjectContext takes the realm, row and column info
 * from BaseRealm.objectContext and stores them in proxyState, and the accessors use those to read
 * and write the row. copyOrUpdate produces a proxy in the target Realm for a source object, either
 * overwriting the row that already has its id or inserting a fresh row. It caches every proxy it
 * makes under its source object.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.SchedulesUser;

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

public class com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy extends SchedulesUser
        implements RealmObjectProxy {

    /**
     * Filled by realm$injectObjectContext; the accessors pass e for schedule_id, f for user_id and
     * g for id.
     */
    public w2_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors, hashCode and equals use it with no
     * null check.
     */
    public ProxyState proxyState;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Three persisted properties and no computed ones; id alone passes true in the first
        // boolean slot, in line with its use as the lookup key in copyOrUpdate.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("schedule_id", "", Property.a(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("user_id", "", Property.a(type, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "SchedulesUser", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    // SchedulesUser
    @SuppressWarnings("all")
    @Override
    public final int realmGet$schedule_id() {
        this.proxyState.realm.checkIfValid();

        // The stored long is narrowed to int; values set through the int setters fit, so they read
        // back unchanged.
        return (int) this.proxyState.row.getLong(this.columnInfo.e);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$schedule_id(int value) {
        // During construction the value goes to the table by object key, bypassing the row and the
        // validity check.
        if (this.proxyState.underConstruction) {
            // When the context refused default values, assignments made during construction are
            // discarded.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            row.getTable().t(this.columnInfo.e, row.getObjectKey(), value);
        } else {
            this.proxyState.realm.checkIfValid();

            this.proxyState.row.setLong(this.columnInfo.e, value);
        }
    }

    @SuppressWarnings("all")
    @Override
    public final int realmGet$user_id() {
        this.proxyState.realm.checkIfValid();

        return (int) this.proxyState.row.getLong(this.columnInfo.f);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$user_id(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            row.getTable().t(this.columnInfo.f, row.getObjectKey(), value);
        } else {
            this.proxyState.realm.checkIfValid();

            this.proxyState.row.setLong(this.columnInfo.f, value);
        }
    }

    @SuppressWarnings("all")
    @Override
    public final int realmGet$id() {
        this.proxyState.realm.checkIfValid();

        return (int) this.proxyState.row.getLong(this.columnInfo.g);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$id(int value) {
        // the primary key may only be given while the object is being created
        if (this.proxyState.underConstruction) {
            // Nothing is written because copyOrUpdate passes id to the OsObjectBuilder, so the row
            // holds it before the proxy exists.
            return;
        }

        throw ProxyHelpers.primaryKeyChangeException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    public com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy() {
        // proxyState is used at once, so realm$injectObjectContext must have run with
        // BaseRealm.objectContext filled; copyOrUpdate therefore fills the context just before
        // each new proxy and clears it just after.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (w2_2) context.columnInfo;

        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    public static SchedulesUser copyOrUpdate(Realm realm, w2_2 columnInfo, SchedulesUser object, boolean update, HashMap cache, Set excludeFields) {
        // A live proxy owned by a Realm on another thread is rejected; frozen objects and objects
        // with no realm skip this and the next check.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned as is, with no write
        // and no cache entry.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A cached proxy means this source was copied earlier in the same operation, so it maps to
        // that one proxy and row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SchedulesUser) cachedRealmObject;
        }

        SchedulesUser realmObject = null;
        // Example: update is true and id is 3. With no row for id 3, canUpdate becomes false and a
        // new row is inserted below. With such a row, a proxy for it is cached and its columns are
        // overwritten from the source.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(SchedulesUser.class);
            long pkColumnIndex = columnInfo.g;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
            // -1 means no row has this primary key yet
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // The finally block clears the shared context even if building the proxy
                    // throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(SchedulesUser.class), excludeFields);

            // Every column, id included, is copied from the source, and the caller's excludeFields
            // goes to the builder.
            builder.addInteger(columnInfo.e, object.realmGet$schedule_id());
            builder.addInteger(columnInfo.f, object.realmGet$user_id());
            builder.addInteger(columnInfo.g, object.realmGet$id());

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy copiedRealmObject = (RealmObjectProxy) cache.get(object);
            if (copiedRealmObject != null) {
                realmObject = (SchedulesUser) copiedRealmObject;
            } else {
                OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(SchedulesUser.class), excludeFields);

                builder.addInteger(columnInfo.e, object.realmGet$schedule_id());
                builder.addInteger(columnInfo.f, object.realmGet$user_id());
                builder.addInteger(columnInfo.g, object.realmGet$id());

                // The row is created with all three values, primary key included, before a proxy
                // is bound to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                copyContext.set(realm, row, realm.schema.getColumnInfo(SchedulesUser.class), false, Collections.<String>emptyList());
                com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy proxy = new com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy();
                copyContext.clear();

                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: schedule_id 2, user_id 8 and id 15 give SchedulesUser =
        // proxy[{schedule_id:2},{user_id:8},{id:15}].
        StringBuilder stringBuilder = new StringBuilder("SchedulesUser = proxy[");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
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
        // Only the realm path, the value from k() and the object key feed the hash, the same parts
        // equals compares, so field values never affect it.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by xoring its halves; key 5 contributes 5, mixed in as 31 *
        // result + part.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy aSchedulesUser = (com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy)o;

        BaseRealm otherRealm = aSchedulesUser.proxyState.realm;
        String path = proxyState.realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are unequal, and so are views at different
        // versions.
        if (proxyState.realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!proxyState.realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aSchedulesUser.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aSchedulesUser.proxyState.row.getObjectKey()) {
            return false;
        }

        return true;
    }
}
