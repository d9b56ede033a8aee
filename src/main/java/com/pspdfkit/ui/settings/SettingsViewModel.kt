/*
 * Keeps the settings screen state in a StateFlow and tracks whether the shown options differ from
 * a baseline captured in init. Call init first: it trims the visible items, adjusts the baseline
 * and publishes the starting state. Each updateOptions call then replaces the options and
 * recomputes hasChanges against that same baseline. Factory builds plain instances.
 */
package com.pspdfkit.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the state of the settings UI and tracks whether the current options
 * differ from the options the settings were opened with.
 */
internal class SettingsViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(SettingsState())
    /**
     * Until init runs, the baseline is the default options of a fresh SettingsState.
     */
    private var originalSettingsOptions = mutableState.value.options

    val state: StateFlow<SettingsState> = mutableState.asStateFlow()

    /**
     * If the scroll mode is [PageScrollMode.CONTINUOUS], the [PageLayoutMode] is set to AUTO,
     * so that the UI does not reflect incompatible scroll and layout modes.
     */
    private fun preventUiReflectingIncompatibleModes(pageOptions: SettingsOptions) {
        if (pageOptions.scrollMode == PageScrollMode.CONTINUOUS) {
            pageOptions.layoutMode = PageLayoutMode.AUTO
        }
    }

    fun init(settingsOptions: SettingsOptions, currentOptions: SettingsOptions?, context: Context) {
        // This edits the caller's visibleItems list in place.
        if (!shouldShowScreenTimeoutSwitch(settingsOptions.screenTimeoutMillis)) {
            settingsOptions.visibleItems.remove(SettingsMenuItemType.SCREEN_AWAKE)
        }
        // Only the baseline object is adjusted, and it is changed in place; currentOptions is used
        // as given.
        preventUiReflectingIncompatibleModes(settingsOptions)
        // Restored options win over the incoming ones, so hasChanges is already true if they
        // differ from the baseline.
        val newOptions = currentOptions ?: settingsOptions
        originalSettingsOptions = settingsOptions

        mutableState.update {
            // Copying keeps any other state fields, such as the theme after init, unchanged.
            state.value.copy(
                options = newOptions,
                hasChanges = !originalSettingsOptions.compare(newOptions),
                themeConfiguration = SettingsThemeConfiguration(context),
            )
        }
    }

    fun updateOptions(settingsOptions: SettingsOptions) {
        mutableState.update {
            state.value.copy(
                options = settingsOptions,
                hasChanges = !originalSettingsOptions.compare(settingsOptions)
            )
        }
    }

    private fun shouldShowScreenTimeoutSwitch(screenTimeoutMillis: Long): Boolean {
        // For example, 0 or Long.MAX_VALUE returns true, while 30000 returns false and hides the
        // screen-awake item.
        return screenTimeoutMillis == 0L || screenTimeoutMillis == Long.MAX_VALUE
    }

    companion object {
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The requested class and the extras are not used; every call returns a new
                // SettingsViewModel.
                return SettingsViewModel() as T
            }
        }
    }
}
