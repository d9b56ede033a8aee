/*
 * Click handler for the schedule list. Kind 0 toggles the selected id on the current pager page
 * and remaps that page's list through a ValueChangeHandler built from the old and new ids. Any
 * other kind opens a job info dialog built from the held job data.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import app.jobinfo.JobInfoDialog
import app.ui.compose2.ValueChangeHandler

class ScheduleSelectionAction(
    val fragment: ScheduleListFragment,
    val scheduleId: MutableState<Any?>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Toggles the selected schedule id on the current page and remaps that page's list
                val model = fragment.model
                // The state must hold a Number for kind 0, or this cast throws.
                val value = (scheduleId.value as Number).toInt()
                val page = fragment.pagerState.currentPage
                val lastSelectedId = model.selectedIds[page]
                // Clicking the already selected id clears that page's selection to 0; otherwise
                // the clicked id becomes selected. For example, with 5 selected, clicking 5 gives
                // 0 and clicking 7 gives 7.
                model.selectedIds[page] = if (lastSelectedId != null && lastSelectedId == value) 0 else value
                val handler = ValueChangeHandler(lastSelectedId, value, 1)
                // Pages 0, 1 and 2 map to the loading, stored and refreshing lists; any other page
                // changes only the selection.
                when (page) {
                    0 -> {
                        val loading = model.loading
                        loading.setValue(loading.getValue()?.map { handler.invoke(it) as Schedule2 })
                    }
                    1 -> {
                        val schedules = model.scheduleStore
                        schedules.setValue(schedules.getValue()?.map { handler.invoke(it) as Schedule2 })
                    }
                    2 -> {
                        val refreshing = model.refreshing
                        refreshing.setValue(refreshing.getValue()?.map { handler.invoke(it) as Schedule2 })
                    }
                }
            }
            else -> {
                // Shows the job details of the current job state
                val schedule = scheduleId.value as JobDisplayData
                JobInfoDialog(
                    schedule.code,
                    schedule.name,
                    schedule.description,
                    schedule.address, schedule.status
                ).show(fragment.ctActivity)
            }
        }
    }
}
