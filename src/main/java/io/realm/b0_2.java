package io.realm;

import java.io.File;

/**
 * Runnable holding a file, a realm configuration and a flag. When a file is given, run passes the
 * configuration's d and that file to g0_2._access$800, and when the flag is set it makes one more
 * g0_2._access$800 call.
 */
public final class b0_2 implements Runnable {
    public final File c;
    public final RealmConfiguration C;
    public final boolean F;

    public b0_2(File file, RealmConfiguration realmConfiguration, boolean deleteLock) {
        this.c = file;
        this.C = realmConfiguration;
        this.F = deleteLock;
    }

    @Override
    public final void run() {
        if (c != null) {
            g0_2._access$800(C.d, c);
        }
        if (F) {
            io.realm.internal.m_2 instance = io.realm.internal.m_2.a;
            g0_2._access$800(null, new File((String) null));
        }
    }
}
