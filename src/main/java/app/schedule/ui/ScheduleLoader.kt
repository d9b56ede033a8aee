package app.schedule.ui

import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where

/**
 * The schedules the signed-in user sees in the list, oldest first: those they lead or supervise,
 * those they work on, and every schedule when the organization lets supervisors see all. Null
 * without a signed-in user.
 */
internal fun getSchedules(viewModel: ScheduleListViewModel): List<Schedule>? {
    val user = UserSession.user ?: return null
    val realm = Realm.getDefaultInstance()
    val seeAll = user.user_type_id >= 3 && UserSession.organization?.app_supervisors_see_all_schedules == true
    val memberOf = realm.where<SchedulesUser>().equalTo("user_id", user.id).findAll().map { it.schedule_id }.toTypedArray()
    val query = realm.where<Schedule>()
    if (!seeAll) {
        query.beginGroup()
            .equalTo("assigned_foreman", user.id).or()
            .equalTo("assigned_supervisor", user.id).or()
            .`in`("id", memberOf)
            .endGroup()
    }
    val schedules = query.sort(arrayOf("date", "id"), arrayOf(Sort.ASCENDING, Sort.ASCENDING)).findAll().toList()
    // The rows stay managed (a picked one becomes AppState's schedule, written through). refreshData
    // loads on the main thread, where AppState keeps an instance open, so they stay valid after this close.
    realm.close()
    return schedules
}
