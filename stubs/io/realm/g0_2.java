// Stand-in for Realm Java's Realm file cache under the shortened name the project's io.realm cache
// task (b0_2) calls, with that member only: copying a Realm file from an asset file before it is
// opened. The in-memory store has no files; see io.realm.internal.NativeEngine.
package io.realm;

import io.realm.internal.NativeEngine;

import java.io.File;

public final class g0_2 {
    private g0_2() {}

    public static void _access$800(String assetFile, File realmFile) {
        throw NativeEngine.absent();
    }
}
