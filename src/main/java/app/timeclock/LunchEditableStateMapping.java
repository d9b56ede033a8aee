/*
 * Numbers EnabledAfterClockIn 1, EnabledAfterClockOut 2 and Disabled 3; unlisted constants keep 0.
 * LunchEditableStateMapping2 numbers the same constants in the opposite order, so a switch must
 * read only the table whose numbering it was written for.
 */
package app.timeclock;

import com.alritor.crewtracksandroid.models.Schedule;

// Ordinal lookup table for switches over Schedule.LunchEditableState
public abstract class LunchEditableStateMapping {
   public static final int[] $SwitchMap$com$alritor$crewtracksandroid$models$Schedule$LunchEditableState;

   static {
      int[] map = new int[Schedule.LunchEditableState.values().length];
      try {
         map[Schedule.LunchEditableState.EnabledAfterClockIn.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Schedule.LunchEditableState.EnabledAfterClockOut.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Schedule.LunchEditableState.Disabled.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$alritor$crewtracksandroid$models$Schedule$LunchEditableState = map;
   }
}
