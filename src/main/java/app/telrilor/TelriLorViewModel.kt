/*
 * Loads active, non-system users from Realm sorted by display_name, turns each one into a
 * TelriLorDataRow for crewLiveData, and publishes whether the session user is an admin.
 */
package app.telrilor

import app.realm.equalTo
import app.realm.findAllAsList

import androidx.lifecycle.MutableLiveData
import app.featureflags.UserSession
import app.ui.compose.ScheduleViewModel
import com.alritor.crewtracksandroid.models.User

internal class TelriLorViewModel : ScheduleViewModel() {
    val crewLiveData = MutableLiveData<List<TelriLorDataRow>>()
    val isAdminLiveData = MutableLiveData<Boolean>()

    override fun refreshData() {
        // The property objects supply the Realm field names "active" and "system_account".
        val query = (realm.where(User::class.java).equalTo(UserActiveProperty.name, true)).equalTo(UserSystemAccountProperty.name, false).sort("display_name")
        val users = query.findAllAsList()
        val userRows = users.map { user ->
            TelriLorDataRow(
                name = user.display_name,
                phone = user.mobile_phone,
                email = user.email,
            )
        }
        // setValue must be called on the main thread.
        crewLiveData.setValue(userRows)
        val currentUser = UserSession.user
        // True only when a session user exists and its user_type_id is 1; no session gives false.
        isAdminLiveData.setValue(currentUser != null && currentUser.user_type_id == 1)
    }
}
