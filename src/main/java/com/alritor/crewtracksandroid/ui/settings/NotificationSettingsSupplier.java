/*
 * A no-argument action whose target and call depend on kind. Kind 0 passes a MutableState to
 * toggleExpanded, kind 1 passes it to onSectionHeaderClick, and any other kind passes a
 * NotificationSettingsViewModel to invokeModelLambda, all on NotificationSettingsPageKt.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class NotificationSettingsSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public NotificationSettingsSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotificationSettingsPageKt.toggleExpanded((MutableState) target);
            case 1:
                return NotificationSettingsPageKt.onSectionHeaderClick((MutableState) target);
            default:
                return NotificationSettingsPageKt.invokeModelLambda((NotificationSettingsViewModel) target);
        }
    }
}
