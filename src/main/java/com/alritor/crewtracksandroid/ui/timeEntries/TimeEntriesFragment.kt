/*
 * Shows a "Coming soon!" placeholder page. The page counts as valid only when the time-entries
 * feature flag is on and the schedule enables time assignment.
 */
package com.alritor.crewtracksandroid.ui.timeEntries

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.ui.compose.AlritorPageFragment
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Schedule

class TimeEntriesFragment : AlritorPageFragment() {
    private val viewModel by viewModels<TimeEntriesViewModel>()
    override val model: ViewModel get() = viewModel

    @Composable
    override fun renderContent() {
        Text(text = "Coming soon!")
    }


    /**
     * A null schedule gives false, because the safe call yields null and null == true is false.
     * When the flag is off, the schedule is never read.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean = FeatureFlag.timeEntries.value && schedule?.timeAssignmentFeatureEnabled == true
}
