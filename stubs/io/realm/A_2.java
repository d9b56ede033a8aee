// Stand-in for Realm Java's managed map manager (the base of the managed dictionary, over a native
// map column) under the shortened name the project's io.realm map internals use (q0_2 forwards every
// Map call to one, reads its value operator C and asks it for a frozen copy). The in-memory store
// has no native maps, so nothing makes one; see io.realm.internal.NativeEngine.
package io.realm;

import java.util.Map;

public abstract class A_2 implements Map {
    /** The value operator over the native map. */
    public final B_2 C;

    A_2() {
        throw io.realm.internal.NativeEngine.absent();
    }

    /** The map over a frozen realm and its frozen native map (q0_2 hands them in a mapstate.FrozenMapState; the result is a t0_2). */
    public abstract Object freezeInternal(Object frozenState);
}
