/*
 * Supplies the shared IoScheduler from TertiarySchedulerHolder, the same instance on every call.
 */
package app.singletons;

import io.reactivex.rxjava3.functions.Supplier;

public final class TertiarySchedulerProvider implements Supplier {
    @Override
    public Object get() throws Throwable {
        return TertiarySchedulerHolder.instance;
    }
}
