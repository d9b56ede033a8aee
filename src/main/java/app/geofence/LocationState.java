/*
 * Three stages of the device location lookup: still retrieving, finished without a result, or
 * found. The entries property returns them in that order.
 */
package app.geofence;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LocationState {
    Retrieving,
    Unknown,
    Found;

    private static final EnumEntries<LocationState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return LocationState.entries;
    }
}
