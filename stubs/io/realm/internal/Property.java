// Stand-in for Realm Java's io.realm.internal.Property (a native schema property), with the members
// the project's generated proxies call from their schema code; see NativeEngine. A persisted
// property is kept by its native pointer (the index in a list), for OsObjectSchemaInfo.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public final class Property {
    /** The type flag of a property that may hold null. */
    public static final int TYPE_NULLABLE = 64;

    /** Persisted properties by their native pointer. */
    private static final List<Persisted> PERSISTED = new ArrayList<>();

    static final class Persisted {
        final String name;
        final boolean isPrimaryKey;

        Persisted(String name, boolean isPrimaryKey) {
            this.name = name;
            this.isPrimaryKey = isPrimaryKey;
        }
    }

    static Persisted persisted(long nativePtr) {
        synchronized (PERSISTED) {
            return PERSISTED.get((int) nativePtr);
        }
    }

    private Property() {}

    /** The native type code of a field type, flagged nullable unless the field is required. */
    public static int convertFromRealmFieldType(RealmFieldType type, boolean isRequired) {
        return type.ordinal() | (isRequired ? 0 : TYPE_NULLABLE);
    }

    public static int a(RealmFieldType type, boolean isRequired) {
        return convertFromRealmFieldType(type, isRequired);
    }

    public static long nativeCreatePersistedProperty(String name, String publicName, int type, boolean isPrimaryKey, boolean isIndexed) {
        synchronized (PERSISTED) {
            PERSISTED.add(new Persisted(name, isPrimaryKey));
            return PERSISTED.size() - 1;
        }
    }
}
