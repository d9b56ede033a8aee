/*
 * Maps the Customer model onto a stored table of ten columns and moves its values between Java
 * objects, JSON and stored rows. The static block declares the expected schema, and
 * createColumnInfo resolves a column key for each of the same names. copy, update and insert write
 * rows with those keys, and createDetachedCopy reads values back into a plain Customer. A proxy is
 * bound to a row by staging realm, row and column info in the thread-local
 * BaseRealm.objectContext, constructing the proxy and then clearing the context;
 * realm$injectObjectContext copies the staged values into the proxy's fields. The id column
 * decides between creating and reusing a row, and equals and hashCode identify a proxy by realm
 * path, table and object key.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Customer;

import dates.DateUtils2;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Realm's generated proxy of Customer. The model has no realmGet$/realmSet$ accessors, so the proxy
 * reads and writes the model's fields through its own getters and setters.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_CustomerRealmProxy extends Customer
    implements RealmObjectProxy {

    /**
     * Built once by the static block; it lists each column name and type this proxy expects the
     * stored Customer table to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this table, taken from the thread-local context in
     * realm$injectObjectContext; null until that call has run.
     */
    public CustomerColumnInfo columnInfo;
    /**
     * Links the proxy to its realm and row. It is null until realm$injectObjectContext runs, and
     * hashCode and equals dereference it with no null check.
     */
    public ProxyState<Customer> proxyState;

    static {
        // Declares all 10 persisted fields of Customer; the count must match the b(...) calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Customer", 10);
        // These names are the same strings createColumnInfo resolves, so renaming a persisted
        // field means changing both places.
        builder.b("code", RealmFieldType.STRING, false, true);
        builder.b("name", RealmFieldType.STRING, false, true);
        builder.b("address", RealmFieldType.STRING, false, false);
        builder.b("location_coordinates", RealmFieldType.STRING, false, false);
        builder.b("billing_address", RealmFieldType.STRING, false, false);
        builder.b("billing_address_same_as_physical", RealmFieldType.BOOLEAN, false, true);
        builder.b("description", RealmFieldType.STRING, false, false);
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        builder.b("active", RealmFieldType.BOOLEAN, false, true);
        // id is the column that copyOrUpdate and insert search with nativeFindFirstInt, so its
        // value decides whether a row is created or reused.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Calls setConstructionFinished on proxyState, so it needs proxyState to be set when this body
     * runs. The factory methods below build proxies only while BaseRealm.objectContext holds a
     * realm, row and column info.
     */
    public com_alritor_crewtracksandroid_models_CustomerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early means a second call cannot replace the realm, row or column info of a
        // proxy that is already bound.
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate and copy fill this thread-local with set(...) just before constructing a
        // proxy and clear it right after, so its values here belong to that row.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (CustomerColumnInfo) context.columnInfo;
        // All four staged values are copied. In the calls from copyOrUpdate and copy,
        // excludeFields is an empty list and acceptDefaultValue is false.
        this.proxyState = new ProxyState<Customer>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Looks up a key for each of the ten Customer columns in the live schema by name. The stored
     * keys are the ones copy, update and insert later pass to the builder and the native setters.
     */
    public static CustomerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CustomerColumnInfo columnInfo = new CustomerColumnInfo(10, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Customer");
        columnInfo.codeColKey = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.addressColKey = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
        columnInfo.location_coordinatesColKey = columnInfo.addColumnDetails("location_coordinates", "location_coordinates", objectSchemaInfo);
        columnInfo.billing_addressColKey = columnInfo.addColumnDetails("billing_address", "billing_address", objectSchemaInfo);
        columnInfo.billing_address_same_as_physicalColKey = columnInfo.addColumnDetails("billing_address_same_as_physical", "billing_address_same_as_physical", objectSchemaInfo);
        columnInfo.descriptionColKey = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
        columnInfo.organization_idColKey = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.activeColKey = columnInfo.addColumnDetails("active", "active", objectSchemaInfo);
        columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    public static Customer copyOrUpdate(Realm realm, CustomerColumnInfo columnInfo, Customer object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, non-frozen proxy can take this shortcut; frozen objects and plain Customer
        // instances fall through and are copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // A managed object from another thread's Realm is rejected before any write,
                // whether or not the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this Realm, so it is
                // returned unchanged and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps each source object to the proxy already made for it in this operation, so
        // the same Customer passed twice gives one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Customer) cachedRealmObject;
        }

        Customer realmObject = null;
        boolean canUpdate = update;
        // With update requested, the id picks the branch. Example: object.getId() is 42 and a row
        // with id 42 exists, so that row is wrapped and overwritten by update. If no row has 42,
        // canUpdate becomes false and copy creates a new row.
        if (canUpdate) {
            Table table = realm.schema.getTable(Customer.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // set and clear enclose only the proxy construction. The finally block clears the
                // thread-local even if construction throws, so the next proxy built on this thread
                // cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_CustomerRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of the same
                    // source object in this operation returns it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Either branch gives a managed proxy: update returns the one wrapping the row found by
        // id, and copy returns a newly created one.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    static Customer copy(Realm realm, CustomerColumnInfo columnInfo, Customer newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check so copy never makes a second row for a newObject it already
        // handled, however it was reached.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Customer) cachedRealmObject;
        }

        Table table = realm.schema.getTable(Customer.class);
        // The builder collects all ten values, id included, and createNewObject creates the row
        // from them in one call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.codeColKey, newObject.getCode());
        builder.addString(columnInfo.nameColKey, newObject.getName());
        builder.addString(columnInfo.addressColKey, newObject.getAddress());
        builder.addString(columnInfo.location_coordinatesColKey, newObject.getLocation_coordinates());
        builder.addString(columnInfo.billing_addressColKey, newObject.getBilling_address());
        builder.addBoolean(columnInfo.billing_address_same_as_physicalColKey, newObject.getBilling_address_same_as_physical());
        builder.addString(columnInfo.descriptionColKey, newObject.getDescription());
        builder.addInteger(columnInfo.organization_idColKey, newObject.getOrganization_id());
        builder.addBoolean(columnInfo.activeColKey, newObject.getActive());
        builder.addInteger(columnInfo.idColKey, newObject.getId());

        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Binds the new row with the column info held by realm.schema for Customer, not with the
        // columnInfo argument.
        objectContext.set(realm, row, realm.schema.getColumnInfo(Customer.class), false, Collections.<String>emptyList());
        com_alritor_crewtracksandroid_models_CustomerRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_CustomerRealmProxy();
        // Cleared right after construction so that later proxies on this thread do not bind to
        // this row.
        objectContext.clear();
        // Caching the new proxy under its source object makes repeated references to that object
        // in the same operation resolve to this one row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /** Every column of the row, id included, takes the value of newObject. */
    static Customer update(Realm realm, CustomerColumnInfo columnInfo, Customer realmObject, Customer newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // realmObject is already bound to the row that copyOrUpdate found by id. It is returned as
        // is after updateExistingTopLevelObject receives the staged values.
        Table table = realm.schema.getTable(Customer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.codeColKey, newObject.getCode());
        builder.addString(columnInfo.nameColKey, newObject.getName());
        builder.addString(columnInfo.addressColKey, newObject.getAddress());
        builder.addString(columnInfo.location_coordinatesColKey, newObject.getLocation_coordinates());
        builder.addString(columnInfo.billing_addressColKey, newObject.getBilling_address());
        builder.addBoolean(columnInfo.billing_address_same_as_physicalColKey, newObject.getBilling_address_same_as_physical());
        builder.addString(columnInfo.descriptionColKey, newObject.getDescription());
        builder.addInteger(columnInfo.organization_idColKey, newObject.getOrganization_id());
        builder.addBoolean(columnInfo.activeColKey, newObject.getActive());
        builder.addInteger(columnInfo.idColKey, newObject.getId());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static Customer createDetachedCopy(Customer realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source gives null rather than an empty Customer.
        if (realmObject == null) {
            return null;
        }
        // Each CacheData records the depth at which its copy was last filled; every entry this
        // method creates starts at depth 0.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Customer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Customer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Example: an entry with minDepth 0 was already filled and is returned unchanged. An
            // entry with minDepth 2 is reused, refilled below and lowered to 0.
            if (cachedObject.minDepth <= 0) {
                return (Customer) cachedObject.object;
            }
            unmanagedObject = (Customer) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // All ten values, id included, go from the source's getters into the new Customer's
        // setters.
        unmanagedObject.setCode(realmObject.getCode());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setAddress(realmObject.getAddress());
        unmanagedObject.setLocation_coordinates(realmObject.getLocation_coordinates());
        unmanagedObject.setBilling_address(realmObject.getBilling_address());
        unmanagedObject.setBilling_address_same_as_physical(realmObject.getBilling_address_same_as_physical());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setOrganization_id(realmObject.getOrganization_id());
        unmanagedObject.setActive(realmObject.getActive());
        unmanagedObject.setId(realmObject.getId());
        return unmanagedObject;
    }

    public static com_alritor_crewtracksandroid_models_CustomerRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        // No field is excluded when the object is created from JSON.
        final List<String> excludeFields = Collections.<String>emptyList();
        com_alritor_crewtracksandroid_models_CustomerRealmProxy obj;
        // id must be present. A JSON null id is passed on as a null key, any other id goes to
        // createObjectWithPrimaryKey, and a missing id throws before anything is created.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_CustomerRealmProxy) realm.e0(Customer.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_CustomerRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, Customer.class, excludeFields);
            }
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Each remaining key works the same way. An absent key leaves the field as the created
        // object holds it, and a JSON null clears a nullable string. A JSON null on code, name,
        // billing_address_same_as_physical, organization_id or active throws
        // IllegalArgumentException.
        if (json.has("code")) {
            if (json.isNull("code")) {
                // Every throw in this method comes after the object for the id was obtained and
                // earlier keys were applied, so those changes are already made when it fails.
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            } else {
                obj.setCode(json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress(json.getString("address"));
            }
        }
        if (json.has("location_coordinates")) {
            if (json.isNull("location_coordinates")) {
                obj.setLocation_coordinates(null);
            } else {
                obj.setLocation_coordinates(json.getString("location_coordinates"));
            }
        }
        if (json.has("billing_address")) {
            if (json.isNull("billing_address")) {
                obj.setBilling_address(null);
            } else {
                obj.setBilling_address(json.getString("billing_address"));
            }
        }
        if (json.has("billing_address_same_as_physical")) {
            if (json.isNull("billing_address_same_as_physical")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'billing_address_same_as_physical' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
                // any other value raises JSONException.
                obj.setBilling_address_same_as_physical(json.getBoolean("billing_address_same_as_physical"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription(json.getString("description"));
            }
        }
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                // getInt raises JSONException when the value cannot be read as a number.
                obj.setOrganization_id(json.getInt("organization_id"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                obj.setActive(json.getBoolean("active"));
            }
        }
        // id is not set in this sequence; only the creation call above receives it.
        return obj;
    }

    public static long insert(Realm realm, Customer object, HashMap<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not inserted again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(Customer.class);
        long tableNativePtr = table.nativeTableRefPtr;
        CustomerColumnInfo columnInfo = (CustomerColumnInfo) realm.schema.getColumnInfo(Customer.class);
        long pkColumnKey = columnInfo.idColKey;
        Integer primaryKeyValue = object.getId();
        // Example: inserting id 7 when no row has 7 creates a row keyed 7. A second insert with 7
        // finds that row and passes 7 to throwDuplicatePrimaryKeyException instead of creating
        // another row.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source object is mapped to its row key before the columns are filled.
        cache.put(object, rowIndex);
        String codeValue = object.getCode();
        // A null string is skipped, which leaves the column as the new row holds it. This also
        // applies to code and name, which the JSON path refuses to set to null.
        if (codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, codeValue, false);
        }
        String nameValue = object.getName();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
        }
        String addressValue = object.getAddress();
        if (addressValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, addressValue, false);
        }
        String location_coordinatesValue = object.getLocation_coordinates();
        if (location_coordinatesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.location_coordinatesColKey, rowIndex, location_coordinatesValue, false);
        }
        String billing_addressValue = object.getBilling_address();
        if (billing_addressValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billing_addressColKey, rowIndex, billing_addressValue, false);
        }
        // Boolean and integer columns are written with no null check, so false and 0 are stored as
        // given.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.billing_address_same_as_physicalColKey, rowIndex, object.getBilling_address_same_as_physical(), false);
        String descriptionValue = object.getDescription();
        if (descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, descriptionValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.organization_idColKey, rowIndex, object.getOrganization_id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, object.getActive(), false);
        // The returned key is the same value that was put in the cache.
        return rowIndex;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid is false, a fixed placeholder is returned and no column is
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Customer = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        // StringBuilder.append already writes "null" for a null String, so this check gives the
        // same text as appending getAddress() directly.
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location_coordinates:");
        stringBuilder.append(getLocation_coordinates() != null ? getLocation_coordinates() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billing_address:");
        stringBuilder.append(getBilling_address() != null ? getBilling_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billing_address_same_as_physical:");
        stringBuilder.append(getBilling_address_same_as_physical());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(getOrganization_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(getActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes identity, not content: realm path, the getTable().k() string and the object key.
        // Two proxies for one row therefore hash alike even if their values change.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: key 0x100000002 XOR (key >>> 32 = 0x1) is
        // 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact proxy class is required, so a plain Customer never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_CustomerRealmProxy other = (com_alritor_crewtracksandroid_models_CustomerRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // The frozen flag and the shared Realm version must match as well, so one row seen at two
        // versions counts as two objects. hashCode ignores these, which stays consistent because
        // equal proxies still share path, table and key.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().k();
        String otherTableName = other.proxyState.row.getTable().k();
        // Like the path check, this comparison is null-safe and treats two nulls as equal.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Objects are equal only when path, frozen state, version, table and object key all match.
        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
