package app.featureflags

import app.realm.ensureValid
import app.util2.findFirstOrNull
import app.analytics.ErrorReporter
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.models.Schedule
import io.realm.Realm
import io.realm.RealmChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the selected schedule and keeps it in step with Realm changes.
 */
object AppState {
    // Selected schedule (a static field for the Java callers; set it through setSelectedSchedule)
    @JvmField
    var selectedSchedule: Schedule? = null
    val schedule: Schedule? get() = selectedSchedule
    val currentSchedule: Schedule? get() = selectedSchedule
    @get:JvmName("selectedScheduleIdValue")
    val selectedScheduleId: Int get() = getSelectedScheduleId()
    // Set while the selection follows a remapped id (same schedule, new id): no purge then
    private var followingRemap = false
    // Emits on every change of the selected schedule's id; the value says whether models must purge
    private val changes = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)
    // Pending mapping saved by onScheduleIdRemap(); applied on the next Realm change
    private var pendingScheduleId: Int? = null

    val scheduleFlow: MutableStateFlow<Schedule?> = MutableStateFlow(null)

    // Realm instance observed for changes
    private var realm: Realm = Realm.getDefaultInstance()

    init {
        // Listen for schedule ID remaps from sync
        Synchronizer.onSyncEvent = { oldId, newId -> onScheduleIdRemap(oldId as Int, newId as Int) }

        // Restore schedule state after Realm changes
        realm.addChangeListener(RealmChangeListener<Realm> {
            restoreSelectedSchedule(it)
        })
    }

    /** [restoreSelectedSchedule], for a change listener kept outside this object (app.picker.ChangeListener). */
    fun restoreSelectedScheduleAfterChange(realm: Realm) = restoreSelectedSchedule(realm)

    /**
     * Re-query schedule by ID after a Realm change and restore state.
     * Uses pendingScheduleId if a remap occurred, otherwise uses current schedule ID.
     */
    private fun restoreSelectedSchedule(realm: Realm) {
        val targetId = pendingScheduleId ?: getSelectedScheduleId()
        val refreshedSchedule = realm.where(Schedule::class.java)
            .equalTo("id", targetId)
            .findFirstOrNull()?.also { it.ensureValid() }

        followingRemap = pendingScheduleId != null
        setSelectedSchedule(refreshedSchedule)
        followingRemap = false
        pendingScheduleId = null

        if (!skipRealmChanges) {
            if (selectedSchedule != null) {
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
        return selectedSchedule?.let { if (io.realm.RealmObject.isValid(it)) it.id else null } ?: 0
    }

    /**
     * Runs [block] in [scope] each time another schedule is selected; its argument is true unless
     * the change only followed a remapped id of the same schedule.
     */
    fun ifChanged(scope: CoroutineScope, block: (shouldPurgeModel: Boolean) -> Unit) {
        scope.launch(Dispatchers.Main) {
            changes.collect { block(it) }
        }
    }

    /**
     * A screen outside AlritorActivity came to the front: reopen the observed Realm as
     * AlritorActivity.onResume does.
     */
    fun markActive() = reopenRealm()

    /**
     * Set selected schedule and record its ID for error reports
     */
    @JvmStatic
    fun setSelectedSchedule(newSchedule: Schedule?) {
        val oldId = selectedSchedule?.let { if (io.realm.RealmObject.isValid(it)) it.id else null }
        selectedSchedule = newSchedule
        if (oldId != newSchedule?.id) {
            changes.tryEmit(!followingRemap)
        }

        // Emit new value to flow
        scheduleFlow.value = newSchedule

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

        // Synchronizer.stop() drops its callbacks: listen for remaps again
        Synchronizer.onSyncEvent = { oldId, newId -> onScheduleIdRemap(oldId as Int, newId as Int) }

        // Listen on the new instance
        realm.addChangeListener(RealmChangeListener<Realm> {
            restoreSelectedSchedule(it)
        })
    }

}
