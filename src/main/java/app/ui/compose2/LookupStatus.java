/*
 * Three lookup outcomes. getEntries returns one list, built once from values() when the class
 * loads, in declaration order.
 */
package app.ui.compose2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LookupStatus {
    SUCCESS,
    ADDRESS_NOT_FOUND,
    NO_CONNECTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private LookupStatus() {
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
