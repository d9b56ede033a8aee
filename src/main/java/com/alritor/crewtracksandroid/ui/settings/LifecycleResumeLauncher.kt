package com.alritor.crewtracksandroid.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Launches model state collection during the RESUMED lifecycle state
 */
class LifecycleResumeLauncher(
    private val fragment: SettingsFragment
) {
    /**
     * repeatOnLifecycle cancels collection when the fragment drops below RESUMED and starts a
     * fresh collector each time it resumes.
     */
    suspend fun collectWhenResumed() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SettingsModelCollector(fragment).collectModelState()
        }
    }
}
