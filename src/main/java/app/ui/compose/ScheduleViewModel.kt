package app.ui.compose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.AppState
import com.alritor.crewtracksandroid.models.Schedule
import io.realm.Realm

/**
 * Base viewmodel class for realm-based schedule data.
 * Must be used to ensure the data shown is always in sync with the currently selected schedule (AppState.selectedSchedule).
 */
abstract class ScheduleViewModel: ViewModel(), DefaultLifecycleObserver {
    var realm: Realm = Realm.getDefaultInstance()
        protected set
    var schedule: Schedule? = AppState.selectedSchedule
    
    protected val realmChangeListener = ScheduleChangeListener(this)

    init {
        // reload data whenever the selected schedule changes
        AppState.ifChanged(viewModelScope) {
            schedule = AppState.selectedSchedule
            refreshData()
        }
    }
    override fun onResume(owner: LifecycleOwner) {
        try {
            // Reopens Realm on every resume, so data stays fresh and there is one instance per
            // resume.
            realm.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        realm = Realm.getDefaultInstance()
        // The listener stays registered until onCleared, even while the owner is paused.
        realm.addChangeListener(realmChangeListener)
        refreshData()
    }

    /**
     * Removing the listener can throw if the Realm is already closed, and that exception is
     * swallowed so close still runs.
     */
    override fun onCleared() {
        try {
            realm.removeChangeListener(realmChangeListener)
        } catch (e: NullPointerException) {
            // realm already closed (?)
        }
        realm.close()
        super.onCleared()
    }

    /**
     * Must be implemented by child viewmodels.
     * Call this to refresh schedule object and update data.
     */
    abstract fun refreshData()
}
