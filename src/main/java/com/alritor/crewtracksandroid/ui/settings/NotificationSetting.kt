/*
 * Holds one notification preference: where it sits, its text and options, and the mutable current
 * choice and per-channel opt-ins.
 */
package com.alritor.crewtracksandroid.ui.settings

data class NotificationSetting(
    val notificationId: String,
    val sectionId: String,
    val subsectionId: String?,
    val order: Int,
    val name: String,
    val subtitle: String?,
    val options: List<NotificationSettingOption>,
    var selectedOptionId: String?,
    var appOptIn: Boolean?,
    var emailOptIn: Boolean?,
) {
    /**
     * These aliases read through to the constructor properties, so later changes to the var fields
     * show through them.
     */
    val id get() = notificationId
    val subsection get() = subsectionId
    val description get() = subtitle
    val forApp get() = appOptIn
    val forEmail get() = emailOptIn
}
