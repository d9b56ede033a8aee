/*
 * Backs a job-then-phase picker: refresh runs Realm queries and writes plain result rows into
 * LiveData. With no job selected, it lists active, field-accessible jobs whose code or name
 * matches the search, or that own a matching phase, and leaves out jobs that already have a phase
 * on the selected schedule. selectJob stores the chosen job, saves and clears the search, and
 * refreshes, which then lists that job's accessible phases that match the search.
 * addPhaseToSchedule adds a phase to the selected schedule in one transaction. Results are posted
 * with setValue, so refresh and selectJob must run on the main thread.
 */
package app.geofence

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import io.realm.Case
import io.realm.Realm
import io.realm.kotlin.where
import app.realm.ensureValid
import app.realm.equalTo
import app.util2.findFirstOrNull
import app.realm.toArrayList
import app.documents.DocumentCache
import app.featureflags.AppState
import app.featureflags.UserSession
import app.actions.JobSortKeyHolder

class JobPhaseSelectionViewModel(
    userIds: List<Int>,
    location: Location?,
    val isClockOut: Boolean
) : JobSelectionViewModel(userIds, location) {
    /**
     * A null or blank value means no text filter in either mode.
     */
    val searchQuery = MutableLiveData("")
    val jobResults = MutableLiveData<List<GeofenceJobData>>(listOf())
    val phaseResults = MutableLiveData<List<JobItemDataRow>>(listOf())

    /**
     * Null keeps refresh in job-list mode; once set, refresh lists that job's phases instead.
     */
    val selectedJob = MutableLiveData<GeofenceJobData>()

    /** True while the user's location is still being found. */
    val isLoading = locationStatus.map { it == UserLocationState.Retrieving }

    /**
     * Holds the search text from before selectJob cleared it; null is stored as an empty string.
     */
    internal var lastSearch = ""

    override fun refresh() {
        super.refresh()

        // This instance is used only for the selected-job lookup. It is closed at 304, or before
        // the throw when the job is missing.
        val realm = Realm.getDefaultInstance()

        val selected = selectedJob.value

        if (selected != null) {
            val job = realm.where<Job>().equalTo("id", selected.jobId).findFirstOrNull()
                ?: run { realm.close(); throw RealmObjectMissingException(Job::class.java, "id #${selected.jobId}") }
            job.ensureValid()

            val search = searchQuery.value
            // A separate instance for the phase query and status lookups. Rows are copied into
            // JobItemDataRow before it is closed at 226.
            val phaseRealm = Realm.getDefaultInstance()
            val query = phaseRealm.where<Phase>().equalTo(Phase::job_id, job.id)
            if (!search.isNullOrBlank()) {
                // Grouping keeps the OR inside the job filter: job_id matches AND (code contains
                // OR name contains), case-insensitive, so "ext" matches code "EXT-2" or name
                // "Exterior".
                query.beginGroup()
                query.contains("code", search, Case.INSENSITIVE)
                query.or()
                query.contains("name", search, Case.INSENSITIVE)
                query.endGroup()
            }

            // Only phases that both the job and the phase status leave accessible in the field
            val phases = query.toArrayList()
                .sortedWith(compareBy(JobSortKeyHolder()) { it.name })
                .filter { phase ->
                    val jobStatus = job.getActiveStatus(phaseRealm)
                    // A job is blocked only when it has an active status that is not
                    // field-accessible and job statuses are enabled on it; a null status always
                    // passes.
                    val jobAccessible = !(jobStatus != null && !jobStatus.job_is_field_accessible &&
                        job.enable_job_status)
                    val phaseStatus = phase.getActiveStatus(phaseRealm)
                    // The same rule for the phase, gated by the job's enable_job_item_status
                    // rather than by a flag on the phase.
                    val phaseAccessible = !(phaseStatus != null && !phaseStatus.job_item_is_field_accessible &&
                        job.enable_job_item_status)
                    jobAccessible && phaseAccessible
                }
                .map {
                    JobItemDataRow(it.id, it.name, it.code)
                }
            phaseRealm.close()
            phaseResults.setValue(phases)
        } else {
            val q = searchQuery.value
            // Without an organization, the job list is empty.
            val organization = UserSession.organization

            val jobs = if (organization == null) {
                listOf()
            } else {
                // IDs of the jobs that have a phase matching the search
                val jobIds = if (!q.isNullOrBlank()) {
                    val phaseRealm = Realm.getDefaultInstance()
                    val phaseQuery = phaseRealm.where<Phase>()
                    phaseQuery.beginGroup()
                    phaseQuery.contains("code", q, Case.INSENSITIVE)
                    phaseQuery.or()
                    phaseQuery.contains("name", q, Case.INSENSITIVE)
                    phaseQuery.endGroup()
                    // Owning job ids of every matching phase; a job with several matches appears
                    // several times.
                    val ids = phaseQuery.toArrayList().map(Phase::job_id).toTypedArray()
                    phaseRealm.close()
                    ids
                } else {
                    // This array is unused when the search is blank, because the id clause is only
                    // added together with the text clauses.
                    arrayOf<Int>()
                }

                val jobRealm = Realm.getDefaultInstance()
                val query = jobRealm.where<Job>()
                if (!q.isNullOrBlank()) {
                    query.beginGroup()
                    query.contains("code", q, Case.INSENSITIVE)
                    query.or()
                    query.contains("name", q, Case.INSENSITIVE)
                    query.or()
                    // A job matches on its own code or name, or on having a matching phase.
                    query.`in`("id", jobIds)
                    query.endGroup()
                }

                // The active check sits outside the group, so it applies to every match.
                val result = query.equalTo(Job::active, true).toArrayList()
                    .filter { j ->
                        val activeStatus = j.getActiveStatus(jobRealm)
                        // Unlike phase mode, this status check ignores enable_job_status.
                        if (activeStatus != null && !activeStatus.job_is_field_accessible) {
                            return@filter false
                        }

                        // Jobs with a phase already on the selected schedule are left out
                        val phaseRealm = Realm.getDefaultInstance()
                        val phaseQuery = phaseRealm.where<Phase>()
                        // Ids of phases on the selected schedule; with no schedule selected, the
                        // id array is empty.
                        val activePhaseIds = AppState.selectedSchedule?.let { schedule ->
                            val scheduleRealm = Realm.getDefaultInstance()
                            val ids = scheduleRealm.where<PhasesSchedule>()
                                .equalTo(PhasesSchedule::schedule_id, schedule.id)
                                .toArrayList()
                                .map(PhasesSchedule::phase_id)
                                .toTypedArray()
                            scheduleRealm.close()
                            ids
                        } ?: arrayOf()

                        phaseQuery.`in`("id", activePhaseIds)
                        val phases = phaseQuery.toArrayList()
                            .map(Phase::job_id)
                            .toTypedArray()
                            .distinct()
                        phaseRealm.close()

                        // For example, if phase 9 of job 4 is on the schedule, job 4 is dropped
                        // even when it matches the search.
                        return@filter !phases.contains(j.id)
                    }
                    .mapNotNull {
                        // Jobs for which createJobItem returns null are dropped.
                        createJobItem(it, organization, isClockOut)
                    }
                    .sortedWith(compareBy(JobSortKeyHolder()) { it.jobName })
                jobRealm.close()
                result
            }

            jobResults.setValue(jobs)
        }

        realm.close()
    }

    fun selectJob(id: Int) {
        // Without an organization, nothing is selected and the search is left as it is.
        val organization = UserSession.organization ?: return

        val realm = Realm.getDefaultInstance()
        val job = realm.where<Job>().equalTo("id", id).findFirstOrNull()
            ?: run { realm.close(); throw RealmObjectMissingException(Job::class.java, "id #$id") }
        job.ensureValid()
        selectedJob.setValue(
            createJobItem(
                job,
                organization,
                isClockOut
            )
        )
        realm.close()

        // The search is saved and cleared before refresh, so the phase list starts unfiltered.
        lastSearch = searchQuery.value ?: ""
        searchQuery.setValue("")

        // With selectedJob now set, this refresh takes the phase branch.
        refresh()
    }

    companion object {
        fun addPhaseToSchedule(id: Int) {
            // With no selected schedule, nothing is written.
            val schedule = AppState.selectedSchedule ?: return

            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()

            val phase = realm.where<Phase>().equalTo("id", id).findFirstOrNull()
                ?: run { realm.cancelTransaction(); realm.close(); throw RealmObjectMissingException(Phase::class.java, "id #$id") }
            phase.ensureValid()
            PhasesSchedule.createWithDefaults(phase, schedule, realm).insert(realm)

            // Runs while the write transaction is still open, before the insert is committed.
            DocumentCache.carryOverFromPreviousSchedules(schedule)

            realm.commitTransaction()
            realm.close()
        }
    }

    /** The search text and the re-filtering, as the compiled search listener names them. */
    val searchString: MutableLiveData<String> get() = searchQuery

    /**
     * Filtering is simply a full refresh using the current search text.
     */
    fun filterJobs() = refresh()
}
