// Stand-in for Realm Java's map value operator (reads and writes the values of a native map column)
// under the shortened name the project's io.realm map internals use (q0_2 reads its realm b and
// native map c, and calls a for containsValue and c for entrySet). The in-memory store has no
// native maps, so nothing makes one and its native work throws; see io.realm.internal.NativeEngine.
package io.realm;

import io.realm.internal.NativeEngine;
import io.realm.internal.OsMap;

import java.util.Set;

public abstract class B_2 {
    /** The realm of the map. */
    public final BaseRealm b;
    /** The native map. */
    public final OsMap c;

    B_2() {
        throw NativeEngine.absent();
    }

    /** Whether the native map holds the value. */
    public boolean a(Object value) {
        throw NativeEngine.absent();
    }

    /** The entries of the native map. */
    public Set c() {
        throw NativeEngine.absent();
    }
}
