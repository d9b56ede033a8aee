/*
 * A sheet dialog for reviewing and changing the status of each job and job item in the selected
 * schedule. onShown reads the schedule's phases and their jobs from the default Realm and
 * publishes one row per job on statusState.loadState. layoutContent collects that state and
 * renders it. Picks made in the list wait in statusState, keyed by job id or job item id, until
 * onConfirm saves them. onClose and onCancel each run ScheduleCallback with their own code.
 */
package app.jobs.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ui.dialog.DialogExtensions
import app.featureflags.AppState
import io.realm.kotlin.oneOf
import app.actions.JobSortKeyHolder
import app.picker.KeyComparator
import app.util2.findAllAndRegister
import app.util2.findFirstAndRegister
import app.util2.markUsed
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import io.realm.Realm
import io.realm.kotlin.where
import kotlin.math.min

class JobStatusListener(
    val activity: AppCompatActivity,
    val confirmCallback: () -> Unit
) : DialogExtensions() {
    override fun getTag(): String = "JobStatusVerificationDialog"
    /**
     * Returns 90% of orientation, capped at 480. For example, 400 gives 360, and 1000 gives 900,
     * which is cut to 480.
     */
    override fun getContentAngle(orientation: Int): Int =
        min(480, (orientation * 0.9).toInt())

    /**
     * Shared by the screen and the callbacks: it holds the loaded rows, the saving flag and the
     * pending picks.
     */
    val statusState = JobStateHolder()

    /** The activity the sheet is shown in; status pickers open their lists there. */
    val statusHost: ui.dialog.SelectionState? get() = lifecycleOwner

    /** A job's new status, kept until Confirm saves it. */
    fun onJobStatusSelected(row: JobDetailsDataRow, change: StatusChange) {
        // Keyed by job id, so picking again for the same job replaces the earlier pick.
        statusState.itemsById[row.job.id] = change
    }

    /** A job item's new status, kept until Confirm saves it. */
    fun onPhaseStatusSelected(phase: JobItemDetails, change: StatusChange) {
        // Keyed by the job item's id, so a second pick for the same item replaces the first.
        statusState.itemsByName[phase.jobItem.id] = change
    }

    /** The same host, as the lock confirmation names it. */
    val selectionState: ui.dialog.SelectionState? get() = lifecycleOwner

    /** Closing the sheet drops the picks. */
    fun onClose() = ScheduleCallback(this, 1).invoke()

    /**
     * Cancel goes through the same ScheduleCallback as Close and Confirm, with code 2.
     */
    fun onCancel() = ScheduleCallback(this, 2).invoke()

    /**
     * Saves every pick behind a loading dialog, then runs the confirm callback and closes; picks
     * that make a job or job item not editable are confirmed first.
     */
    fun onConfirm() = ScheduleCallback(this, 3).invoke()

    @Composable
    override fun layoutContent(screenWidth: Float, screenHeight: Float) {
        // Collecting both flows makes the list recompose whenever the rows are reloaded or saving
        // starts or ends.
        val jobsDetails = statusState.loadState.collectAsState()
        val isSaving = statusState.loadingFlag.collectAsState()
        // The list receives the negation of the saving flag, so it gets false while a save is in
        // progress.
        JobStatusScreens.JobStatusList(jobsDetails.value, !isSaving.value, this)
    }

    override fun onShown() {
        val realm = Realm.getDefaultInstance()!!
        // Collects the phase ids linked to the currently selected schedule.
        val phaseSchedules = realm
            .where<PhasesSchedule>()
            .equalTo("schedule_id", AppState.getSelectedScheduleId())
            .findAllAndRegister()
            .map { it.phase_id }
            .toTypedArray()

        // Sorting by job_id keeps each job's phases together in the order the rows later filter
        // them.
        val allPhasesData = realm
            .where<Phase>()
            .oneOf("id", phaseSchedules)
            .sort("job_id")
            .findAllAndRegister()

        // A job with several phases appears here more than once, but the oneOf query still matches
        // each job once.
        val jobIds = allPhasesData
            .map { it.job_id }
            .toTypedArray()

        // Jobs are ordered by KeyComparator, not by query order, and this order becomes the row
        // order on screen.
        val jobs = realm
            .where<Job>()
            .oneOf("id", jobIds)
            .findAllAndRegister()
            .sortedWith(KeyComparator(JobSortKeyHolder(), 16))

        // One row per job, with its current status and the status of each of its phases
        statusState.loadState.value = jobs.map { job ->
            val currentJobStatusId =
                JobStatusChange.getMostRecent(job.id, realm)?.job_status_id
            // A status id with no matching JobStatus record leaves the current status null, as if
            // there were no change history.
            val currentJobStatus = currentJobStatusId?.let {
                realm.where<JobStatus>().equalTo("id", it).findFirstAndRegister()
                    ?.also { status -> status.markUsed() }
            }

            val jobData = job.getJobStatuses(realm).map { jobStatus ->
                val jobStatusState = when {
                    // The null case must be checked first; it lets the next branch read
                    // currentJobStatus.id safely.
                    currentJobStatus == null -> jobStatus.getState(currentJobStatus, realm)
                    // The job's current status is always selectable, whatever getState would say
                    // about it.
                    jobStatus.id == currentJobStatus.id -> JobStatus.State.SELECTABLE
                    else -> jobStatus.getState(currentJobStatus, realm)
                }

                JobStatus.Details(
                    status = jobStatus,
                    statusState = jobStatusState,
                    statusName = jobStatus.name,
                    selectable = jobStatusState == JobStatus.State.SELECTABLE
                )
            }

            // Each job's item list is found by scanning every loaded phase for its job_id, once
            // per job.
            JobDetailsDataRow(
                job = job,
                jobStatusDetails = jobData,
                activeJobStatus = currentJobStatus,
                jobItemsDetails = allPhasesData.filter { it.job_id == job.id }.map { phase ->
                    val currentPhaseStatusId =
                        JobItemStatusChange.getMostRecent(phase.id, realm)
                            ?.job_item_status_id
                    val currentPhaseStatus = currentPhaseStatusId?.let {
                        realm.where<JobItemStatus>().equalTo("id", it).findFirstAndRegister()
                            ?.also { status -> status.markUsed() }
                    }
                    // The job's item statuses are fetched again for each of its phases.
                    val jobItemStatuses = job.getJobItemStatuses(realm)
                    val enabled = phase.isStatusEnabled(realm)
                    val phaseData = jobItemStatuses.map { pStatus ->
                        val jobStatusState = when {
                            currentPhaseStatus == null -> pStatus.getState(
                                currentPhaseStatus,
                                realm
                            )

                            // Same rule as for jobs: a phase's current status is selectable, and
                            // without a current status each status gets getState(null, realm).
                            pStatus.id == currentPhaseStatus.id -> JobItemStatus.State.SELECTABLE
                            else -> pStatus.getState(currentPhaseStatus, realm)
                        }

                        JobItemStatus.Details(
                            status = pStatus,
                            statusState = jobStatusState,
                            statusName = pStatus.name,
                            selectable = jobStatusState == JobItemStatus.State.SELECTABLE
                        )
                    }

                    JobItemDetails(
                        jobItem = phase,
                        statusEnabled = enabled,
                        statusDetails = phaseData,
                        activeStatus = currentPhaseStatus
                    )
                }
            )
        }
        // The Realm opened at the start of onShown is closed only after every row has been built
        // from it.
        realm.close()
    }
}
