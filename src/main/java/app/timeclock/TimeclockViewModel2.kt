/*
 * Holds the crew board state for one schedule. refresh() reads the schedule's employees, their
 * timelogs and their photos from Realm, builds one row per employee and a totals map, and derives
 * the mass clock and lunch button states from the checked rows. onRefresh() starts a one-second
 * ticker in the shared TimelogTimer.job that republishes those totals, and onDestroyed() cancels
 * it. A mass clock session is begun by beginSession(), narrowed by removeUser(User) and torn down
 * by clearState(). It keeps a done flag per user in pendingRecords, a TimeoutManager in
 * pendingInput and a location request id. Many members are aliases that delegate to these methods.
 */
package app.timeclock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User

import io.realm.Realm

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.camera.CameraRequest
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.isEmpty
import io.realm.kotlin.oneOf
import app.photo.PhotoGpsHelper
import app.featureflags.UserSession
import timer.TimelogTimer

/**
 * schedule, realm, selectedIds, pendingRecords, pendingRequestId, readyLiveData, loadingState and
 * multiSelectMode are used unqualified here and belong to the ClockViewModel base.
 */
class TimeclockViewModel2 : ClockViewModel<TimeclockDataRow>() {
    /**
     * Keyed by timelog id, not user id. Each value is TimeData(final seconds on the schedule,
     * total lunch seconds), written by refresh() and by the onRefresh() ticker.
     */
    val timelogTotals = MutableLiveData<Map<Int, TimeData>>(emptyMap())
    val clockState = MutableLiveData<ClockActionState>()
    val lunchState = MutableLiveData<ClockStateSummary>()
    /**
     * Starts false and is set back to false by onScheduleLoaded().
     */
    val busy = MutableLiveData<Boolean?>(false)
    val scheduleLocked = MutableLiveData<Boolean>()
    val dynamicCrewEnabled = MutableLiveData<Boolean>()
    val crewLeadLunchEnabled = MutableLiveData<Boolean>()
    val canRemoveEntry = MutableLiveData<Boolean>()
    val supervisorMode = MutableLiveData<Boolean>()
    val assignedForeman = MutableLiveData<Int?>()
    val foremanName = MutableLiveData<String?>()
    /**
     * A FIFO queue: popPendingUpdate() takes from index 0, and the pendingClockOutRequests setter
     * replaces the whole queue.
     */
    var pendingUpdates: ArrayList<CameraRequest> = arrayListOf()
    /**
     * Only ever reset here, to null, when popPendingUpdate() finds the queue empty.
     */
    var pendingUserId: Int? = null
    /** The timeout of the running mass clock session (beginSession). */
    var pendingInput: TimeoutManager? = null
    val employeeRows = MutableLiveData<List<TimeclockDataRow>>()

    // What the crew board page (TimeclockFragment) reads and calls.
    val rows: MutableLiveData<List<TimeclockDataRow>> get() = employeeRows
    /** The most recent available photo of each employee, by user id. */
    val userPhotos = MutableLiveData<Map<Int, FileRecord>>(emptyMap())
    val isLocked: MutableLiveData<Boolean> get() = scheduleLocked
    val lunchEnabled: MutableLiveData<Boolean> get() = crewLeadLunchEnabled
    val massLunchEnabled: MutableLiveData<Boolean> get() = crewLeadLunchEnabled
    /**
     * refresh() fills this from require_photo_on_clock_events, and it becomes true when no
     * schedule is loaded.
     */
    val requirePhotos: MutableLiveData<Boolean> get() = readyLiveData
    /** Whether a clock photo may be skipped without a confirmation. */
    val photoSkipAllowed = MutableLiveData(false)
    /** Whether clocking any employee of the crew needs the geofence (ClockViewModel.requiresGeofencing). */
    val requiresGeofencing = MutableLiveData(false)
    val showProgress: LiveData<Boolean> = loadingState.map { it.showProgress }
    val progressValue: LiveData<Int?> = loadingState.map { it.progressValue }
    /**
     * A null progress label is shown as an empty string.
     */
    val progressLabel: LiveData<String> = loadingState.map { it.progressLabel ?: "" }
    /** Whether each user of the running mass clock session was clocked. */
    @Suppress("UNCHECKED_CAST")
    val massClockResults: Map<User, Boolean> get() = pendingRecords as Map<User, Boolean>
    val clockOutTimeoutManager: TimeoutManager? get() = pendingInput
    /**
     * The setter copies the given list into a new ArrayList, so later edits to the caller's list
     * do not reach the queue.
     */
    var pendingClockOutRequests: MutableList<CameraRequest>
        get() = pendingUpdates
        set(value) { pendingUpdates = ArrayList(value) }
    /** The clock-out time of the queued mass clock-out (epoch seconds on the schedule date). */
    var pendingClockOutDate: Int? = null
    /**
     * selectedTime and currentTime both read the same queued clock-out time.
     */
    val selectedTime: Int? get() = pendingClockOutDate
    val currentTime: Int? get() = pendingClockOutDate
    /**
     * Pops from the front of pendingUpdates, the same as nextClockOutRequest().
     */
    fun pendingMassClockOut(): CameraRequest? = popPendingUpdate()

    fun hasForemanPermissions(): Boolean = canSupervise()
    fun startPolling() = onRefresh()
    fun stopPolling() = onDestroyed()
    fun createTimeoutManager(users: List<User>): TimeoutManager = beginSession(users)
    fun nextClockOutRequest(): CameraRequest? = popPendingUpdate()
    fun needsJobSelection(users: List<User>): Boolean = ClockViewModel.requiresGeofencing(users)
    fun validateClockOut(users: List<User>, refresh: () -> Unit) = collectValidationErrors(users, refresh)
    /** Drops the running mass clock session (its timeout, pending users and location request). */
    fun cancelMassAction() = clearState()
    /** Drops the running mass clock session and reloads the rows as they are stored. */
    fun handleMassRevert() {
        // Clearing first means the reload runs with no session left pending.
        clearState()
        refresh()
    }

    /** The mass clock and lunch states follow the checked rows. */
    override fun onSelectionChanged() = refresh()

    /**
     * Each user's entries are deleted in its own transaction, then the rows are reloaded once at
     * the end.
     */
    fun removeEmployees(users: List<User>) {
        users.forEach { deleteUserEntries(it.id) }
        refresh()
    }

    /** Starts lunch now for each user's running timelog. */
    /** Clocks the event's user out when their shift is running, otherwise in. */
    fun submitClockEvent(activity: com.alritor.crewtracksandroid.activities.AlritorActivity?, data: ClockEventData, onDone: (() -> Unit)?) {
        // The clocked-in test reads the row timelog from the last refresh, so a user with no
        // timelog, or one not clocked in, goes to clockIn.
        if (getTimelog(data.user.id)?.isClockedIn == true) clockOut(activity, data, onDone) else clockIn(activity, data, onDone)
    }

    /**
     * A user with no row timelog passes null to setTimelogTimestamp.
     */
    fun startMassLunch(users: List<User>) {
        users.forEach { setTimelogTimestamp(getTimelog(it.id)) }
        refresh()
    }

    /** Ends the running lunch of each user's timelog. */
    fun stopMassLunch(users: List<User>) {
        // As with starting lunch, a user without a row timelog passes null to endLunch, and the
        // rows reload once after all users.
        users.forEach { endLunch(getTimelog(it.id)) }
        refresh()
    }

    /**
     * The timer is cancelled before the manager is dropped, so a pending timeout cannot fire after
     * the session ends. The open location request is also completed before its id is forgotten.
     */
    fun clearState() {
        pendingInput?.let { manager ->
            manager.timer?.cancel()
            manager.timer = null
        }
        pendingInput = null
        pendingRecords.clear()
        pendingRequestId?.let { PhotoGpsHelper.completeLocationRequest(it) }
        pendingRequestId = null
    }

    /**
     * Returns false with no signed-in user, no schedule, or once the foreman has submitted.
     * Otherwise it returns true only when the user is not the assigned foreman and the schedule
     * puts them in supervisor mode.
     */
    fun canSupervise(): Boolean {
        val user = UserSession.user ?: return false
        val schedule = this.schedule ?: return false
        if (schedule.foreman_submitted) {
            return false
        }
        val canForemanSubmit =
            user.id != schedule.assigned_foreman && schedule.inSupervisorMode(user)
        return canForemanSubmit
    }

    /**
     * Rebuilds every published value from Realm. The selection-based button states use
     * selectedRows(), which reflect the rows as they stood before this call.
     */
    override fun refresh() {
        val realm = Realm.getDefaultInstance()
        // Published before the early returns, so it updates even without a user or schedule.
        readyLiveData.setValue(this.schedule?.require_photo_on_clock_events ?: true)

        val user = UserSession.user ?: return
        val schedule = this.schedule ?: return
        supervisorMode.setValue(schedule.inSupervisorMode(user))

        val rows = mutableListOf<TimeclockDataRow>()
        val totals = mutableMapOf<Int, TimeData>()
        val employees = schedule.getEmployees(realm)
        for (employee in employees) {
            val timelog = employee.getTimelog(schedule.id, realm)
            // Employees without a timelog get an empty photo list and no query is run.
            val photos = if (timelog == null) emptyList() else {
                val query = realm.where(FileRecord::class.java)
                query.oneOf("id", timelog.allPhotoIds.toTypedArray())
                (query.equalTo(FileRecord::available, true)
                    .notEqualTo("type", 2)).findAllAsList()
            }
            // Employees missing from selectedIds show unchecked.
            val selected = selectedIds[employee.id] ?: false

            rows.add(
                TimeclockDataRow(
                    multiselectId = employee.id,
                    isSelected = selected,
                    user = employee,
                    timelog = timelog,
                    activePhoto = timelog?.getMostRecentAvailablePhoto(realm),
                    userPhotos = photos,
                    lunchInProgress = timelog?.lunchInProgress ?: false
                )
            )

            // Employees without a timelog get no totals entry.
            if (timelog != null) {
                totals[timelog.id] = TimeData(
                    timelog.getFinalNumSeconds(schedule),
                    timelog.totalLunchSeconds
                )
            }
        }
        employeeRows.value = rows
        // Rows without an active photo are left out of the user-id map.
        userPhotos.value = rows.mapNotNull { row -> row.activePhoto?.let { row.user.id to it } }.toMap()
        requiresGeofencing.value = ClockViewModel.requiresGeofencing(employees)
        timelogTotals.value = totals
        scheduleLocked.setValue(this.schedule?.isScheduleLocked == true)
        dynamicCrewEnabled.setValue(this.schedule?.dynamicCrewEnabled == true)
        // Lunch controls need both the schedule's crew-lead lunch setting and the feature flag.
        crewLeadLunchEnabled.setValue(this.schedule?.allow_crew_lead_employee_lunch_start_stop == true && FeatureFlag.crewLeadLunchStartStop.value)

        // With nothing checked the button offers both clock in and clock out.
        val clockButtonState = if (this.isSelectionEmpty()) ClockActionState.NEED_CLOCK_IN_AND_OUT else {
            // Timelogs that are not finished yet
            val  timelogArr = this.selectedRows()
                .map {it.timelog}
                .filter { it?.status != Timelog.Status.FINISHED }

            val isFinishedState = timelogArr.isEmpty()

            // Some employees still have to clock in while others are already in progress.
            val needClockIn = timelogArr.any { it == null || it.status == Timelog.Status.NOT_STARTED }
            // True for a mix. For example, the selection {NOT_STARTED, IN_PROGRESS} gives
            // needClockIn and one IN_PROGRESS, so the state is NEED_CLOCK_IN_AND_OUT.
            val allResourcesClockedIn = needClockIn && timelogArr
                .any { it?.status == Timelog.Status.IN_PROGRESS }
            val allResourcesNotClockedIn = timelogArr.all { it == null || it.status == Timelog.Status.NOT_STARTED }
            // Judged only over unfinished timelogs. For example, two IN_PROGRESS timelogs both on
            // lunch give ALL_ON_LUNCH, but if one is off lunch the state falls to NEED_CLOCK_OUT.
            val allOnLunch = FeatureFlag.crewLeadLunchStartStop.value
                && this.schedule?.allow_crew_lead_employee_lunch_start_stop == true
                && timelogArr.all { it?.lunchInProgress == true }
            // Order matters: a finished selection wins, then the mixed case, then all-not-started,
            // and only then lunch.
            val clockStateResult = when {
                isFinishedState -> ClockActionState.ALREADY_FINISHED
                allResourcesClockedIn -> ClockActionState.NEED_CLOCK_IN_AND_OUT
                allResourcesNotClockedIn -> ClockActionState.NEED_CLOCK_IN
                allOnLunch -> ClockActionState.ALL_ON_LUNCH
                else -> ClockActionState.NEED_CLOCK_OUT
            }
            clockStateResult
        }
        clockState.setValue(clockButtonState)

        // Unlike the clock state, finished timelogs are kept here, and an empty selection reports
        // MixedLunchState.
        val lunchButtonState = if (this.isSelectionEmpty()) ClockStateSummary.MixedLunchState else{
            val timelogArr = this.selectedRows().map {it.timelog}
            val needLunchStart = timelogArr
                .any { it != null && it.status == Timelog.Status.IN_PROGRESS && !it.lunchInProgress }
            val needLunchStop = timelogArr
                .any { it != null && it.status == Timelog.Status.IN_PROGRESS && it.lunchInProgress }
            val notClockedIn = timelogArr.all { it == null || it.status == Timelog.Status.NOT_STARTED }

            // Checked after notClockedIn. For example, {FINISHED, null} is neither all-finished
            // nor all-not-started, and has nothing in progress, so it gives MixedClockState.
            val isFinishedState = timelogArr.all { it?.status == Timelog.Status.FINISHED }
            val lunchDisplayResult = when {
                notClockedIn -> ClockStateSummary.NotClockedIn
                isFinishedState -> ClockStateSummary.AlreadyFinished
                needLunchStart && needLunchStop-> ClockStateSummary.MixedLunchState
                needLunchStart -> ClockStateSummary.LunchStartReady
                needLunchStop -> ClockStateSummary.LunchStopReady
                else -> ClockStateSummary.MixedClockState
            }
            lunchDisplayResult
        }
        lunchState.setValue(lunchButtonState)

        // Only the first row's timelog decides this, and it is false when there are no rows or
        // that row has no timelog.
        val canChangeTimelog = (employeeRows.getValue()
            ?.firstOrNull()?.timelog?.canRemove(schedule, user)
            ?: false)

        canRemoveEntry.setValue(canChangeTimelog)
        assignedForeman.setValue(this.schedule?.assigned_foreman)

        foremanName.value = UserSession.organization?.foreman_name
        realm.close()
    }

    /**
     * Captures the timelog objects of the current rows once. The ticker recomputes totals from
     * that snapshot until it is replaced, so rows added later are only counted after another call.
     * With no schedule it returns and leaves any running ticker untouched.
     */
    override fun onRefresh() {
        val coroutine = viewModelScope
        val schedule = this.schedule ?: return

        val list = employeeRows.getValue()
            ?.mapNotNull { it.timelog } ?: emptyList()

        val updateData: (Map<Int, TimeData>) -> Unit = { timelogTotals.value = it }
        // Cancels the previous ticker in the shared slot first, so only one ticker runs.
        TimelogTimer.job?.cancel()
        TimelogTimer.job = null
        TimelogTimer.job = coroutine.launch {
            // Recomputes the running totals once a second
            while (true) {
                // The delay comes first, so the first recomputed totals arrive one second after
                // start.
                delay(1000L)
                updateData(list.associate { it.id to TimeData(it.getFinalNumSeconds(schedule), it.totalLunchSeconds) })
            }
        }
    }

    override fun timelogStateLiveData(): MutableLiveData<List<TimeclockDataRow>> {
        return employeeRows
    }

    override fun onDestroyed() {
        TimelogTimer.job?.cancel()
        TimelogTimer.job = null
    }

    /**
     * Writes to the base realm in one transaction. It adds a SchedulesUser link only when none
     * exists for this schedule and user. It does not reload the rows.
     */
    fun addManualTimelog(resourceId: Int, calHour: Int, calMinutes: Int) {
        val schedule = this.schedule ?: return
        val scheduleId = schedule.id

        realm.beginTransaction()
        Timelog(
            resourceId,
            calHour,
            calMinutes,
            null,
            schedule_id = scheduleId).insert(realm)

        val results = realm.where(SchedulesUser::class.java)
        val noExistingEntry = results.equalTo(SchedulesUser::schedule_id, scheduleId).equalTo(SchedulesUser::user_id, resourceId).isEmpty()
        if (noExistingEntry)  {
            SchedulesUser(scheduleId, resourceId).insert(realm)
        }
        realm.commitTransaction()
    }

    /**
     * Ends the session once no users are left or every remaining user is flagged done. For
     * example, {A: false, B: true} with A removed leaves {B: true}, so clearState() runs.
     */
    fun removeUser(user: User) {
        pendingRecords.remove(user)
        if (pendingRecords.isEmpty() || pendingRecords.all { it.value }) {
            clearState()
        }
    }

    /**
     * Returns the oldest queued request. When the queue is empty it also forgets pendingUserId and
     * returns null.
     */
    fun popPendingUpdate(): CameraRequest? {
        when {
            pendingUpdates.isNotEmpty() -> {
                val r = pendingUpdates.removeAt(0)
                return r
            }
            else -> {
                pendingUserId = null
                return null
            }
        }
    }

    /**
     * Replaces the previous session's users and location request. Each user starts flagged false,
     * and the timeout starts before the manager is stored and returned.
     */
    fun beginSession(users: List<User>): TimeoutManager {
        this.pendingRecords.clear()
        pendingRequestId?.let { PhotoGpsHelper.completeLocationRequest(it) }
        pendingRequestId = null
        users.forEach { user ->
            pendingRecords[user] = false
        }
        val activePending = TimeoutManager()
        activePending.startTimeout()
        pendingInput = activePending
        return activePending
    }

    /**
     * Unchecks the user first, then deletes in one transaction the user's PhasesUser rows, timelog
     * and SchedulesUser link for this schedule. Callers reload the rows afterwards.
     */
    fun deleteUserEntries(resourceId: Int) {
        selectedIds.remove(resourceId)
        realm.beginTransaction()
        val results = realm.where(PhasesUser::class.java)
        results.equalTo("user_id", resourceId)
        results.equalTo("schedule_id", this.schedule?.id)
        for (item in results.findAll()) {
            item.delete(realm)
        }
        // Delete the user's timelog
        val timelog = getTimelog(resourceId)
        timelog?.delete(realm)
        // Remove the SchedulesUser entry of the user being deleted
        val results3 = realm.where(SchedulesUser::class.java)
        val entries =  results3.equalTo(SchedulesUser::schedule_id, this.schedule?.id).equalTo(SchedulesUser::user_id, resourceId).findFirst()
        entries?.delete(realm)
        realm.commitTransaction()
    }

    override fun getFileRecord(resourceId: Int): FileRecord? {
        return employeeRows.getValue()?.find { it.user.id == resourceId }?.activePhoto
    }

    /**
     * Looks only in the rows from the last refresh, and returns null before the first refresh or
     * for a user not on the board.
     */
    override fun getTimelog(resourceId: Int): Timelog? {
        return employeeRows.getValue()?.find { it.user.id == resourceId }?.timelog
    }

    /**
     * A newly loaded schedule discards any running mass clock session.
     */
    override fun onScheduleLoaded() {
        busy.setValue(false)
        clearState()
    }

    // Under the names the compiled timeclock actions call (TimeclockUpdateLambda, TimeclockUserAction).
    /** Takes an employee off the schedule (their entries and timelog). */
    fun removeUser(userId: Int) = deleteUserEntries(userId)

    /** Reloads the rows after a change. */
    fun commitState() = refresh()

    /** Checks or unchecks the employee's row. */
    fun selectUser(user: User) = toggleSelection(user.id)

    fun refreshState() = refresh()

    // The row long-press of the compiled page (LunchSaveAction): outside multiselect it turns the
    // mode on, then checks or unchecks the row at the index.
    val lunchEnabledState: MutableLiveData<Boolean> get() = multiSelectMode

    /**
     * Only ever turns multiselect on, never off.
     */
    fun reset() {
        if (multiSelectMode.value != true) toggleMultiselect()
    }

    /**
     * An index outside the rows is ignored.
     */
    fun applyLunch(index: Int) {
        employeeRows.value?.getOrNull(index)?.let { toggleSelection(it.multiselectId) }
    }

    /** The model's Realm and a user's timelog on the schedule (MassClockAction). */
    val db: Realm get() = realm

    fun findTimelog(userId: Int): Timelog? = getTimelog(userId)

    val employeeEntries: MutableLiveData<List<TimeclockDataRow>> get() = employeeRows

    /** Unchecks every row and leaves multiselect. */
    fun clearSelection() = exitSelectMode()
}
