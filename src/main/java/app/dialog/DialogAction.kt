package app.dialog

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.jobs.ui.scrollToItemFlagCoroutine
import app.schedule.ui.JobItemDisplayData
import app.schedule.ui.Schedule2
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The actions of ActionTask's dialogs, chosen by [kind]. Kind 5 (job details' "job items" notice)
 * scrolls the page to the job-item section and marks it focused; kind 9 (job info dialog of a
 * schedule's job item) opens that schedule on the job item's details page.
 */
class DialogAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> {
                val scope = first as CoroutineScope
                val listState = second as LazyListState
                val sectionFocused = third as MutableState<Boolean>
                scope.launch { scrollToItemFlagCoroutine(listState, sectionFocused) }
            }
            else -> {
                val fragment = first as ScheduleListFragment
                val schedule = second as Schedule2
                val item = third as JobItemDisplayData
                fragment.openSchedule(schedule.id, R.string.job_item_details, Bundle().apply { putInt("phase_id", item.model.id) })
            }
        }
    }
}
