/*
 * Three states of the annotation toolbar: no tool selected, creating annotations, or editing them.
 */
package app.pdf.listeners;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnnotationToolMode {

    NO_TOOL_SELECTED,
    ANNOTATION_CREATION,
    ANNOTATION_EDITING;
    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        // Built once from values(), in declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
