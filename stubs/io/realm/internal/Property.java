// Stand-in for Realm Java's io.realm.internal.Property (a native schema property), with the members
// the project's generated proxies call from their schema code; see NativeEngine.
package io.realm.internal;

import io.realm.RealmFieldType;

public final class Property {
    /** The type flag of a property that may hold null. */
    public static final int TYPE_NULLABLE = 64;

    private Property() {}

    /** The native type code of a field type, flagged nullable unless the field is required. */
    public static int convertFromRealmFieldType(RealmFieldType type, boolean isRequired) {
        return type.ordinal() | (isRequired ? 0 : TYPE_NULLABLE);
    }

    public static int a(RealmFieldType type, boolean isRequired) {
        return convertFromRealmFieldType(type, isRequired);
    }

    public static long nativeCreatePersistedProperty(String name, String publicName, int type, boolean isPrimaryKey, boolean isIndexed) {
        throw NativeEngine.absent();
    }
}
