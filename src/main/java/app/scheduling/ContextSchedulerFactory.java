/*
 * Dependency provider that, on every get call, pulls an executor, an event store, a scheduler and
 * a synchronization guard from its four providers, casts each one, and builds a new
 * ContextScheduler from them.
 */
package app.scheduling;

import app.di.ScopedProvider;

import schedulers.SchedulerProvider;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

import providers.Provider;

import java.util.concurrent.Executor;

public final class ContextSchedulerFactory implements ScopedProvider {

    public final Provider executorProvider;
    public final Provider storeProvider;
    public final Provider schedulerProvider;
    public final Provider clockProvider;

    /**
     * The scheduler argument has the type SchedulerProvider but is stored as a plain Provider,
     * like the other three.
     */
    public ContextSchedulerFactory(
            Provider executorProvider,
            Provider storeProvider,
            SchedulerProvider schedulerProvider,
            Provider clockProvider
    ) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        // A provider that returns an object of the wrong type fails here with ClassCastException
        // before any scheduler is built.
        Executor executor = (Executor) this.executorProvider.get();
        EventStore eventStore = (EventStore) this.storeProvider.get();
        Scheduler scheduler = (Scheduler) this.schedulerProvider.get();
        SynchronizationGuard clock = (SynchronizationGuard) this.clockProvider.get();

        return new ContextScheduler(
                executor,
                eventStore,
                scheduler,
                clock
        );
    }
}
