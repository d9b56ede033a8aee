/*
 * Abstract base whose instances each own a ThreadLocal and an AtomicInteger starting at zero, both
 * final, while subclasses supply every abstract method.
 */
package io.realm;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class e0_2
{
    public final ThreadLocal a_3;
    public final AtomicInteger b;
    
    public e0_2(final b0_2 realmConfig) {
        this.a_3 = new ThreadLocal();
        this.b = new AtomicInteger(0);
    }
    
    public abstract void a();
    
    public abstract boolean d();
    
    public abstract BaseRealm b();
    
    public abstract void e(final BaseRealm realm);
    
    public abstract int c();
}
