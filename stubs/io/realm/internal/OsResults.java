// Stand-in for Realm Java's io.realm.internal.OsResults (native query results), with the members the
// project's typed results views (io.realm G_2, H_2) call; see NativeEngine.
package io.realm.internal;

public class OsResults {
    private OsResults() {}

    /** The value at a position. */
    public Object k(int position) { throw NativeEngine.absent(); }
}
