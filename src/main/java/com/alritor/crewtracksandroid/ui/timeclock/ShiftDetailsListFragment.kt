/*
 * Shows the shifts of the timeclock as a Compose list and runs mass actions on a selection that
 * the view model holds. renderContent observes the model's LiveData (shifts, photo files,
 * selection, select mode, status). It leaves the page once the list is empty; otherwise
 * ShiftDetailsListPage lays out the header, a lazy ShiftList of ShiftRow items and the mass action
 * bar. The bar's actions open confirmation dialogs (removeShifts, showTimeAdjustDialog,
 * startMassAdjustLunch) that read the current selection. When confirmed, these call the model or
 * massTimeAdjustLauncher. onResume refreshes the model and starts live updates, and onPause stops
 * them again.
 */
package com.alritor.crewtracksandroid.ui.timeclock

import app.timeclock.ShiftDetailsFlags
import app.dialog.AlertDialogBuilder
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.ui.compose.AlritorPageFragment
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import components.StatusBanner
import components.RemotePhoto
import components.MassActionBar
import app.dialog.MessageDialogFragment
import app.dialog.PhotoPreviewDialog
import app.geofence.renderGeofenceState
import header.TimeclockHeader
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.ErrorReporter
import shifts.InfoDialog
import shifts.SelectionActions
import app.timeclock.TimeclockViewModel as ShiftDetailsListViewModel
import app.timeclock.ShiftDetailsDataRow
import app.timeclock.ShiftListStatus
import app.timeclock.massTimeAdjustLauncher
import app.theme.ButtonLabels
import theme.CrewtracksColors

class ShiftDetailsListFragment : AlritorPageFragment() {
    /**
     * viewModels() scopes the model to this fragment, so the selection and select mode live in the
     * model rather than in composable state.
     */
    override val model: ShiftDetailsListViewModel by viewModels()

    /**
     * Confirm a mass time adjust operation, listing which timelogs/shifts get which times
     */
    fun confirmMassTimeAdjust(newClockIn: Int, newClockInMinutes: Int, newClockOut: Int, newClockOutMinutes: Int) {
        // Every mass action starts with this guard. On an empty selection it reports an
        // IllegalStateException and returns without showing anything. The reported messages differ
        // between the entry points.
        if (model.isSelectionEmpty()) {
            ErrorReporter.reportException(
                ShiftDetailsListFragment::class.simpleName,
                IllegalStateException("3 - Shouldn't reach mass time adjust logic if there are no timelogs/shifts selected")
            )
            return
        }
        // An hour or minute of -1 means that time was not picked, matching the -1 starting values
        // in showTimeAdjustDialog. A time counts only when both parts are set.
        val shouldEditFirstTimes = newClockIn != -1 && newClockInMinutes != -1
        val shouldEditSecondTimes = newClockOut != -1 && newClockOutMinutes != -1
        val selectedShifts = model.getSelectedShifts()
        // partition keeps the selection order. FINISHED shifts go to the first list and every
        // other status goes to the second.
        val (selectedFinishedShiftsData, selectedPendingShiftsData) = selectedShifts.partition {
            it.timelog.status == Timelog.Status.FINISHED
        }
        val selectedFinishedShiftNames: List<String> = selectedFinishedShiftsData.map { it.name }
        val selectedPendingShiftNames: List<String> = selectedPendingShiftsData.map { it.name }

        var message = ""
        if (shouldEditFirstTimes) {
            // Converts the 24-hour picker value to a 12-hour display: 0 → 12 AM, 11 → 11 AM, 12 →
            // 12 PM, 13 → 1 PM.
            val amPm = if (newClockIn < 12) "AM" else "PM"
            val hour = if (newClockIn == 0) 12 else if (newClockIn > 12) newClockIn - 12 else newClockIn
            message += getString(R.string.shiftAdjustDialogSetClockInMessage, hour, newClockInMinutes, amPm)
        }
        // The clock-out section names only finished shifts. Selected shifts that are not finished
        // are listed in the separate status section below instead.
        if (shouldEditSecondTimes && selectedFinishedShiftNames.isNotEmpty()) {
            if (shouldEditFirstTimes) {
                message += "\n\n"
            }
            val amPm = if (newClockOut < 12) "AM" else "PM"
            val hour = if (newClockOut == 0) 12 else if (newClockOut > 12) newClockOut - 12 else newClockOut
            message += getString(R.string.shiftAdjustDialogSetClockOutMessage, hour, newClockOutMinutes, amPm)
            for (name in selectedFinishedShiftNames) {
                message += "• $name\n"
            }
            message += "\n"
        }
        if (shouldEditSecondTimes && selectedPendingShiftNames.isNotEmpty()) {
            // A blank line is needed here only when the clock-in text comes directly before. If
            // the finished block ran, it already ends with its own trailing "\n".
            if (shouldEditFirstTimes && selectedFinishedShiftNames.isEmpty()) {
                message += "\n\n"
            }
            message += getString(R.string.shiftAdjustDialogCheckoutStatusMessage)
            for (name in selectedPendingShiftNames) {
                message += "• $name\n"
            }
        }

        // The dialog carries only an Okay button, and no action is attached to it here, so this
        // method changes no data itself.
        val dialog = AlertDialogBuilder(alritorActivity)
        dialog.setTitle(getString(R.string.AreYouSure_capsCase))
        dialog.setMessage(16, message)
        dialog.setPositiveButton(getString(R.string.Okay)).show()
    }

    /**
     * Opens the shift detail page through the activity, passing the timelog id in a Bundle under
     * the key "timelog_id".
     */
    fun navToShiftDetailView(timelog_id: Int) {
        val args = Bundle()
        args.putInt("timelog_id", timelog_id)
        alritorActivity.setPage(R.string.nav_shift_detail_view, args)
    }

    fun removeShifts() {
        if (model.isSelectionEmpty()) {
            ErrorReporter.reportException(
                ShiftDetailsListFragment::class.simpleName,
                IllegalStateException("Shouldn't reach shift removal logic if there are no timelogs/shifts selected")
            )
            return
        }
        // The bullet list is built once from the selection as it stands when the dialog opens.
        var message = getString(R.string.are_you_sure_you_want_to_remove_the_selected_shifts)
        for (shift in model.getSelectedShifts()) {
            message += "\n• ${shift.name}"
        }

        // Only the red primary button has an onClick, and it asks the model to remove the selected
        // shifts. The secondary button is given just its Cancel label.
        val dialog = MessageDialogFragment(getString(R.string.confirm_removal_capsCase), message, TextAlign.Left).apply {
            configureSecondaryButton {
                textRes = R.string.cancel
            }
            configurePrimaryButton { it.apply {
                color = ButtonColor.Red
                textRes = R.string.confirm_removal_capsCase
                onClick = { model.removeSelectedShifts() }
            } }
        }
        (dialog).showDialog()
    }

    fun showTimeAdjustDialog() {
        if (model.isSelectionEmpty()) {
            ErrorReporter.reportException(
                ShiftDetailsListFragment::class.simpleName,
                IllegalStateException("1 - Shouldn't reach mass time adjust logic if there are no timelogs/shifts selected")
            )
            return
        }
        // The layout must contain TextViews with the ids clock_in and clock_out; the !! lookups
        // below throw if either is missing.
        val builderView = View.inflate(activity, R.layout.cell_time_picker, null)

        // These four values are captured and mutated by both picker callbacks and by the apply
        // handler. -1 stays in place for any time the user never picks.
        var clockInHour = -1
        var clockInMinutes = -1
        var clockOutHour = -1
        var clockOutMinutes = -1
        var clockInSet = clockInHour != -1 && clockInMinutes != -1
        var clockOutSet = false
        val builder = AlertDialogBuilder(requireActivity())
        builder.setTitle(getString(R.string.modify_timelogs))
        builder.setInstructions(getString(R.string.dialog_mass_time_adjust_instructions))
        builder.setView(builderView)
        // The positive button gets an empty listener here; its real click handler is set after
        // show() further down.
        val dialog = builder
            .setNeutralButton(getString(R.string.cancel))
            .setPositiveButton(getString(R.string.apply_changes_capsCase)) { }
        val clockInTextView: TextView = builderView.findViewById<TextView>(R.id.clock_in)!!
        val clockOutTextView: TextView = builderView.findViewById<TextView>(R.id.clock_out)!!
        clockInTextView.setOnClickListener {
            // The picker opens at the last picked time, or at 0:00 when none was picked yet, since
            // maxOf(-1, 0) = 0. The false argument gives a 12-hour picker.
            TimePickerDialog(requireActivity(), { _, hour, minutes ->
                clockInHour = hour
                clockInMinutes = minutes
                clockInSet = true
                // The label shows the 24-hour hour with two-digit minutes, for example 14:05 for
                // 2:05 PM.
                clockInTextView.text = String.format(Locale.getDefault(), "%d:%02d", hour, minutes)
                // Apply becomes usable as soon as either time is set. Both callbacks write the
                // same flags, so picking only a clock-out is enough.
                dialog.positiveButton?.isEnabled = clockInSet || clockOutSet
            }, maxOf(clockInHour, 0), maxOf(clockInMinutes, 0), false).show()
        }
        clockOutTextView.setOnClickListener {
            TimePickerDialog(requireActivity(), { _, hour, minutes ->
                clockOutHour = hour
                clockOutMinutes = minutes
                clockOutSet = true
                clockOutTextView.text = String.format(Locale.getDefault(), "%d:%02d", hour, minutes)
                dialog.positiveButton?.isEnabled = clockOutSet || clockInSet
            }, maxOf(clockOutHour, 0), maxOf(clockOutMinutes, 0), false).show()
        }

        // show() runs before the positive button is configured below. The enabled state and click
        // handler are set only after this call.
        dialog.show()
        dialog.positiveButton.setDeactivatedPressText(getString(R.string.please_update_at_least_one_time_to_continue))
        dialog.positiveButton.setDeactivatedPressTitle(getString(R.string.nothing_to_update))
        // Stays disabled until at least one time has been picked
        dialog.positiveButton?.isEnabled = clockInSet || clockOutSet
        // Dismisses first, then runs massTimeAdjustLauncher on the main thread with all four
        // values. Any pair may still be -1, and this fragment is passed along with them.
        dialog.positiveButton?.setOnClickListener {
            dialog.dismiss()
            CoroutineScope(Dispatchers.Main).launch { massTimeAdjustLauncher(clockInHour, clockInMinutes, clockOutHour, clockOutMinutes, this@ShiftDetailsListFragment) }
        }
    }

    /** Starts setting the lunch of the selected shifts, as the lunch buttons of the list's dialogs do. */
    fun adjustLunchForSelected(lunchState: Schedule.LunchEditableState) = startMassAdjustLunch(lunchState)

    /**
     * Sorts the selection into three name lists and picks a heading for the group that will not be
     * updated. It then shows either a short warning or a detailed one, and both lead to the same
     * lunch-length picker.
     */
    private fun startMassAdjustLunch(lunchState: Schedule.LunchEditableState) {
        // Example selection: A finished, B not started, C in progress with lunchInProgress. In
        // this branch the lists become first [A, C], second [B] under shifts_not_started, third
        // [C]. In the else branch they become [A], [B, C] under shifts_unsaved_status, and [].
        val builderStartData = if (lunchState == Schedule.LunchEditableState.EnabledAfterClockIn) {
            val selectedShifts = model.getSelectedShifts()
            // Here the first partition list holds the NOT_STARTED shifts and the second holds all
            // others. The names are swapped against the Triple order below, so the not-started
            // names end up second.
            val (selectedShiftsData, selectedFinishedShiftsData) = selectedShifts.partition {
                it.timelog.status == Timelog.Status.NOT_STARTED
            }
            val selectedInProgressPendingShiftNames: List<String> = model.getSelectedShifts().filter {
                it.timelog.lunchInProgress
            }.map { it.name }
            val selectedFinishedShiftNames: List<String> = selectedFinishedShiftsData.map { it.name }
            val selectedShiftNames: List<String> = selectedShiftsData.map { it.name }
            Triple(
                selectedFinishedShiftNames,
                selectedShiftNames,
                selectedInProgressPendingShiftNames
            ) to getString(R.string.shifts_not_started)
        } else {
            val selectedShifts = model.getSelectedShifts()
            val (selectedFinishedShiftsData, selectedPendingShiftsData) = selectedShifts.partition {
                it.timelog.status == Timelog.Status.FINISHED
            }
            Triple<List<String>, List<String>, List<String>>(
                selectedFinishedShiftsData.map { it.name },
                selectedPendingShiftsData.map { it.name },
                emptyList()
            ) to getString(R.string.shifts_unsaved_status)
        }
        // Destructuring lets both branches share the message code. The second list is always the
        // one printed under dontUpdateString.
        val (
            selectedFinishedShiftNames,
            selectedShiftNames,
            selectedInProgressPendingShiftNames
        ) = builderStartData.first
        val dontUpdateString = builderStartData.second
        // Nothing is left out and nothing is on a break, so a plain warning is enough
        if (selectedShiftNames.isEmpty() && selectedInProgressPendingShiftNames.isEmpty()) {
            // The confirm action opens a 24-hour picker starting at 0:00. Its hours and minutes
            // are read as a duration (0:45 → 45, 1:30 → 90 minutes) and passed to
            // setLunchForSelected.
            InfoDialog(
                title = R.string.warning_general_dialog_heading,
                onConfirm = {
                    TimePickerDialog(requireActivity(), { _, hour, minutes ->
                        setLunchForSelected(hour * 60 + minutes, lunchState)
                    }, 0, 0, true).show()
                }
            ).show(alritorActivity)
            return
        }
        // Bullets are joined with "\n" and get no trailing newline, so each following section is
        // appended right after the last bullet.
        var message = getString(R.string.you_have_selected_the_following_shifts)
            .plus(selectedFinishedShiftNames.joinToString(separator = "\n") { "• $it" })
        if (selectedShiftNames.isNotEmpty()) {
            message += dontUpdateString
                .plus(selectedShiftNames.joinToString(separator = "\n") { "• $it" })
        }

        if (selectedInProgressPendingShiftNames.isNotEmpty()) {
            message += getString(R.string.shifts_currently_on_break)
                .plus(selectedInProgressPendingShiftNames.joinToString(separator = "\n") { "• $it" })
        }

        val dialogData = MessageDialogFragment(getString(R.string.warning_general_dialog_heading), message, TextAlign.Left).apply {
            configureSecondaryButton {
                textRes = R.string.cancel
            }
            configurePrimaryButton { it.apply {
                // Same picker as the short warning, so both paths hand a lunch length in minutes
                // to setLunchForSelected.
                onClick = {
                    TimePickerDialog(requireActivity(), { _, hour, minutes ->
                        setLunchForSelected(hour * 60 + minutes, lunchState)
                    }, 0, 0, true).show()
                }
            } }
        }
        (dialogData).showDialog()
    }

    /**
     * lunchLength is in minutes. The model call runs in a coroutine on the main thread and only
     * after the empty-selection guard.
     */
    fun setLunchForSelected(lunchLength: Int, lunchState: Schedule.LunchEditableState) {
        if (model.isSelectionEmpty()) {
            ErrorReporter.reportException(
                ShiftDetailsListFragment::class.simpleName,
                IllegalStateException("Shouldn't reach mass set lunch logic if there are no timelogs/shifts selected")
            )
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            model.setLunch(lunchLength, lunchState)
        }
    }

    /**
     * A null time draws a divider. A time that differs from its original shows the adjusted time
     * highlighted with the original below it. Otherwise a single time is shown. When both values
     * are non-null the cell is right-aligned with 6dp end padding, even if they are equal.
     */
    @Composable
    private fun ClockTimeCell(clockInTime: Int?, originalClockInTime: Int?, modifier: Modifier) {
        val showsOriginal = clockInTime != null && originalClockInTime != null
        Column(
            modifier = modifier.padding(end = if (showsOriginal) 6.dp else 0.dp),
            horizontalAlignment = if (showsOriginal) Alignment.End else Alignment.CenterHorizontally
        ) {
            if (clockInTime == null) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = CrewtracksColors.noData
                )
            } else if (originalClockInTime != null && clockInTime != originalClockInTime) {
                // Times are seconds since the epoch. Multiplying by the Long literal 1000L makes
                // the result a Long, so for example 3,000,000 s → 3,000,000,000 ms does not exceed
                // the Int limit of 2,147,483,647.
                val formatCalendar: Calendar = Calendar.getInstance().apply { time = Date(clockInTime * 1000L) }
                val origFormatCalendar: Calendar = Calendar.getInstance().apply { time = Date(originalClockInTime * 1000L) }
                Text(
                    text = stringResource(R.string.dateFormat_EEEEEEE_DOT_timeFormat_h_colon_mm_small, formatCalendar).uppercase(),
                    color = CrewtracksColors.highlight
                )
                // The original time is shown struck through below the adjusted one
                Text(
                    text = stringResource(R.string.dateFormat_EEEEEEE_DOT_timeFormat_h_colon_mm_small, origFormatCalendar).uppercase(),
                    textDecoration = TextDecoration.LineThrough
                )
            } else {
                val formatCalendar: Calendar = Calendar.getInstance().apply { time = Date(clockInTime.toLong() * 1000L) }
                Text(
                    text = stringResource(R.string.dateFormat_EEEEEEE_DOT_timeFormat_h_colon_mm_small, formatCalendar).uppercase()
                )
            }
        }
    }

    @Composable
    override fun renderContent() {
        // shifts and status have no initial value and stay null until the model emits. Until then
        // the early returns below render nothing.
        val shifts by model.shifts.observeAsState()
        val shiftFiles by model.shiftFiles.observeAsState(emptyMap())
        val selection by model.selection.observeAsState(arrayListOf())
        val selectMode by model.selectMode.observeAsState(false)
        val status by model.status.observeAsState()
        // The count is read straight from the model rather than from observed state, so it
        // reflects the selection as of this recomposition.
        val selectedCount = model.getSelectedShifts().size
        // Leaves select mode whenever the model reports an update in progress, so no mass action
        // can start during an update.
        if (status?.isUpdating == true && selectMode) {
            model.exitSelectMode()
        }
        val currentShifts = shifts ?: return
        val currentStatus = status ?: return
        // An empty shift list moves the user to the main timeclock page instead of drawing an
        // empty list.
        if (currentShifts.isEmpty()) {
            evacuateTo(R.string.nav_main_timeclock_view)
            return
        }
        if (currentStatus.isUpdating && selectMode) {
            model.exitSelectMode()
        }
        ShiftDetailsListPage(currentShifts, shiftFiles, selection, selectMode, currentStatus, selectedCount)
    }

    /**
     * The header is enabled only while not updating and while there are shifts. Its disabled
     * message uses the two string resources given by id.
     */
    @Composable
    private fun ShiftDetailsListPage(
        shifts: List<ShiftDetailsDataRow>,
        shiftFiles: Map<Int, Pair<FileRecord?, FileRecord?>>,
        selection: List<ShiftDetailsDataRow>,
        selectMode: Boolean,
        status: ShiftListStatus,
        selectedCount: Int
    ) {
        StatusBanner()
        Column {
            TimeclockHeader(
                getMultiselectHeaderModel(),
                !status.isUpdating && shifts.isNotEmpty(),
                disabledMessage = ButtonLabels(stringResource(2131953242), stringResource(2131952986))
            )
            // weight(1f) lets the list take all height left in the Column, which keeps the action
            // bar at the bottom. A row's selection is tested with List.contains, so it relies on
            // ShiftDetailsDataRow equality.
            ShiftList(shifts, shiftFiles, selectMode, Modifier.weight(1f)) { shift ->
                selection.contains(shift)
            }
            // The bar is enabled while no update runs. Its actions additionally need at least one
            // selected shift.
            MassActionBar(!status.isUpdating, selectMode) {
                SelectionActions(
                    enabled = !status.isUpdating && selectedCount > 0,
                    onRemove = { removeShifts() },
                    onAdjustTime = { showTimeAdjustDialog() },
                    onAdjustLunch = { lunchState -> startMassAdjustLunch(lunchState) }
                )
            }
        }
    }

    @Composable
    private fun ShiftRow(
        selected: Boolean,
        selectMode: Boolean,
        timelogId: Int,
        timelog: Timelog,
        clockInPhoto: FileRecord?,
        clockOutPhoto: FileRecord?,
        onPhotoClick: (FileRecord?) -> Unit,
        geofenceState: Timelog.GeofenceState
    ) {
        // A tap anywhere on the row opens that shift's detail page. The pointerInput key is the
        // timelog id, so the tap detector restarts when the row shows a different shift.
        Row(
            modifier = Modifier
                .background(if (selected) CrewtracksColors.selected else CrewtracksColors.unselected)
                .padding(top = 12.dp, end = 24.dp, bottom = 12.dp)
                .fillMaxWidth()
                .pointerInput(timelogId) {
                    detectTapGestures(onTap = { navToShiftDetailView(timelogId) })
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox animates in with select mode. Toggling goes through the model by id,
            // and the new state returns through the observed selection.
            AnimatedVisibility(visible = selectMode) {
                Checkbox(checked = selected, onCheckedChange = { model.toggleSelection(timelogId) })
            }
            // The 24dp start padding applies only outside select mode, when no checkbox fills the
            // row's start.
            Column(
                modifier = Modifier
                    .padding(start = if (selectMode) 0.dp else 24.dp, end = 16.dp)
                    .weight(0.4f)
            ) {
                Text(text = stringResource(2131953050), fontSize = 18.sp)
                Row(modifier = Modifier.padding(bottom = 12.dp)) {
                    Text(
                        text = stringResource(2131953046),
                        modifier = Modifier.padding(end = 4.dp),
                        fontSize = 14.sp
                    )
                    // The injured status has three displays: not set (muted), isInjured == true
                    // (highlighted) and any other set value (plain).
                    if (!timelog.isInjuredSet()) {
                        Text(
                            text = stringResource(2131952390).uppercase(),
                            color = CrewtracksColors.muted,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else if (timelog.isInjured == true) {
                        Text(
                            text = stringResource(2131953361).uppercase(),
                            color = CrewtracksColors.highlight,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Text(text = stringResource(2131952337).uppercase(), fontSize = 14.sp)
                    }
                }
                // Geofence state is drawn only while the geofencing feature flag is on.
                if (FeatureFlag.geofencing.value) {
                    renderGeofenceState(geofenceState, 14)
                }
            }
            Column {
                // Single times sit at the bottom so they line up with adjusted times shown with their originals
                val clockAlignment = if (timelog.clock_in != null && timelog.clock_out != null &&
                    (timelog.original_clock_in == null || timelog.original_clock_out == null)
                ) Alignment.Bottom else Alignment.CenterVertically
                // Inside the 200dp row the weights 0.4 / 0.2 / 0.4 give 80dp for clock in, 40dp
                // for the separator text and 80dp for clock out.
                Row(
                    modifier = Modifier.width(200.dp).padding(bottom = 8.dp),
                    verticalAlignment = clockAlignment
                ) {
                    ClockTimeCell(timelog.clock_in, timelog.original_clock_in, Modifier.weight(0.4f))
                    Text(
                        text = stringResource(2131953053),
                        modifier = Modifier.weight(0.2f),
                        textAlign = TextAlign.Center
                    )
                    ClockTimeCell(timelog.clock_out, timelog.original_clock_out, Modifier.weight(0.4f))
                }
                // The photo row uses the same width and the same 0.4 / 0.2 / 0.4 split, so each
                // photo sits under its time.
                Row(modifier = Modifier.width(200.dp)) {
                    PhotoCell(clockInPhoto?.fs_key, timelogId) { onPhotoClick(clockInPhoto) }
                    Spacer(Modifier.weight(0.2f))
                    PhotoCell(clockOutPhoto?.fs_key, timelogId) { onPhotoClick(clockOutPhoto) }
                }
            }
        }
    }

    /** A shift's row (ShiftRow) in the compiled form of its earlier name; a tap on a missing photo does nothing. */
    fun TimelogCard(selected: Boolean, selectMode: Boolean, timelogId: Int, timelog: Timelog, clockInPhoto: FileRecord?, clockOutPhoto: FileRecord?,
                    onPhotoClick: (FileRecord) -> Unit, geofenceState: Timelog.GeofenceState, composer: Composer?, changed: Int) =
        composer.compose { ShiftRow(selected, selectMode, timelogId, timelog, clockInPhoto, clockOutPhoto, { it?.let(onPhotoClick) }, geofenceState) }

    /** The same, with the shift's photos as the compiled list row holds them; a photo tap hands on its record. */
    fun TimelogCard(selected: Boolean, selectMode: Boolean, timelogId: Int, timelog: Timelog, clockInPhoto: app.timeclock.TimelogPhotoData?,
                    clockOutPhoto: app.timeclock.TimelogPhotoData?, onPhotoClick: (Any?) -> Any?, geofenceState: Timelog.GeofenceState, composer: Composer?, changed: Int) =
        composer.compose { ShiftRow(selected, selectMode, timelogId, timelog, clockInPhoto?.fileRecord, clockOutPhoto?.fileRecord, { onPhotoClick(it) }, geofenceState) }

    /**
     * A tap runs onClick and a long press opens the shift detail page. pointerInput is keyed on
     * both the id and onClick, so a new lambda restarts the detector.
     */
    @Composable
    private fun RowScope.PhotoCell(fsKey: String?, timelogId: Int, onClick: () -> Unit) {
        RemotePhoto(
            fsKey,
            Modifier
                .weight(0.4f)
                .height(75.dp)
                .pointerInput(timelogId, onClick) {
                    detectTapGestures(
                        onLongPress = { navToShiftDetailView(timelogId) },
                        onTap = { onClick() }
                    )
                },
            0f
        )
    }

    /**
     * Each row's photos are looked up by timelog id. A shift with no entry in shiftFiles gets null
     * for both photos.
     */
    @Composable
    internal fun ShiftList(
        shifts: List<ShiftDetailsDataRow>,
        shiftFiles: Map<Int, Pair<FileRecord?, FileRecord?>>,
        selectMode: Boolean,
        modifier: Modifier,
        isSelected: (ShiftDetailsDataRow) -> Boolean
    ) {
        LazyColumn(modifier = modifier) {
            items(shifts) { shift ->
                val files = shiftFiles[shift.timelog.id]
                ShiftRow(
                    isSelected(shift),
                    selectMode,
                    shift.timelog.id,
                    shift.timelog,
                    files?.first,
                    files?.second,
                    { record -> openFile(record) },
                    shift.timelog.geofenceState
                )
            }
        }
    }

    /** Opens the shift's photo [record] full screen. */
    private fun openFile(record: FileRecord?) {
        // A missing photo record is a no-op. Otherwise the preview shows that single record with
        // swiping turned off.
        if (record == null) return
        PhotoPreviewDialog(requireAlritorActivity(), listOf(record), initialPage = 0, canSwipe = false, isPresendable = false)
            .show(requireAlritorActivity())
    }

    /** The clock time cell ([ClockTimeCell]) in its compiled form (DispatchLambda's restart). */
    fun ShiftTotals(clockInTime: Int?, originalClockInTime: Int?, modifier: Modifier, composer: Composer?, changed: Int) =
        composer.compose { ClockTimeCell(clockInTime, originalClockInTime, modifier) }

    /** A shift's photo cell ([PhotoCell]) in its compiled form (ComposeBlockLambda's restart), in a row. */
    fun fileButton(fsKey: String?, timelogId: Int, onClick: () -> Unit, composer: Composer?, changed: Int) =
        composer.compose { androidx.compose.foundation.layout.Row { PhotoCell(fsKey, timelogId, onClick) } }

    /**
     * The page body ([ShiftDetailsListPage]) in its earlier compiled form (DeferredContent's restart):
     * the page's flags now come from the model, so the update status is read there.
     */
    @Suppress("UNCHECKED_CAST")
    fun ShiftDetailsContent(shifts: List<*>, shiftFiles: Map<*, *>, selection: List<*>, selectMode: Boolean, flags: ShiftDetailsFlags,
                            selectedCount: Int, composer: Composer?, changed: Int) =
        composer.compose {
            // The casts are unchecked, so a list of another element type fails only where an
            // element is used. The status is read from the model when composed, and a default
            // ShiftListStatus() stands in until the model has a value.
            ShiftDetailsListPage(shifts as List<ShiftDetailsDataRow>, shiftFiles as Map<Int, Pair<FileRecord?, FileRecord?>>,
                selection as List<ShiftDetailsDataRow>, selectMode, model.status.value ?: ShiftListStatus(), selectedCount)
        }

    /**
     * The page accepts a schedule only if it exists, has the timeclock feature enabled and is not
     * in employee mode.
     */
    override fun isScheduleValid(sched: Schedule?): Boolean {
        return sched != null && sched.timeclockFeatureEnabled && !sched.inEmployeeMode()
    }

    override fun onPause() {
        super.onPause()
        // Live updates run only while the page is in the foreground; they are stopped here and
        // restarted in onResume.
        model.stopLiveUpdates()
    }

    override fun onResume() {
        super.onResume()
        // The model is refreshed first and live updates start after it, on every resume.
        model.refresh()
        model.startLiveUpdates()
    }

}
