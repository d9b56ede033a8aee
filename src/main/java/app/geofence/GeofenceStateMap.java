/*
 * Maps each Timelog.GeofenceState ordinal to a case number for switch statements: 1 for
 * InsideGeofence and 2 for OutsideGeofence. Any other constant stays 0.
 */
package app.geofence;

import com.alritor.crewtracksandroid.models.Timelog;

public abstract class GeofenceStateMap {
    // Ordinal lookup table for switching on Timelog.GeofenceState.
    public static final int[] $SwitchMap$com$alritor$crewtracksandroid$models$Timelog$GeofenceState;

    static {
        int[] ordinals = new int[Timelog.GeofenceState.values().length];
        // Each write is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[Timelog.GeofenceState.InsideGeofence.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Timelog.GeofenceState.OutsideGeofence.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alritor$crewtracksandroid$models$Timelog$GeofenceState = ordinals;
    }
}
