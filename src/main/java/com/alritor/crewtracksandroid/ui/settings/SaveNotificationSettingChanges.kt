package com.alritor.crewtracksandroid.ui.settings

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.network.requests.NotificationSettingsChangeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the changes, caches the response, and reloads the UI from the cache. On any failure it
 * clears isSaving.
 */
suspend fun NotificationSettingsViewModel.saveNotificationSettingChanges(changesToSubmit: NotificationSettingChanges) {
    try {
        NotificationSettingsChangeRequest(changes = changesToSubmit).send().also {
            NotificationSettingsCache.saveSettingsToDevice(it)
        }
        // The UI is rebuilt from what the cache holds after saving, not from the raw response.
        val data = NotificationSettingsCache.getData()
        data?.also {
            updateOriginalNotificationSettings(it)
        }

        withContext(Dispatchers.Main) {
            updateNotificationSettings(data)
        }
    } catch (e: Exception) {
        // postValue is used because this may run off the main thread.
        notificationSettingsPageData.postValue(notificationSettingsPageData.value?.copy(isSaving = false))
        // If, by the time we got a response from the network, we are no longer on the notifications
        // page, then ignore this response. Only handle the exception if it is the error response
        // for the open notification request
        if (selectedPage.value?.titleRes == R.string.settings_tab_notifications) {
            withContext(Dispatchers.Main) {
                handleNetworkException(e, false)
            }
        }
        e.printStackTrace()
    }
}
