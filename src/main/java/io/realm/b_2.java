package io.realm;

import io.realm.internal.OsSharedRealm;

/**
 * Migration callback for the shared realm that constructs an n_2 from the realm it is given.
 */
public final class b_2 implements OsSharedRealm.MigrationCallback {
    @Override
    public final void onMigrationNeeded(OsSharedRealm realm, long oldVersion, long newVersion) {
        new n_2(realm);
        throw null;
    }
}
