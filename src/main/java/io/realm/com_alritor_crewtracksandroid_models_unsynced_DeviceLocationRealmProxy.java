/*
 * Backs a DeviceLocation with a database row rather than its own fields: each getter and setter
 * reads or writes the row in proxyState at the column held in columnInfo.
 * realm$injectObjectContext sets both once from BaseRealm.objectContext, and every accessor needs
 * that done first. While the object is under construction, setters write only when default values
 * are accepted; afterwards they check that the realm is still valid before writing. hashCode and
 * equals identify the object by realm path, table name and object key, and the static block lists
 * the seven columns the table is expected to hold.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.unsynced.DeviceLocation;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

public class com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy extends DeviceLocation implements RealmObjectProxy {

    public ProxyState proxyState;
    /**
     * Supplies the column index passed with each row read or write; it is cast from the context's
     * columnInfo, so a context carrying another type makes the inject call fail with
     * ClassCastException.
     */
    public N2_2 columnInfo;

    
    /**
     * Requires proxyState to be set already: the field has no initializer, so only work done
     * during the superclass constructor can have set it. Marking construction finished moves every
     * setter from the default-value path to the validated path.
     */
    public com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // The early return makes repeated calls harmless and keeps the first context's realm and
        // row from being replaced.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (N2_2) context.columnInfo;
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
    public final int realmGet$user_id() {
        proxyState.realm.checkIfValid();
        // The column is read as a long and cast to int, so only its low 32 bits are kept.
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$user_id(int value) {
        // while the object is still being created, only accepted default values are written to the table
        if (proxyState.underConstruction) {
            // When defaults are not accepted, the write is skipped entirely and the value is
            // dropped without error.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Writes through the table with the row's object key instead of the row setter, and
            // without the realm validity check used after construction.
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.e, value);
    }

    @Override
    public final int realmGet$device_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public final void realmSet$device_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.f, value);
    }

    @Override
    public final String realmGet$event() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.g);
    }

    @Override
    public final void realmSet$event(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // event is nullable: a null default goes to the table's separate null write, and any
            // other value goes to the string write.
            if (value == null) {
                row.getTable().u(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.g, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.g);
        } else {
            proxyState.row.setString(columnInfo.g, value);
        }
    }

    @Override
    public final String realmGet$datetime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    @Override
    public final void realmSet$datetime(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // datetime rejects null on both paths; here the check comes after acceptDefaultValue,
            // so a null default is silently ignored when defaults are not accepted.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'datetime' to null.");
            }
            row.getTable().v(columnInfo.h, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // Checked before the write, so a rejected null leaves the row unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'datetime' to null.");
        }
        proxyState.row.setString(columnInfo.h, value);
    }

    @Override
    public final double realmGet$latitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.i);
    }

    @Override
    public final void realmSet$latitude(double value) {
        // Doubles follow the same two paths as the integer setters, with no null case because the
        // parameter is primitive.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().s(columnInfo.i, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.i, value);
    }

    @Override
    public final double realmGet$longitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.j);
    }

    @Override
    public final void realmSet$longitude(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().s(columnInfo.j, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.j, value);
    }

    @Override
    public final double realmGet$accuracy() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.k);
    }

    @Override
    public final void realmSet$accuracy(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().s(columnInfo.k, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.k, value);
    }

    @Override
    public final String toString() {
        // An invalid object gets a fixed marker, so the getters are never called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For user_id 5, device_id 2, event null, datetime D, latitude 1.5, longitude 2.5 and
        // accuracy 10.0, the result is DeviceLocation =
        // proxy[{user_id:5},{device_id:2},{event:null},{datetime:D},{latitude:1.5},{longitude:2.5},{accuracy:10.0}].
        StringBuilder stringBuilder = new StringBuilder("DeviceLocation = proxy[");
        {
            stringBuilder.append("{user_id:");
            stringBuilder.append(realmGet$user_id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{device_id:");
            stringBuilder.append(realmGet$device_id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{event:");
            // event is the only nullable field read here, so it is the only one guarded.
            stringBuilder.append(realmGet$event() != null ? realmGet$event() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{datetime:");
            stringBuilder.append(realmGet$datetime());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{latitude:");
            stringBuilder.append(realmGet$latitude());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{longitude:");
            stringBuilder.append(realmGet$longitude());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{accuracy:");
            stringBuilder.append(realmGet$accuracy());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Hashes identity, not field values: the same row in the same realm path keeps its hash
        // after its fields change.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 4294967298 (2^32 + 2) gives 2 XOR 1 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class matches, so a plain DeviceLocation is never equal to this
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy aDeviceLocation = (com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aDeviceLocation.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Equality needs matching path, frozen state, version, table name and object key. Version
        // and frozen state are left out of hashCode, and it stays consistent because equal objects
        // still share path, table and key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aDeviceLocation.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getObjectKey() != aDeviceLocation.proxyState.row.getObjectKey()) return false;

    return true;
    }

    /**
     * Column layout the DeviceLocation table is expected to have, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The count 7 matches the seven columns added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceLocation", 7);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("user_id", integerType, false, true);
        builder.b("device_id", integerType, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        // event is the only column whose last flag is false, and its setter is the only one here
        // that accepts null.
        builder.b("event", stringType, false, false);
        builder.b("datetime", stringType, false, true);
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        builder.b("latitude", doubleType, false, true);
        builder.b("longitude", doubleType, false, true);
        builder.b("accuracy", doubleType, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

}
