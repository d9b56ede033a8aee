// Stand-in for Realm Java's RealmAny value-type enum under the shortened name the project's io.realm
// RealmAny classes (X_2, a0_2, P_2) use: the constants they name, each with the Java class its
// values have (getTypedClass). The in-memory store lists no RealmAny fields.
package io.realm;

public enum W_2 {
    INTEGER(Number.class),
    BOOLEAN(Boolean.class),
    STRING(String.class),
    BINARY(byte[].class),
    DATE(java.util.Date.class),
    FLOAT(Float.class),
    DOUBLE(Double.class),
    DECIMAL128(null),
    OBJECT_ID(null),
    UUID(java.util.UUID.class),
    OBJECT(RealmModel.class),
    NULL(null);

    private final Class typedClass;

    W_2(Class typedClass) {
        this.typedClass = typedClass;
    }

    /** The class of this type's values (null where no class on the class path stands for it). */
    public Class getTypedClass() {
        return typedClass;
    }
}
