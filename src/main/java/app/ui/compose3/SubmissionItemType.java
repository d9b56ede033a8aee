/*
 * Four item kinds, in the order Up, Folder, Document and Submission. getEntries returns a list of
 * them built once from values().
 */
package app.ui.compose3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SubmissionItemType {
    Up,
    Folder,
    Document,
    Submission;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
