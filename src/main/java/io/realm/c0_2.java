package io.realm;

import helpers.StringConcat;

/**
 * Counts holds on one BaseRealm on top of e0_2: e stores the realm, sets a_3 to 0 and raises count
 * b, while a clears both and lowers b, failing if b drops below zero.
 */
public final class c0_2 extends e0_2 {
    public BaseRealm c;

    public c0_2(b0_2 config) {
        super(null);
    }

    @Override
    public final void a() {
        // The path is read before c is cleared so that the error message can name it.
        String path = c.getPath();

        a_3.set(null);
        c = null;

        int count = b.decrementAndGet();

        if (count < 0) {
            throw new IllegalStateException(StringConcat.concat("Global reference counter of Realm", path, " not be negative."));
        }
    }

    @Override
    public final BaseRealm b() {
        return c;
    }

    @Override
    public final int c() {
        return b.get();
    }

    @Override
    public final boolean d() {
        return c != null;
    }

    @Override
    public final void e(BaseRealm baseRealm) {
        c = baseRealm;
        a_3.set(0);
        b.incrementAndGet();
    }
}
