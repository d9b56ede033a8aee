/*
 * Callable that initializes the owner's helper and makes sure its ServiceClient is connected, then
 * throws IllegalStateException, so call never returns a value. The constructor keeps only the
 * owner.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class UnexpectedClientCall implements Callable<String> {

    private final MeasurementCore owner;

    public UnexpectedClientCall(final MeasurementCore measurementCore, final EventRecord eventRecord, final String string) {
        this.owner = measurementCore;
    }

    public final String call() {

        MeasurementCore.getHelper(this.owner).ensureInitialized();
        ServiceClient serviceClient = MeasurementCore.getHelper(this.owner).client;
        TriggerHelper.checkNotNull(serviceClient);
        serviceClient.ensureConnected();
        ((MeasurementApp) serviceClient.app).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
