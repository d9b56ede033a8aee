/*
 * Builds the state of a job's schedule page from Realm and publishes it through LiveData: job
 * details and statuses, customer, the job's phases on this schedule, shortcut counts, labor,
 * production, equipment, material and custom report rows. refreshData is the one path that rereads
 * everything, and every selection action ends by calling it. Bulk selection is kept in
 * phaseSelections, keyed by phase id, and refreshData copies it into each row's isSelected.
 * Employee mode comes from the schedule on each refresh; it limits counts and sums to the session
 * user and empties the equipment and material lists.
 */
package app.jobs.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.actions.JobSortKeyHolder
import app.documents.DocumentCache
import app.featureflags.UserSession
import app.picker.KeyComparator
import app.sync.ModelInstanceTracker
import app.ui.compose.ScheduleViewModel as BaseScheduleViewModel
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.CustomReport
import com.alritor.crewtracksandroid.models.CustomReportsJobType
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.DocumentFolder
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.User
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import app.text.FormattedText
import androidx.appcompat.widget.FormattedResourceText
import app.realm.equalTo
import app.util2.evenDecimals
import app.util2.findAllList
import app.util2.byId
import app.realm.findFirst
import app.util2.findFirstOrNull

/**
 * Relies on schedule and realm from the base class, and refreshData returns early while schedule
 * is null, so no LiveData here changes until a schedule is present.
 */
class ScheduleViewModel(
    jobId: Int
) : BaseScheduleViewModel() {

    /** The page's view model factory passes the fragment arguments (job_id) as saved state. */
    constructor(state: androidx.lifecycle.SavedStateHandle) : this(state.get<Int>("job_id") ?: 0)

    /**
     * refreshData reads the job through this tracker on each call; a null model sets jobNotFound
     * and leaves jobDetails and customer null.
     */
    val jobTracker = ModelInstanceTracker(Job::class, jobId)

    // Selection state persisted over refreshes if mode is active
    val phaseSelections = HashMap<Int, Boolean>()

    /**
     * Written only by refreshData, together with the lists below, so observers see flags and lists
     * from the same pass.
     */
    val featureFlags = MutableLiveData<ScheduleFlags>()
    val phasesEmpty = MutableLiveData<Boolean>(false)
    val jobNotFound = MutableLiveData<Boolean>(false)
    val jobDetails = MutableLiveData<JobData?>()
    val customer = MutableLiveData<Customer?>()
    val phaseItems = MutableLiveData<List<JobItemDataRow>>()
    val actionItems = MutableLiveData<List<ShortcutDataRow>>()
    val userTimes = MutableLiveData<List<ScheduleDataRow>>()
    val productionItems = MutableLiveData<List<ScheduleDataRow>>()
    val equipmentItems = MutableLiveData<List<ScheduleDataRow>>()
    val materialItems = MutableLiveData<List<ScheduleDataRow>>()
    val reportItems = MutableLiveData<List<ShortcutDataRow>>()

    // Bulk Selection State
    val selectionMode = MutableLiveData<Boolean>(false)
    /**
     * Mirrors schedule.inEmployeeMode(); refreshData sets it before any query that filters on it,
     * so those filters use the current schedule's value.
     */
    val employeeMode = MutableLiveData(false)

    /**
     * Returns false before the first refresh publishes rows; an empty published list gives true,
     * since all is true on no elements.
     */
    fun areAllPhasesSelected(): Boolean {
        val phases = phaseItems.value ?: return false
        return phases.all { it.isSelected }
    }

    /**
     * Reads isSelected from the published rows, which togglePhase flips in place and refreshData
     * rebuilds from phaseSelections.
     */
    fun getSelectedPhases(): List<JobItemDataRow> {
        val phases = phaseItems.value ?: return emptyList()
        return phases.filter { it.isSelected }
    }

    /** The job items the remove prompt lists: the selected ones. */
    fun jobItemRows(): List<JobItemDataRow> = getSelectedPhases()

    /** True when time is already assigned to a selected job item on this schedule. */
    fun hasPendingItems(): Boolean {
        // The early returns skip the query when there is no schedule or nothing is selected.
        val schedule = schedule ?: return false
        val ids = getSelectedPhases().map { it.jobItem.id }.toTypedArray()
        if (ids.isEmpty()) return false
        return realm.where<PhasesUser>().equalTo(PhasesUser::schedule_id, schedule.id)
            .oneOf("phase_id", ids).greaterThan("seconds", 0).count() > 0
    }

    /**
     * Acts only in selection mode and sets stored entries to false without removing them; it does
     * not refresh, so callers must call refreshData afterwards.
     */
    fun clearSelections() {
        if (selectionMode.value != true) return
        for (key in phaseSelections.keys) {
            phaseSelections[key] = false
        }
    }

    /**
     * Select-all toggle: with 3 of 3 rows selected, every entry becomes false; with 2 of 3, all
     * three ids are set true. The refresh then rebuilds the rows from the map. Outside selection
     * mode nothing is changed.
     */
    fun syncSelections() {
        if (selectionMode.value == true) {
            val allSelected = areAllPhasesSelected()
            if (allSelected) {
                this.clearSelections()
            } else {
                if (this.selectionMode.value == true) {
                    val phases = phaseItems.value
                    if (phases != null) {
                        for (item in phases) {
                            phaseSelections[item.jobItem.id] = true
                        }
                    }
                }
            }
            refreshData()
        }
        areAllPhasesSelected()
    }

    /** Job item actions are offered while job items are being picked. */
    val supportActionsEnabled get() = selectionMode

    /** The select-all box of the job item list. */
    fun toggleSelectAll() = syncSelections()

    /** Turns selection mode on; nothing happens when it is on already. */
    fun enterSelectionMode() {
        if (selectionMode.value != true) toggleSelectionMode()
    }

    /**
     * Each alias goes straight to refreshData, so every refresh follows the same path.
     */
    fun refresh() = refreshData()
    fun reload() = refreshData()
    fun toggleSelection(phaseId: Int) = togglePhase(phaseId)

    /**
     * Returns true only when this toggle left nothing selected and selection mode was switched
     * off; it returns false when the call is ignored (mode off, no rows, unknown id) or when some
     * row is still selected.
     */
    fun togglePhase(phaseId: Int): Boolean {
        if (selectionMode.value != true) return false
        val items = phaseItems.value ?: return false
        val item = items.find { it.jobItem.id == phaseId } ?: return false

        // The map and the row get the same new value, so the any check below sees the toggle
        // before the refresh rebuilds the rows.
        phaseSelections[item.jobItem.id] = !item.isSelected
        item.isSelected = !item.isSelected

        return if (items.any { it.isSelected }) {
            refreshData()
            false
        } else {
            // clearSelections must run before the mode goes false, because it does nothing outside
            // selection mode; reversed, the entries would stay true and rows would come back
            // selected the next time the mode is entered.
            clearSelections()
            selectionMode.value = false
            refreshData()
            true
        }
    }

    /**
     * Leaving the mode clears first, for the same ordering reason as in togglePhase. Both branches
     * refresh so the rows show the new state.
     */
    fun toggleSelectionMode() {
        if (selectionMode.value == true) {
            this.clearSelections()
            selectionMode.value = false
            refreshData()
        } else {
            selectionMode.value = true
            refreshData()
        }
    }

    override fun refreshData() {
        val schedule = this.schedule ?: return
        val job = jobTracker.getModel(realm)
        // Ids of all the job's phases. The schedule filter below narrows them to phaseSchedules,
        // which then limits the phase list and the labor, production, equipment and material sums.
        val phases = realm.where<Phase>()
            .equalTo(Phase::job_id, job?.id)
            .findAllList()
            .map(Phase::id)
            .toTypedArray()
        // Ids of the job's phases that belong to this schedule
        val phaseSchedules = realm.where<PhasesSchedule>()
            .oneOf("phase_id", phases)
            .equalTo(PhasesSchedule::schedule_id, schedule.id)
            .findAllList()
            .map { it.phase_id }
            .toTypedArray()
        employeeMode.value = schedule.inEmployeeMode()
        // Equipment and materials are also switched off in employee mode, matching the empty lists
        // built for them further down.
        val statusFlags = ScheduleFlags(
            scheduleLocked = schedule.isScheduleLocked,
            dynamicJobsEnabled = schedule.dynamicJobsEnabled,
            laborEnabled = schedule.feature_time_assignment,
            productionEnabled = schedule.feature_production,
            equipmentEnabled = schedule.feature_equipment && !schedule.inEmployeeMode(),
            materialsEnabled = schedule.feature_materials && !schedule.inEmployeeMode()
        )
        featureFlags.value = statusFlags
        jobNotFound.value = job == null

        jobDetails.value = job?.let {
            val allStatuses = it.getJobStatuses(realm)
            val activeStatus = it.getActiveStatus(realm)
            val statusDetails = allStatuses.map { status ->
                var statusState: JobStatus.State
                // The active status is always shown as SELECTABLE. Every other status gets its
                // state from getState, relative to the active one, and the last Details argument
                // is true exactly when that state is SELECTABLE.
                if (activeStatus != null && status.id == activeStatus.id) {
                    statusState = JobStatus.State.SELECTABLE
                } else {
                    statusState = status.getState(activeStatus, realm)
                }
                JobStatus.Details(status, statusState, status.name, statusState == JobStatus.State.SELECTABLE)
            }

            val jobType = realm.byId<JobType>(it.job_type_id)
            JobData(
                job = it,
                type = jobType,
                activeStatus = activeStatus,
                statuses = statusDetails
            )
        }
        // Null when the job is missing or has no customer_id.
        customer.value = job?.customer_id?.let { id ->
            realm.findFirst<Customer>(id)
        }

        // Only phases linked to this schedule are listed, in the order given by KeyComparator with
        // JobSortKeyHolder.
        val allPhasesList = realm.where<Phase>()
            .oneOf("id", phaseSchedules)
            .findAllList()
            .sortedWith(KeyComparator(JobSortKeyHolder(), 12))

        phasesEmpty.value = allPhasesList.isEmpty()

        // Selection comes from phaseSelections, defaulting to false, so selection survives the row
        // rebuild. The status name is filled only for phases with statuses enabled.
        phaseItems.value = allPhasesList.map { p ->
            val activeStatus = if (p.isStatusEnabled(realm)) p.getActiveStatus(realm) else null
            val isSelected = phaseSelections[p.id] ?: false
            JobItemDataRow(
                jobItem = p,
                statusName = activeStatus?.name,
                isSelected = isSelected,
                key = p.id
            )
        }
        val items = if (this.schedule == null) {
            listOf<ShortcutDataRow>()
        } else {
            // Counts notes for this job and schedule; in employee mode only the session user's
            // notes are counted.
            val numNotes = realm.where<Note>()
                .equalTo(Note::job_id, job?.id)
                .equalTo(Note::schedule_id, schedule.id)
                .also { if (employeeMode.value == true) it.equalTo(Note::user_id, UserSession.userId) }
                .count().toInt()

            // Stays empty when the job has no top-level folder, and then the documents shortcut
            // shows 0.
            val docArgs = Bundle()
            // Top-level document folder of the job (model map 10)
            val folder = realm.where<DocumentFolder>()
                .equalTo(DocumentFolder::model_map_id, 10)
                .equalTo(DocumentFolder::model_id, job?.id)
                .isNull("parent_folder_id")
                .findFirstOrNull()
            // Uses the first value of the pair returned by countPendingSubmissions. The args pass
            // the folder id and the folder's model map id, or 10 when that is null.
            val numDocuments = folder?.let {
                val count = DocumentCache.countPendingSubmissions(realm, it, schedule).first
                docArgs.run {
                    putInt("folder_id", it.id)
                    putInt("model_map_id", it.model_map_id ?: 10)
                }
                count
            } ?: 0

            // Sign-off count for this job and schedule, limited to the session user in employee
            // mode, like notes.
            val numJobSignoffs = realm.where<PelviRio>()
                .equalTo(PelviRio::job_id, job?.id)
                .equalTo(PelviRio::schedule_id, schedule.id)
                .also { if (employeeMode.value == true) it.equalTo(PelviRio::user_id, UserSession.userId) }
                .count().toInt()

            // A shortcut is added only for a feature the schedule enables, always in the order
            // notes, documents, sign-offs.
            val items = ArrayList<ShortcutDataRow>()

            if (schedule.notesFeatureEnabled) {
                items.add(ShortcutDataRow(FormattedResourceText(R.string.fa_note_sticky), R.string.notes, numNotes))
            }

            if (schedule.documentsFeatureEnabled) {
                items.add(ShortcutDataRow(FormattedResourceText(R.string.fa_clipboard_check), R.string.title_documents, numDocuments, docArgs))
            }

            if (schedule.pelviRioFeatureEnabled) {
                items.add(ShortcutDataRow(FormattedResourceText(R.string.fa_signature), R.string.job_signoffs, numJobSignoffs))
            }
            items
        }
        actionItems.value = items

        // One row per user on the schedule (only the session user in employee mode). Users with no
        // User record or no display_name are skipped.
        userTimes.value = realm.where<SchedulesUser>()
            .equalTo("schedule_id", schedule.id)
            .apply { if (employeeMode.value == true) equalTo("user_id", UserSession.userId) }
            .findAll()
            .mapNotNull { su ->
            realm.where<User>().equalTo("id", su.user_id).findFirstOrNull()?.let {
                val name = it.display_name
                name?.let {
                    val seconds = realm.where<PhasesUser>()
                        .oneOf("phase_id", phaseSchedules)
                        .equalTo("user_id", su.user_id)
                        .equalTo("schedule_id", schedule.id)
                        .sum("seconds")?.toInt() ?: 0
                    // Example: 5430 seconds gives hours 1 and a remainder of 1830, which is 30
                    // whole minutes; the last 30 seconds are dropped.
                    val hours = seconds / 3600
                    val minutes = seconds % 3600
                    val minutesStr = minutes / 60
                    // Users with no time on the scheduled phases return null, which mapNotNull
                    // drops.
                    if (seconds > 0) {
                        ScheduleDataRow(name, FormattedResourceText(R.string.h_m, hours, minutesStr))
                    } else
                        null
                }
            }
        }
        // In employee mode the list is empty unless the schedule enables employee production;
        // otherwise only that user's production is summed.
        productionItems.value = run {
            if (employeeMode.value == true && !schedule.enable_employee_production) {
                return@run emptyList<ScheduleDataRow>()
            }

            // Only phases with a unit type are counted, and phases whose summed production_units
            // is not above zero are dropped.
            realm.where<Phase>()
                .oneOf("id", phaseSchedules)
                .findAllList()
                .filter { it.unit_type != null }
                .mapNotNull { phase ->
                    val sum = realm.where<IndividualProduction>()
                        .equalTo(IndividualProduction::schedule_id, schedule.id)
                        .equalTo(IndividualProduction::phase_id, phase.id)
                        .also {
                            if (employeeMode.value == true)
                                it.equalTo(IndividualProduction::user_id, UserSession.userId)
                        }
                        .sum("production_units") as Double
                    if (sum > 0) Pair(phase, sum) else null
                }.let { counts ->
                    val rounded = counts.map { it.second }.evenDecimals()
                    counts.mapIndexed { i, a ->
                        val units = rounded[i]
                        ScheduleDataRow(
                            a.first.name,
                            FormattedText("$units ${a.first.unit_type ?: ""}")
                        )
                    }
                }
        }

        // Hidden in employee mode. Otherwise each equipment assignment on the schedule gets a row
        // with its seconds on scheduled phases, split into hours and minutes as for labor.
        equipmentItems.value = run {
            if (employeeMode.value == true) {
                return@run emptyList<ScheduleDataRow>()
            }

            realm.where<EquipmentSchedule>()
                .equalTo("schedule_id", schedule.id)
                .findAll()
                .mapNotNull { equip ->
                    realm.where<Equipment>().equalTo("id", equip.equipment_id).findFirstOrNull()?.let { e ->
                        val seconds = realm.where<EquipmentPhase>()
                            .equalTo(EquipmentPhase::equipment_id, equip.equipment_id)
                            .equalTo(EquipmentPhase::schedule_id, equip.schedule_id)
                            .oneOf("phase_id", phaseSchedules)
                            .sum("seconds").toInt()
                        val hours = seconds / 3600
                        val minutes = seconds % 3600
                        val minutesStr = minutes / 60
                        // Equipment with no logged time, or with no Equipment record, produces no
                        // row.
                        if (seconds > 0) {
                            val name = e.name
                            ScheduleDataRow(name, FormattedResourceText(R.string.h_m, hours, minutesStr))
                        } else {
                            null
                        }
                    }
                }
        }

        // Hidden in employee mode. Otherwise each material on the schedule is summed over its
        // MaterialsPhase entries on scheduled phases, and a null quantity counts as 0.
        materialItems.value = run {
            if (employeeMode.value == true) {
                return@run emptyList<ScheduleDataRow>()
            }

            realm.where<MaterialsSchedule>()
                .equalTo("schedule_id", schedule.id)
                .findAll()
                .mapNotNull { material ->
                    realm.where<Material>().equalTo("id", material.material_id).findFirstOrNull()?.let { mat ->
                        val sum = realm.where<MaterialsPhase>()
                            .equalTo(MaterialsPhase::material_id, material.material_id)
                            .equalTo(MaterialsPhase::schedule_id, schedule.id)
                            .oneOf("phase_id", phaseSchedules)
                            .findAllList()
                            .fold(0.0) { acc, t -> acc + (t.quantityAsDouble ?: 0.0) }
                        // Only materials with a positive total are kept; rows are labeled by name,
                        // falling back to code.
                        if (sum > 0) Pair(mat, sum) else null
                    }
                }.let { counts ->
                    val rounded = counts.map { it.second }.evenDecimals()
                    counts.mapIndexed { i, a ->
                        val units = rounded[i]
                        ScheduleDataRow(
                            a.first.name ?: a.first.code,
                            FormattedText("$units ${a.first.unit_type}")
                        )
                    }
                }
        }

        // Stays empty unless the job exists, the customReports flag is on and a session user is
        // present.
        var reports = emptyList<ShortcutDataRow>()
        if (job != null && FeatureFlag.customReports.value == true) {
            // Limited to non-primary reports that are both job-specific and schedule-specific.
            val query = realm.where<CustomReport>()
                .equalTo(CustomReport::job_specific, true)
                .equalTo(CustomReport::schedule_specific, true)
                .equalTo(CustomReport::is_primary, false)
            val user = UserSession.user
            if (user != null) {
                // Only reports for the user's type (the report's type at most the user's)
                query.lessThanOrEqualTo("user_type_id", user.user_type_id)
                reports = query.findAllList()
                    .filter {
                        val jobTypes = realm.where<CustomReportsJobType>()
                            .equalTo(CustomReportsJobType::custom_report_id, it.id)
                            .findAllList()
                        val jobTypesAllowed = jobTypes.any { jt -> jt.job_type_id == job.job_type_id }
                        // A report with no job-type links is offered for every job. One with links
                        // is offered only when one of them matches this job's type: links to types
                        // 3 and 5 admit a type-5 job but not a type-4 job.
                        jobTypes.isEmpty() || jobTypesAllowed
                    }
                    .map { report ->
                        val args = Bundle().apply {
                            putBoolean("forSchedule", true)
                            putInt("customReportId", report.id)
                            putInt("jobId", job.id)
                        }
                        ShortcutDataRow(FormattedText(report.name), R.string.fa_notes_medical, null, args)
                    }
            }
        }
        // Always assigned, so when the conditions above fail, reports from an earlier refresh are
        // cleared.
        reportItems.value = reports
    }
}
