// Stand-in for Realm Java's managed dictionary manager (String keys) under the shortened name the
// project's io.realm map internals use (q0_2 takes one and reads it through A_2's members). The
// in-memory store has no native maps, so nothing makes one; see io.realm.internal.NativeEngine.
package io.realm;

public abstract class l_2 extends A_2 {
    l_2() {
        super();
    }
}
