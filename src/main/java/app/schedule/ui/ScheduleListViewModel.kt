/*
 * Turns Realm schedules and the repository's cached users, crews, phases and jobs into display
 * rows (Schedule2), splits them into past, today and future pages, and decides whether the user
 * may create a schedule. refreshData loads the data in a coroutine, builds rows with
 * buildScheduleItems and publishes them through _schedules and publishPages. A refresh requested
 * while a load is running is held in pendingRefresh and replayed when the load ends.
 * buildScheduleItems also keeps selection state in selectedIds and _selectedItem across calls.
 * createScheduleOptions and filterVisibleSchedules read the last published _schedules, so their
 * results lag behind any load still running.
 */
package app.schedule.ui

import app.featureflags.AppState
import app.featureflags.UserSession
import app.ui.compose.ScheduleViewModel
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.actions.NetworkState

class ScheduleListViewModel: ScheduleViewModel() {
    /**
     * True from the start of a load until its first phase ends; publishPages copies it into
     * loadingState.
     */
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The running refresh. While it is active, refreshData only sets pendingRefresh.
     */
    private var loadJob: kotlinx.coroutines.Job? = null
    /**
     * Set when a refresh is asked for during a load, and consumed by the replay in refreshData or
     * by ScheduleListAction ids 1 and 2.
     */
    var pendingRefresh = false

    /**
     * The rows from the last build, read by filterVisibleSchedules and so by
     * createScheduleOptions.
     */
    internal val _schedules: MutableLiveData<List<Schedule2>> = MutableLiveData()
    val schedules: LiveData<List<Schedule2>> = _schedules

    private val _status: MutableLiveData<Any> = MutableLiveData()

     private val _createState: MutableLiveData<ScheduleFormState> = MutableLiveData(ScheduleFormState())
     val createState: LiveData<ScheduleFormState> = _createState

    /**
     * True only when the individualDataEntry flag is on and the user's type id is 1.
     */
    private val _individualEntryEnabled = MutableLiveData<Boolean>()
    val individualEntryEnabled: LiveData<Boolean> = _individualEntryEnabled

    /**
     * Returns the stored requirements. With reload it returns a copy that has no unfinished
     * schedules and does not require them to be finished, while the stored value stays as it was.
     * For example, stored requirements listing two unfinished schedules come back with none when
     * reload is true.
     */
    fun tryCreateSchedule(reload: Boolean = false): ScheduleCreationRequirements {
        var value: ScheduleCreationRequirements = _creationRequirements

        if (reload) {
            value = value.copy(
                unfinishedSchedules = listOf(),
                schedulesMustBeFinished = false
            )
        }
        return value
    }

    override fun refreshData() {
        // This is recomputed on every call, including calls that are then only recorded as
        // pending.
        _individualEntryEnabled.value = 
            FeatureFlag.individualDataEntry.value && 
            UserSession.user?.user_type_id == 1
    
        // A second request does not start a parallel load. The job stays active until its child
        // coroutine finishes, so requests made during either phase land here.
        if (loadJob?.isActive == true) {
            pendingRefresh = true
            return
        }

        loadJob = viewModelScope.launch {
            // The first publishPages below runs while this is still true, so it publishes a
            // loading state; only the child coroutine's publish shows it cleared.
            _loading.value = true
            try {
                // Emit initial data
                ScheduleRepository.loadScheduleReferenceData()
                val response = getSchedules(this@ScheduleListViewModel)

                // data is null only when response is null.
                val data = response?.let {
                    buildScheduleItems(1, it)
                }

                // Rows appear early only when the response exists and builds to a non-empty list.
                // An empty result keeps the old rows until the child coroutine publishes.
                if (response != null && data?.isEmpty() != true) {
                    // Show schedules at the top while other calls complete
                    _schedules.value = data ?: listOf()
                    publishPages(_schedules.value.orEmpty())
                }
                // loadingState keeps its last published value until publishPages runs again in the
                // child.
                _loading.value = false
    

                // The job fetch runs in a child coroutine, so loadJob stays active until it is done;
                // the pendingRefresh replay in its finally block is what catches refreshes
                // requested during this phase.
                launch {
                    // Reloads the reference data and rebuilds the rows from the same response, so
                    // here an empty response does replace the list. Exceptions are swallowed, and
                    // the finally block runs either way.
                    try {
                        ScheduleRepository.loadScheduleReferenceData()
                        // A null response publishes an empty list.
                        _schedules.value = response?.let { buildScheduleItems(1, it) } ?: listOf()
                        publishPages(_schedules.value.orEmpty())

                    } catch (e: Exception) {

                    } finally {
                        // The parent job is still active while it waits for this child.
                        _loading.value = false
                        if (pendingRefresh) {
                            // If there was a pending call, trigger a new refresh
                            pendingRefresh = false
                            // Without clearing loadJob, the nested refreshData would find the
                            // still-active parent, set pendingRefresh again and return, and the
                            // refresh would be lost.
                            loadJob = null
                            refreshData()
                        }
                    }
                }
            } catch (e: Exception) {
                // Reached when reference loading, getSchedules or the first build throws before
                // the child starts; any pending refresh is replayed in the same way as in the
                // child.
                _loading.value = false
                if (pendingRefresh) {
                    pendingRefresh = false
                    loadJob = null
                    refreshData()
                }
            }
        }
    }

    /**
     * Starts from AppState; buildScheduleItems marks the first row whose id matches it.
     */
    var _selectedScheduleId = AppState.getSelectedScheduleId()

    /** A schedule to select in the list (page argument). */
    var selectedScheduleId: Int?
        get() = _selectedScheduleId
        set(value) { _selectedScheduleId = value ?: 0 }

    /** The list pages: before today, today and after today, as built by buildScheduleItems. */
    val pastSchedules = MutableLiveData<List<Schedule2>>(emptyList())
    val currentSchedules = MutableLiveData<List<Schedule2>>(emptyList())
    /**
     * Each of the three pages is replaced by publishPages and updated row by row by
     * toggleExpanded.
     */
    val futureSchedules = MutableLiveData<List<Schedule2>>(emptyList())
    /**
     * Replaced by ScheduleRepository.state on each publish.
     */
    val orgSettings = MutableLiveData(ScheduleFormState())
    /**
     * The position of the row matched by _selectedScheduleId, kept from the first build that found
     * it.
     */
    val scrollTarget: LiveData<IndexPath?> get() = _selectedItem
    /** In individual data entry only today's page is shown. */
    val currentOnly: LiveData<Boolean> get() = individualEntryEnabled
    val networkState = MutableStateFlow(NetworkState.Connected)
    /**
     * Replaced on each publish with the value _loading had at that moment.
     */
    val loadingState = MutableLiveData(ScheduleLoadingState())

    /** The user's schedules that block creating another (see createScheduleOptions). */
    fun unfinishedSchedules(isSubmitted: Boolean): List<Schedule2> = filterVisibleSchedules(isSubmitted)

    /** Opens or closes the details of one row on every page. */
    fun toggleExpanded(id: Int) {
        // Only the pages change; _schedules keeps the old isSelected values, so
        // filterVisibleSchedules is unaffected.
        for (page in listOf(pastSchedules, currentSchedules, futureSchedules)) {
            // Rows are copied, so each page gets a new list; a page whose value is null stays
            // null.
            page.value = page.value?.map { if (it.id == id) it.copy(isSelected = !it.isSelected) else it }
        }
    }

    /** Splits the built rows into the three pages by their date against today. */
    private fun publishPages(items: List<Schedule2>) {
        // Dates are compared exactly, so only a date equal to Schedule.today() lands on today's
        // page; any other date goes to past or future by before or after.
        val today = Schedule.today()
        pastSchedules.value = items.filter { it.schedule.date.before(today) }
        currentSchedules.value = items.filter { it.schedule.date == today }
        futureSchedules.value = items.filter { it.schedule.date.after(today) }
        orgSettings.value = ScheduleRepository.state
        loadingState.value = ScheduleLoadingState(_loading.value == true)
    }
    // Current value for the selected item.
    val _selectedItem: MutableLiveData<IndexPath?> = MutableLiveData(null)

    val _lastEvent = MutableLiveData<Any?>()
    internal val event: LiveData<Any?> = _lastEvent

    /**
     * One selected id per index slot. refreshData and applyScheduleData both pass index 1.
     */
    val selectedIds = arrayOfNulls<Int>(3)

    /**
     * tryCreateSchedule returns this value; it starts out refusing creation.
     */
    var _creationRequirements = ScheduleCreationRequirements(cannotCreateSchedule = true)

    /**
     * Returns an empty list when no user is signed in, before any Realm instance is opened.
     * Otherwise it builds one row per schedule in input order and then fills in the group fields
     * in two passes.
     */
    fun buildScheduleItems(index: Int, schedules: List<Schedule>): List<Schedule2> {
        val user = UserSession.user ?: return emptyList()
        val storedSelectedIds = ScheduleRepository.selectedIds
        // Turned into an array because Realm's `in` query takes one.
        val schedIds = schedules.map { it.id }.toTypedArray()
        // Schedules where someone is still clocked in
        val realm = Realm.getDefaultInstance()
        // Holds the ids of schedules with an open timelog, meaning clock_in is set and clock_out
        // is null.
        val pendingTimesheetIds = realm.where(Timelog::class.java).`in`("schedule_id", schedIds)
            .isNotNull("clock_in").isNull("clock_out").findAll().map { it.schedule_id }.toTypedArray()
        val cachedUsers = ScheduleRepository.cachedUsers
        val cachedCrews = ScheduleRepository.cachedCrews
        val cachedPhasesSchedules = ScheduleRepository.cachedPhasesSchedules
        val cachedPhases = ScheduleRepository.cachedPhases
        val cachedJobs = ScheduleRepository.cachedJobs

        // Pick default schedule
        if (schedules.count() == 1 && selectedIds[index] == null) {
            selectedIds[index] = schedules[0].id
        }

        // Counts the rows under each formatted date title, in the order the titles first appear.
        val groupedSchedules = linkedMapOf<String, Int>()
        val today: Date = Schedule.today()

        // The most recently created schedule of this user for today, if there is one.
        val uncommittedSchedule = if (index == 1) {
            // Only this user's schedules as foreman dated today are candidates. A null created
            // time counts as the epoch, so it loses to any real time; on a tie, the first one
            // wins.
            schedules
                .filter { it.assigned_foreman == user.id && it.date == today }
                .maxByOrNull { it.created ?: Date(0) }
        } else {
            null
        }

        // Uses UTC, so the title shows the UTC calendar day of the schedule's date.
        val formatter = SimpleDateFormat("EEE, MMM d", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val formatter2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        val schedule2items: MutableList<Schedule2> = mutableListOf()

        for ((scheduleIndex, schedule) in schedules.withIndex()) {
            // Only the first row matching _selectedScheduleId is recorded, and once _selectedItem
            // is set later builds leave it alone.
            if (_selectedItem.value == null) {
                if (schedule.id == _selectedScheduleId) {
                    selectedIds[index] = schedule.id
                    _selectedItem.value = IndexPath(index, scheduleIndex)
                }
            }

            val dateTitle = formatter.format(schedule.date)
            // Phases are found through the schedule's phase link rows and jobs through each
            // phase's job_id, by linear scans of the cached lists.
            val phasesSchedules = cachedPhasesSchedules.filter { it.schedule_id == schedule.id }
            val phaseIds = phasesSchedules.map { it.phase_id }
            val phases = cachedPhases.filter { phaseIds.contains(it.id) }
            val jobIds = phases.map { it.job_id }
            val jobs = cachedJobs.filter { jobIds.contains(it.id) }

            // This running count ends as the total for each title, which the group pass reads.
            val dateCount = groupedSchedules.getOrPut(dateTitle) { 0 } + 1
            groupedSchedules[dateTitle] = dateCount
            // A row counts as selected when this slot's id equals it.
            val isSelected = selectedIds[index] != null && selectedIds[index] == schedule.id
            val id = schedule.id
            val isLocked = schedule.isScheduleLocked
            // groupCount and isLastInGroup are set by the two passes after the loop.
            val groupCount: Int? = null
            val isLastInGroup = false

            val dateString = formatter2.format(schedule.date)
            val isToday = schedule.date == Schedule.today()
            val isLatestCreated = uncommittedSchedule != null && schedule.id == uncommittedSchedule.id
            // A name is null when the id is null or is missing from the cache.
            val crewName = schedule.assigned_crew?.let { cid ->
                cachedCrews.firstOrNull { it.id == cid }?.crew_name
            }
            val foremanName = schedule.assigned_foreman?.let { fid ->
                cachedUsers.firstOrNull { it.id == fid }?.display_name
            }
            val assignedForeman = schedule.assigned_foreman
            val supervisorName = schedule.assigned_supervisor?.let { sid ->
                cachedUsers.firstOrNull { it.id == sid }?.display_name
            }

            val foremanSubmitted = schedule.foreman_submitted
            val supervisorApproved = schedule.supervisor_approved
            val rejected = schedule.rejected
            val rejectedReason = schedule.rejected_reason
            val workDescription = schedule.work_description
            val jobItems = jobs.map { job: Job ->
                val jobCode = job.code
                val jobName = job.name
                val jobStatus = job.getActiveStatus(realm)?.name
                val jobAddress = job.address
                // Coordinates are included only while the geofencing flag is on.
                val coordinates = if (FeatureFlag.geofencing.value) job.locationCoordinates else null
                val jobDescription = job.description

                // Phases of this schedule that belong to the current job
                val jobPhases = phases.filter { it.job_id == job.id }

                // Map to JobItemDisplayData
                val phaseDisplayDataList = jobPhases.map { phase ->
                    val code = phase.code
                    val name = phase.name
                    val description = phase.description
                    // The job item's status, and whether its budgets may be shown
                    val status = phase.getActiveStatus(realm)?.name
                    JobItemDisplayData(
                        model = phase,
                        code = code,
                        name = name,
                        status = status,
                        description = description,
                        canViewBudgets = phase.app_show_labor_budget
                    )
                }

                // Construct JobDisplayData
                JobDisplayData(
                    code = jobCode,
                    name = jobName,
                    status = jobStatus,
                    address = jobAddress,
                    coordinates = coordinates,
                    description = jobDescription,
                    items = phaseDisplayDataList
                )
            }

            val hasPendingTimesheet = schedule.id in pendingTimesheetIds
            // Marks whether the repository's stored selection contains this schedule.
            val storedSelectedId = storedSelectedIds.firstOrNull { it == schedule.id }
            val isStoredSelection = storedSelectedId != null
            schedule2items.add(Schedule2(schedule, isSelected, id, isLocked, dateTitle, dateString, isToday,
                isLatestCreated, groupCount, isLastInGroup, crewName, foremanName, assignedForeman, supervisorName,
                foremanSubmitted, supervisorApproved, rejected, rejectedReason, workDescription, jobItems,
                hasPendingTimesheet, isStoredSelection))

        }

        // Only the first item of each date group gets the group's count
        var lastSectionName: String? = null
        // Titles A, A, B give group counts 2, null, 1. Titles A, B, A give 2, 1, 2, because each
        // run of a title starts a group and reads that title's total.
        for (schedItem in schedule2items) {
            if (schedItem.dateTitle != lastSectionName) {
                schedItem.groupCount = groupedSchedules[schedItem.dateTitle]
            }
            lastSectionName = schedItem.dateTitle
        }

        // Mark the last item of each date group
        var nextSectionName: String? = null
        // Walking backwards, titles A, A, B give isLastInGroup values false, true, true.
        for (index in schedule2items.size - 1 downTo 0) {
            schedule2items[index].isLastInGroup = schedule2items[index].dateTitle != nextSectionName
            nextSectionName = schedule2items[index].dateTitle
        }
        // Closes the instance opened at the start, after all Realm reads, including
        // getActiveStatus.
        realm.close()
        return schedule2items
    }

    /**
     * Returns the refusing requirements when the user or the organization is missing. Every crew
     * branch except the last passes true as the first constructor argument; the last leaves it at
     * its default.
     */
    fun createScheduleOptions(): ScheduleCreationRequirements {
        val user = UserSession.user
        val organization = UserSession.organization
        if (user == null || organization == null) {
            return ScheduleCreationRequirements(cannotCreateSchedule = true)
        }

        // These are the user's rows as foreman, including the latest created one.
        val submittedSchedules = filterVisibleSchedules(true).toMutableList()

        // When the organization's submission setting is present, only rows that the foreman has
        // not submitted are kept.
        if (organization.app_schedule_creation_require_submission != null) {
            // Narrow down by the organization's submission rule.
            submittedSchedules.retainAll { !it.foremanSubmitted }
        }
        // This is true only when the setting is present and at least one unsubmitted row remains.
        // For example, with the setting present and one submitted and one unsubmitted row, one row
        // is left and the result is true.
        val scheduleMustBeFinished = !(submittedSchedules.isEmpty() || organization.app_schedule_creation_require_submission == null)

        // Crews of the current user.
        val userCrews = Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where(Crew::class.java).findAll().filter { it.assigned_foreman == user.id || user.id in it.getUserIds(realm) })
        }

        // A user in one crew or none, with every organization flag off and a crew that has a
        // supervisor or doesn't require one, reaches the final default branch.
        if (userCrews.size <= 1) {
            if (organization.app_schedule_creation_any_date) {
                return ScheduleCreationRequirements(true, submittedSchedules, scheduleMustBeFinished)
            } else {
                if (organization.app_schedule_creation_no_crew && userCrews.isNotEmpty()) {
                    return ScheduleCreationRequirements(true, submittedSchedules, scheduleMustBeFinished)
                } else {
                    if (organization.app_schedule_creation_select_supervisor && userCrews.isEmpty()) {
                        return ScheduleCreationRequirements(true, submittedSchedules, scheduleMustBeFinished)
                    } else {
                        // The isNotEmpty check guards the userCrews[0] reads.
                        val hasSingleCrewWithoutSupervisor = userCrews.isNotEmpty() && userCrews[0].app_schedule_creation_select_supervisor && userCrews[0].assigned_supervisor == null
                        if (hasSingleCrewWithoutSupervisor) {
                            return ScheduleCreationRequirements(true, submittedSchedules, scheduleMustBeFinished)
                        } else {
                            return ScheduleCreationRequirements(
                                unfinishedSchedules = submittedSchedules,
                                schedulesMustBeFinished = scheduleMustBeFinished
                            )
                        }
                    }
                }
            }
        } else {
            // Multiple crews.
            return ScheduleCreationRequirements(true, submittedSchedules, scheduleMustBeFinished)
        }
    }

    /**
     * Reads the last published rows; null gives an empty list. Foreman matching uses
     * UserSession.userId. When isSubmitted is false, today's latest row is left out, so three
     * matching rows with one of them latest give two.
     */
    fun filterVisibleSchedules(isSubmitted: Boolean): ArrayList<Schedule2> {
        val schedules = this.schedules.value ?: emptyList() // Ensure we handle null values
        val filteredSchedules = ArrayList<Schedule2>()

        for (schedule2 in schedules) {
            if (schedule2.assignedForeman == UserSession.userId) {
                if (!isSubmitted && schedule2.isLatestCreated) {
                    continue
                }

                filteredSchedules.add(schedule2)
            }
        }

        return filteredSchedules
    }

    /** The schedules of the list as read from Realm (LoadScheduleDataCoroutine runs this off the main thread). */
    fun queryScheduleData(): List<Schedule>? = getSchedules(this)

    /** Shows [schedules] as the list's rows and pages (on the main thread). */
    fun applyScheduleData(schedules: List<Schedule>?) {
        // A null result clears the rows, whereas refreshData's first phase keeps them.
        _schedules.value = schedules?.let { buildScheduleItems(1, it) } ?: listOf()
        publishPages(_schedules.value.orEmpty())
    }

    /** The three pages under the names the list's compiled lambdas use: before today, today, after today. */
    val loading: MutableLiveData<List<Schedule2>> get() = pastSchedules
    /**
     * These return the same LiveData objects as the page properties, not copies.
     */
    val scheduleStore: MutableLiveData<List<Schedule2>> get() = currentSchedules
    val refreshing: MutableLiveData<List<Schedule2>> get() = futureSchedules
}
