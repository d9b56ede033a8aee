package app.singletons;

import functional.Provider;

/**
 * Always returns the same shared tertiary scheduler instance.
 */
public final class TertiarySchedulerProvider implements Provider {
    @Override
    public Object get() throws Throwable {
        return TertiarySchedulerHolder.instance;
    }
}
