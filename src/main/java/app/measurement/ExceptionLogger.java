/*
 * Uncaught-exception handler that passes each throwable, tagged with the thread name given at
 * construction, to the host service's log builder; it is synchronized so that concurrent failures
 * are reported one at a time.
 */
package app.measurement;

public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final MeasurementService host;
    public final String threadName;

    public ExceptionLogger(MeasurementService measurementService, String str) {
        this.host = measurementService;
        this.threadName = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.host.getLogger().builder.log(th, this.threadName);
    }
}
