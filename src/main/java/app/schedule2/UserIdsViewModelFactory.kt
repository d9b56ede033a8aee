/*
 * Makes a ViewModel factory that passes a list of user ids to the schedule view model.
 */
package app.schedule2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UserIdsViewModelFactory(val userIds: List<Int>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a ScheduleViewModel from userIds whatever modelClass is requested.
        return ScheduleViewModel(userIds) as T
    }
}
