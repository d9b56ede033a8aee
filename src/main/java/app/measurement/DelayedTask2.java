/*
 * Runnable with two behaviours chosen by the constructor used. Mode 1 waits for a deadline and
 * runs a wrapped task unless the scheduler row has shut down. Mode 0 dispatches a screen event for
 * a session, clears its pending task, then closes, flushes and submits new work on its event
 * service. The task, deadline and target fields hold different types per mode and are cast back in
 * run.
 */
package app.measurement;

import app.ui.screens.ErrorReporter;
import dispatch.TaskRunner;
import scheduler.MaterialPhaseRow;

import java.util.concurrent.TimeUnit;

public final class DelayedTask2 implements Runnable {
    /**
     * Set to 0 by the screen-event constructor and to 1 by the scheduled-task one; any value other
     * than 0 takes the default branch.
     */
    public final int mode;
    public final Object task;
    public final long deadline;
    public final Object target;

    public DelayedTask2(Runnable r, MaterialPhaseRow ts, long at) {
        this.mode = 1;
        this.task = r;
        this.target = ts;
        this.deadline = at;
    }

    public DelayedTask2(MeasurementService session, ScreenInfo screenInfo, long elapsed) {
        this.mode = 0;
        this.task = screenInfo;
        this.deadline = elapsed;
        this.target = session;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                // Waits until the deadline, then runs the task unless the scheduler has shut down.
                MaterialPhaseRow row = (MaterialPhaseRow) this.target;
                // Shutdown is checked both before and after sleeping, so a shutdown during the
                // wait also stops the task.
                if (!row.shutdown) {
                    Runnable task = (Runnable) this.task;
                    long now = row.now(TimeUnit.MILLISECONDS);
                    long at = this.deadline;
                    // Example: deadline 1500 with now at 1000 sleeps 500 ms; a deadline at or
                    // before now runs at once.
                    if (at > now) {
                        try {
                            Thread.sleep(at - now);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that sleep cleared, reports the
                            // exception, and skips the task.
                            Thread.currentThread().interrupt();
                            ErrorReporter.report(e);
                            break;
                        }
                    }

                    MaterialPhaseRow row2 = (MaterialPhaseRow) this.target;
                    if (!row2.shutdown) {
                        task.run();
                    }
                }

                break;


            case 0:
                ScreenInfo screenInfo = (ScreenInfo) this.task;
                MeasurementService targetSession2 = (MeasurementService) this.target;
                MeasurementService.dispatchScreenEvent(targetSession2, screenInfo, false, this.deadline);
                targetSession2.pendingTask = null;
                EventService eventService = targetSession2.getEventService();
                eventService.closeConnection();
                eventService.flush();
                eventService.submit(new TaskRunner(9, eventService, null, false));
                return;
        }
    }
}
