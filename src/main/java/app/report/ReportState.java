/*
 * Lists the four states of the custom report page; entries exposes them in declaration order as an
 * EnumEntries list.
 */
package app.report;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ReportState {
    Loading,
    ReportList,
    JobList,
    Report;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
