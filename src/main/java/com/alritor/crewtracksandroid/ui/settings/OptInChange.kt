/*
 * Records the new boolean value of one enrollment type for one notification.
 */
package com.alritor.crewtracksandroid.ui.settings

data class OptInChange(
    public val notificationId: String,
    public val enrollmentTypeId: String,
    public val enrollmentTypeValue: Boolean
)
