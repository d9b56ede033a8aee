/*
 * Reads, for one job and the current schedule, the job summary, the schedule lock, the data-entry
 * feature flag and the sign-off rows from Realm, and publishes them to LiveData. loadData does all
 * of the reading, and selection changes and deletions rerun it to rebuild every row. realm,
 * schedule, selections and the select-mode helpers are used here but not declared in this class.
 * Alias properties give the same LiveData under the names a list page reads.
 */
package app.pelvirio

import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstAndRegister
import app.util2.registerRealmIdRemapHandler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.featureflags.UserSession
import app.multiselect.MultiselectViewModel
import app.sync.ModelInstanceTracker
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.User
import io.realm.kotlin.where

public class PelviRioViewModel2(
    modelId: Int
) : MultiselectViewModel<PelviRioDataRow>() {
    /**
     * The job id is fixed at construction; loadData reads it back from modelId on every call.
     */
    public val jobLookup: ModelInstanceTracker<Job> = ModelInstanceTracker(Job::class, modelId)

    public val jobSummary: MutableLiveData<JobData> = MutableLiveData()

    /**
     * Both flags stay false until a loadData call finds the job and schedule.
     */
    public val scheduleLocked: MutableLiveData<Boolean> = MutableLiveData(false)

    public val individualEntryEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    public val signoffItems: MutableLiveData<List<PelviRioDataRow>> = MutableLiveData()

    /**
     * Returns signoffItems itself, so this, signoffItems and listItems are one LiveData instance.
     */
    override fun timelogStateLiveData(): MutableLiveData<List<PelviRioDataRow>> {
        return this.signoffItems
    }

    override fun loadData(): Unit {
        val jobId = jobLookup.modelId
        // If the job or the schedule is missing, loadData returns without publishing anything,
        // so observers keep any earlier values.
        val job = (realm.where(Job::class.java).equalTo("id", jobId)).findFirstAndRegister()
            ?.also { it.registerRealmIdRemapHandler() } as Job?
        if (job == null) {
            return
        }
        val schedule = this.schedule ?: return

        // LiveData.setValue may only be called on the main thread, so loadData and every caller of
        // it must run there.
        scheduleLocked.setValue(schedule.isScheduleLocked())
        individualEntryEnabled.setValue(FeatureFlag.individualDataEntry1_5.value)
        // The status name is null when getActiveStatus returns null. The editable flag is computed
        // for the schedule's local date.
        jobSummary.setValue(
            JobData(
                job.id,
                job.name,
                job.code,
                job.getActiveStatus(realm)?.name,
                job.isFieldEditable(schedule.getDateForLocalTime(), realm)
            )
        )

        // The query is narrowed to this job and this schedule through property references instead
        // of field-name strings.
        val signoffQuery = ((realm.where<PelviRio>()).equalTo(PelviRio::job_id, jobId)).equalTo(PelviRio::schedule_id, schedule.id)
        // Employees only see their own signoffs
        if (schedule.inEmployeeMode()) {
            signoffQuery.equalTo(PelviRio::user_id, UserSession.userId)
        }
        // Realm sorts ascending by default, so rows come out in increasing sign-off id order.
        signoffQuery.sort("id")
        val signoffs = signoffQuery.findAllAsList()

        signoffItems.setValue(
            signoffs.map { signoff ->
                val selected = selections[signoff.id] ?: false
                // This runs one User query per row. A sign-off whose user is not found gets an
                // empty display name rather than being dropped.
                val user = (realm.where(User::class.java).equalTo("id", signoff.user_id)).findFirstAndRegister()?.also { it.registerRealmIdRemapHandler() } as User?
                PelviRioDataRow(signoff.id, selected, signoff, user?.display_name ?: "")
            }
        )
    }

    /** The names the signoff list page reads these under. */
    val listItems: MutableLiveData<List<PelviRioDataRow>> get() = signoffItems
    /**
     * Read-only aliases; each returns the same object as the field it names, so observers of
     * either see the same values.
     */
    val job: MutableLiveData<JobData> get() = jobSummary
    val lockedState: MutableLiveData<Boolean> get() = scheduleLocked
    val isSelecting: MutableLiveData<Boolean> get() = multiSelectMode
    val showDetails: MutableLiveData<Boolean> get() = individualEntryEnabled
    /**
     * Computed on every read, so it reflects the selection at that moment, not at the last load.
     */
    val selectedItems: List<PelviRioDataRow> get() = selectedRows()

    fun reload() = loadData()

    /**
     * Any selection change triggers a full reload, which rebuilds every row with its new selected
     * flag.
     */
    override fun onSelectionChanged() = loadData()

    /** Picks the row at [position] of the current rows (entering select mode); no row there, nothing. */
    fun selectRow(position: Int) {
        // getOrNull makes an out-of-range or negative position a no-op instead of throwing.
        currentRows().getOrNull(position)?.let { toggleSelection(it.multiselectId) }
    }

    /**
     * Deletes the selected sign-offs that are not signed yet, in one transaction (signed ones are
     * kept), then leaves select mode and reloads the rows.
     */
    fun removeSelectedSignoffs() {
        // Signed sign-offs are filtered out before deletion, so selecting them has no effect on
        // the data.
        val unsigned = selectedItems.map { it.signoff }.filter { !it.isSigned }
        // All deletions commit together in one write transaction. With no unsigned rows, an empty
        // transaction is still opened and committed.
        realm.beginTransaction()
        unsigned.forEach { it.delete(realm) }
        realm.commitTransaction()
        exitSelectMode()
        // The reload after leaving select mode republishes the rows without the deleted sign-offs.
        reload()
    }

    companion object {
        /** The factory of this view model for one job. */
        @Suppress("FunctionName")
        fun Factory(jobId: Int): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The requested class is ignored and a PelviRioViewModel2 is always built. Asking this
            // factory for another type fails with ClassCastException where the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PelviRioViewModel2(jobId) as T
        }
    }
}
