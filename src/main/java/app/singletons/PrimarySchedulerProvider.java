/*
 * Supplies the shared SingleScheduler from PrimarySchedulerHolder, the same instance each call.
 */
package app.singletons;

import io.reactivex.rxjava3.functions.Supplier;

public final class PrimarySchedulerProvider implements Supplier {
    @Override
    public Object get() throws Throwable {
        return PrimarySchedulerHolder.instance;
    }
}
