/*
 * Shows the save button for the notification settings page, enabled only while the network is
 * available. A click with a null model, or with no option, enrollment or global preference
 * changes, does nothing. Otherwise it marks the page data as saving and runs the save on the IO
 * dispatcher.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ConfirmButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Save button of the notification settings page. Saving only starts when there are pending changes.
 */
@Composable
internal fun ColumnScope.NotificationSettingsPageLayoutButtons(networkAvailable: Boolean, model: NotificationSettingsViewModel?) {

    ConfirmButton(
        enabled = networkAvailable,
        labels = ButtonLabels(
            title = stringResource(2131952353),
            text = stringResource(2131952352)
        ),
        color = ButtonColor.Green,
        text = stringResource(2131953239),
        onClick = {
            if (model == null) return@ConfirmButton
            val changes = model.buildChanges()
            if (changes.optionChanges.isEmpty() && changes.enrollmentChanges.isEmpty() && changes.globalPreferenceChanges.isEmpty()) return@ConfirmButton
            model.pageData.value = model.pageData.value?.copy(isSaving = true)
            model.viewModelScope.launch(Dispatchers.IO) {
                // This runs off the main thread. isSaving was set before the launch, so the page
                // already shows the saving state while this call runs.
                model.saveNotificationSettingChanges(changes)
            }
        }
    )
}
