package app.singletons;

import functional.Provider;

/**
 * Always returns the same shared primary scheduler instance.
 */
public final class PrimarySchedulerProvider implements Provider {
    @Override
    public Object get() throws Throwable {
        return PrimarySchedulerHolder.instance;
    }
}
