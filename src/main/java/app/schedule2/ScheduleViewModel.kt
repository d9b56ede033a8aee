/*
 * Builds the bulk time allocation view for a fixed set of users on the current schedule.
 * refreshData reads the users' timelogs and PhasesUser rows together with the phases linked to the
 * schedule. It works out each user's allocated and unallocated seconds, publishes everything as
 * one MassAllocationData through result, and sets the hour range offered for bulk entry.
 * autoAllocate writes PhasesUser rows in a single Realm transaction and then calls refreshData
 * again. It reads result.value, so refreshData must have run first.
 */
package app.schedule2

import app.realm.equalTo

import androidx.lifecycle.MutableLiveData
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Timelog
import io.realm.kotlin.oneOf
import app.ui.compose.ScheduleViewModel as BaseScheduleViewModel

class ScheduleViewModel : BaseScheduleViewModel {
    val userIds: Array<Int>
    /**
     * Seconds per phase id, shown as each job item's entered value. Only autoAllocate writes to
     * it, and the values carry over between refreshes; a phase with no entry shows 0.
     */
    val phaseSeconds = LinkedHashMap<Int, Int>()
    val phaseCosts = LinkedHashMap<Int, Int>()
    val result = MutableLiveData<MassAllocationData>()
    /**
     * These starting values (24 and 0) hold until the first refreshData.
     */
    var minTotalHours = 24.0
    var maxTotalHours = 0.0

    constructor(userIdList: List<Int>) : super() {
        // Queries pass the ids to oneOf as an array, so the list is converted once here.
        this.userIds = userIdList.toTypedArray();
    }

    /** The page's view model factory passes the fragment arguments (user_ids) as saved state. */
    constructor(state: androidx.lifecycle.SavedStateHandle) : this(state.get<ArrayList<Int>>("user_ids").orEmpty())

    /** The hour range offered for bulk entry (see refreshData). */
    val minimumHours: Double get() = minTotalHours
    val maximumHours: Double get() = maxTotalHours

    /** For each job item id, the seconds each selected user has on it (user id to seconds). */
    val allocatedSecondsPerJobItem: Map<Int, LinkedHashMap<Int, Int>>
        get() {
            // Returns an empty map when there is no schedule.
            val schedule = schedule ?: return emptyMap()
            val result = LinkedHashMap<Int, LinkedHashMap<Int, Int>>()
            (realm.where(PhasesUser::class.java).equalTo(PhasesUserScheduleIdProperty3.name, schedule.id)
                .also { it.oneOf("user_id", this.userIds) }).findAll().forEach { phasesUser ->
                val userId = phasesUser.user_id ?: return@forEach
                // Groups rows by phase id and then by user id; if two rows share both, the later
                // one wins.
                result.getOrPut(phasesUser.phase_id) { LinkedHashMap() }[userId] = phasesUser.seconds ?: 0
            }
            return result
        }

    fun reload() = refreshData()

    /** Puts every selected user's unallocated seconds on [jobItem], then reloads. */
    fun autoAllocate(jobItem: MassAllocationJobItemData) {
        val schedule = schedule ?: return
        // Only users with positive unallocated seconds are changed; null counts as 0.
        val users = result.value?.employees.orEmpty().filter { (it.unallocatedSeconds ?: 0) > 0 }
        // All inserts and updates share one transaction, which is committed only after the loop.
        realm.beginTransaction()
        for (user in users) {
            val unallocated = user.unallocatedSeconds ?: 0
            val phasesUser = (realm.where(PhasesUser::class.java).equalTo("schedule_id", schedule.id)
                .equalTo("user_id", user.id).equalTo("phase_id", jobItem.itemId)).findFirst()
            // With no row for this schedule, user and phase, a new row gets the full unallocated
            // amount; otherwise that amount is added to the existing seconds.
            if (phasesUser == null) {
                PhasesUser(jobItem.itemId, user.id, schedule.id, unallocated).insert(realm)
            } else {
                phasesUser.update(realm, PhasesUser::seconds, (phasesUser.seconds ?: 0) + unallocated)
            }
        }
        // The job item shows the largest amount moved. For example, users with 3600 and 1800
        // unallocated seconds set it to 3600. With no users the entry is left as it was.
        users.maxOfOrNull { it.unallocatedSeconds ?: 0 }?.let { phaseSeconds[jobItem.itemId] = it }
        realm.commitTransaction()
        // Reloading recomputes unallocated seconds, which are now 0 for the users just allocated.
        refreshData()
    }

    override fun refreshData() {
        val schedule = schedule ?: return

        val isScheduleLocked = schedule.isScheduleLocked
        // Loads only the selected users among the schedule's employees.
        val userEmployees = schedule.getEmployees(realm, *this.userIds)
        val timelogs = (realm.where(Timelog::class.java).equalTo(TimelogScheduleIdProperty4.name, schedule.id)
                .also { it.oneOf("user_id", this.userIds) }).findAll()
        val phasesUsers = (realm.where(PhasesUser::class.java).equalTo(PhasesUserScheduleIdProperty3.name, schedule.id)
                .also { it.oneOf("user_id", this.userIds) }).findAll()
        // Phases are tied to the schedule through PhasesSchedule rows, so their phase ids are
        // collected first.
        val phaseIds = (realm.where(PhasesSchedule::class.java).equalTo(PhasesScheduleScheduleIdProperty.name, schedule.id)).findAll()
            .map { PhasesSchedulePhaseIdProperty.get(it) as Int }
            .toTypedArray()

        // Keeps only the linked phases that have labor budget enabled.
        val phases = ((realm.where(Phase::class.java).also { it.oneOf("id", phaseIds) }).equalTo(PhaseEnableLaborBudgetProperty.name, true)).findAll()
        val jobs = (realm.where(Job::class.java).also {
                it.oneOf(
                    "id",
                    phases.map { phase -> phase.job_id }.toTypedArray<Int>()
                )
            }).findAll()
        val userDataList = ArrayList<MassAllocationUserData>()
        var hasUnallocated = false

        var allocated = 0
        for (user in userEmployees) {
            // Only the first timelog for the user is used; with none, total and unallocated stay
            // null.
            val totalSeconds = timelogs.firstOrNull { it.user_id == user.id }
                ?.getFinalNumRoundedSeconds(schedule)
            val phaseUser = phasesUsers.filter {
                if (it.user_id != null) {
                    it.user_id == user.id
                } else {
                    false
                }
            }

            // Reset for each user so that sums do not carry over between users.
            allocated = 0
            for (it in phaseUser) {
                allocated += it.seconds ?: 0
            }
            // For example, 28800 total minus 25200 allocated leaves 3600. A negative result from
            // over-allocation does not set hasUnallocated.
            val unallocatedSeconds = totalSeconds?.minus(allocated)
            if (unallocatedSeconds != null && unallocatedSeconds > 0) {
                hasUnallocated = true
            }
            userDataList.add(
                MassAllocationUserData(
                    user.id,
                    user.display_name,
                    totalSeconds,
                    allocated,
                    unallocatedSeconds,
                    user
                )
            )
        }
        val jobItemDataList = phases.map { phase ->
            val job = jobs.first { it.id == phase.job_id }
            MassAllocationJobItemData(
                job.name,
                phase.name,
                phase.id,
                phase.getFieldEditableState(schedule.dateForLocalTime, realm),
                (phaseSeconds[phase.id] ?: 0),
                phase,
                job
            )
        }
        // Auto-allocation is offered only when the schedule is unlocked, there is exactly one job
        // item, that item is editable and at least one user has unallocated time.
        result.value = MassAllocationData(
            employees = userDataList,
            jobItems = jobItemDataList,
            addJobsAllowed = !isScheduleLocked && schedule.dynamicJobsEnabled,
            autoAllocateAvailable = !isScheduleLocked &&
                    jobItemDataList.size == 1 &&
                    jobItemDataList[0].editableState == Phase.EditableState.EDITABLE &&
                    hasUnallocated
        )
        if (userDataList.isEmpty()) {
            minTotalHours = 0.0
            maxTotalHours = 0.0
        } else if (schedule.feature_timeclock) {
            userDataList.map {
                it.unallocatedSeconds ?: 0
            }.let {
                minTotalHours = (it.minOrNull() ?: 0) / 3600.0
                maxTotalHours = (it.maxOrNull() ?: 0) / 3600.0
            }
        } else {
            // Without the timeclock, the range is what remains of 24 hours. For example,
            // allocations of 3600 and 7200 seconds give 22 to 23.
            userDataList.map { it.allocatedSeconds }.let {
                minTotalHours = 24.0 - (it.maxOrNull() ?: 0) / 3600.0
                maxTotalHours = 24.0 - (it.minOrNull() ?: 0) / 3600.0
            }
        }
    }
}
