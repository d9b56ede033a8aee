package app.geofence

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.actions.JobSortKeyHolder
import app.featureflags.AppState
import app.featureflags.UserSession
import io.realm.kotlin.oneOf
import app.realm.equalTo
import app.realm.findAllAsList
import app.realm.pluck
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import io.realm.Realm

/**
 * Viewmodel for job selection stage.
 */
class GeofenceJobsViewModel(
    userIds: List<Int>,
    location: Location?,
    val restrictToNearby: Boolean,
) : JobSelectionViewModel(userIds, location) {

    /** Nearby active jobs that are not linked to the selected schedule */
    val jobListLive: MutableLiveData<List<GeofenceJobData>> = MutableLiveData(emptyList())

    /** Jobs linked to the selected schedule */
    val phaseListLive: MutableLiveData<List<GeofenceJobData>> = MutableLiveData(emptyList())

    // What the job selection dialog observes.
    val nearbyJobs: MutableLiveData<List<GeofenceJobData>> get() = jobListLive
    val jobsOnSchedule: MutableLiveData<List<GeofenceJobData>> get() = phaseListLive
    val userLocationState get() = locationStatus
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSubmitting: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Whether the selected schedule has dynamic jobs enabled */
    val dynamicJobsLive: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun refresh() {
        super.refresh()
        dynamicJobsLive.setValue(AppState.selectedSchedule?.dynamicJobsEnabled == true)
        // show jobs
        jobListLive.setValue(UserSession.organization?.let { org ->
            val realm = Realm.getDefaultInstance()!!
            val allPhaseIds = findPhaseIds(realm).toTypedArray()

            // active jobs, limited to the schedule's jobs unless dynamic jobs are enabled
            val activeQuery = realm.where(Job::class.java).equalTo(Job::active, true)
            // Without dynamic jobs only the schedule's jobs are queried, yet the filter below
            // keeps only unscheduled ones, so this list ends up empty in that case.
            if (dynamicJobsLive.getValue() != true) {
                activeQuery.oneOf("id", allPhaseIds)
            }
            // keep jobs outside the schedule that lie within 10 miles of the user
            val nearbyResults = activeQuery.findAllAsList().filter { job ->
                val unscheduled = allPhaseIds.none { it == job.id }
                // Jobs without coordinates are always dropped, since no distance can be measured.
                val jobCoord = job.locationCoordinates ?: return@filter false
                val dstMeters = location?.let { Coordinates(it).distanceFrom(jobCoord) }
                // With no user location the distance becomes Double.MAX_VALUE, which fails the
                // 10-mile test, so no job passes. 16093.44 m divided by 1609.344 gives 10.0 miles,
                // still kept.
                val distanceMiles = if (dstMeters != null) dstMeters / 1609.344 else Double.MAX_VALUE
                distanceMiles <= 10.0 && unscheduled
            }
            val allResults = nearbyResults.mapNotNull {
                createJobItem(it, org, restrictToNearby)
            }
            // Mode 2 breaks primary ties by lowercased job code, so the order is stable across
            // refreshes for equal primary fields.
            val sortedResults = allResults.sortedWith(SortComparator(FieldComparator(2), JobSortKeyHolder(), 2))
            // Results are plain lists by this point, so closing the realm here leaves the returned
            // items usable; createJobItem runs before the close.
            realm.close()
            sortedResults
        } ?: emptyList())
        // This list holds exactly the schedule's jobs whether active or not, so it never overlaps
        // the nearby list.
        phaseListLive.setValue(UserSession.organization?.let { org ->
            val realm = Realm.getDefaultInstance()!!
            val allPhaseIds = findPhaseIds(realm).toTypedArray()
            val allResults = realm.where(Job::class.java).oneOf("id", allPhaseIds).findAllAsList().mapNotNull {
                createJobItem(it, org, restrictToNearby)
            }
            // Mode 1 uses the same job-code tie-break as the nearby list, but FieldComparator(1)
            // sets the primary key.
            val sortedResults = allResults.sortedWith(SortComparator(FieldComparator(1), JobSortKeyHolder(), 1))
            realm.close()
            sortedResults
        } ?: emptyList())
    }

    /**
     * Returns the job ids of phases linked to the selected schedule, deduplicated through a set
     * because several phases can share one job; an empty list when no schedule is selected.
     */
    companion object {
        /**
         * Finds the [Phase.job_id] values of the phases linked to the selected schedule through `PhasesSchedule`.
         *
         * @return The distinct job ids, or an empty list when no schedule is selected
         */
        fun findPhaseIds(realm: Realm): List<Int> = AppState.selectedSchedule?.let { schedule ->
            realm.where(PhasesSchedule::class.java).equalTo(PhasesSchedule::schedule_id, schedule.id)
                .pluck(PhasesSchedule::phase_id).toTypedArray()
                .let { scheduleForPhaseIds ->
                    // PhasesSchedule#phase_id values define which Phase objects are associated with the selected schedule
                    realm.where(Phase::class.java).oneOf(
                        "id", scheduleForPhaseIds
                    ).pluck(Phase::job_id).toTypedArray().let { jobIds ->
                        // Phase#job_id values define which job objects link via the selected schedule
                        jobIds.toSet()
                    }
                }.toList()
        } ?: listOf()
    }
}
