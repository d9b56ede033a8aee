/*
 * Only NEED_CLOCK_IN maps to 1 and NEED_CLOCK_OUT to 2; the other three constants keep 0. Empty
 * catches let the table still build if a constant is absent at run time.
 */
package app.timeclock;

// Ordinal lookup table for switches over ClockActionState
public abstract class ClockActionStateMapping {
   public static final int[] $SwitchMap$timeclock$ClockActionState;

   static {
      int[] map = new int[ClockActionState.values().length];
      try {
         map[ClockActionState.NEED_CLOCK_IN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ClockActionState.NEED_CLOCK_OUT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$timeclock$ClockActionState = map;
   }
}
