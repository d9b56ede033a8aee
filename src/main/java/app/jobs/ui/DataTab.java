/*
 * Lists two tab choices and exposes them as a Kotlin EnumEntries list built once from values()
 * when the class loads.
 */
package app.jobs.ui;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataTab {
    ALL_TIME,
    THIS_SCHEDULE;

    private static final EnumEntries entries=
        EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
