/*
 * Sets up RxJava's default schedulers once, on class load, from the provider classes in this
 * package.
 */
package app.singletons;

import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class SingletonProviders {
    /**
     * The RxJavaPlugins init call invokes the supplier, so each field holds the holder's instance
     * unless a plugin init handler replaces it.
     */
    public static final Scheduler primary = RxJavaPlugins.initSingleScheduler(new PrimarySchedulerProvider());
    public static final Scheduler secondary = RxJavaPlugins.initComputationScheduler(new SecondarySchedulerProvider());
    public static final Scheduler tertiary = RxJavaPlugins.initIoScheduler(new TertiarySchedulerProvider());

    static {
        // Reading the trampoline instance forces TrampolineScheduler to initialize before the additional provider is
        // created.
        TrampolineScheduler.instance();
        // The result is discarded, so no field here exposes the new-thread scheduler.
        RxJavaPlugins.initNewThreadScheduler(new AdditionalSchedulerProvider());
    }
}
