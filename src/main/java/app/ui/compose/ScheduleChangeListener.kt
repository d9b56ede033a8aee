/*
 * Keeps a ScheduleViewModel current: after each Realm change it re-reads the selected schedule,
 * then has the model reload its data.
 */
package app.ui.compose

import app.featureflags.AppState
import io.realm.Realm
import io.realm.RealmChangeListener

class ScheduleChangeListener(
    private val viewModel: ScheduleViewModel
) : RealmChangeListener<Realm> {
    override fun onChange(t: Realm) {
        // update schedule reference
        viewModel.schedule = AppState.selectedSchedule
        
        // refresh data
        viewModel.refreshData()
    }
}
