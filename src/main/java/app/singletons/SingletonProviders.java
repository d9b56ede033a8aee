package app.singletons;

import schedulers.SchedulerConstants;

import io.reactivex.rxjava3.core.v_2;

import factory.ProviderFactory;

public abstract class SingletonProviders {
    /**
     * Each field wraps a provider once, so every read sees the same wrapper.
     */
    public static final v_2 primary = ProviderFactory.create(new PrimarySchedulerProvider());
    public static final v_2 secondary = ProviderFactory.create(new SecondarySchedulerProvider());
    public static final v_2 tertiary = ProviderFactory.create(new TertiarySchedulerProvider());

    static {
        // Reading marker forces SchedulerConstants to initialize before the additional provider is
        // created.
        int marker = SchedulerConstants.marker;
        // The result is not stored; only the creation side effect remains.
        ProviderFactory.create(new AdditionalSchedulerProvider());
    }
}
