/*
 * Binds a SchedulesProperty object to one Realm row with three integer columns and one optional
 * string column, found by id. The static block declares the expected schema through
 * OsObjectSchemaInfo.Builder. realm$injectObjectContext moves the realm, row and column info from
 * BaseRealm.objectContext into proxyState, after which each accessor works on that row through the
 * column keys in columnInfo. copyOrUpdate makes a proxy in the target Realm from any source
 * object: it updates the row that already has the same id when asked, or otherwise inserts a new
 * row. It stores the pairing in the caller's cache, so repeated sources map to one proxy.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.SchedulesProperty;

import helpers.ProxyHelpers;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;


public class com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy extends SchedulesProperty
        implements RealmObjectProxy {

    /**
     * Assigned in realm$injectObjectContext; the accessors use e for schedule_id, f for
     * property_id, g for value and h for id.
     */
    public u2_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; the accessors, hashCode and equals all rely
     * on it being set.
     */
    public ProxyState proxyState;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 4 matches the four properties added below.
        OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("SchedulesProperty", 4);
        RealmFieldType type = RealmFieldType.INTEGER;
        // arguments: name, type, primary key, required
        schemaBuilder.b("schedule_id", type, false, true);
        schemaBuilder.b("property_id", type, false, true);
        // value is the only property marked not required, so it is the only column here that may
        // hold null.
        schemaBuilder.b("value", RealmFieldType.STRING, false, false);
        schemaBuilder.b("id", type, true, true);
        expectedObjectSchemaInfo = schemaBuilder.build();
    }

    // SchedulesProperty
    @SuppressWarnings("all")
    @Override
    public final int realmGet$schedule_id() {
        this.proxyState.realm.checkIfValid();

        // The long from the row is cast to int; values stored through the int setters fit, so they
        // come back as written.
        return (int) this.proxyState.row.getLong(this.columnInfo.e);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$schedule_id(int value) {
        // While under construction, writes skip the validity check and go to the table by object
        // key instead of through the row.
        if (this.proxyState.underConstruction) {
            // A context that refused default values turns construction-time assignments into
            // no-ops.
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
    public final int realmGet$property_id() {
        this.proxyState.realm.checkIfValid();

        return (int) this.proxyState.row.getLong(this.columnInfo.f);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$property_id(int value) {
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
    public final String realmGet$value() {
        this.proxyState.realm.checkIfValid();

        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.g);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$value(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            // Null and non-null need separate table calls because the column is nullable; the live
            // branch below makes the same split.
            if (value == null) {
                row.getTable().u(this.columnInfo.g, row.getObjectKey());
            } else {
                row.getTable().v(this.columnInfo.g, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.realm.checkIfValid();

            // A null is written with setNull, any other string with setString.
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.g);
            } else {
                this.proxyState.row.setString(this.columnInfo.g, value);
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public final int realmGet$id() {
        this.proxyState.realm.checkIfValid();

        return (int) this.proxyState.row.getLong(this.columnInfo.h);
    }

    @SuppressWarnings("all")
    @Override
    public final void realmSet$id(int value) {
        // the primary key may only be given while the object is being created
        if (this.proxyState.underConstruction) {
            // Returning quietly is enough because copyOrUpdate gives id to the OsObjectBuilder, so
            // the row already has it when the proxy is made.
            return;
        }

        throw ProxyHelpers.primaryKeyChangeException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    public com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy() {
        // proxyState must already be set here by realm$injectObjectContext from a filled
        // BaseRealm.objectContext, which is why copyOrUpdate sets the context immediately before
        // each new proxy and clears it immediately after.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // The first injected context sticks; later calls change nothing.
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (u2_2) context.columnInfo;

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

    public static SchedulesProperty copyOrUpdate(Realm realm, u2_2 columnInfo, SchedulesProperty object, boolean update, HashMap cache, Set excludeFields) {
        // A live proxy from a Realm on another thread is refused; frozen or realm-less objects
        // pass this test and the next, and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged, without
        // writing or caching.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A hit means this source was already copied in the same operation, so its proxy is reused
        // rather than a second row being made.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SchedulesProperty) cachedRealmObject;
        }

        SchedulesProperty realmObject = null;
        // Example: update is true and id is 42. If no row has id 42, the lookup returns -1 and the
        // insert branch creates one. If a row has id 42, a proxy bound to it is cached and its
        // four columns are then overwritten from the source.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(SchedulesProperty.class);
            long pkColumnIndex = columnInfo.h;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
            // -1 means no row has this primary key yet
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally means an exception while building the proxy does not
                    // leave the found row in the shared context.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(SchedulesProperty.class), excludeFields);

            builder.addInteger(columnInfo.e, object.realmGet$schedule_id());
            builder.addInteger(columnInfo.f, object.realmGet$property_id());
            // All four columns, id included, are rewritten from the source; excludeFields from the
            // caller is handed to the builder.
            builder.addString(columnInfo.g, object.realmGet$value());
            builder.addInteger(columnInfo.h, object.realmGet$id());

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy copiedRealmObject = (RealmObjectProxy) cache.get(object);
            if (copiedRealmObject != null) {
                realmObject = (SchedulesProperty) copiedRealmObject;
            } else {
                OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(SchedulesProperty.class), excludeFields);

                builder.addInteger(columnInfo.e, object.realmGet$schedule_id());
                builder.addInteger(columnInfo.f, object.realmGet$property_id());
                builder.addString(columnInfo.g, object.realmGet$value());
                builder.addInteger(columnInfo.h, object.realmGet$id());

                // The new row receives all four values, primary key included, before any proxy is
                // bound to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                copyContext.set(realm, row, realm.schema.getColumnInfo(SchedulesProperty.class), false, Collections.<String>emptyList());
                com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy proxy = new com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy();
                copyContext.clear();

                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * An invalid object yields fixed text without touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: schedule_id 4, property_id 11, value null and id 30 give SchedulesProperty =
        // proxy[{schedule_id:4},{property_id:11},{value:null},{id:30}].
        StringBuilder stringBuilder = new StringBuilder("SchedulesProperty = proxy[");
        stringBuilder.append("{schedule_id:");
        stringBuilder.append(realmGet$schedule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_id:");
        stringBuilder.append(realmGet$property_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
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
        // equals checks, so equal proxies hash alike.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its high and low halves; a key of 5
        // contributes 5 after the seed 17 is multiplied by 31.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy aSchedulesProperty = (com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy)o;

        BaseRealm otherRealm = aSchedulesProperty.proxyState.realm;
        String path = proxyState.realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one, and proxies read at different versions differ
        // too, even for the same row.
        if (proxyState.realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!proxyState.realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aSchedulesProperty.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, state, version and table the same, the object key alone decides.
        if (proxyState.row.getObjectKey() != aSchedulesProperty.proxyState.row.getObjectKey()) {
            return false;
        }

        return true;
    }
}
