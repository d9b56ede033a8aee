/*
 * Supplies the shared NewThreadScheduler from its holder, so every get returns one instance.
 */
package app.singletons;

import io.reactivex.rxjava3.functions.Supplier;

public final class AdditionalSchedulerProvider implements Supplier {
    @Override
    public Object get() throws Throwable {
        return AdditionalSchedulerHolder.instance;
    }
}
