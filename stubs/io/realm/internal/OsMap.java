// Stand-in for Realm Java's io.realm.internal.OsMap (a native dictionary column), with the members
// the project's generated proxies call; see NativeEngine.
package io.realm.internal;

public class OsMap {
    private OsMap() {}

    /** Removes every entry. */
    public void a() { throw NativeEngine.absent(); }

    /** Puts a String value under its key. */
    public void l(String key, String value) { throw NativeEngine.absent(); }

    /** The same map in a frozen realm (io.realm.q0_2 freezes through it). */
    public OsMap f(OsSharedRealm sharedRealm) { throw NativeEngine.absent(); }
}
