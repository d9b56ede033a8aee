/*
 * Binds a SchedulesPropertyGroup object to one row of a Realm table with three integer columns,
 * found by id. realm$injectObjectContext copies the realm, row and column info from
 * BaseRealm.objectContext into proxyState. The getters and setters then read and write that row
 * through the column keys in columnInfo. copyOrUpdate turns an unmanaged or foreign object into a
 * proxy of the given Realm. It reuses the row with the same id when update is set, or otherwise
 * creates a new row, and records each result in the caller's cache.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup;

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

public class com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy extends SchedulesPropertyGroup
        implements RealmObjectProxy {

    /**
     * Set only by realm$injectObjectContext; the accessors pass e for property_group_id, f for
     * schedule_id and g for id.
     */
    public s2_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors, hashCode and equals dereference it
     * without a null check.
     */
    public ProxyState proxyState;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Three persisted properties and no computed ones; only id passes true in the first
        // boolean slot, in line with copyOrUpdate using id as the lookup key.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("property_group_id", "", Property.a(type, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("schedule_id", "", Property.a(type, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "SchedulesPropertyGroup", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    // SchedulesPropertyGroup
    @SuppressWarnings("all")
    @Override
    public final int realmGet$property_group_id() {
        this.proxyState.realm.checkIfValid();

        // The row stores a long and the cast keeps its low 32 bits, so a value written through the
        // int setter reads back unchanged.
        return (int) this.proxyState.row.getLong(this.columnInfo.e);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$property_group_id(int value) {
        // While the object is being built, the write goes to the table by object key rather than
        // through the row, and the validity check is skipped.
        if (this.proxyState.underConstruction) {
            // If the context refused default values, assignments made while the proxy is
            // constructed are dropped.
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
    public final int realmGet$schedule_id() {
        this.proxyState.realm.checkIfValid();

        return (int) this.proxyState.row.getLong(this.columnInfo.f);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$schedule_id(int value) {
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
            // Nothing is written here because copyOrUpdate hands id to the OsObjectBuilder, so the
            // row already carries it before any proxy is made.
            return;
        }

        throw ProxyHelpers.primaryKeyChangeException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    public com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy() {
        // The body dereferences proxyState, so realm$injectObjectContext must already have run
        // with BaseRealm.objectContext filled. copyOrUpdate relies on this order: it sets the
        // context right before each new proxy and clears it right after.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (s2_2) context.columnInfo;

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

    public static SchedulesPropertyGroup copyOrUpdate(Realm realm, s2_2 columnInfo, SchedulesPropertyGroup object, boolean update, HashMap cache, Set excludeFields) {
        // A live proxy owned by a Realm on another thread is rejected; frozen objects and objects
        // without a realm skip this check and the next one, and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path comes back as is, with nothing
        // written and the cache untouched.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Returning the cached proxy means a source object met twice in one copy yields one proxy
        // and one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SchedulesPropertyGroup) cachedRealmObject;
        }

        SchedulesPropertyGroup realmObject = null;
        // Example: update is true and id is 7. If no row has id 7, canUpdate turns false and the
        // branch below inserts one. If a row has id 7, a proxy is bound to it and cached, and its
        // columns are overwritten below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(SchedulesPropertyGroup.class);
            long pkColumnIndex = columnInfo.g;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
            // -1 means no row has this primary key yet
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally keeps a failure during proxy construction from leaving
                    // this row in the shared context for the next proxy.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(SchedulesPropertyGroup.class), excludeFields);

            // All three columns, id included, are rewritten from the source, and the caller's
            // excludeFields goes to the builder.
            builder.addInteger(columnInfo.e, object.realmGet$property_group_id());
            builder.addInteger(columnInfo.f, object.realmGet$schedule_id());
            builder.addInteger(columnInfo.g, object.realmGet$id());

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy copiedRealmObject = (RealmObjectProxy) cache.get(object);
            if (copiedRealmObject != null) {
                realmObject = (SchedulesPropertyGroup) copiedRealmObject;
            } else {
                OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(SchedulesPropertyGroup.class), excludeFields);

                builder.addInteger(columnInfo.e, object.realmGet$property_group_id());
                builder.addInteger(columnInfo.f, object.realmGet$schedule_id());
                builder.addInteger(columnInfo.g, object.realmGet$id());

                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                copyContext.set(realm, row, realm.schema.getColumnInfo(SchedulesPropertyGroup.class), false, Collections.<String>emptyList());
                com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy proxy = new com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy();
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
        // Example: values 3, 9 and 12 give SchedulesPropertyGroup =
        // proxy[{property_group_id:3},{schedule_id:9},{id:12}].
        StringBuilder stringBuilder = new StringBuilder("SchedulesPropertyGroup = proxy[");
        stringBuilder.append("{property_group_id:");
        stringBuilder.append(realmGet$property_group_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id());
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
        // The hash uses only the realm path, the value from k() and the object key, the same parts
        // equals compares, so equal proxies hash alike whatever their field values.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves; key 5 contributes 5, mixed in as
        // 31 * result + part after the seed 17.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy aSchedulesPropertyGroup = (com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy)o;

        BaseRealm otherRealm = aSchedulesPropertyGroup.proxyState.realm;
        String path = proxyState.realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are unequal, as are views read at
        // different versions on the next line.
        if (proxyState.realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!proxyState.realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aSchedulesPropertyGroup.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aSchedulesPropertyGroup.proxyState.row.getObjectKey()) {
            return false;
        }

        return true;
    }
}
