package app.schedule.ui

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity

/**
 * Validation shortcut to the page where a schedule-level error is fixed: 26 (note missing) and 27
 * (job-site photo missing) open the notes page, any other case the misc info page.
 */
class ScheduleAction(private val caseIndex: Int) : (AlritorActivity) -> Unit {
    override fun invoke(activity: AlritorActivity) {
        when (caseIndex) {
            26, 27 -> activity.setPage(R.string.notes_report_title)
            else -> activity.setPage(R.string.misc_report_title)
        }
    }
}
