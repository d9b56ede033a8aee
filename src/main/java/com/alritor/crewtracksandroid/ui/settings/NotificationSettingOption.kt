/*
 * Value type pairing an option id with its order and name.
 */
package com.alritor.crewtracksandroid.ui.settings

data class NotificationSettingOption(
    val optionId: String,
    val order: Int,
    val name: String,
)
