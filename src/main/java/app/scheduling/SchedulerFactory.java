/*
 * Dependency provider that builds a new DefaultScheduler on every get call. It resolves nine
 * providers in turn, namely context, configuration, event store, scheduler, executor,
 * synchronization guard, wall clock, monotonic clock and uploader, then casts each value and
 * passes them to the constructor in that order. No state is kept between calls apart from the
 * providers themselves.
 */
package app.scheduling;

import android.content.Context;

import app.di.InstanceProvider;
import app.di.ScopedProvider;

import config.Configuration;

import schedulers.SchedulerProvider;

import persistence.EventStore;
import persistence.EventUploader;

import synchronization.SynchronizationGuard;

import time.Clock;
import time.MonotonicClock;
import time.WallClock;

import providers.Provider;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements ScopedProvider {
    public final Provider context;
    public final Provider configProvider;
    public final Provider storeProvider;
    public final Provider schedulerConfig;
    public final Provider executor;
    public final Provider dataProvider;
    public final Provider wallClock;
    public final Provider monotonicClock;
    public final Provider uploaderProvider;

    /**
     * The typed arguments (instance, scheduler and clock providers) are all stored as plain
     * Provider fields, so get treats them alike.
     */
    public SchedulerFactory(
            InstanceProvider context,
            Provider configProvider,
            Provider storeProvider,
            SchedulerProvider schedulerConfig,
            Provider executor,
            Provider dataProvider,
            WallClock wallClock,
            MonotonicClock monotonicClock,
            Provider uploaderProvider
    ) {
        this.context = context;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.schedulerConfig = schedulerConfig;
        this.executor = executor;
        this.dataProvider = dataProvider;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public Object get() {
        Object valueObj;

        // A provider whose value has the wrong type fails its cast with ClassCastException, and no
        // scheduler is built.
        Context context = (Context) this.context.get();
        Configuration configuration = (Configuration) this.configProvider.get();
        EventStore store = (EventStore) this.storeProvider.get();
        // The provider in schedulerConfig supplies the Scheduler, not a SchedulerConfig.
        valueObj = this.schedulerConfig.get();
        Scheduler scheduler = (Scheduler) valueObj;
        valueObj = this.executor.get();
        Executor executor = (Executor) valueObj;
        valueObj = this.dataProvider.get();
        SynchronizationGuard synchronizationGuard = (SynchronizationGuard) valueObj;
        // Both clock providers yield the same Clock type, so swapping these two reads or their
        // constructor arguments would still compile but would exchange wall time and monotonic
        // time.
        valueObj = this.wallClock.get();
        Clock wallClock = (Clock) valueObj;
        valueObj = this.monotonicClock.get();
        Clock monotonicClock = (Clock) valueObj;
        valueObj = this.uploaderProvider.get();
        EventUploader uploader = (EventUploader) valueObj;

        return new DefaultScheduler(
                context,
                configuration,
                store,
                scheduler,
                executor,
                synchronizationGuard,
                wallClock,
                monotonicClock,
                uploader
        );

    }
}
