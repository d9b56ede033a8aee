/*
 * Names two notification channels, each carrying two int resource values returned by getLabelRes
 * and getNameRes. EMAIL passes the same value for both.
 */
package com.alritor.crewtracksandroid.ui.settings;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationChannelType {
    APP(2131953112, 2131953183),
    EMAIL(2131953142, 2131953142);

    /**
     * Built once from values(), in declaration order: APP, then EMAIL.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int labelRes;
    private final int nameRes;

    NotificationChannelType(int labelRes, int nameRes) {
        this.labelRes = labelRes;
        this.nameRes = nameRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    public final int getNameRes() {
        return nameRes;
    }
}
