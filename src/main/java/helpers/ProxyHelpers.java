package helpers;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers that the generated io.realm proxies share: the error thrown when a field that can't change
 * (a primary key) is set on a managed object, and the creation of an object from the primary
 * key value in a JSON object.
 */
public final class ProxyHelpers {
    private ProxyHelpers() {}

    public static RealmException primaryKeyChangeException(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static <E extends RealmModel> E createObjectWithPrimaryKey(JSONObject json, String primaryKeyField, Realm realm, Class<E> clazz,
            List<String> excludeFields) throws JSONException {
        Object primaryKey = json.isNull(primaryKeyField) ? null : json.get(primaryKeyField);
        return realm.e0(clazz, primaryKey, excludeFields);
    }
}
