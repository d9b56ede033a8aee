package app.work;

import scheduling.RunnableScheduler;

import time.Clock;

import app.worker.NotificationStatusStore;
import app.worker.WorkLogger;

import java.util.HashMap;

/**
 * Holds the scheduler, clock and delegate it is given. scheduledWork starts empty and is an
 * unsynchronized HashMap.
 */
public final class DelayedWorkTracker {
   public final Clock clock;
   public final NotificationStatusStore delegate;
   public final RunnableScheduler runnableScheduler;
   public final HashMap scheduledWork;
   /**
    * Log tag shared by all instances.
    */
   public static final String TAG = WorkLogger.tagFor("DelayedWorkTracker");

   public DelayedWorkTracker(RunnableScheduler runnableScheduler, NotificationStatusStore delegate, Clock clock) {
      this.runnableScheduler = runnableScheduler;
      this.delegate = delegate;
      this.clock = clock;
      this.scheduledWork = new HashMap();
   }
}
