/*
 * Supplies the shared ComputationScheduler from SecondarySchedulerHolder, the same instance on
 * every call.
 */
package app.singletons;

import io.reactivex.rxjava3.functions.Supplier;

public final class SecondarySchedulerProvider implements Supplier {
    @Override
    public Object get() throws Throwable {
        return SecondarySchedulerHolder.instance;
    }
}
