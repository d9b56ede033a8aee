/*
 * Gives each thread its own RealmObjectContext, created fresh on that thread's first get.
 */
package io.realm;

public final class d_2 extends ThreadLocal
{
    @Override
    public Object initialValue() {
        return new BaseRealm.RealmObjectContext();
    }
}
