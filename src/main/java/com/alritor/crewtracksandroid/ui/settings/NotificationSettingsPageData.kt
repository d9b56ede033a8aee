/*
 * UI state: loading and saving flags, an optional user, and the two global opt-out switches.
 */
package com.alritor.crewtracksandroid.ui.settings

import com.alritor.crewtracksandroid.models.User

data class NotificationSettingsPageData(
    val isLoading: Boolean,
    val isSaving: Boolean,
    val user: User?,
    val appOptOutAll: Boolean,
    val emailOptOutAll: Boolean,
)
