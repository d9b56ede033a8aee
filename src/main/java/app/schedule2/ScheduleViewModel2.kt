package app.schedule2

import Pa.MutableStateFlow
import androidx.lifecycle.MutableLiveData
import app.featureflags.UserSession
import app.sync.CallbackDispatcher
import app.ui.compose2.ListDetailViewModel
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import app.util2.ensureLoaded
import app.realm.equalTo
import app.realm.findAllToList
import app.realm.findFirstOrNull
import w3.isPositive

class ScheduleViewModel2 : ListDetailViewModel() {
    private val rows = MutableLiveData<List<ScheduleUserDataRow>>()
    private val selectedRow = MutableStateFlow<ScheduleUserDataRow?>(null)
    private val phaseItems = MutableLiveData<List<JobItemData?>>()
    val dynamicCrewEnabled = MutableLiveData<Boolean>(false)
    val dynamicJobsEnabled = MutableLiveData<Boolean>(false)
    private val scheduleLocked = MutableLiveData<Boolean>(false)
    val hasFlaggedRow = MutableLiveData<Boolean>(false)
    val individualEntryEnabled = MutableLiveData<Boolean>(false)

    override fun refresh() {
        // Without a loaded schedule nothing is refreshed and the previous state stays.
        val schedule = this.schedule ?: return
        val employeeMode = FeatureFlag.individualDataEntry.isActive() && schedule.inEmployeeMode()
        individualEntryEnabled.value = employeeMode
        val userId = UserSession.userId
        dynamicCrewEnabled.value = schedule.dynamicCrewEnabled
        dynamicJobsEnabled.value = schedule.dynamicJobsEnabled
        scheduleLocked.value = schedule.isScheduleLocked
        val showTimes = schedule.feature_timeclock
        val phaseSchedules = realm.where<PhasesSchedule>().equalTo(PhasesScheduleIdProperty.scheduleIdProperty, schedule.id).findAllToList()
        // Only editable phases are kept. Schedule entries whose phase was filtered out or whose
        // job is missing are dropped from phaseItems.
        val phases = realm.where<Phase>().oneOf("id", phaseSchedules.map { it.phase_id }.toTypedArray()).equalTo(PhaseEditableProperty.editableProperty, true).findAllToList()
        val jobs = realm.where<Job>().oneOf("id", phases.map { it.job_id }.toTypedArray()).findAllToList()
        phaseItems.value = phaseSchedules.map { phasesSchedule ->
            phases.find { it.id == phasesSchedule.phase_id }?.let { phase ->
                jobs.find { phase.job_id == it.id }?.let { job ->
                    val editableState = phase.getFieldEditableState(schedule.date, realm)
                    JobItemData(phase.id, job.name, phase.name, phase.code, editableState, CallbackDispatcher(16, phase, editableState, this))
                }
            }
        }.filterNotNull()
        // An empty filter array leaves the user queries unrestricted. In employee mode they return
        // only the session user.
        val userIdFilter = if (employeeMode) arrayOf(userId) else emptyArray()
        val scheduleUserMap = schedule.getSchedulesUsers(realm, *userIdFilter).associateBy { it.user_id }
        val timelogMap = schedule.getTimelogs(realm, *userIdFilter).associateBy { it.user_id }
        val users = schedule.getEmployees(realm, *userIdFilter)
        val rawAllocations = realm.where<PhasesUser>().equalTo(PhasesUserScheduleIdProperty5.scheduleIdProperty, schedule.id).let { if (employeeMode) it.equalTo(PhasesUserUserIdProperty3.userIdProperty, userId) else it }.findAllToList()
        var selectedUserId: Int? = userId
        // Outside employee mode, a pending lastSelectedIndex takes priority over the current
        // selection.
        if (!employeeMode) selectedUserId = lastSelectedIndex ?: selectedRow.value?.multiselectId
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
            // Auto-allocate is offered only when the schedule is unlocked, exactly one phase is
            // editable and unallocated time is positive.
            ScheduleUserDataRow(user.id, isSelected, scheduleUser, user.display_name, timelog?.mostRecentPhotoId?.let { photoId -> realm.where<FileRecord>().equalTo("id", photoId).findFirstOrNull()?.apply { ensureLoaded() }?.fs_key }, timelogSeconds, unallocatedSeconds, showTimes && timelogSeconds.isPositive(), unallocatedSeconds?.let { it != 0 }, scheduleLocked.value == false && (phaseItems.value?.filter { it?.editableState == Phase.EditableState.EDITABLE }?.size == 1 && (unallocatedSeconds ?: 0) > 0), allocations.map { AllocationData(it.phase_id, it.seconds ?: 0) })
        }
        hasFlaggedRow.value = rows.value?.firstOrNull { it.autoAllocateAvailable } != null
        // Reselect by id so the selection follows the rebuilt row objects. It becomes null if that
        // user no longer has a row.
        selectedRow.value = rows.value?.firstOrNull { selectedUserId != null && it.multiselectId == selectedUserId }
        // Cleared after one use, so the pending index applies to a single refresh only.
        lastSelectedIndex = null
    }

    override fun rowsState() = rows
    override fun selectedItemState() = selectedRow
    fun savePhaseUsers(scheduleUsers: List<ScheduleUserDataRow>) {
        // Every given user is saved against the first phase item only. With no phase items nothing
        // is written.
        val jobItemId = phaseItems.value?.firstOrNull()?.jobItemId ?: return
        realm.beginTransaction()
        scheduleUsers.forEach { scheduleUser ->
            val phasesUser = realm.where(PhasesUser::class.java)
                .equalTo(PhasesUserScheduleIdProperty4.scheduleIdProperty, schedule?.id ?: return)
                .equalTo(PhasesUserUserIdProperty2.userIdProperty, scheduleUser.multiselectId)
                .equalTo(PhasesUserPhaseIdProperty2.phaseIdProperty, jobItemId)
                .findFirstOrNull()
            val updatedSeconds = scheduleUser.timelogTotalSeconds
            // A new row is inserted when no match exists or when update returns null.
            if (phasesUser == null || phasesUser.update(realm, PhasesUserSecondsProperty.secondsProperty, updatedSeconds) == null) {
                // Need to create this row
                PhasesUser(
                    jobItemId,
                    scheduleUser.multiselectId,
                    schedule?.id ?: return,
                    updatedSeconds
                ).insert(realm)
            }
        }
        // An early return on a null schedule inside the loop skips this commit and leaves the
        // transaction open.
        realm.commitTransaction()
    }
}
