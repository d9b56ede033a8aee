// Stand-in for Realm Java's io.realm.internal.ObserverPair under the shortened name the project's
// io.realm internals use: one registered observer with its listener (b); see NativeEngine.
package io.realm.internal;

public class q_2 {
    public final Object b;

    public q_2(Object listener) {
        this.b = listener;
    }
}
