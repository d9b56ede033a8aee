// Stand-in for Realm Java's io.realm.internal.OsSharedRealm (the native Realm), with the members
// the project's generated proxies call; see NativeEngine.
package io.realm.internal;

public final class OsSharedRealm {
    private OsSharedRealm() {}

    public long getNativePtr() { throw NativeEngine.absent(); }

    public Object getVersionID() { throw NativeEngine.absent(); }

    /** What the native realm calls when its schema changes (the project's io.realm.a_2 is one). */
    public interface SchemaChangedCallback {
        void onSchemaChanged();
    }
}
