// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo (a native class schema), with the
// members the project's generated proxies call; see NativeEngine. Like Realm's, it holds the
// persisted properties the proxy declares, so the in-memory store takes a class's primary key
// from it.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    /** Schemas by their native pointer (the index in this list). */
    private static final List<OsObjectSchemaInfo> SCHEMAS = new ArrayList<>();

    public final long c;
    private final String className;
    private final List<Property.Persisted> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String publicName, String className, boolean embedded, Object unused) {
        this.className = className;
        synchronized (SCHEMAS) {
            c = SCHEMAS.size();
            SCHEMAS.add(this);
        }
    }

    public String getClassName() { return className; }

    /** The name of the property declared as primary key, or null. */
    public String getPrimaryKeyName() {
        for (Property.Persisted p : properties) if (p.isPrimaryKey) return p.name;
        return null;
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo schema;
        synchronized (SCHEMAS) {
            schema = SCHEMAS.get((int) nativePtr);
        }
        for (long p : persistedProperties) schema.properties.add(Property.persisted(p));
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

        public Builder b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) {
            ((long[]) M)[F++] = Property.nativeCreatePersistedProperty(name, "", Property.a(type, isRequired), isPrimaryKey, false);
            return this;
        }

        public OsObjectSchemaInfo build() {
            OsObjectSchemaInfo info = new OsObjectSchemaInfo("", className, false, null);
            nativeAddProperties(info.c, java.util.Arrays.copyOf((long[]) M, F), new long[0]);
            return info;
        }

        public OsObjectSchemaInfo e() { return build(); }
    }
}
