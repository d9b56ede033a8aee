/*
 * Holds three lists of changes together as one value with data-class equality.
 */
package com.alritor.crewtracksandroid.ui.settings

data class NotificationSettingChanges(
    val optionChanges: List<OptionChange>,
    val enrollmentChanges: List<OptInChange>,
    val globalPreferenceChanges: List<UniversalChange>,
)
