/*
 * Fetches notification settings from the network, stores them through the cache, then hands
 * whatever the cache holds to the view model. A failed fetch is logged, and is also reported on
 * the main thread when one tab is selected. The finally block runs after success and after
 * failure, so earlier cached data still reaches the view model when the fetch fails.
 */
package com.alritor.crewtracksandroid.ui.settings

import com.alritor.crewtracksandroid.network.requests.NotificationSettingsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationSettingsLoader(
    private val viewModel: NotificationSettingsViewModel
) {

    suspend fun loadSettings() {
        try {
            val freshData = NotificationSettingsRequest().send()
            NotificationSettingsCache.saveSettingsToDevice(freshData)

        } catch (e: Exception) {
            // The error is only reported while the tab with this title resource is selected
            val selectedTab = viewModel.selectedTab.value
            if (selectedTab != null && selectedTab.titleResId == 2131952320) {
                withContext(Dispatchers.Main) {
                    val networkErrorHandler = NetworkErrorHandler(viewModel, e)
                    networkErrorHandler.handle()
                }
            }
            // Logged whether or not the error was shown to the user.
            e.printStackTrace()
        } finally {
            val cachedData = NotificationSettingsCache.getData()
            // When the cache is empty this update is skipped, but the save step below still runs,
            // with null data.
            cachedData?.let {
                viewModel.updateOriginalNotificationSettings(cachedData)
            }

            // Switch to the main thread
            withContext(Dispatchers.Main) {

                NotificationSettingsSaveCoroutine(viewModel, cachedData, null).invokeSuspend(Result.success(Unit))
            }
        }
    }
}
