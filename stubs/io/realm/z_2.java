// Stand-in for Realm Java's managed-list operator base under the shortened name the project's
// io.realm list operators (r_2) extend: the Realm (a_3) and native list (b) an operator works on,
// and the per-type members each operator fills in. Written from those callers; the in-memory store
// keeps lists as RealmList and never builds an operator.
package io.realm;

import io.realm.internal.OsList;

public abstract class z_2 {
    public final BaseRealm a_3;
    public final OsList b;
    public final Class c_3;

    public z_2(BaseRealm realm, OsList osList, Class clazz) {
        this.a_3 = realm;
        this.b = osList;
        this.c_3 = clazz;
    }

    /** Checks an index before a write; its upper bound is the native list's size, which the engine checks. */
    public final void b(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("Invalid index " + index);
        }
    }

    /** Appends a value. */
    public abstract void a(Object value);

    /** Rejects a value of the wrong type. */
    public abstract void c(Object value);

    /** Inserts a value at an index. */
    public abstract void e(int index, Object value);

    /** Sets the value at an index. */
    public abstract void g(int index, Object value);

    public abstract Object get(int index);
}
