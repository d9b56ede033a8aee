package app.schedule2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.featureflags.UserSession
import app.ui.compose2.ListDetailViewModel
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.util2.ensureLoaded
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull

/**
 * Time assignment page: one row per employee of the selected schedule with the
 * timelog total and the seconds allocated to each job item, plus auto-allocation and removal.
 */
class ScheduleViewModel2 : ListDetailViewModel<ScheduleUserDataRow>(), EmployeeListSelection {
    private val multiselectActiveFlow = MutableStateFlow<Boolean?>(false)
    private val allSelectedFlow = MutableStateFlow<Boolean?>(false)

    /** The list header's switches (EmployeeListSelection): multiselect mode, and every row checked. */
    override fun multiselectActive(): StateFlow<Boolean?> = multiselectActiveFlow
    override fun allSelected(): StateFlow<Boolean?> = allSelectedFlow

    override fun toggleMultiselect() {
        val active = multiselectActiveFlow.value != true
        multiselectActiveFlow.value = active
        multiselectEnabled.value = active
        if (!active) { multiselectSelections.clear(); allSelectedFlow.value = false }
        refreshData()
    }

    override fun toggleSelectAll() {
        val all = allSelectedFlow.value != true
        allSelectedFlow.value = all
        rows.value.orEmpty().forEach { multiselectSelections[it.multiselectId] = all }
        refreshData()
    }

    /** Checks or unchecks the row at [index] of the list. */
    override fun toggle(index: Int) {
        val row = rows.value?.getOrNull(index) ?: return
        toggleSelection(row.multiselectId)
        if (multiselectSelections[row.multiselectId] != true) allSelectedFlow.value = false
        refreshData()
    }

    val rows = MutableLiveData<List<ScheduleUserDataRow>>()
    val selectedRow = MutableStateFlow<ScheduleUserDataRow?>(null)
    val phaseItems = MutableLiveData<List<JobItemData>>()
    val dynamicCrewEnabled = MutableLiveData<Boolean>(false)
    val dynamicJobsEnabled = MutableLiveData<Boolean>(false)
    val scheduleLocked = MutableLiveData<Boolean>(false)
    val hasFlaggedRow = MutableLiveData<Boolean>(false)
    val individualEntryEnabled = MutableLiveData<Boolean>(false)
    val isBusy = MutableLiveData(false)
    val isSaving = MutableLiveData(false)
    val isAutoAllocating = MutableLiveData(false)

    /** A user to select on the next refresh (page argument); cleared after one use. */
    var selectedUserId: Int? = null

    /** The multiselect checks, by user id. */
    val selectedUsers: MutableMap<Int, Boolean> get() = multiselectSelections

    /** Multiselect on/off and a row's check, as the rows' compiled tap handlers read them. */
    val multiSelectLiveData: MutableLiveData<Boolean> get() = multiselectEnabled
    fun select(multiselectId: Int) = toggleSelection(multiselectId).also { if (multiselectSelections[multiselectId] != true) allSelectedFlow.value = false }

    /** Checks every given row (select all). */
    fun selectRows(rows: List<ScheduleUserDataRow>) {
        multiselectEnabled.value = true
        rows.forEach { multiselectSelections[it.multiselectId] = true }
        refreshData()
    }

    fun loadData() = refreshData()

    fun reload() = refreshData()

    override fun refreshData() {
        // Without a loaded schedule nothing is refreshed and the previous state stays.
        val schedule = this.schedule ?: return
        val employeeMode = FeatureFlag.individualDataEntry.value && schedule.inEmployeeMode()
        individualEntryEnabled.value = employeeMode
        val userId = UserSession.userId
        dynamicCrewEnabled.value = schedule.dynamicCrewEnabled
        dynamicJobsEnabled.value = schedule.dynamicJobsEnabled
        scheduleLocked.value = schedule.isScheduleLocked
        val showTimes = schedule.feature_timeclock
        val phaseSchedules = realm.where<PhasesSchedule>().equalTo(PhasesSchedule::schedule_id, schedule.id).findAllAsList()
        // Only job items with a labor budget take time. Schedule entries whose phase was filtered
        // out or whose job is missing are dropped from phaseItems.
        val phases = realm.where<Phase>().oneOf("id", phaseSchedules.map { it.phase_id }.toTypedArray()).equalTo(Phase::enable_labor_budget, true).findAllAsList()
        val jobs = realm.where<Job>().oneOf("id", phases.map { it.job_id }.toTypedArray()).findAllAsList()
        phaseItems.value = phaseSchedules.mapNotNull { phasesSchedule ->
            phases.find { it.id == phasesSchedule.phase_id }?.let { phase ->
                jobs.find { phase.job_id == it.id }?.let { job ->
                    val editableState = phase.getFieldEditableState(schedule.dateForLocalTime, realm)
                    JobItemData(phase.id, job.name, phase.name, phase.code, editableState) { context: Context ->
                        phase.showNotEditableDialog(context, editableState, realm)
                    }
                }
            }
        }
        // An empty filter array leaves the user queries unrestricted. In employee mode they return
        // only the session user.
        val userIdFilter: Array<Int?> = if (employeeMode) arrayOf(userId) else emptyArray()
        val scheduleUserMap = schedule.getSchedulesUsers(realm, *userIdFilter).associateBy { it.user_id }
        val timelogMap = schedule.getTimelogs(realm, *userIdFilter).associateBy { it.user_id }
        val users = schedule.getEmployees(realm, *userIdFilter)
        val rawAllocations = realm.where<PhasesUser>().equalTo(PhasesUser::schedule_id, schedule.id).let { if (employeeMode) it.equalTo(PhasesUser::user_id, userId) else it }.findAllAsList()
        var selectedUserId: Int? = userId
        // Outside employee mode, a pending selectedUserId takes priority over the current
        // selection.
        if (!employeeMode) selectedUserId = this.selectedUserId ?: selectedRow.value?.multiselectId
        val editableCount = phaseItems.value?.count { it.editableState == Phase.EditableState.EDITABLE } ?: 0
        rows.value = users.mapNotNull { user ->
            val scheduleUser = scheduleUserMap[user.id] ?: return@mapNotNull null
            val timelog = timelogMap[user.id]
            val allocations = rawAllocations.filter { it.user_id == user.id }
            val timelogSeconds = timelog?.getFinalNumRoundedSeconds(schedule)
            // Allocated and unallocated seconds stay null when there is no timelog. For example, a
            // 3600 s timelog with allocations of 1800 and 600 leaves 1200 unallocated.
            val allocatedSeconds = timelogSeconds?.let { allocations.sumOf { a -> a.seconds ?: 0 } }
            val unallocatedSeconds = timelogSeconds?.let { it - (allocatedSeconds ?: 0) }
            // With multiselect on, the selection map decides and missing users count as
            // unselected. Otherwise the row is selected only when it matches the chosen user.
            val isSelected = if (multiselectEnabled.value == true) multiselectSelections[user.id] ?: false else selectedUserId == user.id
            val photoFsKey = timelog?.mostRecentPhotoId?.let { photoId ->
                realm.where<FileRecord>().equalTo("id", photoId).findFirstOrNull()?.apply { ensureLoaded() }?.fs_key
            }
            // Auto-allocate is offered only when the schedule is unlocked, exactly one phase is
            // editable and unallocated time is positive. With the timeclock on, a user without
            // clocked time has no time to assign.
            ScheduleUserDataRow(
                user.id, isSelected, scheduleUser, user.display_name, photoFsKey, timelogSeconds, unallocatedSeconds,
                showTimes && (timelogSeconds ?: 0) <= 0, unallocatedSeconds?.let { it != 0 },
                scheduleLocked.value == false && editableCount == 1 && (unallocatedSeconds ?: 0) > 0,
                allocations.map { AllocationData(it.phase_id, it.seconds ?: 0) },
            )
        }
        hasFlaggedRow.value = rows.value?.firstOrNull { it.autoAllocateAvailable } != null
        // Reselect by id so the selection follows the rebuilt row objects. It becomes null if that
        // user no longer has a row.
        selectedRow.value = rows.value?.firstOrNull { selectedUserId != null && it.multiselectId == selectedUserId }
        // Cleared after one use, so the pending user applies to a single refresh only.
        this.selectedUserId = null
    }

    override fun rowsState() = rows
    override fun selectedItemState() = selectedRow

    /** Every employee with clocked time gets all of it on the first editable job item. */
    fun autoAllocate() {
        isAutoAllocating.value = true
        savePhaseUsers(rows.value.orEmpty().filter { it.totalSeconds != null })
        isAutoAllocating.value = false
        refreshData()
    }

    fun savePhaseUsers(scheduleUsers: List<ScheduleUserDataRow>) {
        // Every given user is saved against the first editable phase item only. With no editable
        // phase items or no schedule nothing is written.
        val jobItemId = phaseItems.value?.firstOrNull { it.editableState == Phase.EditableState.EDITABLE }?.jobItemId ?: return
        val scheduleId = schedule?.id ?: return
        realm.beginTransaction()
        scheduleUsers.forEach { scheduleUser ->
            val phasesUser = realm.where(PhasesUser::class.java)
                .equalTo(PhasesUser::schedule_id, scheduleId)
                .equalTo(PhasesUser::user_id, scheduleUser.multiselectId)
                .equalTo(PhasesUser::phase_id, jobItemId)
                .findFirstOrNull()
            val updatedSeconds = scheduleUser.totalSeconds
            if (phasesUser == null) {
                // Need to create this row
                PhasesUser(jobItemId, scheduleUser.multiselectId, scheduleId, updatedSeconds).insert(realm)
            } else {
                phasesUser.update(realm, PhasesUser::seconds, updatedSeconds)
            }
        }
        realm.commitTransaction()
    }

    /**
     * Splits the checked employees into those that can leave the schedule and those that
     * can't. The schedule's own crew lead is reported apart, with the organization's title for
     * crew leads; other crew leads (and above) are not removable.
     */
    internal fun getRemovableEmployeesForSelection(): RemovableEmployeesResult {
        val schedule = schedule ?: return RemovableEmployeesResult(emptyList(), emptyList(), null, null)
        val ids = selectedUsers.filter { it.value }.keys.toTypedArray()
        val users = if (ids.isEmpty()) emptyList() else realm.where<User>().oneOf("id", ids).findAllAsList()
        val crewLead = users.firstOrNull { it.id == schedule.assigned_foreman }
        val others = users.filter { it.id != schedule.assigned_foreman }
        val (notRemovable, removable) = others.partition { it.type.ordinal >= User.Type.CREW_LEAD.ordinal }
        val crewLeadTitle = realm.where<Organization>().equalTo("id", schedule.organization_id).findFirstOrNull()
            ?.foreman_name?.takeIf { it.isNotBlank() }
        return RemovableEmployeesResult(removable, notRemovable, crewLead, crewLeadTitle)
    }

    /** Removes the employees from the schedule with their timelogs and time allocations. */
    fun removeFromSchedule(users: List<User>) {
        val scheduleId = schedule?.id ?: return
        val ids = users.map { it.id }.toTypedArray<Int>()
        if (ids.isEmpty()) return
        realm.beginTransaction()
        realm.where<PhasesUser>().equalTo(PhasesUser::schedule_id, scheduleId).oneOf("user_id", ids).findAllAsList().forEach { it.delete(realm) }
        realm.where<Timelog>().equalTo(Timelog::schedule_id, scheduleId).oneOf("user_id", ids).findAllAsList().forEach { it.delete(realm) }
        realm.where<SchedulesUser>().equalTo(SchedulesUser::schedule_id, scheduleId).oneOf("user_id", ids).findAllAsList().forEach { it.delete(realm) }
        realm.commitTransaction()
        ids.forEach { selectedUsers.remove(it) }
        refreshData()
    }
}
