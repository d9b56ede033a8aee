/*
 * Process-wide holder of schedule-list state (organization, caches, selected ids, listener), plus
 * two Realm queries that sort the current user's schedules into pending and past lists. Each query
 * opens the default Realm, filters by UserSession.userId, copies its results into an ArrayList and
 * closes the realm before returning. selectedIds links the two: it lets past unsubmitted schedules
 * stay in the pending query and keeps them out of the past query.
 */
package app.schedule.ui

import app.realm.equalTo
import app.realm.toArrayList
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import java.util.ArrayList
import app.ui.compose.ScheduleChangeListener

object ScheduleRepository {
    var organization: Organization? = null

    var loaded = false

    /**
     * Schedule ids that getPendingApprovalSchedules keeps even when dated before today, and that
     * getPastSchedules leaves out of its unsubmitted-past group.
     */
    var selectedIds: Array<Int> = emptyArray()

    var cachedJobs: List<Job> = arrayListOf()

    var cachedCrews: List<Crew> = arrayListOf()

    var cachedUsers: List<User> = arrayListOf()

    var cachedPhases: List<Phase> = arrayListOf()

    var cachedPhasesSchedules: List<PhasesSchedule> = arrayListOf()

    var isIndividualDataEntry = false

    /** Labels and the create button of the schedule list, from the organization's settings. */
    var state = ScheduleFormState()

    var listener: ScheduleChangeListener? = null

    fun getPendingApprovalSchedules(): ArrayList<Schedule> {
        val result: ArrayList<Schedule>
        val realm = Realm.getDefaultInstance()
        val userId = UserSession.userId
        val where = realm.where<SchedulesUser>().equalTo(SchedulesUser::user_id, userId)
        // Ids of the schedules linked to the user through SchedulesUser rows; the pending query
        // matches these alongside schedules the user leads as foreman.
        val ids =
            where.toArrayList().map(SchedulesUser::schedule_id).toTypedArray()
        // First group: the user's schedules as supervisor that are submitted but not approved.
        // Second group: dated today or earlier, still unsubmitted, and either today's or in
        // selectedIds. For example, a schedule dated yesterday is kept only if its id is in
        // selectedIds. Results are sorted oldest first by date, then id.
        val schedulesQuery =
            realm
                .where<Schedule>()
                .beginGroup()
                .equalTo("assigned_supervisor", userId)
                .equalTo("foreman_submitted", true)
                .equalTo("supervisor_approved", false)
                .endGroup()
                .or()
                .beginGroup()
                .lessThanOrEqualTo("date", Schedule.today())
                .beginGroup()
                .equalTo("assigned_foreman", userId)
                .equalTo("foreman_submitted", false)
                .or()
                .`in`("id", ids)
                .equalTo("foreman_submitted", false)
                .equalTo("rejected", false)
                .equalTo("supervisor_approved", false)
                .endGroup()
                .beginGroup()
                .greaterThanOrEqualTo("date", Schedule.today())
                .or()
                .`in`("id", selectedIds)
                .endGroup()
                .endGroup()
                .sort(arrayOf("date", "id"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
        result = schedulesQuery.toArrayList()
        realm.close()
        return result
    }

    fun getPastSchedules(isForeman: Boolean = true): ArrayList<Schedule> {
        val result: ArrayList<Schedule>
        val realm = Realm.getDefaultInstance()
        val userId = UserSession.userId
        val query = realm.where(Schedule::class.java)

        // When isForeman is true, results are limited to schedules where the user is foreman or
        // supervisor; otherwise only the group below filters.
        if (isForeman) {
            query.beginGroup().equalTo("assigned_foreman", userId).or()
                .equalTo("assigned_supervisor", userId).endGroup()
        }
        // Any one of three cases qualifies: submitted as foreman on a schedule the user does not
        // also supervise, submitted and approved as supervisor, or dated before today and
        // unsubmitted.
        query.beginGroup()
        query.beginGroup().equalTo("assigned_foreman", userId).notEqualTo("assigned_supervisor", userId).equalTo("foreman_submitted", true).endGroup()
        query.or().beginGroup().equalTo("assigned_supervisor", userId)
            .equalTo("foreman_submitted", true).equalTo("supervisor_approved", true).endGroup()
        // not() negates only the following in(), so a past unsubmitted schedule whose id is in
        // selectedIds is excluded here, and getPendingApprovalSchedules can list it instead.
        query.or().beginGroup().lessThan("date", Schedule.today())
            .equalTo("foreman_submitted", false).not().`in`("id", selectedIds).endGroup()
        query.endGroup()
        // Newest first, by date and then id.
        result =
            query
                .sort(arrayOf("date", "id"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
                .toArrayList()
        realm.close()
        return result
    }
}
