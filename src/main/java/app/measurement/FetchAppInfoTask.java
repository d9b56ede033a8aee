/*
 * Callable that initializes the owner's helper, then wraps the app instance the helper returns for
 * the event's appId in an AppInstanceInfo; the helper is fetched again after initialization.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class FetchAppInfoTask implements Callable<AppInstanceInfo> {
    public final ConfigEvent configEvent;
    public final MeasurementCore owner;
    public FetchAppInfoTask(final MeasurementCore measurementCore, final ConfigEvent configEvent) {
        this.configEvent = configEvent;
        owner = measurementCore;
    }
    @Override
    public final AppInstanceInfo call() throws Exception {
        MeasurementCore.getHelper(owner).ensureInitialized();
        return new AppInstanceInfo(MeasurementCore.getHelper(owner).getAppInstance(configEvent.appId));
    }
}
