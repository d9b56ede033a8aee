/*
 * Wraps an OsSharedRealm held in M and exposes transactions, refresh, auto-refresh, version
 * counts, freezing and file copies through it. One constructor takes the shared realm directly.
 * The other starts from a g0_2 cache and a version, and reports the path's global reference count
 * to a callback while holding locks. freeze goes back through the g0_2 cache for the configured
 * path to get a realm tied to the current version ID.
 */
package io.realm;

import callback.FormattedText;
import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

import java.io.File;
import java.util.ArrayList;

/**
 * Final subclass of BaseRealm. Most methods call e() before forwarding to M; getVersion, isAutoRefresh
 * and the getters here do not.
 */
public final class n_2
        extends BaseRealm {
    /**
     * Returns the u_2 in W, which each constructor builds from this instance, null and 1.
     */
    @Override
    public final androidx.camera.core.impl.p0_2 B() {
        return W;
    }

    /**
     * e() runs before M is touched, so its check happens before the transaction begins, as in the
     * cancel and commit methods below.
     */
    public void beginTransaction() {
        e();
        M.beginTransaction();
    }

    public void cancelTransaction() {
        e();
        M.cancelTransaction();
    }

    public void commitTransaction() {
        e();
        M.commitTransaction();
    }

    /**
     * Final and assigned as the last step of each constructor.
     */
    public final u_2 W;

    public n_2(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        W = new u_2(this, null, 1);
    }

    @Override
    public BaseRealm freeze() {
        io.realm.internal.C_2 version;
        // If the retry in the catch block also throws IllegalStateException, that exception is not
        // caught and reaches the caller.
        try {
            version = M.getVersionID();
        } catch (IllegalStateException e) {
            // No version ID yet: call getVersion() first, then read it again.
            getVersion();
            version = M.getVersionID();
        }
        ArrayList caches = g0_2.e;
        j0_2 configuration = F;
        // Passes true here, unlike the constructor's lookup with false that can return null, then
        // asks that cache for an n_2 at the captured version.
        return g0_2.b(configuration.c, true).a(configuration, n_2.class, version);
    }

    @Override
    public j0_2 getConfiguration() {
        return F;
    }

    public long getNumberOfActiveVersions() {
        e();
        return M.getNumberOfVersions();
    }

    @Override
    public String getPath() {
        return F.c;
    }

    /**
     * Reads the version through OsObjectStore.c on M; freeze also calls this as its fallback when
     * no version ID can be read.
     */
    public long getVersion() {
        return OsObjectStore.c(M);
    }

    public n_2(g0_2 cache, io.realm.internal.C_2 versionID) {
        super(cache, null, versionID);
        j0_2 configuration = cache.c;
        FormattedText refCountCallback = new FormattedText(this, cache);
        // Passes the global reference count of this path to the callback (0 when no cache exists).
        ArrayList caches;
        caches = g0_2.e;
        // Holds g0_2.e and then the per-path cache while reading the count; taking these two locks
        // in the opposite order elsewhere could deadlock.
        synchronized (caches) {
            g0_2 globalCache = g0_2.b(configuration.c, false);
            if (globalCache == null) {
                refCountCallback.onRefCount(0);
            } else {
                synchronized (globalCache) {
                    refCountCallback.onRefCount(globalCache.d());
                }
            }
        }
        // W is set only after the callback has received the count, so the callback runs while W is
        // still unset.
        W = new u_2(this, null, 1);
    }

    public boolean isAutoRefresh() {
        return M.isAutoRefresh();
    }

    @Override
    public boolean isFrozen() {
        // A null or closed M throws rather than returning c, so a closed instance never reports
        // whether it was frozen.
        if (M == null || M.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return c;
    }

    @Override
    public boolean isInTransaction() {
        e();
        return M.isInTransaction();
    }

    @Override
    public void refresh() {
        e();
        // c() runs after e() and before the transaction check; since isInTransaction() also calls
        // e(), M.refresh() is reached only outside a transaction.
        c();
        if (isInTransaction()) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
        M.refresh();
    }

    public void setAutoRefresh(boolean autoRefresh) {
        e();
        M.setAutoRefresh(autoRefresh);
    }

    public void writeCopyTo(File destination) {
        // The null check comes before e(), so a null destination raises IllegalArgumentException
        // even on an instance that e() would reject.
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        e();
        // Passing a null key gives a plain copy; writeEncryptedCopyTo passes the caller's key to
        // the same writeCopy call.
        M.writeCopy(destination, null);
    }

    public void writeEncryptedCopyTo(File destination, byte[] key) {
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        e();
        M.writeCopy(destination, key);
    }
}
