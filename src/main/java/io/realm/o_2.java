/*
 * Subclass of D0_2 whose c() always returns the DynamicRealmObject class.
 */
package io.realm;

public final class o_2
        extends D0_2 {
    @Override
    public final Class c() {
        return io.realm.DynamicRealmObject.class;
    }

    public o_2(RealmModel proxyState) {
        super(proxyState);
    }
}
