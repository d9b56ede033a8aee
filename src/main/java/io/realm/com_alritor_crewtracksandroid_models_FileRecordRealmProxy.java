/*
 * Binds the FileRecord model to a database table of seventeen fields: each realmGet$/realmSet$
 * pair reads or writes one column of the row held in proxyState, indexed by a column key kept in
 * columnInfo. createColumnInfo fills those keys from the open realm's schema. copyOrUpdate, insert
 * and createOrUpdateUsingJsonObject move data from plain objects or JSON into the table, and
 * createDetachedCopy moves it back out into a plain FileRecord. A proxy gets its realm, row and
 * column keys only from the thread-local BaseRealm.objectContext, so callers set that context,
 * construct the proxy, then clear it. The id field is the lookup key for updates and the duplicate
 * check for inserts.
 */
package io.realm;

import helpers.ProxyHelpers;

import com.alritor.crewtracksandroid.models.FileRecord;

import dates.DateUtils2;

import io.realm.internal.OsObject;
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
 * Extends FileRecord so callers can treat it as the model, while every accessor is overridden to
 * go to the database row instead of plain fields. Equality and hashing use realm path, table and
 * object key, not field values.
 */
public class com_alritor_crewtracksandroid_models_FileRecordRealmProxy extends FileRecord
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and not changed afterwards. It lists the same seventeen
     * field names, in the same order, that createColumnInfo resolves.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Taken from the thread's object context in realm$injectObjectContext by a plain cast, not a
     * copy. Every accessor indexes the row with one of its members.
     */
    public s1_2 columnInfo;
    /**
     * Carries the realm, row, acceptDefaultValue flag, exclude list and the underConstruction
     * state that every setter tests. It stays null until realm$injectObjectContext runs.
     */
    public ProxyState<FileRecord> proxyState;

    static {
        // Seventeen entries follow, each giving a field name, its RealmFieldType and two boolean
        // flags; only id passes true as the first flag. The second flag is true for the fields
        // held as primitives and for fs_key and timestamp, whose setters refuse null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FileRecord", 17);
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        builder.b("user_id", RealmFieldType.INTEGER, false, false);
        builder.b("schedule_id", RealmFieldType.INTEGER, false, false);
        builder.b("fs_key", RealmFieldType.STRING, false, true);
        builder.b("timestamp", RealmFieldType.DATE, false, true);
        builder.b("type", RealmFieldType.INTEGER, false, true);
        builder.b("size", RealmFieldType.INTEGER, false, true);
        builder.b("uploaded", RealmFieldType.BOOLEAN, false, true);
        builder.b("deleted", RealmFieldType.BOOLEAN, false, true);
        builder.b("location", RealmFieldType.STRING, false, false);
        builder.b("location_accuracy", RealmFieldType.DOUBLE, false, false);
        builder.b("created_in_app", RealmFieldType.BOOLEAN, false, false);
        builder.b("original_date", RealmFieldType.DATE, false, false);
        builder.b("original_date_timezone", RealmFieldType.STRING, false, false);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        builder.b("localUploaded", RealmFieldType.BOOLEAN, false, true);
        builder.b("available", RealmFieldType.BOOLEAN, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * The body dereferences proxyState at once, so it relies on realm$injectObjectContext having
     * filled it first. copyOrUpdate sets BaseRealm.objectContext before each construction and
     * clears it afterwards so that context is there to read.
     */
    public com_alritor_crewtracksandroid_models_FileRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls realm, row, column info and import settings from the thread-local object context. The
     * early return makes this a one-time step: once proxyState exists, later calls leave the proxy
     * bound to its first row even if the context now describes another.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with column info of this model's type; any other
        // type here fails with ClassCastException.
        this.columnInfo = (s1_2) context.columnInfo;
        ProxyState<FileRecord> state = new ProxyState<FileRecord>(this);
        this.proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    /**
     * Every getter first calls checkIfValid on the realm, so a stale realm is rejected before the
     * row is read. The stored long is narrowed to int: a stored 4294967301 (2^32 + 5) reads back
     * as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$organization_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    /**
     * Setters share one pattern with three outcomes. Outside construction, the realm is checked
     * and the row written directly. During construction with acceptDefaultValue set, the value
     * goes through the row's table using the row's object key. During construction without
     * acceptDefaultValue, the value is dropped and the row keeps what it has.
     */
    @Override
    public final void realmSet$organization_id(int value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.e, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.e, row.getObjectKey(), value);
        }
    }

    /**
     * Nullable integer column: a null cell gives null rather than 0, and a stored value is
     * narrowed to int as for organization_id.
     */
    @Override
    public final Integer realmGet$user_id() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.f)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    /**
     * A null value clears the cell instead of storing 0, on the live and the construction path
     * alike. Other values are unboxed with intValue, so a null argument never reaches unboxing.
     */
    @Override
    public final void realmSet$user_id(Integer value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.f);
            } else {
                this.proxyState.row.setLong(columnInfo.f, value.intValue());
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.f, row.getObjectKey());
            } else {
                row.getTable().t(columnInfo.f, row.getObjectKey(), value.intValue());
            }
        }
    }

    /**
     * Same null check and int narrowing as realmGet$user_id, on the key held in columnInfo.g.
     */
    @Override
    public final Integer realmGet$schedule_id() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.g)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.g);
    }

    /**
     * Same null handling as realmSet$user_id: null clears the cell, anything else is unboxed and
     * stored.
     */
    @Override
    public final void realmSet$schedule_id(Integer value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.g);
            } else {
                this.proxyState.row.setLong(columnInfo.g, value.intValue());
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.g, row.getObjectKey());
            } else {
                row.getTable().t(columnInfo.g, row.getObjectKey(), value.intValue());
            }
        }
    }

    /**
     * No isNull check is made here. The setter refuses null, so the value is returned as the row
     * holds it.
     */
    @Override
    public final String realmGet$fs_key() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    /**
     * The null check is repeated in both branches, so a null fs_key is refused on a live object
     * and during construction with defaults accepted. During construction without
     * acceptDefaultValue, even null is dropped without an error.
     */
    @Override
    public final void realmSet$fs_key(String value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fs_key' to null.");
            }
            this.proxyState.row.setString(columnInfo.h, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fs_key' to null.");
            }
            row.getTable().v(columnInfo.h, row.getObjectKey(), value);
        }
    }

    /**
     * Returns the stored Date without an isNull check; as with fs_key, the setter refuses null.
     */
    @Override
    public final Date realmGet$timestamp() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.i);
    }

    /**
     * Same rules as realmSet$fs_key: null throws IllegalArgumentException on both writing paths
     * and is ignored only when construction is under way without acceptDefaultValue.
     */
    @Override
    public final void realmSet$timestamp(Date value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            this.proxyState.row.setDate(columnInfo.i, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            row.getTable().r(columnInfo.i, row.getObjectKey(), value);
        }
    }

    /**
     * Narrowed from long like organization_id, so any int written by the setter reads back
     * unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$type() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.j);
    }

    @Override
    public final void realmSet$type(int value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.j, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.j, row.getObjectKey(), value);
        }
    }

    /**
     * Same narrowing as realmGet$type; a negative size written by the setter reads back negative,
     * since no range check is made.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$size() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.k);
    }

    @Override
    public final void realmSet$size(int value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.k, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().t(columnInfo.k, row.getObjectKey(), value);
        }
    }

    /**
     * Non-nullable boolean read straight from the row after the validity check.
     */
    @Override
    public final boolean realmGet$uploaded() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.l);
    }

    /**
     * A primitive argument cannot be null, so there is no null branch; otherwise it follows the
     * three-outcome rule of realmSet$organization_id.
     */
    @Override
    public final void realmSet$uploaded(boolean value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(columnInfo.l, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.l, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$deleted() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.m);
    }

    /**
     * Same shape as realmSet$uploaded, on the key in columnInfo.m.
     */
    @Override
    public final void realmSet$deleted(boolean value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(columnInfo.m, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.m, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$location() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.n);
    }

    /**
     * Unlike fs_key, null is accepted here and clears the cell on both the live and the
     * construction path.
     */
    @Override
    public final void realmSet$location(String value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.n);
            } else {
                this.proxyState.row.setString(columnInfo.n, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.n, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.n, row.getObjectKey(), value);
            }
        }
    }

    /**
     * A null cell yields null; otherwise the stored double is boxed on return.
     */
    @Override
    public final Double realmGet$location_accuracy() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.o)) {
            return null;
        }
        return proxyState.row.getDouble(columnInfo.o);
    }

    /**
     * Null is routed to setNull first, so the later setDouble only ever unboxes a non-null Double.
     */
    @Override
    public final void realmSet$location_accuracy(Double value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.o);
            } else {
                this.proxyState.row.setDouble(columnInfo.o, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.o, row.getObjectKey());
            } else {
                row.getTable().s(columnInfo.o, row.getObjectKey(), value);
            }
        }
    }

    /**
     * Three possible results: null when the cell is empty, else true or false, because isNull is
     * tested before getBoolean.
     */
    @Override
    public final Boolean realmGet$created_in_app() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.p)) {
            return null;
        }
        return proxyState.row.getBoolean(columnInfo.p);
    }

    @Override
    public final void realmSet$created_in_app(Boolean value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.p);
            } else {
                this.proxyState.row.setBoolean(columnInfo.p, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.p, row.getObjectKey());
            } else {
                row.getTable().q(columnInfo.p, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final Date realmGet$original_date() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.q)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.q);
    }

    /**
     * A null Date clears the cell; any other Date is stored as given, so reading it back gives the
     * same instant.
     */
    @Override
    public final void realmSet$original_date(Date value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.q);
            } else {
                this.proxyState.row.setDate(columnInfo.q, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.q, row.getObjectKey());
            } else {
                row.getTable().r(columnInfo.q, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$original_date_timezone() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.r);
    }

    /**
     * Null clears the cell as for location; any string, empty ones included, is stored as given.
     */
    @Override
    public final void realmSet$original_date_timezone(String value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(columnInfo.r);
            } else {
                this.proxyState.row.setString(columnInfo.r, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.r, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.r, row.getObjectKey(), value);
            }
        }
    }

    /**
     * The primary key is read and narrowed to int like the other integer columns.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.s);
    }

    /**
     * The id setter never writes. Outside construction it throws the exception built by
     * ProxyHelpers. During construction it returns without touching the row, even when
     * acceptDefaultValue is set. The id is written only when a row is first made, by the builder
     * in copyOrUpdate or by createRowWithPrimaryKey in insert.
     */
    @Override
    public final void realmSet$id(int value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            // Primary key cannot be modified
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final boolean realmGet$localUploaded() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.t);
    }

    /**
     * Primitive boolean, so there is no null branch; it follows the three-outcome rule of the
     * other setters.
     */
    @Override
    public final void realmSet$localUploaded(boolean value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(columnInfo.t, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.t, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$available() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.u);
    }

    /**
     * Same shape as realmSet$localUploaded, on the key in columnInfo.u.
     */
    @Override
    public final void realmSet$available(boolean value) {
        ProxyState<FileRecord> proxyState = this.proxyState;

        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(columnInfo.u, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().q(columnInfo.u, row.getObjectKey(), value);
        }
    }

    /**
     * Resolves each field name against the "FileRecord" object schema and keeps the result in one
     * member per field, e through u in declaration order (e for organization_id, s for id, u for
     * available). Every accessor, copy and insert path reads these members, so the pairing must
     * stay the same. Adding a field means a builder entry above, a line here, accessors, and steps
     * in copyOrUpdate, createDetachedCopy, insert and the JSON reader.
     */
    public static s1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        s1_2 columnInfo = new s1_2(17, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FileRecord");
        columnInfo.e = columnInfo.a("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("user_id", "user_id", objectSchemaInfo);
        columnInfo.g = columnInfo.a("schedule_id", "schedule_id", objectSchemaInfo);
        columnInfo.h = columnInfo.a("fs_key", "fs_key", objectSchemaInfo);
        columnInfo.i = columnInfo.a("timestamp", "timestamp", objectSchemaInfo);
        columnInfo.j = columnInfo.a("type", "type", objectSchemaInfo);
        columnInfo.k = columnInfo.a("size", "size", objectSchemaInfo);
        columnInfo.l = columnInfo.a("uploaded", "uploaded", objectSchemaInfo);
        columnInfo.m = columnInfo.a("deleted", "deleted", objectSchemaInfo);
        columnInfo.n = columnInfo.a("location", "location", objectSchemaInfo);
        columnInfo.o = columnInfo.a("location_accuracy", "location_accuracy", objectSchemaInfo);
        columnInfo.p = columnInfo.a("created_in_app", "created_in_app", objectSchemaInfo);
        columnInfo.q = columnInfo.a("original_date", "original_date", objectSchemaInfo);
        columnInfo.r = columnInfo.a("original_date_timezone", "original_date_timezone", objectSchemaInfo);
        columnInfo.s = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.t = columnInfo.a("localUploaded", "localUploaded", objectSchemaInfo);
        columnInfo.u = columnInfo.a("available", "available", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Makes a FileRecord managed by realm. A live proxy already in this realm is returned as is,
     * one from another thread is refused, and an object already handled in this pass comes from
     * cache. Otherwise, the row with the same id is overwritten (update true and a match found) or
     * a new row is made. Frozen proxies skip the first checks and are copied like plain objects.
     */
    public static FileRecord copyOrUpdate(Realm realm, s1_2 columnInfo, FileRecord object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Checked before the path comparison, so a proxy on another thread is refused even
                // when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // Same path and thread means the object is already backed by this realm, so it
                    // is returned without copying or caching.
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the current operation, so a
        // source reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FileRecord) cachedRealmObject;
        }

        FileRecord realmObject = null;
        // Starts as the caller's update flag and is cleared when no row holds this id, sending the
        // object down the create branch instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(FileRecord.class);
            long pkColumnKey = columnInfo.s;
            // Looks up the object's id in the primary key column; for id 42 with no row holding
            // 42, the result is Table.NO_MATCH.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set just for the constructor so the new proxy binds to the
                    // found row. The finally clears it even if construction throws, so the next
                    // construction on this thread does not see this row.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_FileRecordRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmObjectContext.clear();
                }
            }
        }

        // All seventeen values, id included, go to the builder, and nullable ones may be null.
        // updateExistingTopLevelObject then writes them onto the row found by id. The proxy made
        // above already points at that row, so its getters return the new values.
        if (canUpdate) {
            Table table = realm.schema.getTable(FileRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$organization_id());
            builder.addInteger(columnInfo.f, object.realmGet$user_id());
            builder.addInteger(columnInfo.g, object.realmGet$schedule_id());
            builder.addString(columnInfo.h, object.realmGet$fs_key());
            builder.addDate(columnInfo.i, object.realmGet$timestamp());
            builder.addInteger(columnInfo.j, object.realmGet$type());
            builder.addInteger(columnInfo.k, object.realmGet$size());
            builder.addBoolean(columnInfo.l, object.realmGet$uploaded());
            builder.addBoolean(columnInfo.m, object.realmGet$deleted());
            builder.addString(columnInfo.n, object.realmGet$location());
            builder.addDouble(columnInfo.o, object.realmGet$location_accuracy());
            builder.addBoolean(columnInfo.p, object.realmGet$created_in_app());
            builder.addDate(columnInfo.q, object.realmGet$original_date());
            builder.addString(columnInfo.r, object.realmGet$original_date_timezone());
            builder.addInteger(columnInfo.s, object.realmGet$id());
            builder.addBoolean(columnInfo.t, object.realmGet$localUploaded());
            builder.addBoolean(columnInfo.u, object.realmGet$available());

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedRealmObject1 = cache.get(object);
            if (cachedRealmObject1 != null) {
                return (FileRecord) cachedRealmObject1;
            }

            Table table = realm.schema.getTable(FileRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$organization_id());
            builder.addInteger(columnInfo.f, object.realmGet$user_id());
            builder.addInteger(columnInfo.g, object.realmGet$schedule_id());
            builder.addString(columnInfo.h, object.realmGet$fs_key());
            builder.addDate(columnInfo.i, object.realmGet$timestamp());
            builder.addInteger(columnInfo.j, object.realmGet$type());
            builder.addInteger(columnInfo.k, object.realmGet$size());
            builder.addBoolean(columnInfo.l, object.realmGet$uploaded());
            builder.addBoolean(columnInfo.m, object.realmGet$deleted());
            builder.addString(columnInfo.n, object.realmGet$location());
            builder.addDouble(columnInfo.o, object.realmGet$location_accuracy());
            builder.addBoolean(columnInfo.p, object.realmGet$created_in_app());
            builder.addDate(columnInfo.q, object.realmGet$original_date());
            builder.addString(columnInfo.r, object.realmGet$original_date_timezone());
            builder.addInteger(columnInfo.s, object.realmGet$id());
            builder.addBoolean(columnInfo.t, object.realmGet$localUploaded());
            builder.addBoolean(columnInfo.u, object.realmGet$available());

            // createNewObject adds a row holding the built values. The context is then set with
            // that row and the realm's own FileRecord column info so the constructor binds the
            // proxy to it. The pair is cached for later lookups in the same pass.
            UncheckedRow uncheckedRow = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            objectContext.set(realm, uncheckedRow, realm.schema.getColumnInfo(FileRecord.class), false, Collections.emptyList());
            realmObject = new com_alritor_crewtracksandroid_models_FileRecordRealmProxy();
            objectContext.clear();
            cache.put(object, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Copies a managed FileRecord into a plain FileRecord, field by field through the getters.
     * Each cache entry pairs a copy with a minDepth. An entry at depth 0 or less is returned as
     * is; one with a larger depth is reused and refilled, with its depth lowered to 0. Null input
     * gives null.
     */
    public static FileRecord createDetachedCopy(FileRecord realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FileRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FileRecord();
            // New copies are recorded at depth 0 before filling, so a second request for the same
            // managed object with this cache returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (FileRecord) cachedObject.object;
            }
            unmanagedObject = (FileRecord) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // The casts require a managed proxy whose realm is a Realm; passing a plain FileRecord
        // throws ClassCastException here.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Each getter on the managed object checks its realm, so the whole copy must run where
        // that realm is still valid.
        unmanagedObject.realmSet$organization_id(realmObject.realmGet$organization_id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        unmanagedObject.realmSet$schedule_id(realmObject.realmGet$schedule_id());
        unmanagedObject.realmSet$fs_key(realmObject.realmGet$fs_key());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$size(realmObject.realmGet$size());
        unmanagedObject.realmSet$uploaded(realmObject.realmGet$uploaded());
        unmanagedObject.realmSet$deleted(realmObject.realmGet$deleted());
        unmanagedObject.realmSet$location(realmObject.realmGet$location());
        unmanagedObject.realmSet$location_accuracy(realmObject.realmGet$location_accuracy());
        unmanagedObject.realmSet$created_in_app(realmObject.realmGet$created_in_app());
        unmanagedObject.realmSet$original_date(realmObject.realmGet$original_date());
        unmanagedObject.realmSet$original_date_timezone(realmObject.realmGet$original_date_timezone());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$localUploaded(realmObject.realmGet$localUploaded());
        unmanagedObject.realmSet$available(realmObject.realmGet$available());
        return unmanagedObject;
    }

    /**
     * Writes a FileRecord straight into the table without making a proxy and returns the object
     * key of its row. A live proxy already in this realm is not written again; its existing key is
     * returned. Otherwise, the id must be new: a row is created with that primary key, and the
     * cache records source object to key.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, FileRecord object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(FileRecord.class);
        long tableNativePtr = table.nativeTableRefPtr;
        s1_2 columnInfo = (s1_2) realm.schema.getColumnInfo(FileRecord.class);
        long primaryKeyColumnKey = columnInfo.s;
        Object primaryKeyValue = object.realmGet$id();
        // For id 7 with no row holding 7, the search gives NO_MATCH. createRowWithPrimaryKey then
        // makes the row and returns its key, which every following nativeSet call targets.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnKey, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, object.realmGet$id());
        } else {
            // Always throws for an already existing primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Primitive fields are written unconditionally. Boxed and object fields are written only
        // when non-null, so a null leaves that cell as the new row was created. fs_key and
        // timestamp are skipped the same way when null, even though their setters refuse null.
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$organization_id(), false);

        Number userIdValue = object.realmGet$user_id();
        if (userIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, userIdValue.longValue(), false);
        }

        Number scheduleIdValue = object.realmGet$schedule_id();
        if (scheduleIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, scheduleIdValue.longValue(), false);
        }

        String fsKeyValue = object.realmGet$fs_key();
        if (fsKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, fsKeyValue, false);
        }

        Date timestampValue = object.realmGet$timestamp();
        if (timestampValue != null) {
            // Dates are stored as epoch milliseconds from getTime, so a Date of 1000 ms is written
            // as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, timestampValue.getTime(), false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$size(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$uploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$deleted(), false);

        String locationValue = object.realmGet$location();
        if (locationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, locationValue, false);
        }

        Double location_accuracyValue = object.realmGet$location_accuracy();
        if (location_accuracyValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, location_accuracyValue, false);
        }

        Boolean created_in_appValue = object.realmGet$created_in_app();
        if (created_in_appValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, created_in_appValue, false);
        }

        Date original_dateValue = object.realmGet$original_date();
        if (original_dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.q, rowIndex, original_dateValue.getTime(), false);
        }

        String original_date_timezoneValue = object.realmGet$original_date_timezone();
        if (original_date_timezoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, original_date_timezoneValue, false);
        }
        // id is not set again here; createRowWithPrimaryKey already stored it.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$localUploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, object.realmGet$available(), false);
        return rowIndex;
    }

    /**
     * Finds or creates the object from the JSON "id" first, then applies each other key present
     * through the setters. Keys absent from the JSON leave the object's current values alone. A
     * missing "id" key is refused with IllegalArgumentException before anything is created.
     */
    public static com_alritor_crewtracksandroid_models_FileRecordRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_alritor_crewtracksandroid_models_FileRecordRealmProxy obj = null;
        if (json.has("id")) {
            if (json.isNull("id")) {
                // A JSON null id goes to realm.e0 with a null key. Any other id goes through
                // ProxyHelpers.createObjectWithPrimaryKey, which is handed the JSON and the key
                // name.
                obj = (com_alritor_crewtracksandroid_models_FileRecordRealmProxy) realm.e0(FileRecord.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_FileRecordRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, FileRecord.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Non-nullable fields given a JSON null are refused with IllegalArgumentException. The
        // throw comes after the object was obtained in the id step and after any earlier keys were
        // applied.
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                // getInt follows org.json rules: a numeric string such as "12" is taken as 12, and
                // a non-numeric value throws JSONException.
                obj.realmSet$organization_id(json.getInt("organization_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                obj.realmSet$user_id(null);
            } else {
                obj.realmSet$user_id(json.getInt("user_id"));
            }
        }
        if (json.has("schedule_id")) {
            if (json.isNull("schedule_id")) {
                obj.realmSet$schedule_id(null);
            } else {
                obj.realmSet$schedule_id(json.getInt("schedule_id"));
            }
        }
        if (json.has("fs_key")) {
            if (json.isNull("fs_key")) {
                // A null fs_key is passed to the setter rather than refused here. The setter then
                // throws IllegalArgumentException unless construction is under way without
                // acceptDefaultValue.
                obj.realmSet$fs_key(null);
            } else {
                obj.realmSet$fs_key(json.getString("fs_key"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                final Object timestamp = json.get("timestamp");
                // A string date goes through DateUtils2.parseDate. Any other value is read as epoch
                // milliseconds, so 1000 means one second after the epoch.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(DateUtils2.parseDate((String) timestamp));
                } else {
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type(json.getInt("type"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'size' to null.");
            } else {
                obj.realmSet$size(json.getInt("size"));
            }
        }
        if (json.has("uploaded")) {
            if (json.isNull("uploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploaded' to null.");
            } else {
                obj.realmSet$uploaded(json.getBoolean("uploaded"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            } else {
                obj.realmSet$deleted(json.getBoolean("deleted"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.realmSet$location(null);
            } else {
                obj.realmSet$location(json.getString("location"));
            }
        }
        if (json.has("location_accuracy")) {
            if (json.isNull("location_accuracy")) {
                obj.realmSet$location_accuracy(null);
            } else {
                // getDouble accepts JSON numbers and numeric strings; anything else throws
                // JSONException.
                obj.realmSet$location_accuracy(json.getDouble("location_accuracy"));
            }
        }
        if (json.has("created_in_app")) {
            if (json.isNull("created_in_app")) {
                obj.realmSet$created_in_app(null);
            } else {
                obj.realmSet$created_in_app(json.getBoolean("created_in_app"));
            }
        }
        if (json.has("original_date")) {
            if (json.isNull("original_date")) {
                obj.realmSet$original_date(null);
            } else {
                // Same string-or-epoch rule as timestamp: a JSON number 86400000 becomes one day
                // after the epoch.
                final Object original_date = json.get("original_date");
                if (original_date instanceof String) {
                    obj.realmSet$original_date(DateUtils2.parseDate((String) original_date));
                } else {
                    obj.realmSet$original_date(new Date(json.getLong("original_date")));
                }
            }
        }
        if (json.has("original_date_timezone")) {
            if (json.isNull("original_date_timezone")) {
                obj.realmSet$original_date_timezone(null);
            } else {
                obj.realmSet$original_date_timezone(json.getString("original_date_timezone"));
            }
        }
        if (json.has("localUploaded")) {
            if (json.isNull("localUploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localUploaded' to null.");
            } else {
                obj.realmSet$localUploaded(json.getBoolean("localUploaded"));
            }
        }
        if (json.has("available")) {
            if (json.isNull("available")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'available' to null.");
            } else {
                obj.realmSet$available(json.getBoolean("available"));
            }
        }
        // Returns the proxy from the id step, now carrying every value the JSON supplied.
        return obj;
    }

    /**
     * Returns the state object itself, not a copy; copyOrUpdate, insert and createDetachedCopy
     * read another proxy's realm and row through it.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are the same class and refer to the same row: same
     * realm path, frozen state, realm version, table string from k() and object key. Field values
     * are never compared, so two rows with identical data differ, and a plain FileRecord never
     * equals a proxy.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_FileRecordRealmProxy aFileRecord = (com_alritor_crewtracksandroid_models_FileRecordRealmProxy)o;

        final BaseRealm realm = proxyState.realm;
        final BaseRealm otherRealm = aFileRecord.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen snapshots of one row taken at different versions are not equal, because their
        // version IDs differ.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aFileRecord.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aFileRecord.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Mixes the realm path, the table string and the object key with the usual 17/31 scheme;
     * equals compares all of them, so equal proxies hash alike. The key's high 32 bits are folded
     * into the low ones: 4294967296 becomes 4294967297 after the XOR and 1 after the int cast.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
