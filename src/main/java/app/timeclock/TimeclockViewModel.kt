/*
 * Loads the timelogs of the current schedule from Realm and joins each one to its user and its
 * available photos. It publishes the rows, per-timelog time totals, photo rows, clock photo pairs
 * and screen flags through LiveData. The bulk actions, removing shifts and setting lunch, each
 * write in one Realm transaction and then call refresh(). A one-second loop in viewModelScope
 * keeps the totals current from startLiveUpdates() until stopLiveUpdates() is called or the scope
 * ends. Several members are second names over the same LiveData or selection, so the list and
 * multiselect code share one state.
 */
package app.timeclock

import app.text.ResourceText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alritor.crewtracksandroid.models.Schedule
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dialog.BasicAlertDialogResourceStrings
import app.featureflags.UserSession
import app.multiselect.MultiselectViewModel
import io.realm.kotlin.oneOf
import app.realm.equalTo
import app.realm.findAllAsList
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.Timelog.GeofenceState.GeofenceFeatureFlagOff
import com.alritor.crewtracksandroid.models.Timelog.GeofenceState.InsideGeofence
import com.alritor.crewtracksandroid.models.Timelog.GeofenceState.OutsideGeofence
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ViewModel for the timeclock screen.
 * Owns: timelog states, time data, photo rows, view flags.
 */
class TimeclockViewModel : MultiselectViewModel<ShiftDetailsDataRow>() {

    /**
     * Rows are sorted by user display name. loadData replaces the whole list on each load.
     */
    val timelogStates = MutableLiveData<List<ShiftDetailsDataRow>>()
    /**
     * Starts as an empty map so readers have a map before the first load. Keys are timelog ids and
     * values are in seconds.
     */
    val timeDataById = MutableLiveData<Map<Int, TimeData>>(emptyMap())
    val photoRows = MutableLiveData<List<TimelogPhotoData>>()
    val viewState = MutableLiveData<ShiftDetailsFlags>()

    override fun timelogStateLiveData() = timelogStates

    // What the shift list page (ShiftDetailsListFragment) reads and calls.
    val shifts: MutableLiveData<List<ShiftDetailsDataRow>> get() = timelogStates
    /** Each shift's clock-in and clock-out photo, by timelog id. */
    val shiftFiles = MutableLiveData<Map<Int, Pair<FileRecord?, FileRecord?>>>(emptyMap())
    /**
     * Mirrors selectedRows(). onSelectionChanged republishes it, including after every load.
     */
    val selection = MutableLiveData<List<ShiftDetailsDataRow>>(emptyList())
    val selectMode: MutableLiveData<Boolean> get() = multiSelectMode
    /**
     * isUpdating is true only while setLunch is running, between its first and last status writes.
     */
    val status = MutableLiveData(ShiftListStatus())
    /**
     * Holds the one running live-update loop, or null when none is running.
     */
    private var liveUpdates: Job? = null

    override fun onSelectionChanged() {
        selection.value = selectedRows()
    }

    fun getSelectedShifts(): List<ShiftDetailsDataRow> = selectedRows()

    /** The shifts a mass lunch adjustment works on: the selected ones. */
    fun shiftItems(): List<ShiftDetailsDataRow> = selectedRows()

    /** Deletes the selected shifts' timelogs. */
    fun removeSelectedShifts() {
        // The list is captured before select mode is left, so the shifts deleted are the ones
        // selected when the call was made.
        val removed = getSelectedShifts()
        // All the deletes share one transaction.
        realm.beginTransaction()
        removed.forEach { it.timelog.delete(realm) }
        realm.commitTransaction()
        exitSelectMode()
        refresh()
    }

    /**
     * Sets a lunch of [lunchMinutes] on the selected shifts that may take one: started and not on
     * a lunch when lunch is editable after clock-in, otherwise finished shifts only.
     */
    fun setLunch(lunchMinutes: Int, lunchState: Schedule.LunchEditableState) {
        status.value = ShiftListStatus(isUpdating = true)
        // With EnabledAfterClockIn, a started shift that is not on lunch qualifies, while a
        // NOT_STARTED shift or one on lunch is skipped. With any other state, only FINISHED shifts
        // qualify. Shifts that fail the filter are left unchanged, and nothing reports them.
        val editable = getSelectedShifts().map { it.timelog }.filter {
            if (lunchState == Schedule.LunchEditableState.EnabledAfterClockIn) {
                it.status != Timelog.Status.NOT_STARTED && !it.lunchInProgress
            } else {
                it.status == Timelog.Status.FINISHED
            }
        }
        realm.beginTransaction()
        // Minutes are converted to seconds here: 30 minutes gives 1800.
        editable.forEach { it.setLunch(realm, lunchMinutes * 60) }
        realm.commitTransaction()
        status.value = ShiftListStatus(isUpdating = false)
        refresh()
    }

    /** Recomputes the running totals every second while the page is shown. */
    fun startLiveUpdates() {
        // Cancelling first keeps at most one loop running when this is called twice.
        liveUpdates?.cancel()
        liveUpdates = viewModelScope.launch {
            while (true) {
                // The delay comes first, so the first recompute happens one second after start.
                delay(1000L)
                // With no schedule this tick is skipped, but the loop keeps going and tries again
                // a second later.
                val schedule = schedule ?: continue
                // Each tick replaces the whole map with totals from shiftEntries.
                timeDataById.value = shiftEntries.associate {
                    it.timelog.id to TimeData(it.timelog.getFinalNumSeconds(schedule), it.timelog.totalLunchSeconds)
                }
            }
        }
    }

    fun stopLiveUpdates() {
        liveUpdates?.cancel()
        liveUpdates = null
    }

    override fun loadData() {
        // This is a local instance, separate from the realm that the bulk actions write through.
        val realm = Realm.getDefaultInstance()
        // Without a schedule or a signed-in user nothing is published, and the earlier values
        // remain.
        val schedule = schedule ?: return
        val user = UserSession.user ?: return
        val timelogs = realm.where(Timelog::class.java).equalTo("schedule_id", schedule.id).findAllAsList()
        // The users for all the timelogs are fetched in one query rather than one query per
        // timelog.
        val users = realm.where(User::class.java).oneOf("id", timelogs.map { it.user_id }.toTypedArray()).findAllAsList()
        // Clock times are formatted in the device locale and time zone, for example 9:05 AM.
        val dateFormatter = SimpleDateFormat("h:mm a", Locale.getDefault())

        val photoRowList = mutableListOf<TimelogPhotoData>()
        val shiftEntryList = mutableListOf<ShiftDetailsDataRow>()
        val timeMap = mutableMapOf<Int, TimeData>()

        // A timelog whose user is not found produces no row, no photos and no time entry.
        timelogs.forEach { timelog ->
            users.firstOrNull { timelog.user_id == it.id }?.let { userLocal ->
                val photos = realm.where(FileRecord::class.java)
                    .oneOf("id", timelog.allPhotoIds.toTypedArray())
                    .equalTo(FileRecordAvailableProperty.AVAILABLE_PROPERTY, true)
                    .notEqualTo("type", 2)
                    .findAllAsList()
                val photoItems = photos.map { photo ->
                    // Type 0 photos belong to the clock-in, the rest to the clock-out.
                    val clockTime = if (photo.type == 0) timelog.clock_in else timelog.clock_out
                    // Clock times are held in seconds and multiplied by 1000 for Date: 3600
                    // becomes 3600000 ms. A missing time gives empty text.
                    val timeText = clockTime?.let { dateFormatter.format(Date(it.toInt().toLong() * 1000)) } ?: ""
                    TimelogPhotoData(photo, userLocal.display_name, timeText, photo.type == 0)
                }
                photoRowList.addAll(photoItems)
                val clockInState = timelog.getGeofenceState(isClockIn = true)
                // While the shift is still clocked in there is no clock-out state yet, so the
                // clock-in state is used for both.
                val clockOutState = if (timelog.isClockedIn) clockInState else timelog.getGeofenceState(isClockIn = false)
                // Outside on either punch wins, and Inside needs both punches inside. For example,
                // Inside with FeatureFlagOff gives FeatureFlagOff.
                val state = when {
                    clockInState == OutsideGeofence || clockOutState == OutsideGeofence -> OutsideGeofence
                    clockInState == InsideGeofence && clockOutState == InsideGeofence -> InsideGeofence
                    else -> GeofenceFeatureFlagOff
                }
                // Looking the row up by its timelog id keeps its check mark across reloads.
                val checked = selections[timelog.id] ?: false
                shiftEntryList += ShiftDetailsDataRow(timelog.id, checked, timelog, userLocal.display_name, photoItems, state)
                timeMap[timelog.id] = TimeData(timelog.getFinalNumSeconds(schedule), timelog.totalLunchSeconds)
            }
        }

        timelogStates.value = shiftEntryList.sortedWith(compareBy { it.timelogUsername })
        timeDataById.value = timeMap
        photoRows.value = photoRowList
        // Takes the first clock-in photo and the first clock-out photo of each shift. Either one
        // is null when the shift has none.
        shiftFiles.value = shiftEntryList.associate { row ->
            row.timelog.id to Pair(
                row.timelogPhotos.firstOrNull { it.forClockIn }?.fileRecord,
                row.timelogPhotos.firstOrNull { !it.forClockIn }?.fileRecord,
            )
        }
        // Republishes the selection against the rows just built.
        onSelectionChanged()

        // The edit and remove permissions come from the first timelog only. Both are false when
        // the schedule has no timelogs.
        viewState.value = ShiftDetailsFlags(
            scheduleLocked = schedule.isScheduleLocked,
            dynamicCrewEnabled = schedule.dynamicCrewEnabled,
            editTimeEnabled = timelogs.firstOrNull()?.canEditTime(schedule, user) ?: false,
            userCanRemoveShifts = timelogs.firstOrNull()?.canRemove(schedule, user) ?: false,
            lunchEditableState = schedule.lunchEditableState,
            massAdjustLunchDisabledContents = when {
                // Offline is checked first, so its message wins over the lunch warning. The value
                // is null when neither case holds.
                isOffline.value == true -> BasicAlertDialogResourceStrings(
                    title = ResourceText(R.string.offline_credential_dialog_error_title),
                    text = ResourceText(R.string.offline_credential_dialog_error_text),
                )
                // This case applies when crew leads may start and stop lunches and no shift in
                // shiftEntries has finished yet.
                schedule.allow_crew_lead_employee_lunch_start_stop
                    && shiftEntries.none { it.timelog.status == Timelog.Status.FINISHED } ->
                    BasicAlertDialogResourceStrings(
                        title = ResourceText(R.string.admin_warning_dialog_title),
                        text = ResourceText(R.string.admin_warning_dialog_text_sure),
                    )
                else -> null
            },
        )

        realm.close()
    }


    // Under the names the compiled shift-list actions call (ShiftDetailsCallback).
    val isMultiselecting: MutableLiveData<Boolean> get() = multiSelectMode

    fun selectedShifts(): List<ShiftDetailsDataRow> = getSelectedShifts()

    fun noShiftsSelected(): Boolean = isSelectionEmpty()

    /** Turns multiselect mode on. */
    fun enterMultiselect() {
        // Toggles only when multiselect is not already on, so repeated calls never switch it off.
        if (multiSelectMode.value != true) toggleMultiselect()
    }

    /** Checks or unchecks the shift at [index] of the list. */
    fun toggleSelected(index: Int) {
        // An index outside the list is ignored.
        shiftEntries.getOrNull(index)?.let { toggleSelection(it.multiselectId) }
    }
}
