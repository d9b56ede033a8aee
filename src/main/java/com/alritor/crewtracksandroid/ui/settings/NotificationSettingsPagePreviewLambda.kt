/*
 * Shows the settings page in a preview with the given data, no view model, network available,
 * notification permission not granted and a callback that does nothing.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Content of the Compose preview of the notification settings page.
 */
@Composable
internal fun NotificationSettingsPagePreviewLambda(
    pageData: NotificationSettingsPageData,
    sections: List<NotificationSettingSection>,
    settings: List<NotificationSetting>
) {

    // remember keeps the same empty lambda across recompositions.
    val noOp = remember { {} }

    NotificationSettingsPage(
        null,
        pageData,
        sections,
        settings,
        networkAvailable = true,
        notificationPermissionGranted = false,
        noOp,
        null
    )
}
