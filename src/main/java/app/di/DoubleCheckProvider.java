/*
 * Wraps another provider so that later callers reuse the first result it returned, even across
 * threads. The first call finds the sentinel in the volatile field, locks, checks again, asks the
 * wrapped provider, stores the value and drops the provider reference. Later calls return the
 * cached value without locking.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    /**
     * Marks "not yet computed", so a null result can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider provider;

    @Override // na.Provider
    public final Object get() {
        Object localInstance = this.instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = this.instance;
                if (localInstance == UNINITIALIZED) {
                    localInstance = this.provider.get();
                    Object currentInstance = this.instance;
                    // The wrapped get may re-enter this method on the same thread because the lock
                    // is reentrant; an inner result that differs from this one is rejected.
                    if (!(currentInstance == UNINITIALIZED || currentInstance == localInstance)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + localInstance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = localInstance;
                    this.provider = null;
                }
            }
        }
        return localInstance;
    }

    public static Provider of(ScopedProvider provider2) {
        Objects.requireNonNull(provider2);
        if ((Object) provider2 instanceof DoubleCheckProvider) {
            return provider2;
        }
        DoubleCheckProvider provider3 = new DoubleCheckProvider();
        provider3.instance = UNINITIALIZED;
        provider3.provider = provider2;
        return provider3;
    }
}
