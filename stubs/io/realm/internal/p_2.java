// Stand-in for Realm Java's io.realm.internal.ObserverPairList.Callback under the shortened name the
// project's io.realm internals use: what is called for each registered observer; see NativeEngine.
package io.realm.internal;

public interface p_2 {
    void onCalled(q_2 pair, Object observer);
}
