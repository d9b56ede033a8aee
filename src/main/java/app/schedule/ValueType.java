/*
 * Lists five value kinds and exposes them as a Kotlin EnumEntries list, which the static
 * initializer builds once from values() and getEntries returns.
 */
package app.schedule;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValueType {
    Int,
    Uint,
    Float,
    String,
    Boolean;

    private static final EnumEntries entries;

    @NotNull
    public static EnumEntries<ValueType> getEntries() {
        return entries;
    }

    ValueType() {
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
