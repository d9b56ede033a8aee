package app.featureflags

import app.realm.ensureValid
import app.realm.firstOrNull
import app.reporting.ErrorReporter
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.models.Schedule
import io.realm.Realm
import io.realm.RealmChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the selected schedule and keeps it in step with Realm changes.
 */
object AppState {
    // Selected schedule
    var schedule: Schedule? = null
        private set
    // Pending mapping saved by onScheduleIdRemap(); applied on the next Realm change
    private var pendingScheduleId: Int? = null

    val scheduleFlow: MutableStateFlow<Schedule?> = MutableStateFlow(null)

    // Realm instance observed for changes
    private var realm: Realm = Realm.getDefaultInstance()

    init {
        // Listen for schedule ID remaps from sync
        Synchronizer.setOnSyncEvent(::onScheduleIdRemap)

        // Restore schedule state after Realm changes
        realm.addChangeListener(RealmChangeListener<Realm> {
            restoreSelectedSchedule(it)
        })
    }

    /**
     * Re-query schedule by ID after a Realm change and restore state.
     * Uses pendingScheduleId if a remap occurred, otherwise uses current schedule ID.
     */
    private fun restoreSelectedSchedule(realm: Realm) {
        val targetId = pendingScheduleId ?: getSelectedScheduleId()
        val refreshedSchedule = realm.where(Schedule::class.java)
            .equalTo("id", targetId)
            .firstOrNull()?.also { it.ensureValid() }

        setSelectedSchedule(refreshedSchedule)
        pendingScheduleId = null

        if (!skipRealmChanges) {
            if (schedule != null) {
                MainScope().launch(Dispatchers.Default) {
                    scheduleVisibilityCheck()
                }
            }

            MainScope().launch(Dispatchers.Default) {
                UserSession.loadUserDataFromRealm()
            }
        }
    }


    /**
     * Called when a schedule ID is being remapped.
     * If the selected schedule is being remapped, save the new ID to apply on the next Realm change.
     */
    private fun onScheduleIdRemap(oldId: Int, newId: Int) {
        if (oldId == getSelectedScheduleId()) {
            pendingScheduleId = newId
        }
    }

    /**
     * Get selected schedule ID
     */
    fun getSelectedScheduleId(): Int {
        return schedule?.id ?: 0
    }

    /**
     * Set selected schedule and record its ID for error reports
     */
    fun setSelectedSchedule(newSchedule: Schedule?) {
        schedule = newSchedule

        // Emit new value to flow
        GlobalScope.launch {
            scheduleFlow.emit(newSchedule)
        }

        ErrorReporter.setCustomKey("selected_schedule_id", newSchedule?.id?.toString() ?: "null")
    }

    // When set, Realm changes don't start the follow-up checks
    var skipRealmChanges: Boolean = false

    /**
     * Skip the work that Realm changes would otherwise start.
     */
    fun skipRealmChangeOperations(skip: Boolean = true) {
        skipRealmChanges = skip
    }

    /**
     * Reopens the Realm instance and re-adds the change listener.
     */
    fun reopenRealm() {
        try {
            realm.close()
        } catch (e: Exception) {
            ErrorReporter.reportException("AppState", e)
        }
        realm = Realm.getDefaultInstance()

        // Listen on the new instance
        realm.addChangeListener(RealmChangeListener<Realm> {
            restoreSelectedSchedule(it)
        })
    }

}
