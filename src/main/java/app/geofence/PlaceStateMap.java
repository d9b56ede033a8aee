/*
 * Maps each FieldEditState ordinal to a case number for switch statements: NotFieldEditable 1,
 * GeofenceDisabled 2, OutsideError 3, OutsideWarn 4 and Selectable 5.
 */
package app.geofence;

public abstract class PlaceStateMap {
    // Ordinal lookup table for switching on FieldEditState.
    public static final int[] $SwitchMap$app$geofence$FieldEditState;

    static {
        // Sized from values(), so any constant not written below keeps 0. Each write is guarded,
        // so a missing constant leaves its slot at 0 and does not break class initialization.
        int[] ordinals = new int[FieldEditState.values().length];
        try {
            ordinals[FieldEditState.NotFieldEditable.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FieldEditState.GeofenceDisabled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FieldEditState.OutsideError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FieldEditState.OutsideWarn.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FieldEditState.Selectable.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$geofence$FieldEditState = ordinals;
    }
}
