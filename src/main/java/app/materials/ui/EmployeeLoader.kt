package app.materials.ui

import app.featureflags.AppState
import app.realm.equalTo
import app.realm.findAllAsList
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the employee picker after a Realm change: the users linked to the selected schedule, read
 * with an instance of this thread, are published to [dialog].
 */
internal suspend fun EmployeeLoader(dialog: EmployeeSelectionDialog) {
    val realm = Realm.getDefaultInstance()
    val userIds = realm.where<SchedulesUser>()
        .equalTo(SchedulesUser::schedule_id, AppState.selectedScheduleId)
        .findAllAsList()
        .map(SchedulesUser::user_id).toTypedArray()
    val users = realm.where<User>().`in`("id", userIds).findAllAsList()
    realm.close()
    withContext(Dispatchers.Default) { dialog.data.value = users }
}
