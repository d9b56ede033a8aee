/*
 * Backs a DownloadMeta with a database row, routing each getter and setter through the row in
 * proxyState at the column given by columnInfo, both set once by realm$injectObjectContext.
 * document_id is the primary key, and no value can be set for it through this proxy: the value is
 * ignored during construction and an exception is thrown afterwards. The other fields are
 * booleans, one of them nullable. They are written straight to the table while under construction
 * when defaults are accepted, and through the validated row afterwards. hashCode and equals work
 * from realm path, table name and object key, and the static block lists the four expected
 * columns.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.unsynced.DownloadMeta;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import helpers.ProxyHelpers;

public class com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy extends DownloadMeta implements RealmObjectProxy {

    public ProxyState proxyState;
    public O2_2 columnInfo;

    
    /**
     * proxyState has no initializer, so it must be set during the superclass constructor before
     * this runs; after this call, setters leave the construction path.
     */
    public com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call binds this proxy to a context.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (O2_2) context.columnInfo;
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
    public final int realmGet$document_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    /**
     * Any call after construction throws, whatever the value, even one equal to the current key;
     * ProxyHelpers builds the exception and it is thrown here.
     */
    @Override
    public final void realmSet$document_id(int value) {
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field 'document_id' cannot be changed after object was created.
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'document_id' cannot be changed after object was created.");
    }

    @Override
    public final boolean realmGet$explicitlyDeleted() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.f);
    }

    @Override
    public final void realmSet$explicitlyDeleted(boolean value) {
        // while the object is still being created, only accepted default values are written to the table
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Booleans go straight to the table by object key during construction, bypassing the
            // realm validity check.
            row.getTable().q(columnInfo.f, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.f, value);
    }

    @Override
    public final boolean realmGet$noSpaceWarningShown() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.g);
    }

    @Override
    public final void realmSet$noSpaceWarningShown(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.g, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.g, value);
    }

    @Override
    public final Boolean realmGet$explicitlyDownloadedAfterThreshold() {
        proxyState.realm.checkIfValid();
        // The null check must come first, so that a null cell yields null instead of a plain
        // boolean read.
        if (proxyState.row.isNull(columnInfo.h)) {
            return null;
        }
        return proxyState.row.getBoolean(columnInfo.h);
    }

    @Override
    public final void realmSet$explicitlyDownloadedAfterThreshold(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // A null default takes the table's separate null write, so the boxed value is unboxed
            // only when it is non-null.
            if (value == null) {
                row.getTable().u(columnInfo.h, row.getObjectKey());
                return;
            }
            row.getTable().q(columnInfo.h, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // Unboxing happens only in the else branch, so null never reaches setBoolean.
        if (value == null) {
            proxyState.row.setNull(columnInfo.h);
        } else {
            proxyState.row.setBoolean(columnInfo.h, value);
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With document_id 12, explicitlyDeleted false, noSpaceWarningShown true and a null
        // threshold flag, this yields DownloadMeta =
        // proxy[{document_id:12},{explicitlyDeleted:false},{noSpaceWarningShown:true},{explicitlyDownloadedAfterThreshold:null}].
        StringBuilder stringBuilder = new StringBuilder("DownloadMeta = proxy[");
        {
            stringBuilder.append("{document_id:");
            stringBuilder.append(realmGet$document_id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{explicitlyDeleted:");
            stringBuilder.append(realmGet$explicitlyDeleted());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{noSpaceWarningShown:");
            stringBuilder.append(realmGet$noSpaceWarningShown());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{explicitlyDownloadedAfterThreshold:");
            stringBuilder.append(realmGet$explicitlyDownloadedAfterThreshold() != null ? realmGet$explicitlyDownloadedAfterThreshold() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Same identity hash as DeviceLocation's proxy: realm path, table name and object key, so
        // changing a flag never changes the hash.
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
        // Requires the exact same proxy class, then compares path, frozen state, version, table
        // name and object key, returning false at the first mismatch.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy aDownloadMeta = (com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aDownloadMeta.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aDownloadMeta.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getObjectKey() != aDownloadMeta.proxyState.row.getObjectKey()) return false;

    return true;
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Four columns, matching the four calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DownloadMeta", 4);
        // document_id alone passes true as its first flag, and its setter is the only one here
        // that refuses every change.
        builder.b("document_id", RealmFieldType.INTEGER, true, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("explicitlyDeleted", booleanType, false, true);
        builder.b("noSpaceWarningShown", booleanType, false, true);
        // The last flag is false only for the nullable Boolean, as with event in DeviceLocation.
        builder.b("explicitlyDownloadedAfterThreshold", booleanType, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

}
