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

        public Builder(String className, int propertyCount) {
            this.className = className;
        }

        public Builder b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) { return this; }

        public OsObjectSchemaInfo build() { return new OsObjectSchemaInfo("", className, false, null); }
    }
}
