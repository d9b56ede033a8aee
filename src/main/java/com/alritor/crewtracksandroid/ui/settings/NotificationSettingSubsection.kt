/*
 * Subsection value whose id, label and name may each be null; order never is.
 */
package com.alritor.crewtracksandroid.ui.settings

data class NotificationSettingSubsection(
    val subsectionId: String?,
    val order: Int,
    val label: String?,
    val name: String?,
) {
    /**
     * These getters just forward to subsectionId and label, and are left out of equals and copy.
     */
    val id get() = subsectionId
    val description get() = label
}
