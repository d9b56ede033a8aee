/*
 * Value type for a section: its id, order, name and subsections.
 */
package com.alritor.crewtracksandroid.ui.settings

data class NotificationSettingSection(
    val sectionId: String,
    val order: Int,
    val name: String,
    val subsections: List<NotificationSettingSubsection>,
)
