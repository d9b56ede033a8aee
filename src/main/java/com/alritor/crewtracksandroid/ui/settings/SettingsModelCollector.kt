package com.alritor.crewtracksandroid.ui.settings

import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Handles collection of settings state from the view model
 */
class SettingsModelCollector(
    private val fragment: SettingsFragment
) {
    /**
     * Suspends while the flow is collected, so cancelling the caller stops collection.
     */
    suspend fun collectModelState() {
        fragment.model.dialogChannel.receiveAsFlow().collect(SettingsStateCollector(fragment))
    }
}
