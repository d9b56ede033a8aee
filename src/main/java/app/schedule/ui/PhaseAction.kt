package app.schedule.ui

import android.os.Bundle
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Phase

/**
 * Validation shortcut for a job item: opens the production page on that phase (phase_id argument),
 * where the missing or over-budget entry can be corrected. caseIndex is stored but not read.
 */
class PhaseAction(
    private val phase: Phase,
    private val caseIndex: Int
) : (AlritorActivity) -> Unit {
    override fun invoke(activity: AlritorActivity) {
        activity.setPage(R.string.production_report_title, Bundle().apply { putInt("phase_id", phase.id) })
    }
}
