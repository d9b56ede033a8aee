/*
 * Defines three punch states, each tagged with an int value, and a SparseArray that maps each
 * value back to its state. The static block fills that map once when the class loads.
 */
package app.featureflags;

import android.util.SparseArray;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PunchState {
    None(0),
    OnPunch(1),
    WhileClockedIn(2);

    @NotNull
    public static final PunchStateCompanion Companion = new PunchStateCompanion(null);
    @NotNull
    private static final EnumEntries<PunchState> entries = EnumEntriesKt.enumEntries(values());
    private final int value;
    /**
     * Declared before the static block, so it already exists when the block fills it.
     */
    @NotNull
    public static final SparseArray<PunchState> map = new SparseArray<>();

    PunchState(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<PunchState> getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        // Index every state by its numeric value.
        PunchState[] states = values();
        int count = states.length;

        for(int i = 0; i < count; ++i) {
            // The values 0, 1 and 2 are distinct, so no put overwrites another, and looking up an
            // int such as 5 returns null.
            map.put(states[i].value, states[i]);
        }

    }
}
