/*
 * Maps a Realm class object to one of two constants, throwing IllegalArgumentException for any
 * other class, subclasses included, since it compares with ==.
 */
package io.realm;

public enum d0_2
{
    TYPED_REALM,
    DYNAMIC_REALM;
    
    public static d0_2 valueOf(final Class<? extends BaseRealm> clazz) {
        if (clazz == Realm.class) {
            return d0_2.TYPED_REALM;
        }
        if (clazz == DynamicRealm.class) {
            return d0_2.DYNAMIC_REALM;
        }
        throw new IllegalArgumentException("The type of Realm class must be Realm or DynamicRealm.");
    }
}
