/*
 * Runnable posted with a ServiceConnection that acts on that connection's EventService according
 * to taskType. Type 0 clears the stored IMeasurementService and resets the connection. Every other
 * value reports a disconnect for a ComponentName built from the service's context and a fixed
 * service class name.
 */
package app.measurement;

import android.content.ComponentName;

public final class ServiceConnectTask implements Runnable {
    private final int taskType;
    private final ServiceConnection owner;

    public ServiceConnectTask(ServiceConnection owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }
    public final void run() {

        switch (taskType) {
            case 0:
                ServiceConnection owner = this.owner;
                EventService.setService(owner.service, (IMeasurementService) null);
                EventService.resetConnection(owner.service);
                break;

            default:
                ServiceConnection owner2 = this.owner;
                EventService.onServiceDisconnected(owner2.service, new ComponentName(owner2.service.getContext(), "com.google.android.gms.measurement.AppMeasurementService"));
        }
    }
}
