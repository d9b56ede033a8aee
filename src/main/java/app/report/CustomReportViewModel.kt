/*
 * Runs a report page that moves between a report list, a job list and one report's web view, and
 * publishes each state through LiveData. refreshData reads Realm to find the reports the user may
 * open and the jobs those reports allow. It can pick a lone choice on its own, then works out the
 * page state and, once a report (and a job where one is needed) is chosen, builds the report URL.
 * selectReport and selectJob set the trackers and run refreshData again. navigateBack undoes
 * choices in reverse order and does not touch ids passed in at construction.
 */
package app.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.featureflags.UserSession
import app.sync.ModelInstanceTracker
import app.ui.compose.ScheduleViewModel
import com.alritor.crewtracksandroid.models.CustomReport
import com.alritor.crewtracksandroid.models.CustomReportsJobType
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import io.realm.kotlin.where
import app.realm.equalTo
import app.realm.findAllAsList
import app.realm.findById
import app.realm.findFirst
import io.realm.kotlin.oneOf
import kotlinx.coroutines.launch

class CustomReportViewModel(
    jobId: Int?,
    reportId: Int?,
    val scheduleMode: Boolean
) : ScheduleViewModel() {

    /**
     * pageState tells the UI which page to show and which list a back press leads to;
     * reportViewState carries the URL, errors and the sync wait.
     */
    val pageState = MutableLiveData(CustomReportPageState())
    val reportsList = MutableLiveData<List<ReportsListItem>>()
    val jobsList = MutableLiveData<List<JobListItem>>()
    val reportViewState = MutableLiveData(CustomReportViewState())

    /**
     * This stays null until a report is picked; a reportId passed in opens that report at once and
     * pins it against navigateBack.
     */
    var selectedReport: ModelInstanceTracker<CustomReport>? =
        reportId?.let { ModelInstanceTracker(CustomReport::class, it) }
    var selectedJob: ModelInstanceTracker<Job>? =
        jobId?.let { ModelInstanceTracker(Job::class, it) }
    val hasReportId: Boolean = reportId != null
    val hasJobId: Boolean = jobId != null
    /**
     * This is false by default. When true, refreshData picks a lone report or job itself, and
     * navigateBack goes back to the report list instead of the job list.
     */
    var autoSelectEnabled: Boolean = false

    init {
        viewModelScope.launch {
        }
    }

    /**
     * In schedule mode nothing updates until a schedule is loaded, and with no signed-in user the
     * method returns before it sets any LiveData.
     */
    override fun refreshData() {
        val schedule = if (scheduleMode) {
            this.schedule ?: return
        } else null

        // Reports must match this mode's schedule_specific flag, be marked mobile and have a
        // user_type_id no higher than the user's. For example, a type 2 user gets types 1 and 2,
        // sorted by name in memory.
        val reports = realm
            .where<CustomReport>()
            .equalTo(CustomReport::schedule_specific, scheduleMode)
            .equalTo(CustomReport::mobile, true)
            .lessThanOrEqualTo(
                CustomReport::user_type_id.name,
                UserSession.user?.user_type_id ?: return
            )
            .findAllAsList()
            .sortedBy { it.name }

        reportsList.setValue(reports.map {
            ReportsListItem(it.id, it.name, it.job_specific, it)
        })

        // This is empty when no report is selected or the report has no job type links, and then
        // jobs are not filtered by type.
        val limitedJobTypes = selectedReport?.let { reportTracker ->
            val reportId = reportTracker.modelId
            realm
                .where<CustomReportsJobType>()
                .equalTo(CustomReportsJobType::custom_report_id, reportId)
                .findAllAsList()
                .map { it.job_type_id }.toTypedArray()
        } ?: emptyArray()

        val jobsQuery = realm
            .where<Job>()
            .let {
                // Passing an empty array to oneOf would match no jobs, so the filter is skipped
                // instead.
                if (limitedJobTypes.isNotEmpty())
                    it.oneOf("job_type_id", limitedJobTypes)
                else it
            }
        // In schedule mode a job is listed only if one of its phases is on this schedule, found by
        // schedule to PhasesSchedule phase ids, then to Phase job ids. Otherwise only active jobs
        // are listed.
        if (scheduleMode) {
            val jobsDuringSchedule = jobsQuery.realm
                .where<PhasesSchedule>()
                .equalTo(PhasesSchedule::schedule_id, schedule?.id ?: return)
                .findAllAsList()
                .map(PhasesSchedule::phase_id)
                .toTypedArray()
            val jobIds = jobsQuery.realm
                .where<Phase>()
                .oneOf("id", jobsDuringSchedule)
                .findAllAsList()
                .map(Phase::job_id)
            jobsQuery.oneOf("id", jobIds.toTypedArray())
        } else {
            jobsQuery.equalTo(Job::active, true)
        }
        val jobs = jobsQuery
            .findAllAsList()
            .map { job ->
                JobListItem(job.id, job.name, job.code)
            }
            .sortedBy { it.name }
        jobsList.setValue(jobs)
        // A lone report is auto-picked only if it needs no job, so a single job-specific report
        // still shows in the list.
        if (autoSelectEnabled && selectedReport == null && reports.size == 1 && !reports.first().job_specific) {
            selectedReport = ModelInstanceTracker(CustomReport::class, reports.first().id)
        }
        // Because selectedReport may have just been set above, one pass can go straight to a
        // report; the job count here comes from the list built before that pick.
        if (autoSelectEnabled && selectedJob == null && selectedReport != null && jobs.size == 1) {
            selectedJob = ModelInstanceTracker(Job::class, jobs.first().id)
        }

        // This is null when the tracked report is missing or checkEnabledForUser rejects it; such
        // a selection still reaches the Report page, but with no URL.
        val selectedModelReport = realm
            .where<CustomReport>()
            .findById(selectedReport?.modelId)
            ?.takeIf { it.checkEnabledForUser() }
        // With no report the page is the report list, a job-specific report without a job gives
        // the job list, and any other case gives the report.
        val newState = when {
            selectedReport == null -> ReportState.ReportList
            selectedJob == null && selectedModelReport?.job_specific == true -> ReportState.JobList
            else -> ReportState.Report
        }
        val currentJobsListReport = selectedModelReport?.job_specific == true
        // currentList is the list a back press returns to: the job list only for job-specific
        // reports.
        pageState.setValue(
            CustomReportPageState(
                newState,
                if (currentJobsListReport)
                    ReportState.JobList
                else
                    ReportState.ReportList,
                !hasReportId,
                !hasJobId && currentJobsListReport,
                selectedModelReport != null,
                reportSelected = selectedReport?.modelId,
                reportTitle = selectedModelReport?.name,
                jobSelected = selectedJob?.modelId
            )
        )
        // The URL is cleared until a usable report and, for job-specific reports, a job are both
        // chosen; the other view fields are kept.
        reportViewState.setValue(
            if (selectedModelReport == null || (selectedModelReport.job_specific && selectedJob == null)) {
                reportViewState.value?.copy(
                    url = null
                )
            } else {
                // A negative schedule id sets waitingForSync and keeps the earlier URL; a null
                // schedule counts as id 0 and goes on.
                if (selectedModelReport.schedule_specific && (schedule?.id ?: 0) < 0) {
                    reportViewState.value?.copy(
                        waitingForSync = true
                    )
                } else {
                    // When the organization or user is missing, the method returns here, so
                    // pageState is already updated but reportViewState is not.
                    val organization = UserSession.organization ?: return
                    val user = UserSession.user ?: return
                    val currentTimesheetIsLocked = schedule?.isScheduleLocked ?: false
                    val selectedJobModel = selectedJob?.let { jobTracker ->
                        realm.findFirst<Job>(jobTracker.modelId)
                    }
                    // This is true only when there is a schedule and the selected job says its
                    // fields can't be edited on that schedule's date; with no job, the report
                    // counts as editable.
                    val currentTimesheetIsPastLocked = if (schedule == null) false else {
                        !(selectedJobModel?.isFieldEditable(
                            schedule.dateForLocalTime,
                            realm
                        ) ?: true)
                    }
                    val timesheetIsEditable = !currentTimesheetIsLocked && !currentTimesheetIsPastLocked
                    // Take a base B, org 5, user 9, editable, schedule 12. The URL is
                    // B?orgId=5&userId=9&editable=true&scheduleId=12, and &jobId is added only for
                    // job-specific reports whose job was found.
                    val url = buildString {
                        append(selectedModelReport.getFullUrl())
                        append("?orgId=")
                        append(organization.id)
                        append("&userId=")
                        append(user.id)
                        append("&editable=")
                        append(timesheetIsEditable)
                        if (selectedModelReport.schedule_specific && schedule != null) {
                            append("&scheduleId=")
                            append(schedule.id)
                        }
                        if (selectedModelReport.job_specific && selectedJobModel != null) {
                            append("&jobId=")
                            append(selectedJobModel.id)
                        }
                    }

                    reportViewState.value?.copy(
                        url = url,
                        waitingForSync = false
                    )
                }
            }
        )
    }

    /**
     * This returns true when it handled back by moving to an earlier page and false when the
     * caller should leave. It changes only pageState and the trackers and does not call
     * refreshData.
     */
    fun navigateBack(): Boolean {
        return when (pageState.value?.currentPage) {
            null, ReportState.ReportList -> false

            ReportState.JobList -> {
                if (selectedJob != null) {
                    // A job given by jobId, or one auto-picked for a given report, has no earlier
                    // page here.
                    if (hasJobId || (autoSelectEnabled && hasReportId)) {
                        false
                    } else {
                        selectedJob = null
                        // With auto-select the report is dropped too and the report list is shown;
                        // otherwise the job list is shown again.
                        if (autoSelectEnabled) {
                            selectedReport = null
                        }
                        pageState.setValue(
                            pageState.value?.copy(
                                currentPage = if (autoSelectEnabled) {
                                    ReportState.ReportList
                                } else {
                                    ReportState.JobList
                                },
                                currentList = if (autoSelectEnabled) {
                                    ReportState.ReportList
                                } else {
                                    ReportState.JobList
                                },
                                jobSelected = null,
                                reportSelected = null
                            )
                        )
                        true
                    }
                } else {
                    if (hasReportId) {
                        false
                    } else {
                        selectedReport = null
                        pageState.setValue(
                            pageState.value?.copy(
                                currentPage = ReportState.ReportList,
                                currentList = ReportState.ReportList,
                                reportSelected = null
                            )
                        )
                        // With auto-select this returns false even after clearing the report, so
                        // the caller also handles the back press.
                        !autoSelectEnabled
                    }
                }
            }

            // Leaving a report clears both choices unless the report was pinned by reportId.
            ReportState.Report -> {
                if (hasReportId) {
                    false
                } else {
                    selectedReport = null
                    selectedJob = null
                    pageState.setValue(
                        pageState.value?.copy(
                            currentPage = ReportState.ReportList,
                            currentList = ReportState.ReportList,
                            reportSelected = null
                        )
                    )
                    true
                }
            }

            else -> false
        }
    }

    /** A picked job: refreshData moves the page on to that job's report. */
    fun selectJob(job: JobListItem) {
        selectedJob = ModelInstanceTracker(Job::class, job.id)
        refreshData()
    }

    /** A picked report: refreshData opens it, or the job list when it needs a job. */
    fun selectReport(report: ReportsListItem) {
        selectedReport = ModelInstanceTracker(CustomReport::class, report.customReportId)
        refreshData()
    }

    /**
     * This replaces only errorMessage and keeps every other field of the view state.
     */
    fun setErrorMessage(string: String?) {
        reportViewState.setValue(reportViewState.value?.copy(errorMessage = string))
    }
}
