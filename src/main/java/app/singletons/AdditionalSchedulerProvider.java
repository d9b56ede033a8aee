package app.singletons;

import functional.Provider;

/**
 * Always returns the same shared additional scheduler instance.
 */
public final class AdditionalSchedulerProvider implements Provider {
    @Override
    public Object get() throws Throwable {
        return AdditionalSchedulerHolder.instance;
    }
}
