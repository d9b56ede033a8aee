// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the generated
// *RealmProxy classes. The in-memory store keeps the model objects themselves and never creates
// proxies: this exists so that the project's generated proxies compile.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    /** A detached copy made by createDetachedCopy, with the depth it was copied at. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
