/*
 * Holds the ordered sections, a flat list of settings tied to sections by id, and the global
 * opt-outs.
 */
package com.alritor.crewtracksandroid.ui.settings

data class NotificationSettingsData(
    val sections: List<NotificationSettingSection>,
    val settings: List<NotificationSetting>,
    val appOptOutAll: Boolean,
    val emailOptOutAll: Boolean,
)
