/*
 * Receives a Boolean toggle value and forwards it, with the captured view model, key and channel
 * type, to NotificationSettingsPageKt.onOptInToggled.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlin.jvm.functions.Function1;

public final class NotificationToggleHandler implements Function1 {
    public final NotificationSettingsViewModel viewModel;
    public final String key;
    public final NotificationChannelType type;

    public NotificationToggleHandler(NotificationSettingsViewModel viewModel, NotificationChannelType type, String key) {
        this.viewModel = viewModel;
        this.key = key;
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing a null argument throws NullPointerException.
        boolean booleanValue = (Boolean) value;
        // The key comes before the type here, the reverse of the constructor's order.
        return NotificationSettingsPageKt.onOptInToggled(viewModel, key, type, booleanValue);
    }
}
