package app.geofence

import androidx.lifecycle.MutableLiveData
import com.alritor.crewtracksandroid.models.Job
import io.realm.Realm
import app.util2.detach
import app.realm.findFirstOrNull
import app.sync.ModelInstanceTracker as Tracker

internal class JobLookupViewModel(modelId: Int, userIds: List<Int>) : JobSelectionViewModel(userIds) {

    private val jobQuery = Tracker(Job::class, modelId)

    private val jobResult = MutableLiveData<PaginatorListItem?>()

    override fun refresh() {
        super.refresh()
        val org = UserSession.organization ?: return
        // The realm is closed right after the query, so the job is detached first; a managed
        // object would be unreadable once the realm is closed.
        val realm = Realm.getDefaultInstance()!!
        val id = jobQuery.modelId
        val job: Job? = realm.where(Job::class.java).equalTo("id", id).findFirstOrNull()?.also { it.detach() }
        realm.close()
        // With no organization or no matching job, nothing is posted and jobResult keeps its
        // previous value.
        if (job == null) return

        jobResult.postValue(createJobItem(job, org, false))
    }
}
