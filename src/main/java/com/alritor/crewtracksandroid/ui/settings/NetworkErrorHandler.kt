/*
 * Pairs a view model with one caught exception and forwards it to the view model's network error
 * handling, always flagged as a fetch error.
 */
package com.alritor.crewtracksandroid.ui.settings

class NetworkErrorHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val exception: Exception
) {

    suspend fun handle() {
        viewModel.handleNetworkException(exception, isFetching = true)
    }
}
