/*
 * Turns a NotificationChannelType into the result of NotificationSettingsPageKt.isChannelEnabled,
 * using the user and the enabled and editable flags captured when the object was built.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlin.jvm.functions.Function1;

import com.alritor.crewtracksandroid.models.User;

public final class NotificationFlagsAction implements Function1 {
    public final boolean enabled;
    public final boolean editable;
    public final User user;

    public NotificationFlagsAction(User user, boolean enabled, boolean editable) {
        this.enabled = enabled;
        this.editable = editable;
        this.user = user;
    }

    @Override
    public final Object invoke(Object o) {
        User user = this.user;
        // An argument that is not a channel throws ClassCastException here.
        NotificationChannelType channel = (NotificationChannelType) o;
        return NotificationSettingsPageKt.isChannelEnabled(enabled, editable, user, channel);
    }
}
