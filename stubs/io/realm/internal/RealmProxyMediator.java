// Stand-in for Realm Java's io.realm.internal.RealmProxyMediator, the base of the project's
// generated DefaultRealmModuleMediator, with the members it overrides and calls. The in-memory
// store uses only its schema map (g), for each model's primary key; see NativeEngine.
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RealmProxyMediator {
    public abstract RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags);

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** Creates an object of clazz from a JSON object. */
    public abstract RealmModel d(Class clazz, Realm realm, JSONObject json) throws JSONException;

    /** The model class of a schema class name. */
    public abstract Class f(String className);

    /** The expected schema of each model class. */
    public abstract HashMap g();

    /** The model classes. */
    public abstract Set i();

    public abstract String getModelName(Class clazz);

    public abstract boolean hasPrimaryKey(Class clazz);

    public abstract boolean isEmbedded(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                                         boolean acceptDefaultValue, List<String> excludeFields);

    public abstract void updateEmbeddedObject(Realm realm, RealmModel realmObject, RealmModel newObject, HashMap cache, Set excludeFields);

    public abstract boolean transformerApplied();

    public static RealmException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }

    public static RealmException getNotEmbeddedClassException(String className) {
        return new RealmException("This class is not marked embedded: " + className);
    }
}
