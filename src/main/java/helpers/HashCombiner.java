package helpers;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** String building helpers of the generated toString methods. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** The three strings joined (io.realm c0_2 and DefaultRealmModuleMediator build their messages with it). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends value and the closing character, then returns the built string. */
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    // The generated io.realm proxies' helpers: the error thrown when a primary key is set on a managed
    // object, and the creation of an object from the primary key value in a JSON object.

    public static RealmException buildException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException createException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException fieldChangeException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException h(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException newException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException primaryKeyChangeError(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException primaryKeyChangeException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException primaryKeyException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static RealmException realmException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static <E extends RealmModel> E createFromJsonPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createFromJsonWithPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createObjectWithJsonPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createObjectWithKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createObjectWithPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createOrUpdateByPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createWithIntPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createWithJsonPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E createWithPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }

    public static <E extends RealmModel> E f(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }
}
