package com.alritor.crewtracksandroid.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Launches activity-level state collection during the RESUMED lifecycle state
 */
class LifecycleStateCollector(
    private val fragment: SettingsFragment
) {
    /**
     * Collection stops below RESUMED and restarts on each resume, so updates arriving while paused
     * are not collected.
     */
    suspend fun collectWhenResumed() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SettingsStateCollector2(fragment).collectSharedState()
        }
    }
}
