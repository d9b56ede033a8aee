package com.alritor.crewtracksandroid.ui.settings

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
        Pa.k_2.h(fragment.model.state).collect(SettingsStateCollector(fragment))
    }
}
