// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.settings.SettingsState (what the settings screen
// shows: the options, whether they differ from the ones it opened with, and its theme).
package com.pspdfkit.ui.settings

import com.pspdfkit.configuration.settings.SettingsMenuItemType

data class SettingsState(
    val options: SettingsOptions = SettingsOptions(),
    val hasChanges: Boolean = false,
    val themeConfiguration: SettingsThemeConfiguration? = null,
) {
    /** The items the page section can show, in their order. */
    val defaultPageSectionList: Set<SettingsMenuItemType> = linkedSetOf(
        SettingsMenuItemType.PAGE_TRANSITION, SettingsMenuItemType.PAGE_LAYOUT, SettingsMenuItemType.SCROLL_DIRECTION
    )

    /** The items the misc section can show. */
    val defaultMiscSectionList: Set<SettingsMenuItemType> = linkedSetOf(SettingsMenuItemType.THEME, SettingsMenuItemType.SCREEN_AWAKE)

    val theme: SettingsThemeConfiguration? get() = themeConfiguration

    /** Saving is offered only once the options differ from the ones the screen opened with. */
    val saveEnabled: Boolean get() = hasChanges
}
