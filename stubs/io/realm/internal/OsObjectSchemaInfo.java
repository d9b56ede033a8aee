// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo (a native class schema), with the
// members the project's generated proxies call; see NativeEngine.
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public final long c = 0;
    private final String className;

    public OsObjectSchemaInfo(String publicName, String className, boolean embedded, Object unused) {
        this.className = className;
    }

    public String getClassName() { return className; }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        throw NativeEngine.absent();
    }

    /** Collects the persisted properties of one model class. */
    public static class Builder {
        private final String className;
        /** How many persisted properties are added so far, and their native pointers. */
        public int F;
        public Object M;

        public Builder(String className, int propertyCount) {
            this.className = className;
            this.M = new long[propertyCount];
        }

        public Builder b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) { return this; }

        public OsObjectSchemaInfo build() { return new OsObjectSchemaInfo("", className, false, null); }

        public OsObjectSchemaInfo e() { return build(); }
    }
}
