/*
 * Drains the activity's shared channel, handing each received value to a SettingsItemCollector for
 * this fragment.
 */
package com.alritor.crewtracksandroid.ui.settings

import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Handles collection of activity-level settings state
 */
class SettingsStateCollector2(
    private val fragment: SettingsFragment
) {
    suspend fun collectSharedState() {
        fragment.alritorActivity.sharedState.receiveAsFlow().collect(SettingsItemCollector(fragment))
    }
}
