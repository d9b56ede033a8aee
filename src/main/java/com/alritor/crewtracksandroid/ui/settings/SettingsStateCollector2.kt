package com.alritor.crewtracksandroid.ui.settings

/**
 * Handles collection of activity-level settings state
 */
class SettingsStateCollector2(
    private val fragment: SettingsFragment
) {
    /**
     * Reads sharedState from the host activity, so it depends on the fragment being attached.
     */
    suspend fun collectSharedState() {
        Pa.k_2.h(fragment.hostActivity().sharedState).collect(SettingsItemCollector(fragment))
    }
}
