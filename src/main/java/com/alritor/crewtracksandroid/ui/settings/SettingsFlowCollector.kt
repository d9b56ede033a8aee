/*
 * Feeds the shared connectivity state flow into a collector bound to the view model, and suspends
 * for as long as the collection lasts.
 */
package com.alritor.crewtracksandroid.ui.settings

import app.actions.ConnectivityMonitor

class SettingsFlowCollector(
    private val viewModel: NotificationSettingsViewModel
) {

    suspend fun collectConnectionState() {
        ConnectivityMonitor.state.collect(
            ConnectionStateCollector(viewModel)
        )
    }

}
