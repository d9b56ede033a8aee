/*
 * Resolves one flag value, preferring a non-null caller override, then a fresh load from the
 * flag's FlagSource, and falling back to defaultValue when nothing usable comes back. The static
 * staticLock is shared by every flag and guards the main-thread cache read and each cache write.
 */
package app.measurement;

import java.util.List;

public final class CachedFlag {

    public final String name;
    public final Object defaultValue;
    public final FlagSource delegate;
    public final Object lock;
    /**
     * Null until a worker-thread refresh stores a loaded value; while it is null, main-thread
     * reads return defaultValue.
     */
    public volatile Object cachedValue;
    public static final Object staticLock = new Object();

    public CachedFlag(String name, Object defaultValue, Object shadowDefault, FlagSource delegate, boolean local, InternalBase reader) {
        this.lock = new Object();
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.delegate = delegate;
    }


    public final Object getValue(Object localOverride) {
        synchronized (this.lock) {
        }
        Object result = localOverride;

        if (result != null) {
            return result;
        }

        if (FlagConfig.enabled == null) {
            return this.defaultValue;
        }
        synchronized (staticLock) {
            // The main thread never loads anything: it gets the cached value, or the default if
            // none was stored.
            if (ProductionDatum.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }

        try {

            // Off the main thread, every flag from Schedule2.getAllFlags() is refreshed, not only
            // this one. A missing delegate or an IllegalStateException stores null, and a
            // SecurityException stops the refresh with the remaining flags left as they were.
            for (CachedFlag flag : (List<CachedFlag>) Schedule2.getAllFlags()) {
                if (ProductionDatum.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                Object value = null;
                try {

                    FlagSource delegate = flag.delegate;
                    if (delegate != null) {
                        value = delegate.load();
                    }
                } catch (IllegalStateException ignored) {
                    value = null;
                }

                synchronized (staticLock) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {

        }


        // The returned value comes from a separate load of this flag's own delegate, not from the
        // cache just filled.
        FlagSource flagSource = this.delegate;
        if (flagSource == null) {
            return this.defaultValue;
        }
        try {
            return flagSource.load();
        } catch (SecurityException ignored) {
            return this.defaultValue;
        } catch (IllegalStateException ignored) {
            return this.defaultValue;
        }
    }

}
