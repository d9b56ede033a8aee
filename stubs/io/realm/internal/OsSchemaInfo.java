// Stand-in for Realm Java's io.realm.internal.OsSchemaInfo (a native schema); see NativeEngine.
package io.realm.internal;

public class OsSchemaInfo {
    private OsSchemaInfo() {}

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) { throw NativeEngine.absent(); }
}
