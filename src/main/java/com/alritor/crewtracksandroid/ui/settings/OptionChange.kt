/*
 * Records which option id is now selected for one notification.
 */
package com.alritor.crewtracksandroid.ui.settings

data class OptionChange(
    public val notificationId: String,
    public val selectedOptionId: String
)
