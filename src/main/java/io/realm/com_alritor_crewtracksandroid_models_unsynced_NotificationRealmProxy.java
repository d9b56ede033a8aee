/*
 * Backs a Notification model object with a row in a Realm table, so each realmGet$ accessor reads
 * the row live and each realmSet$ writes back to it. The static block builds the eight-property
 * Notification schema once per class load. realm$injectObjectContext then copies the current
 * object context into a_3 and b, and every accessor, equals and hashCode goes through those two
 * fields. Setters branch on b.underConstruction: during creation they write through the row's
 * table by object key, and afterwards they validate the Realm and write on the row. Identity rests
 * on Realm path, table name and object key, never on field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.unsynced.Notification;

import io.realm.internal.OsMap;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public class com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy extends Notification implements RealmObjectProxy {

    /**
     * Built once in the static block below and shared by every instance of this proxy class.
     */
    public static final OsObjectSchemaInfo d;

    static {
        // The 8 matches the properties added below: seven through b and message_payload through
        // the manual append.
        OsObjectSchemaInfo.Builder scalarPropertyBuilder = new OsObjectSchemaInfo.Builder("Notification", 8);
        scalarPropertyBuilder.b("guid", RealmFieldType.STRING, true, true);
        scalarPropertyBuilder.b("removed_by_user_timestamp", RealmFieldType.DATE, false, false);
        scalarPropertyBuilder.b("seen_state_timestamp", RealmFieldType.DATE, false, false);
        scalarPropertyBuilder.b("read_state_timestamp", RealmFieldType.DATE, false, false);
        // the dictionary property is appended to the builder's persisted-property array directly
        final long messagePayloadProperty = Property.nativeCreatePersistedProperty("message_payload", "",
                Property.a(RealmFieldType.STRING_TO_STRING_MAP, false), false, false);
        final int count = scalarPropertyBuilder.F;
        ((long[]) scalarPropertyBuilder.M)[count] = messagePayloadProperty;
        scalarPropertyBuilder.F = count + 1;
        scalarPropertyBuilder.b("id", RealmFieldType.INTEGER, false, true);
        scalarPropertyBuilder.b("created", RealmFieldType.INTEGER, false, true);
        scalarPropertyBuilder.b("modified", RealmFieldType.INTEGER, false, true);
        d = scalarPropertyBuilder.build();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early when b is already set keeps the first binding, so a second call cannot
        // replace the row this proxy points at.
        if (this.b != null) {
            return;
        }
        // Copies columnInfo, realm, row, acceptDefaultValue and excludeFields out of the shared
        // context object, so later accessors read only this proxy's own fields.
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.a_3 = (R2_2) realmObjectContext.columnInfo;
        final ProxyState proxyState = new ProxyState(this);
        (this.b = proxyState).realm = realmObjectContext.realm;
        this.b.row = realmObjectContext.row;
        this.b.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        this.b.excludeFields = realmObjectContext.excludeFields;
    }

    
    /**
     * Set from the context's columnInfo; its fields e through l are passed as the column argument
     * to every row and table call below.
     */
    public R2_2 a_3;
    /**
     * Null until realm$injectObjectContext runs, yet every accessor, equals, hashCode and the
     * constructor dereference it.
     */
    public ProxyState b;
    
    @Override
    public final ProxyState realmGet$proxyState() {
        return this.b;
    }


    @Override
    public final String realmGet$guid() {
        this.b.realm.checkIfValid();
        return this.b.row.getString(this.a_3.e);
    }

    @Override
    public final void realmSet$guid(String value) {
        // the primary key can only be assigned while the object is being created
        if (!this.b.underConstruction) {
            throw helpers.ProxyHelpers.primaryKeyChangeException(this.b.realm, "Primary key field 'guid' cannot be changed after object was created.");
        }
    }
    @Override
    public final Date realmGet$removed_by_user_timestamp() {
        this.b.realm.checkIfValid();
        // isNull is tested first, so an unset date comes back as null instead of being passed to
        // getDate.
        if (this.b.row.isNull(this.a_3.f)) {
            return null;
        }
        return this.b.row.getDate(this.a_3.f);
    }

    @Override
    public final void realmSet$removed_by_user_timestamp(Date value) {
        final ProxyState proxyState = this.b;
        // During creation, a false acceptDefaultValue drops the value. Otherwise it is written
        // through the table by object key, with u called for null and r for a Date.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(this.a_3.f, row.getObjectKey());
            }
            else {
                row.getTable().r(this.a_3.f, row.getObjectKey(), value);
            }
        }
        else {
            // After creation the Realm is validated first, then the row itself takes setNull for
            // null or setDate for a value.
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.b.row.setNull(this.a_3.f);
            }
            else {
                this.b.row.setDate(this.a_3.f, value);
            }
        }
    }
    @Override
    public final Date realmGet$seen_state_timestamp() {
        this.b.realm.checkIfValid();
        if (this.b.row.isNull(this.a_3.g)) {
            return null;
        }
        return this.b.row.getDate(this.a_3.g);
    }

    @Override
    public final void realmSet$seen_state_timestamp(Date value) {
        final ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(this.a_3.g, row.getObjectKey());
            }
            else {
                row.getTable().r(this.a_3.g, row.getObjectKey(), value);
            }
        }
        else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.b.row.setNull(this.a_3.g);
            }
            else {
                this.b.row.setDate(this.a_3.g, value);
            }
        }
    }
    @Override
    public final Date realmGet$read_state_timestamp() {
        this.b.realm.checkIfValid();
        if (this.b.row.isNull(this.a_3.h)) {
            return null;
        }
        return this.b.row.getDate(this.a_3.h);
    }

    @Override
    public final void realmSet$read_state_timestamp(Date value) {
        final ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(this.a_3.h, row.getObjectKey());
            }
            else {
                row.getTable().r(this.a_3.h, row.getObjectKey(), value);
            }
        }
        else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.b.row.setNull(this.a_3.h);
            }
            else {
                this.b.row.setDate(this.a_3.h, value);
            }
        }
    }
    @Override
    public final RealmDictionary realmGet$message_payload() {
        this.b.realm.checkIfValid();
        // The RealmDictionary is built on first read and kept in c, so later calls return the same
        // wrapper without fetching the value map again.
        final RealmDictionary messagePayload = this.c;
        if (messagePayload != null) {
            return messagePayload;
        }
        final OsMap valueMap = this.b.row.getValueMap(this.a_3.i, RealmFieldType.STRING_TO_STRING_MAP);
        return this.c = new RealmDictionary(this.b.realm, valueMap);
    }

    /**
     * Cache for realmGet$message_payload; null until the first read.
     */
    public RealmDictionary c;
    @Override
    public final void realmSet$message_payload(RealmDictionary value) {
        final ProxyState proxyState = this.b;
        // During creation the dictionary is skipped when defaults are not accepted or when
        // message_payload is listed in excludeFields. In every other case, including after
        // creation, control falls through to the write below.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("message_payload")) {
                return;
            }
        }
        this.b.realm.checkIfValid();
        final OsMap osMap = this.b.row.getValueMap(this.a_3.i, RealmFieldType.STRING_TO_STRING_MAP);
        // A null value returns only after the map has been fetched, leaving the stored entries as
        // they are.
        if (value == null) {
            return;
        }
        osMap.a();
        // Each entry is cast to a String key and String value and passed to osMap.l, so a source
        // holding {"a":"1","b":"2"} makes two l calls; a non-String entry throws
        // ClassCastException.
        for (final Map.Entry entry : (Set<Map.Entry>) value.c.entrySet()) {
            osMap.l((String) entry.getKey(), (String) entry.getValue());
        }
    }
    @Override
    public final long realmGet$id() {
        this.b.realm.checkIfValid();
        return this.b.row.getLong(this.a_3.j);
    }

    @Override
    public final void realmSet$id(long value) {
        final ProxyState proxyState = this.b;
        // Unlike the date setters there is no null branch, because a primitive long cannot be
        // null; during creation t on the table writes it by object key.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(this.a_3.j, row.getObjectKey(), value);
        }
        else {
            proxyState.realm.checkIfValid();
            this.b.row.setLong(this.a_3.j, value);
        }
    }
    @Override
    public final long realmGet$created() {
        this.b.realm.checkIfValid();
        return this.b.row.getLong(this.a_3.k);
    }

    @Override
    public final void realmSet$created(long value) {
        final ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(this.a_3.k, row.getObjectKey(), value);
        }
        else {
            proxyState.realm.checkIfValid();
            this.b.row.setLong(this.a_3.k, value);
        }
    }
    @Override
    public final long realmGet$modified() {
        this.b.realm.checkIfValid();
        return this.b.row.getLong(this.a_3.l);
    }

    @Override
    public final void realmSet$modified(long value) {
        final ProxyState proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(this.a_3.l, row.getObjectKey(), value);
        }
        else {
            proxyState.realm.checkIfValid();
            this.b.row.setLong(this.a_3.l, value);
        }
    }

    
    @Override
    public final boolean equals(final Object o) {
        // Two proxies are equal only when they share Realm path (null matching null), frozen
        // state, version ID, table name and object key. For example, the same row read from a
        // frozen Realm and from a live one compares unequal.
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this one.
        if (o != null && this.getClass() == o.getClass()) {
            final com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy other = (com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy)o;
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
            // Version IDs must match, so one row seen at two different Realm versions is not equal
            // to itself.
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
            // With Realm and table already matched, the object key alone decides.
            return this.b.row.getObjectKey() == other.b.row.getObjectKey();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes only path, table name and object key, all of which equals requires to match, so
        // equal proxies always hash alike; frozen state and version are left out.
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
        // With null path and table name and object key 5: (0 + 527) * 31 = 16337, then 16337 * 31
        // = 506447, plus 5 gives 506452.
        int hashCode3 = (hashCode2 + 527) * 31;
        if (name != null) {
            hashCode = name.hashCode();
        }
        // The 64-bit key is folded by XOR of its high and low halves, so key 4294967297 (high 1,
        // low 1) contributes 0.
        return (hashCode3 + hashCode) * 31 + (int)(objectKey ^ objectKey >>> 32);
    }


    
    @Override
    public final String toString() {
        // Validity is checked first because every getter below reads through the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Notification = proxy[");
        sb.append("{guid:");
        sb.append(this.realmGet$guid());
        sb.append("}");
        sb.append(",");
        sb.append("{removed_by_user_timestamp:");
        // Each date getter runs twice, once for the null test and once to append.
        sb.append((this.realmGet$removed_by_user_timestamp() != null) ? this.realmGet$removed_by_user_timestamp() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{seen_state_timestamp:");
        sb.append((this.realmGet$seen_state_timestamp() != null) ? this.realmGet$seen_state_timestamp() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{read_state_timestamp:");
        sb.append((this.realmGet$read_state_timestamp() != null) ? this.realmGet$read_state_timestamp() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{message_payload:");
        sb.append("RealmDictionary");
        sb.append("<");
        sb.append("String");
        sb.append(">");
        // The dictionary shows only its type and a bracketed size, e.g.
        // RealmDictionary<String>[3], never its keys or values.
        sb.append("[").append(this.realmGet$message_payload().c.size()).append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{id:");
        sb.append(this.realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{created:");
        sb.append(this.realmGet$created());
        sb.append("}");
        sb.append(",");
        sb.append("{modified:");
        sb.append(this.realmGet$modified());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
    public com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy() {
        // Dereferences b, so realm$injectObjectContext must already have set it when this body
        // runs, or a NullPointerException follows.
        this.b.setConstructionFinished();
    }
    
}
