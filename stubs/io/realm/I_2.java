// Stand-in for Realm Java's typed results view base under the shortened name the project's
// io.realm views (G_2, H_2) extend: the Realm, native results (b) and element class a view reads,
// and the per-type members each view fills in. Written from those callers; the in-memory store
// answers queries with RealmResults and never builds a view.
package io.realm;

import io.realm.internal.OsResults;

public abstract class I_2 {
    public final BaseRealm a_3;
    public final OsResults b;
    public final Class c_3;

    public I_2(BaseRealm baseRealm, OsResults osResults, Class clazz, String operationString, int n) {
        this.a_3 = baseRealm;
        this.b = osResults;
        this.c_3 = clazz;
    }

    public abstract Object get(int position);

    public abstract Object getFromResults(int n, OsResults osResults);
}
