/*
 * Holds a notification-settings payload as a nested tree: sections hold subsections, subsections
 * hold settings, and each setting holds its options and enrollment types, beside two top-level
 * opt-out flags. Every property is a mutable nullable var defaulting to null, so each level must
 * be null-checked before use.
 */
package com.alritor.crewtracksandroid.network.messages

class NotificationSettingsResponse {
    var optOutEmailNotifications: Boolean? = null
    var optOutAppPushNotifications: Boolean? = null
    var notificationSections: List<SectionData>? = null

    /**
     * Every level carries an order Int beside its list, but nothing here sorts any list by it, so
     * ordering is left to the caller.
     */
    data class SectionData(
        var order: Int? = null,
        var name: String? = null,
        var sectionId: String? = null,
        var subsections: List<SubsectionData>? = null
    )

    data class SubsectionData(
        var order: Int? = null,
        var title: String? = null,
        var name: String? = null,
        var subsectionId: String? = null,
        var notifications: List<SettingData>? = null
    )

    data class SettingData(
        var order: Int? = null,
        var name: String? = null,
        var notificationId: String? = null,
        var subtitle: String? = null,
        var options: List<SettingOption>? = null,
        var selectedOptionId: String? = null,
        var enrollmentTypes: List<SettingType>? = null,
    )

    data class SettingOption(
        var order: Int? = null,
        var name: String? = null,
        var optionId: String? = null
    )

    data class SettingType(
        var order: Int? = null,
        var name: String? = null,
        var enrollmentTypeId: String? = null,
        var selected: Boolean? = null
    )
}
