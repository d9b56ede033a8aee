/*
 * Lists six summary states of clock and lunch status. getEntries hands back one EnumEntries list
 * made from values() when the enum loads.
 */
package app.timeclock;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClockStateSummary {
   NotClockedIn,
   MixedClockState,
   LunchStartReady,
   LunchStopReady,
   MixedLunchState,
   AlreadyFinished;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
