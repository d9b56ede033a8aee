package app.featureflags

import app.realm.isNotEmpty
import app.realm.equalTo
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether the current selected schedule is still visible to this user.
 * If the user can no longer see the schedule, deselects it.
 */
internal suspend fun scheduleVisibilityCheck() {
    val realmInstance = Realm.getDefaultInstance()

    val user = UserSession.user ?: run {
        realmInstance.close()
        return
    }

    // Users other than type 1 keep a schedule they are the assigned foreman or supervisor of
    if (user.user_type_id != 1 && (AppState.schedule?.assigned_foreman == user.id ||
        AppState.schedule?.assigned_supervisor == user.id)) {
        realmInstance.close()
        return
    }

    // Check if user has access
    val userSchedules = Schedule.getAvailableSchedulesForIndividualEmployee(
        realmInstance,
        Schedule.getScheduleIdsWithWorkDone(realmInstance)
    )

    val userHasAccess = userSchedules.map { it.id }.contains(AppState.getSelectedScheduleId())

    if (!userHasAccess) {
        // Users of type 3 and above keep a schedule they are assigned to when supervisors see all schedules
        if (user.user_type_id >= 3) {
            if (UserSession.organization?.app_supervisors_see_all_schedules == true) {
                val isAssigned = realmInstance.where<SchedulesUser>()
                    .equalTo(SchedulesUser::schedule_id, AppState.getSelectedScheduleId())
                    .equalTo(SchedulesUser::user_id, user.id)
                    .isNotEmpty()

                if (isAssigned) {
                    realmInstance.close()
                    return
                }
            }
        }
        realmInstance.close()
        withContext(Dispatchers.Main) {
            AppState.setSelectedSchedule(null)
        }
    } else {
        realmInstance.close()
    }
}
