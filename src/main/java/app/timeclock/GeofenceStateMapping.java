/*
 * InsideGeofence maps to 1 and OutsideGeofence to 2; any other GeofenceState constant keeps 0. The
 * empty catches let the table build even when a named constant is absent at run time.
 */
package app.timeclock;

import com.alritor.crewtracksandroid.models.Timelog;

// Ordinal lookup table for switches over Timelog.GeofenceState
public abstract class GeofenceStateMapping {
   public static final int[] $SwitchMap$com$alritor$crewtracksandroid$models$Timelog$GeofenceState;

   static {
      int[] map = new int[Timelog.GeofenceState.values().length];
      try {
         map[Timelog.GeofenceState.InsideGeofence.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Timelog.GeofenceState.OutsideGeofence.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$alritor$crewtracksandroid$models$Timelog$GeofenceState = map;
   }
}
