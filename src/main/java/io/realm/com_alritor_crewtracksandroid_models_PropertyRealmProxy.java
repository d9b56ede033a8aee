/*
 * Maps the Property model onto one row of a Realm table: each getter checks the Realm and reads
 * its column from the row held in proxyState, and each setter writes either to that live row or,
 * while the object is still being built, through the row's table, rejecting null for the
 * non-nullable fields. The static helpers bring data into the Realm. copyOrUpdate returns objects
 * already managed by the same Realm, then either updates the row whose 'id' matches or copies a
 * new row through an OsObjectBuilder. createOrUpdateUsingJsonObject fills a new object through the
 * setters, and insert writes columns straight into the native table. Callers that construct a
 * proxy first place the realm, row and column info in BaseRealm.objectContext and clear it
 * afterwards, because realm$injectObjectContext reads that shared context. equals and hashCode
 * identify an object by Realm path, table name and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Property;

import helpers.ProxyHelpers;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_alritor_crewtracksandroid_models_PropertyRealmProxy extends Property implements RealmObjectProxy {

    /**
     * Binds this proxy to whatever realm, row and column info were put in BaseRealm.objectContext.
     * The callers shown set that context just before constructing a proxy and clear it right
     * after, so the binding must happen while the context is still set. If proxyState is already
     * set it returns at once, so a later call never rebinds the proxy to another row.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Every getter and setter takes its column keys from this columnInfo, so it must be set
        // before any field access.
        this.columnInfo = (PropertyColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made while underConstruction is still
        // true have any effect at all.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int realmGet$property_group_id() {
        // Every getter follows this pattern: it checks the Realm first, then reads the bound row.
        // Integer fields are stored as long, and the int cast keeps only the low 32 bits.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$property_group_id(int value) {
        // Every setter uses three cases. Under construction with acceptDefaultValue false, the
        // write is silently dropped. Under construction with it true, the value goes to the table
        // with the row's object key, and checkIfValid is skipped. Otherwise the Realm is checked,
        // then the live row is written.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().t(
                columnInfo.e, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.e, value);
        }
    }

    @Override
    public final String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.f);
    }

    @Override
    public final void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'name' is non-nullable. A null throws in both branches before anything is written,
            // so the stored value stays unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.row.getTable().v(
                columnInfo.f, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.row.setString(columnInfo.f, value);
        }
    }

    @Override
    public final String realmGet$display_name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.g);
    }

    @Override
    public final void realmSet$display_name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'display_name' accepts null. Under construction a null takes the table call without
            // a value, and on a live row it takes setNull. The return then skips the string write
            // below.
            if (value == null) {
                proxyState.row.getTable().u(
                    columnInfo.g, proxyState.row.getObjectKey());
                return;
            }
            proxyState.row.getTable().v(
                columnInfo.g, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.g);
                return;
            }
            proxyState.row.setString(columnInfo.g, value);
        }
    }

    @Override
    public final String realmGet$description() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.h);
    }

    @Override
    public final void realmSet$description(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Same null handling as display_name: null is stored as null in both the construction
            // branch and the live branch.
            if (value == null) {
                proxyState.row.getTable().u(
                    columnInfo.h, proxyState.row.getObjectKey());
                return;
            }
            proxyState.row.getTable().v(
                columnInfo.h, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.h);
                return;
            }
            proxyState.row.setString(columnInfo.h, value);
        }
    }

    @Override
    public final String realmGet$datatype() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.i);
    }

    @Override
    public final void realmSet$datatype(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'datatype' is non-nullable like 'name': null throws before either kind of write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'datatype' to null.");
            }
            proxyState.row.getTable().v(
                columnInfo.i, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'datatype' to null.");
            }
            proxyState.row.setString(columnInfo.i, value);
        }
    }

    @Override
    public final String realmGet$unit() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.j);
    }

    @Override
    public final void realmSet$unit(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'unit' is nullable and follows the same pattern as display_name.
            if (value == null) {
                proxyState.row.getTable().u(
                    columnInfo.j, proxyState.row.getObjectKey());
                return;
            }
            proxyState.row.getTable().v(
                columnInfo.j, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.j);
                return;
            }
            proxyState.row.setString(columnInfo.j, value);
        }
    }

    @Override
    public final boolean realmGet$required() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.k);
    }

    @Override
    public final void realmSet$required(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Booleans need no null check. Under construction the value goes through the table
            // call used for boolean columns, and afterwards it goes through setBoolean.
            proxyState.row.getTable().q(
                columnInfo.k, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.k, value);
        }
    }

    @Override
    public final int realmGet$sequence() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.l);
    }

    @Override
    public final void realmSet$sequence(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'sequence' follows the same int pattern as property_group_id. The int widens to long
            // when written.
            proxyState.row.getTable().t(
                columnInfo.l, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.l, value);
        }
    }

    @Override
    public final String realmGet$layout_cols() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.m);
    }

    @Override
    public final void realmSet$layout_cols(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'layout_cols' is non-nullable, so null throws here even though the JSON path passes
            // null straight to this setter.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'layout_cols' to null.");
            }
            proxyState.row.getTable().v(
                columnInfo.m, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'layout_cols' to null.");
            }
            proxyState.row.setString(columnInfo.m, value);
        }
    }

    @Override
    public final boolean realmGet$disabled() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.n);
    }

    @Override
    public final void realmSet$disabled(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Same boolean pattern as 'required'.
            proxyState.row.getTable().q(
                columnInfo.n, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.n, value);
        }
    }

    @Override
    public final String realmGet$choices() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.o);
    }

    @Override
    public final void realmSet$choices(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'choices' is nullable, and null is stored through the value-less table call or
            // setNull.
            if (value == null) {
                proxyState.row.getTable().u(
                    columnInfo.o, proxyState.row.getObjectKey());
                return;
            }
            proxyState.row.getTable().v(
                columnInfo.o, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.o);
                return;
            }
            proxyState.row.setString(columnInfo.o, value);
        }
    }

    @Override
    public final String realmGet$validation() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.p);
    }

    @Override
    public final void realmSet$validation(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // 'validation' is nullable and is handled the same way as 'choices'.
            if (value == null) {
                proxyState.row.getTable().u(
                    columnInfo.p, proxyState.row.getObjectKey());
                return;
            }
            proxyState.row.getTable().v(
                columnInfo.p, proxyState.row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.p);
                return;
            }
            proxyState.row.setString(columnInfo.p, value);
        }
    }

    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.q);
    }

    @Override
    public final void realmSet$id(int value) {
        // The primary key may only be written while the object is under construction.
        if (!proxyState.underConstruction) {
            // Once construction has finished, any call throws, even if the value equals the
            // current id. During construction the call does nothing, because the id is written by
            // whoever creates the row: copy passes it to the builder, insert to
            // createRowWithPrimaryKey, and the JSON path to createObjectWithPrimaryKey.
            throw ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Built once when the class loads, from the thirteen field entries below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder b = new OsObjectSchemaInfo.Builder("Property", 13);
        // Across these thirteen calls the third argument is true only for 'id'. The fourth is true
        // for the int and boolean fields and for the strings whose setters reject null (name,
        // datatype, layout_cols), and false for the nullable strings.
        b.b("property_group_id", RealmFieldType.INTEGER,false, true);
        b.b("name", RealmFieldType.STRING,false, true);
        b.b("display_name", RealmFieldType.STRING,false, false);
        b.b("description", RealmFieldType.STRING,false, false);
        b.b("datatype", RealmFieldType.STRING,false, true);
        b.b("unit", RealmFieldType.STRING,false, false);
        b.b("required", RealmFieldType.BOOLEAN,false, true);
        b.b("sequence", RealmFieldType.INTEGER,false, true);
        b.b("layout_cols", RealmFieldType.STRING,false, true);
        b.b("disabled", RealmFieldType.BOOLEAN,false, true);
        b.b("choices", RealmFieldType.STRING,false, false);
        b.b("validation", RealmFieldType.STRING,false, false);
        b.b("id", RealmFieldType.INTEGER,true, true);
        return b.build();
    }

    /**
     * Decides between returning, updating and copying. A non-frozen proxy from another thread's
     * Realm throws. One already in a Realm with the same path is returned unchanged. Frozen
     * objects skip both checks and are treated like unmanaged input. Next the cache is consulted,
     * so an object seen earlier in the same operation maps to the same result. With update true,
     * an existing row with the same id is updated; otherwise a new row is copied.
     */
    @SuppressWarnings("cast")
    public static Property copyOrUpdate(Realm realm, PropertyColumnInfo columnInfo, Property object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Property) cachedRealmObject;
        }

        Property realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Property.class);
            long pkColumnKey = columnInfo.q;
            // A result of -1 means no row has this id. For example, with id 7 absent, canUpdate
            // becomes false and the call falls through to copy, which creates the row.
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds the context to the found row so the new proxy's injection picks it up.
                    // The finally clear keeps that binding from reaching later constructions, even
                    // if the constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_PropertyRealmProxy();
                    // The proxy is cached before update runs, so the same source object maps to
                    // this one proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, (com_alritor_crewtracksandroid_models_PropertyRealmProxy)realmObject, object, cache, flags) : copy(realm, (PropertyColumnInfo) columnInfo, object, cache, flags);
    }

    private static Property copy(Realm realm, PropertyColumnInfo columnInfo, Property newObject, HashMap cache, Set flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Property) cachedRealmObject;
        }

        Table table = realm.schema.getTable(Property.class);
        // All thirteen columns, including the primary key, are collected and then written by one
        // createNewObject call, so the row never exists partly filled.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$property_group_id());
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$display_name());
        builder.addString(columnInfo.h, newObject.realmGet$description());
        builder.addString(columnInfo.i, newObject.realmGet$datatype());
        builder.addString(columnInfo.j, newObject.realmGet$unit());
        builder.addBoolean(columnInfo.k, newObject.realmGet$required());
        builder.addInteger(columnInfo.l, newObject.realmGet$sequence());
        builder.addString(columnInfo.m, newObject.realmGet$layout_cols());
        builder.addBoolean(columnInfo.n, newObject.realmGet$disabled());
        builder.addString(columnInfo.o, newObject.realmGet$choices());
        builder.addString(columnInfo.p, newObject.realmGet$validation());
        builder.addInteger(columnInfo.q, newObject.realmGet$id());

        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();

        // The context must be set before the proxy is constructed and cleared after, in the same
        // way as in copyOrUpdate. The column info comes from the schema here, not from the
        // parameter.
        objectContext.set(realm, row, realm.schema.getColumnInfo(Property.class), false, Collections.emptyList());
        com_alritor_crewtracksandroid_models_PropertyRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_PropertyRealmProxy();

        objectContext.clear();
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Overwrites every column of the already-found row with newObject's values, including nulls
     * for the nullable strings. The id is written again with the value the row was found by. The
     * returned proxy is the one copyOrUpdate already bound to that row.
     */
    private static Property update(Realm realm, PropertyColumnInfo columnInfo, com_alritor_crewtracksandroid_models_PropertyRealmProxy realmObject, Property newObject, HashMap cache, Set flags) {
        Table table = realm.schema.getTable(Property.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$property_group_id());
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$display_name());
        builder.addString(columnInfo.h, newObject.realmGet$description());
        builder.addString(columnInfo.i, newObject.realmGet$datatype());
        builder.addString(columnInfo.j, newObject.realmGet$unit());
        builder.addBoolean(columnInfo.k, newObject.realmGet$required());
        builder.addInteger(columnInfo.l, newObject.realmGet$sequence());
        builder.addString(columnInfo.m, newObject.realmGet$layout_cols());
        builder.addBoolean(columnInfo.n, newObject.realmGet$disabled());
        builder.addString(columnInfo.o, newObject.realmGet$choices());
        builder.addString(columnInfo.p, newObject.realmGet$validation());
        builder.addInteger(columnInfo.q, newObject.realmGet$id());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static com_alritor_crewtracksandroid_models_PropertyRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
                throws JSONException {
        final List excludeFields = Collections.emptyList();
        // The key must be present even when its value is null. The null case is passed on with a
        // null key through the Realm call below.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_PropertyRealmProxy obj;
        if (json.isNull("id")) {
            obj = (com_alritor_crewtracksandroid_models_PropertyRealmProxy) realm.e0(Property.class, null, excludeFields);
        } else {
            obj = (com_alritor_crewtracksandroid_models_PropertyRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, Property.class, excludeFields);
        }
        // Each field is written only if its key is present, so absent keys leave the newly created
        // object's values as they are. A null for an int or boolean field throws here.
        if (json.has("property_group_id")) {
            if (json.isNull("property_group_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'property_group_id' to null.");
            } else {
                // org.json getInt throws JSONException when the value cannot be read as a number,
                // after the object has already been created.
                obj.realmSet$property_group_id((int) json.getInt("property_group_id"));
            }
        }
        // A JSON null is passed on to the setter, which throws for non-nullable 'name'. For
        // example, {"id":5,"name":null} fails at this step.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        // For nullable strings a JSON null is stored as null through the setter.
        if (json.has("display_name")) {
            if (json.isNull("display_name")) {
                obj.realmSet$display_name(null);
            } else {
                obj.realmSet$display_name((String) json.getString("display_name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("description"));
            }
        }
        // Like 'name', a null 'datatype' reaches the setter and throws there.
        if (json.has("datatype")) {
            if (json.isNull("datatype")) {
                obj.realmSet$datatype(null);
            } else {
                obj.realmSet$datatype((String) json.getString("datatype"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.realmSet$unit(null);
            } else {
                obj.realmSet$unit((String) json.getString("unit"));
            }
        }
        // getBoolean throws JSONException for values org.json cannot read as a boolean.
        if (json.has("required")) {
            if (json.isNull("required")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
            } else {
                obj.realmSet$required((boolean) json.getBoolean("required"));
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sequence' to null.");
            } else {
                obj.realmSet$sequence((int) json.getInt("sequence"));
            }
        }
        // A null 'layout_cols' reaches the non-nullable setter and throws.
        if (json.has("layout_cols")) {
            if (json.isNull("layout_cols")) {
                obj.realmSet$layout_cols(null);
            } else {
                obj.realmSet$layout_cols((String) json.getString("layout_cols"));
            }
        }
        if (json.has("disabled")) {
            if (json.isNull("disabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'disabled' to null.");
            } else {
                obj.realmSet$disabled((boolean) json.getBoolean("disabled"));
            }
        }
        // 'choices' and 'validation' accept null and store it.
        if (json.has("choices")) {
            if (json.isNull("choices")) {
                obj.realmSet$choices(null);
            } else {
                obj.realmSet$choices((String) json.getString("choices"));
            }
        }
        if (json.has("validation")) {
            if (json.isNull("validation")) {
                obj.realmSet$validation(null);
            } else {
                obj.realmSet$validation((String) json.getString("validation"));
            }
        }
        return obj;
    }

    /**
     * Writes straight to the native table without building a proxy, and returns the new row's
     * object key. An object already managed by a Realm with the same path returns its existing
     * key. Unlike copyOrUpdate, there is no thread check here.
     */
    public static long insert(Realm realm, Property object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null
                && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(Property.class);
        long tableNativePtr = table.nativeTableRefPtr;
        PropertyColumnInfo columnInfo = (PropertyColumnInfo) realm.schema.getColumnInfo(Property.class);
        long pkColumnKey = columnInfo.q;
        // The boxed id is kept only for the duplicate-key exception below.
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        // insert never updates: a missing id creates a row keyed by it, and an existing id raises
        // the duplicate primary key exception. For example, inserting id 7 twice fails on the
        // second call.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // Reports the duplicate primary key; does not return.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The cache maps the source object to its row key (a Long), not to a proxy as in
        // copyOrUpdate.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$property_group_id(), false);
        String realmGet$name = object.realmGet$name();
        // Null strings are skipped rather than written, so those columns keep whatever value the
        // freshly created row holds. This includes the non-nullable name, datatype and
        // layout_cols.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        String realmGet$display_name = object.realmGet$display_name();
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$display_name, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$description, false);
        }
        String realmGet$datatype = object.realmGet$datatype();
        if (realmGet$datatype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$datatype, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$unit, false);
        }
        // Primitives are always written, since they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$required(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$sequence(), false);
        String realmGet$layout_cols = object.realmGet$layout_cols();
        if (realmGet$layout_cols != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$layout_cols, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$disabled(), false);
        String realmGet$choices = object.realmGet$choices();
        if (realmGet$choices != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$choices, false);
        }
        String realmGet$validation = object.realmGet$validation();
        if (realmGet$validation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$validation, false);
        }
        return rowIndex;
    }

    /**
     * Both fields stay null until realm$injectObjectContext sets them.
     */
    public PropertyColumnInfo columnInfo;
    public ProxyState proxyState;

    /**
     * proxyState must already be set when this body runs, or this line throws
     * NullPointerException. After this line underConstruction is false, so setters write to the
     * live row and the id setter throws.
     */
    public com_alritor_crewtracksandroid_models_PropertyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Two proxies are equal only if they share class, Realm path, frozen state, Realm version,
     * table name and object key. The same row read through Realms at different versions is
     * therefore unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_PropertyRealmProxy aProperty = (com_alritor_crewtracksandroid_models_PropertyRealmProxy)o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = aProperty.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = aProperty.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aProperty.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the usual 17/31 scheme. Version and frozen
     * state are left out, which still gives equal hashes to equal objects. The key's two halves
     * are XORed. For example, key 0x1_0000_0002 gives 0x1_0000_0003, whose int cast is 3.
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

    @Override
    public final String toString() {
        // A deleted or closed object prints this fixed text instead of reading columns, which
        // would fail the validity check.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("Property = proxy[");
        {
            stringBuilder.append("{property_group_id:");
            stringBuilder.append(realmGet$property_group_id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{name:");
            stringBuilder.append(realmGet$name());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{display_name:");
            // Nullable fields print the literal "null" explicitly, so output looks like Property =
            // proxy[{property_group_id:3},{name:x},...,{id:7}].
            stringBuilder.append(realmGet$display_name() != null ? realmGet$display_name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{description:");
            stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{datatype:");
            stringBuilder.append(realmGet$datatype());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{unit:");
            stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{required:");
            stringBuilder.append(realmGet$required());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sequence:");
            stringBuilder.append(realmGet$sequence());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{layout_cols:");
            stringBuilder.append(realmGet$layout_cols());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{disabled:");
            stringBuilder.append(realmGet$disabled());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{choices:");
            stringBuilder.append(realmGet$choices() != null ? realmGet$choices() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{validation:");
            stringBuilder.append(realmGet$validation() != null ? realmGet$validation() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
