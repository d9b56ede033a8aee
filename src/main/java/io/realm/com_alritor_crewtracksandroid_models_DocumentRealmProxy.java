/*
 * Backs the Document model with a row in a Realm table. Each property getter and setter checks
 * that the realm is valid, then reads or writes one column of the row held in the proxy state. The
 * static block declares the twelve-property Document schema. d maps that schema into the
 * column-info object whose fields the accessors and the static helpers use as column keys. Realm,
 * row and column info reach a new proxy through the per-thread object context, which
 * realm$injectObjectContext reads. c copies or updates an object into a realm by its id, g inserts
 * one with native table calls, f builds one from JSON, and e copies a managed object back to a
 * plain Document.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Document;

import helpers.ProxyHelpers;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * A managed Document: every overridden accessor goes through the row held in b, using the column
 * keys held in a_3, so values live in the database rather than in the Java object.
 */
public class com_alritor_crewtracksandroid_models_DocumentRealmProxy extends com.alritor.crewtracksandroid.models.Document
    implements io.realm.internal.RealmObjectProxy {

    /**
     * Schema of the Document table, built once when the class is loaded, before any proxy or
     * helper in this class runs.
     */
    public static final OsObjectSchemaInfo c;

    /**
     * Set from the per-thread context in realm$injectObjectContext; its fields e through p are the
     * column keys read by the accessors.
     */
    public e1_2 a_3;
    /**
     * Null until realm$injectObjectContext runs; once set, later calls to that method return
     * early, so the first context seen wins.
     */
    public ProxyState b;

    static {
        // The 12 matches the twelve properties added below; keep it in step when a property is
        // added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Document", 12);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("parent_folder_id", integerType, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("name", stringType, false, true);
        builder.b("fs_key", stringType, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("required", booleanType, false, true);
        builder.b("auto_download", booleanType, false, true);
        builder.b("field_access_level", integerType, false, true);
        builder.b("preserve_edits", booleanType, false, true);
        builder.b("size", integerType, false, true);
        // template_instant_json and required_form_fields take false as the last argument, unlike
        // the other properties, and they are the only string properties whose setters accept null.
        builder.b("template_instant_json", stringType, false, false);
        builder.b("required_form_fields", stringType, false, false);
        builder.b("deleted", booleanType, false, true);
        // id is the only property with true as the third argument, and it is the column that c and
        // g search by value to find an existing row.
        builder.b("id", integerType, true, true);
        c = builder.build();
    }

    /**
     * b is dereferenced here but only assigned in realm$injectObjectContext, so that method must
     * already have run from a prepared per-thread context; otherwise this line throws
     * NullPointerException.
     */
    public com_alritor_crewtracksandroid_models_DocumentRealmProxy() {
        b.setConstructionFinished();
    }

    /**
     * Returns the managed proxy for object in realm, either a newly inserted row or, when update
     * is true and a row with the same id exists, that row overwritten with every field of object.
     * cache maps each source object to the proxy already produced during this copy, so a source
     * seen twice yields one proxy. flags are passed unchanged to each OsObjectBuilder.
     */
    public static Document c(Realm realm, e1_2 columnInfo, Document object, boolean update, HashMap cache, Set flags) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // The thread check comes before the path check, so an object from a Realm on
                // another thread is rejected even when it points to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already belongs here. A managed
                // object from a different file falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The proxy constructor takes its row and column info from this per-thread context. Each
        // context.set(...) must come before new ...Proxy(), and context.clear() must come after it.
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Document) cachedRealmObject;
        }
        Document realmObject = null;
        // Update mode first looks for an existing row whose id column (columnInfo.p) equals
        // object's id.
        if (update) {
            Table table = realm.schema.getTable(Document.class);
            long primaryKeyColumnIndex = columnInfo.p;
            long pkColumnValue = object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, primaryKeyColumnIndex, pkColumnValue);
            // -1 means no row has that id; turning update off sends the object down the insert
            // branch. For example, id 42 with no matching row gives objKey -1 and a new row with
            // id 42 is created.
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_DocumentRealmProxy();
                    // The proxy is cached before the columns are written, so a later lookup of the
                    // same source returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // Every column is written, id included, and updateExistingTopLevelObject overwrites the
        // row with the matching id, which is the row the proxy above already points to.
        if (update) {
            Table table = realm.schema.getTable(Document.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$parent_folder_id());
            builder.addString(columnInfo.f, object.realmGet$name());
            builder.addString(columnInfo.g, object.realmGet$fs_key());
            builder.addBoolean(columnInfo.h, object.realmGet$required());
            builder.addBoolean(columnInfo.i, object.realmGet$auto_download());
            builder.addInteger(columnInfo.j, object.realmGet$field_access_level());
            builder.addBoolean(columnInfo.k, object.realmGet$preserve_edits());
            builder.addInteger(columnInfo.l, object.realmGet$size());
            builder.addString(columnInfo.m, object.realmGet$template_instant_json());
            builder.addString(columnInfo.n, object.realmGet$required_form_fields());
            builder.addBoolean(columnInfo.o, object.realmGet$deleted());
            builder.addInteger(columnInfo.p, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // Reached when update was false from the start or was turned off because no row had
            // the id.
            io.realm.internal.RealmObjectProxy cachedCopy = (io.realm.internal.RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Document) cachedCopy;
            } else {
                Table table = realm.schema.getTable(Document.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$parent_folder_id());
                builder.addString(columnInfo.f, object.realmGet$name());
                builder.addString(columnInfo.g, object.realmGet$fs_key());
                builder.addBoolean(columnInfo.h, object.realmGet$required());
                builder.addBoolean(columnInfo.i, object.realmGet$auto_download());
                builder.addInteger(columnInfo.j, object.realmGet$field_access_level());
                builder.addBoolean(columnInfo.k, object.realmGet$preserve_edits());
                builder.addInteger(columnInfo.l, object.realmGet$size());
                builder.addString(columnInfo.m, object.realmGet$template_instant_json());
                builder.addString(columnInfo.n, object.realmGet$required_form_fields());
                builder.addBoolean(columnInfo.o, object.realmGet$deleted());
                builder.addInteger(columnInfo.p, object.realmGet$id());
                // builder.V() creates the new row. Unlike the update branch, newContext.clear() runs
                // without a finally block, so an exception in the constructor leaves the context
                // set.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                // The column info here comes from the realm's schema rather than from the
                // columnInfo argument, while the column writes above use the argument.
                newContext.set(realm, row, realm.schema.getColumnInfo(Document.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_DocumentRealmProxy proxy = new com_alritor_crewtracksandroid_models_DocumentRealmProxy();
                newContext.clear();
                // The cache entry lets a later copy of the same source in this call return this
                // proxy instead of inserting a second row.
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Builds column info for the Document table as described by schemaInfo, filling one field per
     * property in the same order as the static schema. The accessors read e to p, and c and g
     * treat p as the primary key column.
     */
    public static e1_2 d(OsSchemaInfo schemaInfo) {
        e1_2 columnInfo = new e1_2(12, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Document");
        columnInfo.e = columnInfo.a("parent_folder_id", "parent_folder_id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.a("fs_key", "fs_key", objectSchemaInfo);
        columnInfo.h = columnInfo.a("required", "required", objectSchemaInfo);
        columnInfo.i = columnInfo.a("auto_download", "auto_download", objectSchemaInfo);
        columnInfo.j = columnInfo.a("field_access_level", "field_access_level", objectSchemaInfo);
        columnInfo.k = columnInfo.a("preserve_edits", "preserve_edits", objectSchemaInfo);
        columnInfo.l = columnInfo.a("size", "size", objectSchemaInfo);
        columnInfo.m = columnInfo.a("template_instant_json", "template_instant_json", objectSchemaInfo);
        columnInfo.n = columnInfo.a("required_form_fields", "required_form_fields", objectSchemaInfo);
        columnInfo.o = columnInfo.a("deleted", "deleted", objectSchemaInfo);
        columnInfo.p = columnInfo.a("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies a managed Document into a new plain Document, returning null for null input. cache
     * maps each managed object to a CacheData holding the copy and the depth at which it was made;
     * this method always records depth 0.
     */
    public static Document e(Document realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData cachedObject = (io.realm.internal.RealmObjectProxy.CacheData) cache.get(realmObject);
        Document unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Document();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            int minDepth = cachedObject.minDepth;
            RealmModel cached = cachedObject.object;
            // A copy already made at depth 0 is complete and returned as is. A copy cached at a
            // greater depth, such as 2, is reused: its depth is reset to 0 and all its fields are
            // copied again below.
            if (minDepth <= 0) {
                return (Document) cached;
            }
            unmanagedObject = (Document) cached;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((io.realm.internal.RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$parent_folder_id(realmObject.realmGet$parent_folder_id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$fs_key(realmObject.realmGet$fs_key());
        unmanagedObject.realmSet$required(realmObject.realmGet$required());
        unmanagedObject.realmSet$auto_download(realmObject.realmGet$auto_download());
        unmanagedObject.realmSet$field_access_level(realmObject.realmGet$field_access_level());
        unmanagedObject.realmSet$preserve_edits(realmObject.realmGet$preserve_edits());
        unmanagedObject.realmSet$size(realmObject.realmGet$size());
        unmanagedObject.realmSet$template_instant_json(realmObject.realmGet$template_instant_json());
        unmanagedObject.realmSet$required_form_fields(realmObject.realmGet$required_form_fields());
        unmanagedObject.realmSet$deleted(realmObject.realmGet$deleted());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Creates a Document row in realm from json, then copies each recognised key into it through
     * the proxy setters. Keys that are absent keep the values the row got at creation. The id is
     * consumed only when the row is created, and no setter call here writes it again.
     */
    public static com_alritor_crewtracksandroid_models_DocumentRealmProxy f(Realm realm, JSONObject json)
            throws JSONException {
        List excludeFields = Collections.emptyList();
        // The "id" key must be present even when its value is JSON null; a missing key throws
        // before any row is created.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_DocumentRealmProxy obj;
        // A JSON null id takes the realm.e0 path with a null key; any other value goes to
        // ProxyHelpers.createObjectWithPrimaryKey, which reads "id" from json itself.
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_DocumentRealmProxy) realm.e0(Document.class, null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_DocumentRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm,
                    Document.class, excludeFields);
        }
        if (json.has("parent_folder_id")) {
            // Primitive columns reject JSON null with IllegalArgumentException. Because the row
            // already exists at this point, values set before the failing key stay written.
            if (json.isNull("parent_folder_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parent_folder_id' to null.");
            }
            obj.realmSet$parent_folder_id(json.getInt("parent_folder_id"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // The proxy's construction has already finished, so realmSet$name takes its
                // checked path and throws IllegalArgumentException on this null, because name is
                // non-nullable. The same applies to fs_key below.
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("fs_key")) {
            if (json.isNull("fs_key")) {
                obj.realmSet$fs_key(null);
            } else {
                obj.realmSet$fs_key(json.getString("fs_key"));
            }
        }
        if (json.has("required")) {
            if (json.isNull("required")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
            }
            obj.realmSet$required(json.getBoolean("required"));
        }
        if (json.has("auto_download")) {
            if (json.isNull("auto_download")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'auto_download' to null.");
            }
            obj.realmSet$auto_download(json.getBoolean("auto_download"));
        }
        if (json.has("field_access_level")) {
            if (json.isNull("field_access_level")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'field_access_level' to null.");
            }
            obj.realmSet$field_access_level(json.getInt("field_access_level"));
        }
        if (json.has("preserve_edits")) {
            if (json.isNull("preserve_edits")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'preserve_edits' to null.");
            }
            obj.realmSet$preserve_edits(json.getBoolean("preserve_edits"));
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'size' to null.");
            }
            obj.realmSet$size(json.getInt("size"));
        }
        if (json.has("template_instant_json")) {
            if (json.isNull("template_instant_json")) {
                // template_instant_json and required_form_fields are nullable, so JSON null stores
                // null instead of throwing.
                obj.realmSet$template_instant_json(null);
            } else {
                obj.realmSet$template_instant_json(json.getString("template_instant_json"));
            }
        }
        if (json.has("required_form_fields")) {
            if (json.isNull("required_form_fields")) {
                obj.realmSet$required_form_fields(null);
            } else {
                obj.realmSet$required_form_fields(json.getString("required_form_fields"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            }
            obj.realmSet$deleted(json.getBoolean("deleted"));
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static long g(Realm realm, Document object, HashMap cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(Document.class);
        long tableNativePtr = table.nativeTableRefPtr;
        e1_2 columnInfo = (e1_2) realm.schema.getColumnInfo(Document.class);
        long primaryKeyColumnIndex = columnInfo.p;
        Integer pkColumnValue = object.realmGet$id();
        // An existing row with the same id makes this insert fail; nothing has been written to the
        // table at this point.
        if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id()) != -1L) {
            Table.throwDuplicatePrimaryKeyException(pkColumnValue);
            // The call above always throws.
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
        // The cache stores the row key, a Long, not a proxy as c does.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$parent_folder_id(), false);
        String realmGet$name = object.realmGet$name();
        // Null strings are skipped rather than written, so those columns keep whatever the row was
        // given when createRowWithPrimaryKey created it.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        String realmGet$fs_key = object.realmGet$fs_key();
        if (realmGet$fs_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fs_key, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$required(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$auto_download(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$field_access_level(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$preserve_edits(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$size(), false);
        String realmGet$template_instant_json = object.realmGet$template_instant_json();
        if (realmGet$template_instant_json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$template_instant_json, false);
        }
        String realmGet$required_form_fields = object.realmGet$required_form_fields();
        if (realmGet$required_form_fields != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$required_form_fields, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$deleted(), false);
        return rowIndex;
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.a_3 = (e1_2) context.columnInfo;
        this.b = new ProxyState(this);
        b.realm = context.realm;
        b.row = context.row;
        b.acceptDefaultValue = context.acceptDefaultValue;
        b.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return b;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$parent_folder_id() {
        // Every accessor calls checkIfValid before touching the row. The stored long is narrowed
        // to int: a stored 4294967297 would read back as 1, but values written through the int
        // setters always fit.
        b.realm.checkIfValid();
        return (int) b.row.getLong(a_3.e);
    }

    @Override
    public final void realmSet$parent_folder_id(int value) {
        // While under construction, a value is dropped silently unless acceptDefaultValue is set;
        // when it is set, the value goes to the row's table at this row's object key instead of
        // through the row.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            row.getTable().t(a_3.e, row.getObjectKey(), value);
            return;
        }
        // After construction, writes are checked against the realm and go through the row.
        b.realm.checkIfValid();
        b.row.setLong(a_3.e, value);
    }

    @Override
    public final String realmGet$name() {
        b.realm.checkIfValid();
        return b.row.getString(a_3.f);
    }

    @Override
    public final void realmSet$name(String value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            // name rejects null during construction and after it; the value is checked before the
            // write, so a null never reaches the table.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().v(a_3.f, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        b.row.setString(a_3.f, value);
    }

    @Override
    public final String realmGet$fs_key() {
        b.realm.checkIfValid();
        return b.row.getString(a_3.g);
    }

    @Override
    public final void realmSet$fs_key(String value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fs_key' to null.");
            }
            row.getTable().v(a_3.g, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fs_key' to null.");
        }
        b.row.setString(a_3.g, value);
    }

    @Override
    public final boolean realmGet$required() {
        b.realm.checkIfValid();
        return b.row.getBoolean(a_3.h);
    }

    @Override
    public final void realmSet$required(boolean value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            row.getTable().q(a_3.h, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        b.row.setBoolean(a_3.h, value);
    }

    @Override
    public final boolean realmGet$auto_download() {
        b.realm.checkIfValid();
        return b.row.getBoolean(a_3.i);
    }

    @Override
    public final void realmSet$auto_download(boolean value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            row.getTable().q(a_3.i, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        b.row.setBoolean(a_3.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$field_access_level() {
        b.realm.checkIfValid();
        return (int) b.row.getLong(a_3.j);
    }

    @Override
    public final void realmSet$field_access_level(int value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            row.getTable().t(a_3.j, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        b.row.setLong(a_3.j, value);
    }

    @Override
    public final boolean realmGet$preserve_edits() {
        b.realm.checkIfValid();
        return b.row.getBoolean(a_3.k);
    }

    @Override
    public final void realmSet$preserve_edits(boolean value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            row.getTable().q(a_3.k, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        b.row.setBoolean(a_3.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$size() {
        b.realm.checkIfValid();
        return (int) b.row.getLong(a_3.l);
    }

    @Override
    public final void realmSet$size(int value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            row.getTable().t(a_3.l, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        b.row.setLong(a_3.l, value);
    }

    @Override
    public final String realmGet$template_instant_json() {
        b.realm.checkIfValid();
        return b.row.getString(a_3.m);
    }

    @Override
    public final void realmSet$template_instant_json(String value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            // For the nullable columns, null clears the column, both during construction and
            // afterwards, instead of throwing.
            if (value == null) {
                row.getTable().u(a_3.m, row.getObjectKey());
                return;
            }
            row.getTable().v(a_3.m, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        if (value == null) {
            b.row.setNull(a_3.m);
            return;
        }
        b.row.setString(a_3.m, value);
    }

    @Override
    public final String realmGet$required_form_fields() {
        b.realm.checkIfValid();
        return b.row.getString(a_3.n);
    }

    @Override
    public final void realmSet$required_form_fields(String value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            if (value == null) {
                row.getTable().u(a_3.n, row.getObjectKey());
                return;
            }
            row.getTable().v(a_3.n, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        if (value == null) {
            b.row.setNull(a_3.n);
            return;
        }
        b.row.setString(a_3.n, value);
    }

    @Override
    public final boolean realmGet$deleted() {
        b.realm.checkIfValid();
        return b.row.getBoolean(a_3.o);
    }

    @Override
    public final void realmSet$deleted(boolean value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final io.realm.internal.Row row = b.row;
            row.getTable().q(a_3.o, row.getObjectKey(), value);
            return;
        }
        b.realm.checkIfValid();
        b.row.setBoolean(a_3.o, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        b.realm.checkIfValid();
        return (int) b.row.getLong(a_3.p);
    }

    @Override
    public final void realmSet$id(int value) {
        // The id setter ignores its value during construction and throws once construction has
        // finished, so id is set only when the row is created, by OsObjectBuilder or
        // createRowWithPrimaryKey.
        if (!b.underConstruction) {
            // As this object is already managed, we cannot modify the primary key after creation.
            throw ProxyHelpers.primaryKeyChangeException(b.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String toString() {
        // A deleted or closed object prints "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Document = proxy[{parent_folder_id:3},{name:Plan},...,{id:42}], with
        // the fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("Document = proxy[");
        stringBuilder.append("{parent_folder_id:");
        stringBuilder.append(realmGet$parent_folder_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fs_key:");
        stringBuilder.append(realmGet$fs_key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{required:");
        stringBuilder.append(realmGet$required());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auto_download:");
        stringBuilder.append(realmGet$auto_download());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_access_level:");
        stringBuilder.append(realmGet$field_access_level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preserve_edits:");
        stringBuilder.append(realmGet$preserve_edits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{template_instant_json:");
        stringBuilder.append(realmGet$template_instant_json() != null ? realmGet$template_instant_json() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{required_form_fields:");
        stringBuilder.append(realmGet$required_form_fields() != null ? realmGet$required_form_fields() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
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
        // The hash combines realm path, table name and object key; with objKey 0x100000003 the
        // last term folds to 0x100000003 ^ 0x1, which becomes 2 after the int cast.
        String realmName = b.realm.getPath();
        String tableName = b.row.getTable().k();
        long objKey = b.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only if they are of the same class and share realm path, frozen
        // state, version, table name and object key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_DocumentRealmProxy aDocument = (com_alritor_crewtracksandroid_models_DocumentRealmProxy)o;

        BaseRealm realm = b.realm;
        BaseRealm otherRealm = aDocument.b.realm;
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row read at different versions, for example a frozen copy and a
        // live one, compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.row.getTable().k();
        String otherTableName = aDocument.b.row.getTable().k();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same table and same object key within the same realm and version means the same row.
        if (b.row.getObjectKey() != aDocument.b.row.getObjectKey()) {
            return false;
        }

        return true;
    }
}
