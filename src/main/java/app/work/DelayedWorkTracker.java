/*
 * Holds what delayed scheduling draws on: the RunnableScheduler, the delegate Scheduler, a Clock,
 * and a HashMap of scheduled work that starts empty on construction. TAG is the Logger-prefixed
 * log tag.
 */
package app.work;

import androidx.work.RunnableScheduler;

import androidx.work.Clock;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
   public final Clock clock;
   public final Scheduler delegate;
   public final RunnableScheduler runnableScheduler;
   public final HashMap scheduledWork;
   public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

   public DelayedWorkTracker(RunnableScheduler runnableScheduler, Scheduler delegate, Clock clock) {
      this.runnableScheduler = runnableScheduler;
      this.delegate = delegate;
      this.clock = clock;
      this.scheduledWork = new HashMap();
   }
}
