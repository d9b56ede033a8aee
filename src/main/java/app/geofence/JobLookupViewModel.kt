/*
 * Extends JobSelectionViewModel to load one job by id from the default Realm and publish it as
 * geofence job data. It also exposes mapped views of the parent's location status, supervisor mode
 * and location. refresh runs the parent's refresh first and then needs a current organization;
 * without one, or when no job matches, the published value stays as it was.
 */
package app.geofence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.alritor.crewtracksandroid.models.Job
import io.realm.Realm
import app.featureflags.UserSession
import app.util2.detach
import app.util2.findFirstOrNull
import app.sync.ModelInstanceTracker

class JobLookupViewModel(modelId: Int, userIds: List<Int>) : JobSelectionViewModel(userIds) {

    private val jobQuery = ModelInstanceTracker(Job::class, modelId)

    private val jobResult = MutableLiveData<GeofenceJobData?>()

    // What the clock-out geofence dialog observes.
    val geofenceData: LiveData<GeofenceJobData?> get() = jobResult
    /**
     * This maps by enum constant name, so valueOf throws IllegalArgumentException if the parent's
     * status has a name that LocationState lacks.
     */
    val locationState: LiveData<LocationState> = locationStatus.map { LocationState.valueOf(it.name) }
    /** Whether the device's location services are off. */
    val locationDisabled = MutableLiveData(false)
    /** A supervisor may clock out past the geofence. */
    val canManualOverride: LiveData<Boolean?> get() = supervisorMode
    val locationData get() = location

    override fun refresh() {
        super.refresh()
        val org = UserSession.organization ?: return
        val realm = Realm.getDefaultInstance()!!
        val id = jobQuery.modelId
        val job: Job? = realm.where(Job::class.java).equalTo("id", id).findFirstOrNull()?.also { it.detach() }
        realm.close()
        if (job == null) return

        // postValue lets refresh run off the main thread, and observers receive the value later on
        // the main thread. If several values are posted before then, only the last is delivered.
        jobResult.postValue(createJobItem(job, org, false))
    }
}
