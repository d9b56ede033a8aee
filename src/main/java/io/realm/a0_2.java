package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

/**
 * Abstract holder for one dynamically typed value: b fixes the value type and a caches the
 * NativeRealmAny. Subclasses build the native form in a() and return the value as a given class
 * through d. The static b turns a native value back into a holder. Scalar types become a g_2
 * carrying the Java value, the type tag and the native value; objects become a D0_2 or an o_2; the
 * null type becomes a D_2.
 */
public abstract class a0_2 {
    /**
     * The cached native form is null until it is built; X_2.a fills it while holding this holder's
     * lock.
     */
    public NativeRealmAny a;
    public final W_2 b;

    public abstract Object d(Class cls);

    public abstract NativeRealmAny a();

    public a0_2(W_2 type) {
        this.b = type;
    }

    /**
     * Takes an existing native value, so it is cached from the start and a() is not needed to make
     * it.
     */
    public a0_2(W_2 type, NativeRealmAny nativeRealmAny) {
        this.b = type;
        this.a = nativeRealmAny;
    }

    public Class c() {
        return b.getTypedClass();
    }

    public static a0_2 b(BaseRealm baseRealm, NativeRealmAny nativeRealmAny) {
        W_2 valueType = nativeRealmAny.getType();
        switch (valueType) {
            case INTEGER:
                return new g_2((Object) nativeRealmAny.asLong(), W_2.INTEGER, nativeRealmAny, 0);
            case BOOLEAN:
                return new g_2((Object) nativeRealmAny.asBoolean(), W_2.BOOLEAN, nativeRealmAny, 1);
            case STRING:
                return new g_2((Object) nativeRealmAny.asString(), W_2.STRING, nativeRealmAny, 4);
            case BINARY:
                return new g_2((Object) nativeRealmAny.asBinary(), W_2.BINARY, nativeRealmAny, 0);
            case DATE:
                return new g_2((Object) nativeRealmAny.asDate(), W_2.DATE, nativeRealmAny, 1);
            case FLOAT:
                return new g_2((Object) Float.valueOf(nativeRealmAny.asFloat()), W_2.FLOAT, nativeRealmAny, 3);
            case DOUBLE:
                return new g_2((Object) nativeRealmAny.asDouble(), W_2.DOUBLE, nativeRealmAny, 2);
            case DECIMAL128:
                return new g_2((Object) nativeRealmAny.asDecimal128(), W_2.DECIMAL128, nativeRealmAny, 2);
            case OBJECT_ID:
                return new g_2((Object) nativeRealmAny.asObjectId(), W_2.OBJECT_ID, nativeRealmAny, 3);
            case UUID:
                return new g_2((Object) nativeRealmAny.asUUID(), W_2.UUID, nativeRealmAny, 4);
            case OBJECT:
                // A typed object needs a Realm realm and a model class that resolves. If the lookup
                // throws RealmException, the value comes back as a dynamic object instead.
                if (baseRealm instanceof Realm) {
                    try {
                        Class cls = nativeRealmAny.getModelClass(baseRealm.sharedRealm, baseRealm.getConfiguration().getSchemaMediator());
                        D0_2 typedObject = new D0_2(baseRealm, nativeRealmAny, cls);
                        return typedObject;
                    } catch (RealmException e) {
                        // falls back to a dynamic object below
                    }
                }
                // Dynamic fallback: the row is found from the table name and row key stored in the
                // native value, through baseRealm.t with DynamicRealmObject as the class.
                o_2 dynamicObject = new o_2(baseRealm.t(DynamicRealmObject.class, Table.e(nativeRealmAny.getRealmModelTableName(baseRealm.sharedRealm)), nativeRealmAny.getRealmModelRowKey()));
                return dynamicObject;
            case NULL:
                D_2 nullValue = new D_2(W_2.NULL, nativeRealmAny);
                return nullValue;
            // A W_2 constant without a case here fails with ClassCastException naming that type.
            default:
                throw new ClassCastException("Couldn't cast to " + valueType);
        }
    }
}
