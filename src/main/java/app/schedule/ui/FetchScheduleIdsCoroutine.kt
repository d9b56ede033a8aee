/*
 * Builds the signed-in user's schedule list items from the default Realm. It collects the ids of
 * pending-approval schedules and of past schedules and excludes them. It then queries the Schedule
 * rows the user may see, sorts them and passes them to buildScheduleItems with 2. The Realm query
 * runs synchronously inside the suspend function. When no user is signed in, buildScheduleItems
 * receives an empty list.
 */
package app.schedule.ui

import app.realm.equalTo
import app.util2.findAllAndRegister

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import io.realm.kotlin.oneOf
import app.featureflags.UserSession

internal suspend fun ScheduleListViewModel.fetchScheduleIds(): List<Schedule2> {
    val localSchedules: List<Schedule> = run {
        val user = UserSession.user ?: return@run listOf<Schedule>()
        val realm = Realm.getDefaultInstance()

        val pendingApprovalIds = ScheduleRepository.getPendingApprovalSchedules().map { schedule -> schedule.id }
        val offlineScheduleIds = ScheduleRepository.getPastSchedules(false).map { schedule -> schedule.id }
        // Duplicate ids across the two lists do no harm, because the array is only used as a oneOf
        // membership set.
        val excludedIdsArray = (pendingApprovalIds + offlineScheduleIds)
            .toTypedArray()

        // Only user type >= 3 can see all schedules, and only if the organization allows it
        val seeAllSchedules = when {
            user.user_type_id >= 3 -> {
                // A missing organization counts as not allowing it, so seeAllSchedules is false.
                UserSession.organization?.app_supervisors_see_all_schedules ?: false
            }
            else -> false
        }
        val schedules = (realm.where<Schedule>().apply {
                beginGroup()
                if (seeAllSchedules) {
                    val supervisingScheduleIds = ((realm.where<SchedulesUser>()).equalTo("user_id", user.id)).findAllAndRegister().map { it.schedule_id }
                        .toTypedArray()

                    not()
                    oneOf("id", supervisingScheduleIds)
                    or()
                }

                this.equalTo("assigned_foreman", user.id)
                or()

                this.equalTo("assigned_supervisor", user.id)
                // endGroup closes the or-chain, so the exclusion below is and-ed with the whole
                // visibility test and not just with the supervisor match.
                endGroup()

                not()
                oneOf("id", excludedIdsArray)
                // Sorting on id after date gives a fixed order to schedules that share a date.
                sort(arrayOf("date", "id"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
            }).findAllAndRegister()
        realm.close()
        return@run schedules
    }
    return buildScheduleItems(2, localSchedules)
}
