/*
 * Lists the five states a job can have for geofence-based field editing: directly selectable,
 * geofence disabled, not field editable, or outside the fence with a warning or with an error. The
 * entries property exposes them as an ordered list.
 */
package app.geofence;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum FieldEditState {
    Selectable,
    GeofenceDisabled,
    NotFieldEditable,
    OutsideWarn,
    OutsideError;

    private static final EnumEntries<FieldEditState> entries;

    static {
        // The array follows declaration order, so each entry's position matches its ordinal and
        // values().
        FieldEditState[] constants = new FieldEditState[]{FieldEditState.Selectable, FieldEditState.GeofenceDisabled, FieldEditState.NotFieldEditable, FieldEditState.OutsideWarn, FieldEditState.OutsideError};
        entries = EnumEntriesKt.enumEntries(constants);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return FieldEditState.entries;
    }
}
