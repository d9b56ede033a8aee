/*
 * Backs a PdfAutofillMeta model object with a Realm row holding a String key fsKey and a boolean
 * hasAutofillFields. The static block registers both properties directly on a new
 * OsObjectSchemaInfo, without a builder. realm$injectObjectContext fills a_3 and b from the
 * current object context, and the accessors read and write the row through them. During creation
 * setters write through the table by object key, and afterwards they write on the row. equals and
 * hashCode identify an object by Realm path, table name and object key rather than by field
 * values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

public class com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy extends PdfAutofillMeta implements RealmObjectProxy {

    public static final OsObjectSchemaInfo c;

    static {
        // One slot per property; the handles from nativeCreatePersistedProperty are passed
        // together to nativeAddProperties in this order.
        final long[] properties = new long[2];
        properties[0] = Property.nativeCreatePersistedProperty("fsKey", "", Property.a(RealmFieldType.STRING, true), true, false);
        properties[1] = Property.nativeCreatePersistedProperty("hasAutofillFields", "", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PdfAutofillMeta", false, null);
        final long[] array = new long[0];
        OsObjectSchemaInfo.nativeAddProperties(info.c, properties, array);
        c = info;
    }

    @Override
    public final void realm$injectObjectContext() {
        // A non-null b means the context was injected before, so this keeps the first binding.
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.a_3 = (T2_2) realmObjectContext.columnInfo;
        final ProxyState proxyState = new ProxyState(this);
        (this.b = proxyState).realm = realmObjectContext.realm;
        this.b.row = realmObjectContext.row;
        this.b.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        this.b.excludeFields = realmObjectContext.excludeFields;
    }

    
    public T2_2 a_3;
    public ProxyState b;
    
    @Override
    public final ProxyState realmGet$proxyState() {
        return this.b;
    }


    @Override
    public final String realmGet$fsKey() {
        this.b.realm.checkIfValid();
        return this.b.row.getString(this.a_3.e);
    }

    @Override
    public final void realmSet$fsKey(String value) {
        // the primary key can only be assigned while the object is being created
        if (!this.b.underConstruction) {
            throw helpers.ProxyHelpers.primaryKeyChangeException(this.b.realm, "Primary key field 'fsKey' cannot be changed after object was created.");
        }
    }
    @Override
    public final boolean realmGet$hasAutofillFields() {
        this.b.realm.checkIfValid();
        // Returned as a primitive boolean, so unlike the date getters of other models there is no
        // null branch.
        return this.b.row.getBoolean(this.a_3.f);
    }

    @Override
    public final void realmSet$hasAutofillFields(boolean value) {
        final ProxyState proxyState = this.b;
        // During creation, a false acceptDefaultValue drops the value; otherwise q on the row's
        // table writes it by object key. After creation the Realm is validated and setBoolean
        // writes on the row.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().q(this.a_3.f, row.getObjectKey(), value);
        }
        else {
            proxyState.realm.checkIfValid();
            this.b.row.setBoolean(this.a_3.f, value);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Equal only with matching path (null matching null), frozen state, version ID, table name
        // and object key; the fsKey and hasAutofillFields values are never compared.
        if (o != null && this.getClass() == o.getClass()) {
            final com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy other = (com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy)o;
            final BaseRealm realm = this.b.realm;
            final BaseRealm realm2 = other.b.realm;
            final String path = realm.getPath();
            final String path2 = realm2.getPath();
            if (path != null) {
                if (!path.equals(path2)) {
                    return false;
                }
            }
            else if (path2 != null) {
                return false;
            }
            if (realm.isFrozen() != realm2.isFrozen()) {
                return false;
            }
            if (!realm.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
                return false;
            }
            final String name = this.b.row.getTable().k();
            final String name2 = other.b.row.getTable().k();
            if (name != null) {
                if (!name.equals(name2)) {
                    return false;
                }
            }
            else if (name2 != null) {
                return false;
            }
            return this.b.row.getObjectKey() == other.b.row.getObjectKey();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Frozen state and version are left out, and equals requires the three mixed values to
        // match, so equal proxies hash alike.
        final String path = this.b.realm.getPath();
        final String name = this.b.row.getTable().k();
        final long objectKey = this.b.row.getObjectKey();
        int hashCode = 0;
        int hashCode2;
        if (path != null) {
            hashCode2 = path.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // Result is ((pathHash + 527) * 31 + nameHash) * 31 + folded key. For pathHash 1, nameHash
        // 2 and key 3: 528 * 31 = 16368, plus 2 is 16370, times 31 is 507470, plus 3 gives 507473.
        int hashCode3 = (hashCode2 + 527) * 31;
        if (name != null) {
            hashCode = name.hashCode();
        }
        return (hashCode3 + hashCode) * 31 + (int)(objectKey ^ objectKey >>> 32);
    }

    
    @Override
    public final String toString() {
        // Invalid objects print a fixed text, since both getters below read through the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("PdfAutofillMeta = proxy[");
        sb.append("{fsKey:");
        sb.append(this.realmGet$fsKey());
        sb.append("}");
        sb.append(",");
        sb.append("{hasAutofillFields:");
        sb.append(this.realmGet$hasAutofillFields());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
    public com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy() {
        // Needs b already set by realm$injectObjectContext, or this line throws
        // NullPointerException.
        this.b.setConstructionFinished();
    }
    
}
