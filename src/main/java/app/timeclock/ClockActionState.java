/*
 * Lists five clock action states. getEntries returns the EnumEntries list built once from values()
 * when the enum loads, not a new array.
 */
package app.timeclock;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClockActionState {
   NEED_CLOCK_IN,
   NEED_CLOCK_OUT,
   NEED_CLOCK_IN_AND_OUT,
   ALREADY_FINISHED,
   ALL_ON_LUNCH;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
