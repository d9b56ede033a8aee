/*
 * A no-argument action for the notification settings page that reads its two Object fields
 * differently depending on kind. Kind 0 treats them as a NotificationSetting and a
 * NotificationSettingOption and calls selectOption. Any other kind treats them as a
 * NotificationChannelType and a String key and calls onOptInConfirmed.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlin.jvm.functions.Function0;

public final class NotificationSettingCardAction implements Function0 {
    public final int kind;
    public final NotificationSettingsViewModel viewModel;
    /**
     * The types of primary and secondary must match kind, or invoke throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public NotificationSettingCardAction(NotificationSettingsViewModel viewModel, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    NotificationSetting setting = (NotificationSetting) primary;
                    NotificationSettingOption option = (NotificationSettingOption) secondary;
                    return NotificationSettingsPageKt.selectOption(viewModel, setting, option);
                }
            default:
                {
                    NotificationChannelType channel = (NotificationChannelType) primary;
                    String key = (String) secondary;
                    return NotificationSettingsPageKt.onOptInConfirmed(viewModel, channel, key);
                }
        }
    }
}
