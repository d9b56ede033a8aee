package app.jobs.ui;

import org.jetbrains.annotations.NotNull;

import va.EnumEntries;
import va.EnumEntriesFactory;

public enum DataTab {
    ALL_TIME,
    THIS_SCHEDULE;

    /**
     * Built once from values(), so every caller gets the same entries object.
     */
    private static final EnumEntries entries=
        EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
