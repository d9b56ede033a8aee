/*
 * Runnable acting on a measurement service by mode: mode 0 stores a newly computed task in the
 * service's pending-task field, and any other mode dispatches a screen with null info.
 */
package app.measurement;

public final class ResetTask implements Runnable {
    public final int mode;
    public final MeasurementService owner;

    public ResetTask(MeasurementService owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MeasurementService service = this.owner;
                service.pendingTask = MeasurementService.computeTask(service);
                break;

            default:
                MeasurementService.dispatchScreen(this.owner, null);
                break;
        }
    }
}
