package app.singletons;

import functional.Provider;

/**
 * Always returns the same shared secondary scheduler instance.
 */
public final class SecondarySchedulerProvider implements Provider {
    @Override
    public Object get() throws Throwable {
        return SecondarySchedulerHolder.instance;
    }
}
