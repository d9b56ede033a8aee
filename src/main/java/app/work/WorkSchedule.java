/*
 * Immutable pairing of a work id with a trigger time in milliseconds, both fixed at construction.
 */
package app.work;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkSchedule {
   public final long triggerAtMillis;
   public final int workId;

   public WorkSchedule(int workId, long triggerAtMillis, DefaultConstructorMarker marker) {
      this.workId = workId;
      this.triggerAtMillis = triggerAtMillis;
   }
}
