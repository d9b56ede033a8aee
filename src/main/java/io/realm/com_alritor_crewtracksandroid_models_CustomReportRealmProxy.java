/*
 * Maps the CustomReport model onto one database row: the static block declares the expected
 * 14-column schema, createColumnInfo resolves each column's key from a live schema, and each
 * realmGet$ method reads its column through proxyState.row after checking the realm is still
 * valid. Accessors depend on realm$injectObjectContext having copied realm, row, column info and
 * flags out of the thread-local BaseRealm.objectContext, which the factory methods fill just
 * before constructing a proxy and clear afterwards. createOrUpdateUsingJsonObject, copyOrUpdate
 * and insert write data into a realm from JSON or from another CustomReport, and
 * createDetachedCopy reads a managed object back into a plain CustomReport. equals and hashCode
 * identify an object by realm path, table and object key, never by its field values.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.CustomReport;

import helpers.ProxyHelpers;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CustomReport so callers can hold it as the model type, while every accessor is
 * overridden to go to the underlying row instead of the inherited fields.
 */
public class com_alritor_crewtracksandroid_models_CustomReportRealmProxy extends CustomReport
    implements RealmObjectProxy {

    /**
     * Built once in the static block below; it lists the 14 properties in the same order that
     * createColumnInfo later resolves them.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for the CustomReport table, taken from the injected object context; every getter
     * and setter indexes the row with one of these values.
     */
    public S0_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; afterwards it holds the realm, the row, the
     * construction flag and the default-value flag that every accessor consults.
     */
    public ProxyState proxyState;

    static {
        // The count 14 must match the number of properties added below and the count given in
        // createColumnInfo; adding a field means changing all three.
        OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("CustomReport", 14);
        RealmFieldType stringType = RealmFieldType.STRING;
        // name, short_name, server and url pass true as the last argument while description and
        // icon_name pass false, and those last two are exactly the string fields whose setters
        // accept null.
        schemaBuilder.b("name", stringType, false, true);
        schemaBuilder.b("short_name", stringType, false, true);
        schemaBuilder.b("description", stringType, false, false);
        schemaBuilder.b("icon_name", stringType, false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        schemaBuilder.b("is_primary", booleanType, false, true);
        schemaBuilder.b("server", stringType, false, true);
        schemaBuilder.b("url", stringType, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        schemaBuilder.b("organization_id", integerType, false, true);
        schemaBuilder.b("user_type_id", integerType, false, true);
        schemaBuilder.b("job_specific", booleanType, false, true);
        schemaBuilder.b("schedule_specific", booleanType, false, true);
        schemaBuilder.b("mobile", booleanType, false, true);
        schemaBuilder.b("web", booleanType, false, true);
        // id is the only property with true as the third argument, and it is the column that
        // copyOrUpdate and insert search as the primary key.
        schemaBuilder.b("id", integerType, true, true);
        expectedObjectSchemaInfo = schemaBuilder.build();
    }

    /**
     * proxyState is dereferenced here, so it must already be set through realm$injectObjectContext
     * from the context the factories fill before calling new; marking construction finished ends
     * the phase in which setters take their underConstruction branch.
     */
    public com_alritor_crewtracksandroid_models_CustomReportRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection happens only once per proxy; any later call keeps the first realm, row and
        // flags.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so a proxy must be constructed on the same thread that
        // called objectContext.set, and before that thread clears it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (S0_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction reach the row
        // or are silently dropped.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final String realmGet$name() {
        // Reading from a closed or wrong-thread realm fails here, before the row is touched.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.e);
    }

    @Override
    public final void realmSet$name(String value) {
        // Setters called before setConstructionFinished take this branch; with acceptDefaultValue
        // false the value is discarded, which keeps construction from overwriting an existing
        // row's data, as when copyOrUpdate binds a proxy with false.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // name is non-nullable, so null is rejected in both the construction branch and the
            // normal branch with the same message.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().v(columnInfo.e, row.getObjectKey(), value);
            return;
        }
        // Outside construction the realm is validated before the write, so writes on an invalid
        // realm fail here rather than on the row.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.e, value);
    }

    @Override
    public final String realmGet$short_name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.f);
    }

    @Override
    public final void realmSet$short_name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'short_name' to null.");
            }
            row.getTable().v(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'short_name' to null.");
        }
        proxyState.row.setString(columnInfo.f, value);
    }

    @Override
    public final String realmGet$description() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.g);
    }

    @Override
    public final void realmSet$description(String value) {
        // Unlike name, description is nullable: a null value clears the column instead of
        // throwing, in both the construction and the normal branch.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.g, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            // setNull rather than setString is used so the stored value really becomes null, which
            // realmGet$description then returns.
            proxyState.row.setNull(columnInfo.g);
            return;
        }
        proxyState.row.setString(columnInfo.g, value);
    }

    @Override
    public final String realmGet$icon_name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    @Override
    public final void realmSet$icon_name(String value) {
        // Same nullable handling as description: null clears icon_name instead of raising an
        // error.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.h, row.getObjectKey());
                return;
            }
            row.getTable().v(columnInfo.h, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.h);
            return;
        }
        proxyState.row.setString(columnInfo.h, value);
    }

    @Override
    public final boolean realmGet$is_primary() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.i);
    }

    /**
     * Primitive boolean cannot be null, so there is no null check; the value goes straight to the
     * table or the row.
     */
    @Override
    public final void realmSet$is_primary(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().q(columnInfo.i, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.i, value);
    }

    @Override
    public final String realmGet$server() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.j);
    }

    @Override
    public final void realmSet$server(String value) {
        // server follows the non-nullable rule: null throws IllegalArgumentException whether or
        // not the object is still under construction.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'server' to null.");
            }
            row.getTable().v(columnInfo.j, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'server' to null.");
        }
        proxyState.row.setString(columnInfo.j, value);
    }

    @Override
    public final String realmGet$url() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.k);
    }

    @Override
    public final void realmSet$url(String value) {
        // url is also non-nullable and rejects null in both branches.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().v(columnInfo.k, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        proxyState.row.setString(columnInfo.k, value);
    }

    @Override
    public final int realmGet$organization_id() {
        proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits; for example a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.l);
    }

    @Override
    public final void realmSet$organization_id(int value) {
        // The int argument is widened to long when stored, so any int round-trips unchanged
        // through realmGet$organization_id.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.l, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.l, value);
    }

    @Override
    public final int realmGet$user_type_id() {
        proxyState.realm.checkIfValid();
        // Same narrowing as organization_id: a stored long outside the int range comes back
        // truncated to its low 32 bits.
        return (int) proxyState.row.getLong(columnInfo.m);
    }

    @Override
    public final void realmSet$user_type_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().t(columnInfo.m, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.m, value);
    }

    @Override
    public final boolean realmGet$job_specific() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.n);
    }

    /**
     * job_specific, schedule_specific, mobile and web share this boolean pattern with is_primary,
     * differing only in the column key used.
     */
    @Override
    public final void realmSet$job_specific(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().q(columnInfo.n, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.n, value);
    }

    @Override
    public final boolean realmGet$schedule_specific() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.o);
    }

    @Override
    public final void realmSet$schedule_specific(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().q(columnInfo.o, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.o, value);
    }

    @Override
    public final boolean realmGet$mobile() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.p);
    }

    @Override
    public final void realmSet$mobile(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().q(columnInfo.p, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.p, value);
    }

    @Override
    public final boolean realmGet$web() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.q);
    }

    @Override
    public final void realmSet$web(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().q(columnInfo.q, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.q, value);
    }

    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.r);
    }

    /**
     * During construction the id setter does nothing at all, even when acceptDefaultValue is true;
     * after construction it always throws, so a new id needs a new object.
     */
    @Override
    public final void realmSet$id(int value) {
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }
        // This is the primary key of the scheme which cannot be changed
        throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Looks up CustomReport in the given schema and records each column's key in the same order
     * the static block declared them; the accessors, copyOrUpdate and insert all index rows with
     * these stored keys.
     */
    public static S0_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        S0_2 columnInfo = new S0_2(14, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomReport");
        columnInfo.e = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("short_name", "short_name", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("icon_name", "icon_name", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("is_primary", "is_primary", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("server", "server", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("user_type_id", "user_type_id", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("job_specific", "job_specific", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("schedule_specific", "schedule_specific", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("mobile", "mobile", objectSchemaInfo);
        columnInfo.q = columnInfo.addColumnDetails("web", "web", objectSchemaInfo);
        columnInfo.r = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * The id key is required up front and is consumed only when the object is created; each other
     * key is applied only if present, so absent keys leave the created or found object as it is.
     */
    public static com_alritor_crewtracksandroid_models_CustomReportRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        // An empty exclude list means no fields are skipped when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_CustomReportRealmProxy obj;
        // A JSON null id goes to realm.e0 with a null key value; any other id value is passed to
        // ProxyHelpers.createObjectWithPrimaryKey together with the same JSON.
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_CustomReportRealmProxy) realm.e0(CustomReport.class, null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_CustomReportRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, CustomReport.class, excludeFields);
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // A JSON null reaches the non-nullable setter, which throws
                // IllegalArgumentException; the object created above is not removed by this
                // method.
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("short_name")) {
            if (json.isNull("short_name")) {
                obj.realmSet$short_name(null);
            } else {
                obj.realmSet$short_name(json.getString("short_name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                // For the nullable description a JSON null is stored as null instead of failing.
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description(json.getString("description"));
            }
        }
        if (json.has("icon_name")) {
            if (json.isNull("icon_name")) {
                obj.realmSet$icon_name(null);
            } else {
                obj.realmSet$icon_name(json.getString("icon_name"));
            }
        }
        // Non-nullable primitives check JSON null here directly; for example
        // {"id":5,"name":"A","is_primary":null} sets name, then throws before any later key is
        // read.
        if (json.has("is_primary")) {
            if (json.isNull("is_primary")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_primary' to null.");
            } else {
                obj.realmSet$is_primary(json.getBoolean("is_primary"));
            }
        }
        if (json.has("server")) {
            if (json.isNull("server")) {
                obj.realmSet$server(null);
            } else {
                obj.realmSet$server(json.getString("server"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.realmSet$url(null);
            } else {
                obj.realmSet$url(json.getString("url"));
            }
        }
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, and that
                // propagates out of this method.
                obj.realmSet$organization_id(json.getInt("organization_id"));
            }
        }
        if (json.has("user_type_id")) {
            if (json.isNull("user_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_type_id' to null.");
            } else {
                obj.realmSet$user_type_id(json.getInt("user_type_id"));
            }
        }
        if (json.has("job_specific")) {
            if (json.isNull("job_specific")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_specific' to null.");
            } else {
                obj.realmSet$job_specific(json.getBoolean("job_specific"));
            }
        }
        if (json.has("schedule_specific")) {
            if (json.isNull("schedule_specific")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_specific' to null.");
            } else {
                obj.realmSet$schedule_specific(json.getBoolean("schedule_specific"));
            }
        }
        if (json.has("mobile")) {
            if (json.isNull("mobile")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mobile' to null.");
            } else {
                obj.realmSet$mobile(json.getBoolean("mobile"));
            }
        }
        if (json.has("web")) {
            if (json.isNull("web")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'web' to null.");
            } else {
                obj.realmSet$web(json.getBoolean("web"));
            }
        }
        // The returned proxy is already bound to the realm, so later changes through its setters
        // go straight to the row.
        return obj;
    }

    /**
     * Copies a CustomReport into the realm, or updates the row with the same id when update is
     * true and one exists; cache maps each source object to its result within one operation, so a
     * source met again yields the same proxy.
     */
    public static CustomReport copyOrUpdate(Realm realm, S0_2 columnInfo, CustomReport object, boolean update, HashMap cache, Set flags) {
        // A live managed object on another thread is rejected, and one already in a realm with the
        // same path is returned as is; frozen objects and objects from another path fall through
        // and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // A cache hit means this source was already copied in the current operation, so the
        // earlier proxy is returned without writing again.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomReport) cachedRealmObject;
        }
        CustomReport realmObject = null;
        boolean canUpdate = update;
        // With update requested, the table is searched for the source's id; -1 means no such row,
        // and the method falls back to creating a new object.
        if (canUpdate) {
            Table table = realm.schema.getTable(CustomReport.class);
            long pkColumnIndex = columnInfo.r;
            long primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, primaryKeyValue);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with acceptDefaultValue false so setter calls during
                    // construction cannot overwrite the found row, and the finally block clears it
                    // even if the constructor throws, so no stale context is left on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_CustomReportRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // All 14 columns, id included, are taken from the source and written onto the row found by
        // id; realmObject is the proxy already bound to that row.
        if (canUpdate) {
            Table table = realm.schema.getTable(CustomReport.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$name());
            builder.addString(columnInfo.f, object.realmGet$short_name());
            builder.addString(columnInfo.g, object.realmGet$description());
            builder.addString(columnInfo.h, object.realmGet$icon_name());
            builder.addBoolean(columnInfo.i, object.realmGet$is_primary());
            builder.addString(columnInfo.j, object.realmGet$server());
            builder.addString(columnInfo.k, object.realmGet$url());
            builder.addInteger(columnInfo.l, object.realmGet$organization_id());
            builder.addInteger(columnInfo.m, object.realmGet$user_type_id());
            builder.addBoolean(columnInfo.n, object.realmGet$job_specific());
            builder.addBoolean(columnInfo.o, object.realmGet$schedule_specific());
            builder.addBoolean(columnInfo.p, object.realmGet$mobile());
            builder.addBoolean(columnInfo.q, object.realmGet$web());
            builder.addInteger(columnInfo.r, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is consulted again before creating, so a source already copied in this
            // operation is not inserted twice.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (CustomReport) cachedCopy;
            } else {
                Table table = realm.schema.getTable(CustomReport.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, object.realmGet$name());
                builder.addString(columnInfo.f, object.realmGet$short_name());
                builder.addString(columnInfo.g, object.realmGet$description());
                builder.addString(columnInfo.h, object.realmGet$icon_name());
                builder.addBoolean(columnInfo.i, object.realmGet$is_primary());
                builder.addString(columnInfo.j, object.realmGet$server());
                builder.addString(columnInfo.k, object.realmGet$url());
                builder.addInteger(columnInfo.l, object.realmGet$organization_id());
                builder.addInteger(columnInfo.m, object.realmGet$user_type_id());
                builder.addBoolean(columnInfo.n, object.realmGet$job_specific());
                builder.addBoolean(columnInfo.o, object.realmGet$schedule_specific());
                builder.addBoolean(columnInfo.p, object.realmGet$mobile());
                builder.addBoolean(columnInfo.q, object.realmGet$web());
                builder.addInteger(columnInfo.r, object.realmGet$id());
                // The builder inserts a new row with all collected values; only then is a proxy
                // bound to that row through the thread-local context.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                // Column info here comes from realm.schema rather than from the columnInfo
                // parameter used for the builder.
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(CustomReport.class), false, Collections.<String>emptyList());
                com_alritor_crewtracksandroid_models_CustomReportRealmProxy proxy = new com_alritor_crewtracksandroid_models_CustomReportRealmProxy();
                newObjectContext.clear();
                // Recording the new proxy lets later encounters of the same source within this
                // operation reuse it.
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Writes a CustomReport as a new row and returns its object key; an object already managed by
     * a realm with the same path is not rewritten, and its existing key is returned.
     */
    public static long insert(Realm realm, CustomReport object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(CustomReport.class);
        long tableNativePtr = table.nativeTableRefPtr;
        S0_2 columnInfo = (S0_2) realm.schema.getColumnInfo(CustomReport.class);
        long pkColumnIndex = columnInfo.r;
        Integer primaryKeyValue = object.realmGet$id();
        // A row with the same id already present makes Table.throwDuplicatePrimaryKeyException
        // raise an error instead of inserting a second row.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created with its id in place, so the id column is never written separately
        // below.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        // The cache maps the source object to its new key, and is filled before the remaining
        // columns are written.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // Null strings are skipped rather than written, so for both nullable and non-nullable
        // columns the new row keeps whatever it was created with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        String realmGet$short_name = object.realmGet$short_name();
        if (realmGet$short_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$short_name, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$description, false);
        }
        String realmGet$icon_name = object.realmGet$icon_name();
        if (realmGet$icon_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$icon_name, false);
        }
        // Primitive columns are always written, since their getters cannot return null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$is_primary(), false);
        String realmGet$server = object.realmGet$server();
        if (realmGet$server != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$server, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$url, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$organization_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$user_type_id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$job_specific(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$schedule_specific(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$mobile(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$web(), false);
        return rowIndex;
    }

    /**
     * Builds a plain CustomReport holding the managed object's values; a null input gives null,
     * and cache entries record the depth at which each copy was made so a source met again at
     * depth 0 can be reused.
     */
    public static CustomReport createDetachedCopy(CustomReport realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CustomReport unmanagedObject;
        // A first visit creates the plain object and records it at depth 0 before any field is
        // copied.
        if (cachedObject == null) {
            unmanagedObject = new CustomReport();
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            int minDepth = cachedObject.minDepth;
            RealmModel cachedModel = cachedObject.object;
            // A cached copy made at depth 0 or shallower is returned unchanged; a deeper one, for
            // example minDepth 2, is reused, has its depth reset to 0 and gets every field copied
            // again below.
            if (minDepth <= 0) {
                return (CustomReport) cachedModel;
            }
            unmanagedObject = (CustomReport) cachedModel;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // All 14 fields are copied through the managed getters, each of which validates the realm
        // first, so copying from a closed realm fails on the first field.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$short_name(realmObject.realmGet$short_name());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$icon_name(realmObject.realmGet$icon_name());
        unmanagedObject.realmSet$is_primary(realmObject.realmGet$is_primary());
        unmanagedObject.realmSet$server(realmObject.realmGet$server());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$organization_id(realmObject.realmGet$organization_id());
        unmanagedObject.realmSet$user_type_id(realmObject.realmGet$user_type_id());
        unmanagedObject.realmSet$job_specific(realmObject.realmGet$job_specific());
        unmanagedObject.realmSet$schedule_specific(realmObject.realmGet$schedule_specific());
        unmanagedObject.realmSet$mobile(realmObject.realmGet$mobile());
        unmanagedObject.realmSet$web(realmObject.realmGet$web());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        return unmanagedObject;
    }

    /**
     * An invalid object prints "Invalid object"; otherwise the text has the form CustomReport =
     * proxy[{name:A},{short_name:B},...,{id:5}] with each field in schema order.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomReport = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{short_name:");
        stringBuilder.append(realmGet$short_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        // Nullable string fields print the literal null when unset; non-nullable ones are appended
        // directly.
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_name:");
        stringBuilder.append(realmGet$icon_name() != null ? realmGet$icon_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_primary:");
        stringBuilder.append(realmGet$is_primary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{server:");
        stringBuilder.append(realmGet$server());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(realmGet$organization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_type_id:");
        stringBuilder.append(realmGet$user_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{job_specific:");
        stringBuilder.append(realmGet$job_specific());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_specific:");
        stringBuilder.append(realmGet$schedule_specific());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(realmGet$mobile());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{web:");
        stringBuilder.append(realmGet$web());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines realm path, table name and object key with the usual 17 and 31
     * multipliers, so editing a field never changes it while two proxies of the same row hash
     * alike.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long objectKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its high and low halves; for example key 4294967298
        // has high half 1 and low half 2, contributing 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, realm path, frozen state, realm version,
     * table name and object key; field values play no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_CustomReportRealmProxy aCustomReport = (com_alritor_crewtracksandroid_models_CustomReportRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aCustomReport.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row compare unequal because of this check.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies taken at different realm versions compare unequal even when they point at the
        // same row; hashCode ignores the version, which stays consistent because equal proxies
        // still share path, table and key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aCustomReport.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once both proxies are known to live in the same table of
        // the same realm version.
        if (proxyState.row.getObjectKey() != aCustomReport.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
