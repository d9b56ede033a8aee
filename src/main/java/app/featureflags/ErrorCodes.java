/*
 * Enumerates three error codes, with a companion object and an entries list built once from
 * values() when the class loads.
 */
package app.featureflags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ErrorCodes {
    ExpiredApp,
    BadUserType,
    DeactivatedUser;

    @NotNull
    public static final ErrorCodesCompanion Companion = new ErrorCodesCompanion(null);
    @NotNull
    private static final EnumEntries<ErrorCodes> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ErrorCodes> getEntries() {
        // Every call returns the same shared list.
        return entries;
    }
}
