/*
 * Supplies the data behind the job item picker: searchModels chooses, from the parent model,
 * whether to list customers, jobs or the items of one job, reading each from the default Realm and
 * closing it before returning. Rows are flagged from two shared sets, selectedIds and
 * initialSelection, the latter loaded by getInitialSelection from the PhasesSchedule rows of the
 * selected schedule. The level value decides whether the tree starts at customers (depth 3) or at
 * jobs (depth 2). applySelection writes one PhasesSchedule per chosen item in a single transaction
 * and then carries documents over.
 */
package app.picker

import app.selection.SelectableItem
import app.documents.DocumentCache
import app.featureflags.AppState
import io.realm.kotlin.oneOf
import app.util2.findAllList
import app.util2.findFirstOrNull
import app.realm.ensureValid
import app.util2.whereEquals
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Case
import io.realm.Realm
import java.util.Locale
import kotlin.reflect.KClass

/**
 * State holder managing the selection state for job item multiselection.
 *
 * Lists customers (when [level] is 1), jobs and the job items of a job,
 * optionally narrowed by a search string.
 */
internal class PhaseSelectionStateHolder : SelectionStateHolder() {
    override fun getModelClass(): KClass<*> = Phase::class

    init {
        // Level starts at 0, so by default the top list is jobs rather than customers.
        level.value = 0
    }

    val defaultIds: MutableList<Int> =
        mutableListOf(2131953173, 2131953134)

    /**
     * A Customer parent lists its jobs, a Job parent lists its items, and a null or other parent
     * lists customers at level 1 or all jobs otherwise.
     */
    override fun searchModels(model: AlritorModel<*>?, s: String?): ArrayList<SelectableItem> = when (model) {
        is Customer -> getJobList(model, s)
        is Job -> {
            val realm = Realm.getDefaultInstance()
            val jobItemsQuery = realm.where(Phase::class.java)
                .whereEquals(Phase::job_id, model.id)

            // The group keeps the OR inside the job filter; without it an item of another job
            // whose name matched would also be returned.
            if (!s.isNullOrBlank()) {
                jobItemsQuery.beginGroup()
                jobItemsQuery.contains("code", s, Case.INSENSITIVE)
                jobItemsQuery.or()
                jobItemsQuery.contains("name", s, Case.INSENSITIVE)
                jobItemsQuery.endGroup()
            }

            // Items are sorted with KeyComparator using the holder's sortOrder before filtering.
            val phases = jobItemsQuery.findAllList()
                .sortedWith(KeyComparator(sortOrder, 4))
                .filter { phase ->
                    // items of a job or item that is not field accessible are only listed when selected
                    val activeStatus = model.getActiveStatus(realm)
                    // A job is blocked only when it has a status, that status is not field
                    // accessible, and the job's enable_job_status is on.
                    val jobAccessible = !(activeStatus != null &&
                        !activeStatus.job_is_field_accessible && model.enable_job_status)
                    val phaseStatus = phase.getActiveStatus(realm)
                    // The item check uses the item's own status but the job's
                    // enable_job_item_status flag.
                    val phaseAccessible = !(phaseStatus != null &&
                        !phaseStatus.job_item_is_field_accessible && model.enable_job_item_status)
                    // And binds tighter than or, so a selected item is listed even when its job is
                    // blocked.
                    jobAccessible && phaseAccessible || selectedIds.contains(phase.id)
                }
            // The three flags are: in the initial selection, currently selected, and always false
            // for items.
            val result = phases.mapTo(ArrayList(phases.size)) { phase ->
                SelectableItem(
                    phase.name,
                    phase.code,
                    initialSelection.contains(phase.id),
                    selectedIds.contains(phase.id),
                    false,
                    phase
                )
            }
            realm.close()
            result
        }

        else -> {
            // Customers are listed only at level 1; at any other level a null parent lists jobs of
            // all customers.
            if (level.value == 1) {
                val realm = Realm.getDefaultInstance()

                // jobs of the selected items, then the customers of those jobs
                val phaseQuery = realm.where(Phase::class.java)
                // Both the current and the initial selections are looked up, so either counts
                // toward flagging.
                phaseQuery.oneOf("id", (selectedIds + initialSelection).toTypedArray())
                // Each selected or initial item contributes its job id, so item 12 in job 4 of
                // customer 9 flags customer 9.
                val phaseJobIds = phaseQuery.findAllList()
                    .map { it.job_id }
                    .toTypedArray()

                val jobQuery = realm.where(Job::class.java)
                jobQuery.oneOf("id", phaseJobIds)
                val customerIds = jobQuery.findAllList().map { it.customer_id }

                val customerQuery = realm.where(Customer::class.java)
                if (!s.isNullOrBlank()) {
                    customerQuery.beginGroup()
                    customerQuery.contains("code", s, Case.INSENSITIVE)
                    customerQuery.or()
                    customerQuery.contains("name", s, Case.INSENSITIVE)
                    customerQuery.endGroup()
                }
                // Only active customers are listed, and a customer with no flagged job still
                // appears, just unflagged.
                val customers = customerQuery.whereEquals(Customer::active, true)
                    .findAllList()
                    .sortedWith(KeyComparator(sortOrder, 3))

                val result = customers.mapTo(ArrayList(customers.size)) {
                    // Customer rows are never marked currently selected; the third flag only shows
                    // they own a selected or initial item.
                    SelectableItem(it.name, it.code, customerIds.contains(it.id), false, false, it)
                }
                realm.close()

                result
            } else {
                getJobList(null, s)
            }
        }
    }

    /**
     * Builds "code: name" for a Customer, Job or Phase, e.g. code A1 and name Main give "A1:
     * Main", and null for anything else.
     */
    override fun getLabel(model: AlritorModel<*>?) =
        (model as? Customer)?.run { "$code: $name" } ?: (model as? Job)?.run { "$code: $name" }
        ?: ((model as? Phase)?.run { "$code: $name" })

    /**
     * Level 1 adds the customer level above jobs and items.
     */
    override fun getDepth(): Int = if (level.value == 1) 3 else 2

    /**
     * Returns list of job item IDs currently assigned to the selected schedule.
     */
    override fun getInitialSelection(): ArrayList<Int> {
        val realm = Realm.getDefaultInstance()
        val schedules = realm.where(PhasesSchedule::class.java)
            .whereEquals(PhasesSchedule::schedule_id, AppState.getSelectedScheduleId())
            .findAllList()
        // One id per PhasesSchedule row, so an item linked twice to the schedule appears twice.
        val initial = schedules.mapTo(ArrayList(schedules.size)) { it.phase_id }
        realm.close()
        return initial
    }

    /**
     * Applies the final selection to the selected schedule.
     * Creates PhasesSchedule records for the selected job items.
     *
     * @param selectedItemIds IDs of job items selected by user
     */
    override fun applySelection(selectedItemIds: ArrayList<Int>) {
        // With no selected schedule nothing is written and no realm is opened.
        val schedule = AppState.selectedSchedule ?: return
        val realm = Realm.getDefaultInstance()
        // All inserts and the document carry-over share one transaction; a missing item throws
        // before commit and cancels it.
        realm.beginTransaction()
        try {
            for (id in selectedItemIds) {
                val phase = realm.where(Phase::class.java).equalTo("id", id).findFirstOrNull()
                    ?: throw RealmObjectMissingException(Phase::class.java, "id #$id")
                phase.ensureValid()
                // The Phase is resolved and validated in this realm before the row is built from
                // it and the schedule.
                PhasesSchedule.createWithDefaults(phase, schedule, realm).insert(realm)
            }
            // The carry-over runs inside the open transaction, after all inserts and before
            // commit.
            DocumentCache.carryOverFromPreviousSchedules(schedule)
            realm.commitTransaction()
        } catch (e: Exception) {
            // Cancelling is guarded because the exception may come after the transaction has
            // already ended; the realm is closed and the error is rethrown to the caller.
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
            throw e
        }
        realm.close()
    }

    /**
     * Lists active jobs, optionally under one customer and narrowed by a search, keeping hidden
     * jobs only when they own a selected or initial item.
     */
    fun getJobList(parent: Customer? = null, s: String?): ArrayList<SelectableItem> {
        val realm = Realm.getDefaultInstance()
        val phaseQuery = realm.where(Phase::class.java)
        phaseQuery.oneOf("id", (selectedIds + initialSelection).toTypedArray())
        val phases = phaseQuery.findAllList()
        // Job ids of all selected or initial items; they drive both the keep rule and the third
        // row flag.
        val jobIds = phases.mapTo(ArrayList(phases.size)) { it.job_id }

        // jobs owning an item whose code or name matches the search
        val searchedJobIds: Array<Int>
        if (!s.isNullOrBlank()) {
            // A separate realm serves the item search and is closed once the matching job ids are
            // copied into a plain array.
            val searchRealm = Realm.getDefaultInstance()
            val searchQuery = searchRealm.where(Phase::class.java)
            searchQuery.beginGroup()
            searchQuery.contains("code", s, Case.INSENSITIVE)
            searchQuery.or()
            searchQuery.contains("name", s, Case.INSENSITIVE)
            searchQuery.endGroup()
            searchedJobIds = searchQuery.findAllList()
                .map { it.job_id }
                .toTypedArray()
            searchRealm.close()
        } else {
            // The empty array is never queried, since the search group below is skipped when there
            // is no search text.
            searchedJobIds = arrayOf()
        }

        // A job matches the search through its own code or name, or by owning an item that
        // matched.
        val jobsQuery = realm.where(Job::class.java)
        if (parent != null) {
            jobsQuery.whereEquals(Job::customer_id, parent.id)
        }
        if (!s.isNullOrBlank()) {
            jobsQuery.beginGroup()
            jobsQuery.contains("code", s, Case.INSENSITIVE)
            jobsQuery.or()
            jobsQuery.contains("name", s, Case.INSENSITIVE)
            jobsQuery.or()
            jobsQuery.oneOf("id", searchedJobIds)
            jobsQuery.endGroup()
        }
        val jobs = jobsQuery.whereEquals(Job::active, true)
            .findAllList()
            .sortedWith(KeyComparator(sortOrder, 5))
            .filter {
                val activeStatus = it.getActiveStatus(realm)
                // A job is hidden when it has a status that is not field accessible and owns none
                // of the selected or initial items.
                !(activeStatus != null && !activeStatus.job_is_field_accessible &&
                    !jobIds.contains(it.id))
            }

        // For search "pipe", a job named Main with code A1 whose item is named "Pipe run" gets
        // matched true.
        val result = jobs.mapTo(ArrayList(jobs.size)) {
            // the job itself does not match the search, only one of its items does
            val matched = if (!s.isNullOrBlank()) {
                // The job's fields and the search are both lowercased before comparing.
                !it.name.lowercase(Locale.getDefault()).contains(s.lowercase(Locale.getDefault())) &&
                    !it.code.lowercase(Locale.getDefault()).contains(s.lowercase(Locale.getDefault())) &&
                    searchedJobIds.contains(it.id)
            } else {
                false
            }

            // The third flag marks jobs owning a selected or initial item; jobs themselves are
            // never marked currently selected.
            SelectableItem(it.name, it.code, jobIds.contains(it.id), false, matched, it)
        }
        realm.close()
        return result
    }

    companion object
}
