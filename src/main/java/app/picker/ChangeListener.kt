/*
 * Refreshes whichever screen object it was built for each time the Realm changes, and the integer
 * kind given at construction picks the action. Kinds 1 to 4 start a new load on the owner's scope
 * through launchAfter, which cancels and awaits the previous load first, so only the newest load
 * finishes publishing. Kind 0 recomputes a selection holder's locked ids and lists its level
 * again. Kind 6 updates notification counters, and all other kinds call straight into the owner.
 */
package app.picker

import app.featureflags.AppState
import app.geofence.JobSelectionViewModel
import app.materials.ui.EmployeeLoader
import app.materials.ui.EmployeeSelectionDialog
import app.materials.ui.EquipmentSelectionLoader
import app.materials.ui.EquipmentPicker
import app.materials.ui.JobSelectionLoader
import app.materials.ui.JobItemPicker
import app.materials.ui.LoadMaterialsCoroutine
import app.materials.ui.MaterialSelectionDialog
import app.navdrawer.NotificationRefreshLoader
import app.navdrawer.ScheduleViewModel
import androidx.lifecycle.viewModelScope
import com.alritor.crewtracksandroid.models.unsynced.Notification
import io.realm.Realm
import io.realm.RealmChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/** Starts [block] on IO once [previous] has been cancelled and has ended, so the newest load publishes last. */
internal fun CoroutineScope.launchAfter(previous: Job?, block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO) { previous?.cancelAndJoin(); block() }

/**
 * owner must be the type that the branch for kind casts to: 0 SelectionStateHolder, 5
 * JobSelectionViewModel, 6 ScheduleViewModel, any unmatched kind AppState, and so on. A mismatch
 * throws ClassCastException on the first change, not at construction.
 */
internal class ChangeListener(private val owner: Any, private val kind: Int) : RealmChangeListener<Realm> {
    /** The most recently started load; each new load waits for it to end, so the newest publishes last. */
    private var loadJob: Job? = null

    override fun onChange(t: Realm) {
        when (kind) {
            0 -> {
                val holder = owner as SelectionStateHolder
                // This is recomputed before navigate, so ids that have just become part of the
                // initial selection can no longer be toggled through onDatumSelected.
                holder.initialSelection = holder.getInitialSelection()
                holder.navigate(ScrollDirection.NONE)
            }

            1 -> {
                val dialog = owner as EmployeeSelectionDialog
                // The new job replaces loadJob, and the new job itself cancels and joins the old
                // one, so rapid changes run their loads one after another instead of side by side.
                loadJob = dialog.scope.launchAfter(loadJob) {
                    EmployeeLoader(dialog)
                }
            }

            2 -> {
                val picker = owner as EquipmentPicker
                loadJob = picker.scope.launchAfter(loadJob) {
                    EquipmentSelectionLoader().load(picker)
                }
            }

            3 -> {
                val picker = owner as JobItemPicker
                loadJob = picker.scope.launchAfter(loadJob) {
                    JobSelectionLoader().load(picker)
                }
            }

            4 -> {
                val dialog = owner as MaterialSelectionDialog
                loadJob = dialog.scope.launchAfter(loadJob) {
                    // The load receives the launched coroutine's own scope, so cancelling this job
                    // through a later launchAfter also cancels the work it starts there.
                    LoadMaterialsCoroutine(dialog).loadMaterials(this)
                }
            }

            5 -> {
                owner as JobSelectionViewModel
                owner.refresh()
            }

            6 -> {
                val vm = owner as ScheduleViewModel
                val unseen = Notification.unseenCount()
                // This caps the unseen badge at 99: for example, 140 unseen shows 99, while 42
                // stays 42. The unread badge below is not capped.
                val clampedUnseen = if (unseen > 99) 99 else unseen
                vm.unseenCountState.value = clampedUnseen
                vm.badgeCountState.value = Notification.unreadCount()
                vm.viewModelScope.launch {
                    NotificationRefreshLoader(vm)(this)
                }
                // Notifications are marked seen only while the panel is open. The counts above are
                // read before this, so this pass still publishes the earlier unseen number.
                if (vm.panelOpen.value == true) {
                    Notification.markAllSeen()
                }
            }

            else -> {
                // Every kind not matched above, including negative kinds and kinds of 7 or more,
                // ends up here, so owner must be an AppState.
                owner as AppState
                owner.restoreSelectedScheduleAfterChange(t)
            }
        }
    }
}
