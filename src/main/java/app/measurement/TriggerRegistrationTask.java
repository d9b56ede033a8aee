/*
 * Runnable that closes the receiver registry's connection and then reads its status. Status 1
 * flushes the event dispatcher on a new thread; any other status logs a warning through the
 * session logger.
 */
package app.measurement;

public final class TriggerRegistrationTask implements Runnable {
    public final MeasurementApp owner;

    public TriggerRegistrationTask(MeasurementApp owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementApp app = this.owner;
        ReceiverRegistry registry = app.receiverRegistry;
        MeasurementApp.requireNonNull(registry);
        registry.closeConnection();
        long status = registry.getStatus();
        if (status == 1L) {
            EventDispatcher eventDispatcher = app.eventDispatcher;
            MeasurementApp.requireInitialized(eventDispatcher);
            Runnable runnable = () -> eventDispatcher.flush();
            // The flush runs on a fresh thread, so run returns without waiting for it.
            new Thread(runnable).start();
            return;
        }
        SessionLogger sessionLogger = app.sessionLogger;
        MeasurementApp.requireStarted(sessionLogger);
        sessionLogger.logger.warn("registerTrigger called but app not eligible");
    }
}
