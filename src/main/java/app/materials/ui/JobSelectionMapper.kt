/*
 * Writes the finished map to the dialog's data flow and the schedule's dynamic-jobs flag to
 * addEnabled, both read by the dialog's layout.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import app.featureflags.AppState
import app.selection.SelectionItem
import app.util2.sortedForDisplay

// Groups the scheduled phases and the job's remaining phases under their sorted jobs
// and publishes the result to the dialog.
internal class JobSelectionMapper(
    private val dialog: JobItemPicker,
    private val jobs: List<Job>,
    private val phases: List<Phase>,
    private val otherPhases: List<Phase>,
    private val customers: List<Customer>
) {
    fun run() {
        val jobsToItems: MutableMap<SelectionItem<Unit>, ScheduleRow> = mutableMapOf()
        for (job in sortedForDisplay(jobs) { it.name }) {
            // The key carries no value, only the job's name and code for display.
            val jobKey = SelectionItem(Unit, job.name, job.code)
            val jobPhases = sortedForDisplay(phases.filter { it.job_id == job.id }) { it.name }
            // Each item holds the job, the phase and the job's customer, or null when no customer
            // with that id was loaded.
            val items = jobPhases.map { p ->
                SelectionItem(Ref(customers.firstOrNull { it.id == job.customer_id }, job, p), p.name, p.code)
            }
            val otherPhasesForJob = sortedForDisplay(otherPhases.filter { it.job_id == job.id }) { it.name }
            val otherItems = otherPhasesForJob.map { p ->
                SelectionItem(Ref(customers.firstOrNull { it.id == job.customer_id }, job, p), p.name, p.code)
            }
            jobsToItems[jobKey] = ScheduleRow(items, otherItems)
        }
        // The map is assigned only once fully built, so the dialog never sees a partial set of
        // jobs.
        dialog.data.value = jobsToItems
        dialog.addEnabled.value =
            AppState.selectedSchedule?.dynamicJobsEnabled == true
    }
}
