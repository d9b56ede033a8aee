/*
 * Backs a DrawerNotificationId with a database row that holds an integer id, the primary key, and
 * a non-nullable string guid. Accessors read and write through proxyState's row at columnInfo's
 * positions, both bound once by realm$injectObjectContext. id refuses every change, and guid
 * rejects null on both the construction path and the validated path. The static block builds the
 * expected schema from two natively created persisted properties instead of a builder.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import helpers.ProxyHelpers;

public class com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy extends DrawerNotificationId implements RealmObjectProxy {

    public ProxyState proxyState;
    /**
     * Cast from the context's column info, so a context carrying a different type makes the inject
     * call fail with ClassCastException.
     */
    public P2 columnInfo;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;


    
    /**
     * proxyState must already be set by the time this body runs, since the field has no
     * initializer.
     */
    public com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (P2) context.columnInfo;
        this.proxyState = new ProxyState(this);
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
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    /**
     * During construction, sets of id are dropped before acceptDefaultValue is even checked; any
     * later set throws the exception built by ProxyHelpers.
     */
    @Override
    public final void realmSet$id(int value) {
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field 'id' cannot be changed after object was created.
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$guid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.f);
    }

    @Override
    public final void realmSet$guid(String value) {
        // while the object is still being created, only accepted default values are written to the table
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // guid is non-nullable: a null default throws only when defaults are accepted, because
            // the earlier return skips this check otherwise.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'guid' to null.");
            }
            row.getTable().v(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // Checked after realm validation and before the write, so a rejected null leaves the row
        // untouched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'guid' to null.");
        }
        proxyState.row.setString(columnInfo.f, value);
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For id 3 and guid g1, the result is DrawerNotificationId = proxy[{id:3},{guid:g1}].
        StringBuilder stringBuilder = new StringBuilder("DrawerNotificationId = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{guid:");
            stringBuilder.append(realmGet$guid());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The hash combines realm path, table name and object key, starting from 17 and
        // multiplying by 31 at each step.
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
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact proxy class, then matching path, frozen state, version ID,
        // table name and object key.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy aDrawerNotificationId = (com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aDrawerNotificationId.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aDrawerNotificationId.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getObjectKey() != aDrawerNotificationId.proxyState.row.getObjectKey()) return false;

    return true;
    }

    static {
        // Sized for exactly two persisted properties and no computed ones; each slot holds the
        // long returned by nativeCreatePersistedProperty.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // id passes true as its fourth argument and guid passes false; both pass false last.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("guid", "", Property.a(RealmFieldType.STRING, true), false,
                false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "DrawerNotificationId", false, null);
        // Properties are attached only after both have been created, and the same info object is
        // then published as expectedObjectSchemaInfo.
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

}
