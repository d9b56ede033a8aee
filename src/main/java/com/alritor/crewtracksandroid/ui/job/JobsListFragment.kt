/*
 * Shows a schedule's jobs as a Compose page inside an AlritorPageFragment, with all state read
 * from a JobDetailsViewModel. renderContent observes the model's LiveData and passes plain values
 * down to JobsListPage. JobsListPage lays out a multiselect header for non-employee users, the
 * scrolling list built by jobsList, and animated bottom buttons. Checking or unchecking a row
 * calls back into the model's job selection, and tapping a row opens the details page. removeJobs
 * builds a confirmation dialog that lists each job in model.jobData with the names of its phases
 * in the current schedule, read from the model's Realm.
 */
package com.alritor.crewtracksandroid.ui.job

import androidx.lifecycle.ViewModel
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Schedule
import app.realm.equalTo
import app.realm.findAllAsList
import app.dialog.AlertDialogBuilder
import app.jobs.ui.JobsListAction
import app.jobs.ui.AnimatedItem
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import app.jobs.ui.JobDataRow
import app.jobs.ui.JobDetailsViewModel
import app.theme.ButtonLabels
import app.multiselect.MultiselectSection
import app.ui.compose.AlritorPageFragment
import app.ui2.AnimatedButtons
import app.ui2.EmptyPlaceholder

class JobsListFragment : AlritorPageFragment() {

    override val model: JobDetailsViewModel by viewModels()

    /**
     * A null schedule yields false; otherwise the page is valid only when the schedule's
     * jobsFeatureEnabled flag is set.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule != null && schedule.jobsFeatureEnabled
    }

    @Composable
    override fun renderContent() {

        // jobData is read directly rather than observed, and only its size is passed on, as
        // jobCount.
        val jobData = model.jobData
        // The initial values given to observeAsState (an empty list or false) are what the first
        // composition uses before each LiveData emits, so the page starts with no rows and every
        // flag off.
        val jobItems by model.jobItems.observeAsState(emptyList())
        val allJobTypes by model.jobTypes.observeAsState(emptyList())
        val isLoading by model.showLoading.observeAsState(false)

        val dynamicJobsEnabled by model.dynamicJobsEnabled.observeAsState(false)
        val scheduleLocked by model.scheduleLocked.observeAsState(false)

        val isEmployee by model.employeeMode.observeAsState(false)

        JobsListPage(
            jobs = jobItems,
            jobTypes = allJobTypes,
            dynamicJobsEnabled = dynamicJobsEnabled,
            scheduleLocked = scheduleLocked,
            employeeMode = isEmployee,
            showLoading = isLoading,
            jobCount = jobData.size,
        )
    }


    @Composable
    internal fun JobsListPage(
        jobs: List<JobDataRow>,
        jobTypes: List<JobType>,
        dynamicJobsEnabled: Boolean,
        scheduleLocked: Boolean,
        employeeMode: Boolean,
        showLoading: Boolean,
        jobCount: Int,
    ) {
        EmptyPlaceholder()

        Column {

            if (!employeeMode) {

                val multiselectModel = getMultiselectHeaderModel()

                // Selecting many jobs needs dynamic jobs on, an unlocked schedule and at least one
                // row; for example, dynamic on and unlocked but with an empty list still leaves it
                // off.
                val isMultiselectEnabled = dynamicJobsEnabled && !scheduleLocked && jobs.isNotEmpty()

                // Labels are chosen in priority order: a locked schedule wins even when dynamic
                // jobs are off, then dynamic jobs off, and otherwise the labels for adding
                // multiple jobs.
                MultiselectSection(
                    model = multiselectModel,
                    isMultiselectEnabled = isMultiselectEnabled,
                    buttonLabels = if (scheduleLocked) {
                        ButtonLabels(
                            title = stringResource(R.string.manager_label_schedule_released),
                            text = stringResource(R.string.lock_schedule)
                        )
                    } else if (!dynamicJobsEnabled) {
                        ButtonLabels(
                            title = stringResource(R.string.jobs_labels_locked_general),
                            text = stringResource(R.string.jobs_labels_add_job)
                        )
                    } else {
                        ButtonLabels(
                            title = stringResource(R.string.jobs_labels_locked_jobs),
                            text = stringResource(R.string.jobs_labels_add_job_multiple)
                        )
                    }
                )
            }

            // weight(1f) lets the list fill the column height left over, so the buttons below it
            // stay on screen.
            jobsList(
                jobs = jobs,
                jobTypes = jobTypes,
                dynamicJobsEnabled = dynamicJobsEnabled,
                employeeMode = employeeMode,
                scheduleLocked = scheduleLocked,
                showLoading = showLoading,
                modifier = Modifier.weight(1f),
            )

            // With jobCount 3, the plural resource receives 3 both as the quantity and as the
            // format argument; with 0, the separate empty-list string is used instead.
            val emptyStateMessage =
                if (jobCount > 0) {
                    pluralStringResource(R.plurals.header_message_jobs, jobCount, jobCount)
                } else {
                    stringResource(R.string.header_message_jobs_empty)
                }

                // The buttons appear only while dynamic jobs are on and the schedule is unlocked,
                // are disabled during loading, and their click starts the removal dialog.
                AnimatedButtons(
                show = dynamicJobsEnabled && !scheduleLocked,
                enabled = !showLoading,
                buttons = { EmptyState(emptyStateMessage, jobCount, onClick = { removeJobs() }) },
            )
        }
    }

    @Composable
    fun jobsList(
        jobs: List<JobDataRow>,
        jobTypes: List<JobType>,
        dynamicJobsEnabled: Boolean,
        employeeMode: Boolean,
        scheduleLocked: Boolean,
        showLoading: Boolean,
        modifier: Modifier,
    ) {
        LazyColumn(
            modifier = modifier,

        ) {
            // The header row is added only in employee mode, above the job rows.
            if (employeeMode) {
                item {
                    CardHeader(stringResource(R.string.lists_labels_other_jobs))
                }
            }

            // In employee mode every row is disabled and its check mark follows job.disabled.
            // Otherwise it follows disableSelect; only loading disables the rows.
            items(jobs) { job ->
                JobWidget(
                    jobData = job,
                    jobTypes = jobTypes,

                    isChecked = if (employeeMode) !job.disabled else !job.disableSelect,
                    disabled = employeeMode || showLoading,
                    checkboxVisible = !employeeMode && dynamicJobsEnabled && !scheduleLocked,
                    showBullet = dynamicJobsEnabled && !scheduleLocked,

                    onCheckChange = { checked ->
                        if (checked) {
                            // Selection is keyed by the row's jobId, while the tap handler passes
                            // job.job.id to the details page.
                            model.addJobSelection(job.jobId)
                        } else {
                            model.removeJobSelection(job.jobId)
                        }
                    },
                    onClick = { navigateToJobDetails(job.job.id) },
                )
            }
            // The list's closing item, as its compiled builder (JobsLazyColumnBuilder) adds it: the no-jobs message, and the add-job button while the lead may choose jobs
            if ((!employeeMode && dynamicJobsEnabled) || jobs.isEmpty()) {
                // Inside item, this is the item scope; AnimatedItem receives the lock flag, the
                // emptiness of the list, whether selection applies, and this fragment, and its
                // result is invoked with that scope.
                item { AnimatedItem(scheduleLocked, jobs.isEmpty(), !employeeMode && dynamicJobsEnabled, this@JobsListFragment)(this) }
            }
        }
    }

    fun navigateToJobDetails(jobId: Int) {
        val bundle = Bundle()
        // The details page receives the id under the "job_id" key of the bundle handed to setPage.
        bundle.putInt("job_id", jobId)
        ctActivity.setPage(2131952307, bundle)
    }

    internal fun removeJobs() {
        var message = ctActivity.getString(2131952957)
        // For each selected job, the names of its phases that belong to the current schedule
        val jobPhases = HashMap<Job, List<String>>()
        // Each job needs three queries: the ids of its phases, which of those ids are linked to
        // model.schedule?.id in PhasesSchedule, and then the names of the phases whose ids are in
        // that linked set.
        for (job in model.jobData.map { it.job }) {
            val phaseIds = model.realm.where<Phase>()
                .equalTo("job_id", job.id)
                .findAllAsList()
                .map { it.id }
                .toTypedArray()
            val scheduledPhaseIds = model.realm.where<PhasesSchedule>()
                .equalTo("schedule_id", model.schedule?.id)
                .oneOf("phase_id", phaseIds)
                .findAllAsList()
                .map { it.phase_id }
                .toTypedArray()
            jobPhases[job] = model.realm.where<Phase>()
                .equalTo(Phase::job_id, job.id)
                .oneOf("id", scheduledPhaseIds)
                .findAllAsList()
                .map { it.name }
        }
        // A HashMap gives no defined iteration order, so jobs appear in the dialog in the map's
        // own order rather than list order.
        for ((job, phaseNames) in jobPhases) {
            // For a job "Roof" with phases "Frame" and "Deck", this step and the inner loop append
            // a blank line, then "Roof", then one tab-indented bullet line per phase.
            message = "$message\n\n${job.name}"
            for (phaseName in phaseNames) {
                message = "$message\n\t\u2022 $phaseName"
            }
        }
        val dialog = AlertDialogBuilder(ctActivity)
        dialog.setTitle(getString(R.string.remove))
        dialog.setMessage(16, message)
        // Only the positive button carries an action, which runs JobsListAction with this fragment
        // and 0.
        dialog.setPositiveButton(getString(R.string.remove), 2131099723) {
            JobsListAction(this, 0)()
        }
            .setNeutralButton(getString(2131951657))
            .show()
    }
}
