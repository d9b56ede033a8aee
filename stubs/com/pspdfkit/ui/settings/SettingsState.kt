// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.settings.SettingsState (what the settings screen
// shows: the options, whether they differ from the ones it opened with, and its theme).
package com.pspdfkit.ui.settings

data class SettingsState(
    val options: SettingsOptions = SettingsOptions(),
    val hasChanges: Boolean = false,
    val themeConfiguration: SettingsThemeConfiguration? = null,
)
