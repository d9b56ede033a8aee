/*
 * Shows one timelog's shift details as a Compose page inside a fragment, and opens the dialogs
 * that edit its clock times, lunch length and photos. renderContent checks the timelog_id
 * argument, observes the view model's LiveData for the detail and the edit permissions, and passes
 * them to PageLayout. PageLayout builds the header, duration, clock-in, lunch, clock-out, injury
 * and lunch-button sections. Taps on those sections call back into the fragment's showTimePicker,
 * confirmClockDelete and showClockInOutPhotoPreview, which build dialogs against alritorActivity
 * or activity; lunch and injury changes go to the model. While a lunch is in progress, its running
 * length lives in local Compose state that ticks once a second.
 */
package com.alritor.crewtracksandroid.ui.timeclock

import android.app.AlertDialog
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import app.timeclock.TimelogDetailViewModel
import app.timeclock.ShiftDetailsItemData
import app.timeclock.TimePickerClickListener
import app.timeclock.ClickableCountRow
import app.timeclock.ClockPunchDialogContent
import app.timeclock.TimelogPhotoData
import app.timeclock.LunchDialog
import app.timeclock.LunchDurationClickAction
import app.timeclock.ShiftDetailsGeofenceDialog
import app.clocking.ItemSelectLambda
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.AlritorPageFragment
import app.dialog.MessageDialogFragment
import app.dialog.PhotoPreviewDialog
import app.theme.ButtonLabels
import app.theme.ThemeColors
import time.Clock
import app.featureflags.AppState
import java.util.Calendar
import app.controls.ButtonColor
import kotlinx.coroutines.delay
import app.time.TimeFormat.formatSeconds
import app.util2.isNullOrZero
import app.ui.compose4.ButtonWithStringRes
import androidx.compose.material.Card
import androidx.compose.material3.HorizontalDivider
import app.ui.screens.FileRecordDetails as ShiftDetailsDurationRow
import app.ui.screens.FileRecordRow as ShiftDetailsHeaderRow
import app.ui.screens.FileRecordSummary as ShiftDetailsInjuryRow
import app.ui2.EmptyPlaceholder

/**
 * Page fragment whose Compose content comes from renderContent, backed by a TimelogDetailViewModel
 * scoped to this fragment.
 */
class ShiftDetailsItemFragment: AlritorPageFragment() {
    @Composable
    override fun renderContent() {
        // getInt yields 0 when the key is absent, and the safe call yields null when there are no
        // arguments, so both cases count as no timelog and leave the page through evacuateTo
        // without drawing.
        if (isNullOrZero(arguments?.getInt("timelog_id"))) {
            evacuateTo(R.string.schedule_missing)
        } else {
            // Each observeAsState subscribes to the model's LiveData and recomposes on change. The
            // defaults give a locked page, with no editing and lunch Disabled, until the first
            // values arrive. detail has no default, so nothing is drawn while it is null.
            val detail by model.detail.observeAsState()
            val isScheduleLocked by model.scheduleLocked.observeAsState(false)
            val canEditTime by model.canEditTime.observeAsState(false)
            val canEditInjured by model.canEditInjured.observeAsState(false)
            val lunchState by model.lunchState.observeAsState(Schedule.LunchEditableState.Disabled)

            detail?.let {
                PageLayout(it, isScheduleLocked, canEditTime, canEditInjured, lunchState)
            }
        }
    }

    /**
     * Only a schedule with the time clock feature enabled counts as valid; a null schedule or a
     * null flag yields false.
     */
    override fun isScheduleValid(schedule: Schedule?) = schedule?.timeclockFeatureEnabled ?: false

    /**
     * The view model is built by the factory that ItemSelectLambda(this, 21) returns; the cast
     * throws at runtime if that value is not a ViewModelProvider.Factory.
     */
    override val model: TimelogDetailViewModel by viewModels { ItemSelectLambda(this, 21)() as ViewModelProvider.Factory }

    /**
     * Lays out the whole shift in one vertically scrolling column; the flags passed in decide
     * which rows accept taps, and clock-time edits need canEditTime with the schedule unlocked.
     */
    @Composable
    private fun PageLayout(data: ShiftDetailsItemData,
                           isScheduleLocked: Boolean,
                           canEditTime: Boolean,
                           canEditInjured: Boolean,
                           lunchState: Schedule.LunchEditableState) {
        EmptyPlaceholder()
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // The first photo with type 0 feeds the clock-in row and the first with type 1 the
            // clock-out row; later photos of the same type appear only in the preview gallery.
            val clockInPhoto = data.timelogPhotos.find { it.fileRecord.type == 0 }
            val clockOutPhoto = data.timelogPhotos.find { it.fileRecord.type == 1 }
            val timelog = data.timelog

            // rememberUpdatedState keeps the latest lunchInProgress across recompositions.
            // lunchSeconds1 is seeded once from data.lunchSeconds and is not reseeded when a new
            // detail arrives, so the counted value carries over.
            val lunchInProgress = rememberUpdatedState(timelog.lunchInProgress)
            val lunchSeconds1 = remember { mutableStateOf(data.lunchSeconds) }
            if (lunchInProgress.value) {
                // Keyed on Unit, the effect starts once when lunch goes into progress and is
                // cancelled when this branch leaves composition. Each pass adds one second, so a
                // lunch at 300 seconds shows 305 five seconds later.
                LaunchedEffect(Unit) {
                    // keeps the running lunch duration current
                    while (true) {
                        delay(1000L)
                        lunchSeconds1.value = lunchSeconds1.value + 1
                    }
                }
            }

            // The header gets the clock-in photo; tapping it opens the preview at that record's
            // fs_key.
            ShiftDetailsHeaderRow(data.timelogUsername,
                clockInPhoto?.fileRecord,
                { showClockInOutPhotoPreview(it?.fs_key ?: "", data.timelogPhotos) },
                false)
            // The duration row pairs the final shift seconds with the live lunch count, so it
            // updates every tick.
            ShiftDetailsDurationRow(data.finalNumSeconds, lunchSeconds1.value)

            // A bold summary band repeats the final seconds, formatted by formatSeconds, on the
            // summary background.
            Row(
                modifier = Modifier.background(ThemeColors.summaryBackground)
                    .padding(horizontal = 24.dp, vertical = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(2131953050),
                    color = ThemeColors.surface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold)
                Text(formatSeconds(data.finalNumSeconds),
                    color = ThemeColors.surface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold)
            }

            Column(modifier = Modifier.background(ThemeColors.contentBackground)) {
                // The row shows the automatic punch: original_clock_in when set, else clock_in.
                // With neither, there is no time to show, and PageLayout returns through
                // evacuateTo. manualClockIn is filled only when an original exists, because
                // clock_in then holds the edited value.
                val clockInAutoEvent = timelog.original_clock_in ?: timelog.clock_in ?: return evacuateTo(R.string.schedule_missing)
                val manualClockIn = if (timelog.original_clock_in == null) null else timelog.clock_in
                // Geofence details and the inside-geofence state are passed only while
                // FeatureFlag.geofencing is on; otherwise both parameters get null.
                shiftTimeRow(label = stringResource(R.string.clock_in),
                    seconds = clockInAutoEvent,
                    enabled = canEditTime && !isScheduleLocked,
                    onClick = { showTimePicker(data.timelog, true) },
                    onThumbnailClick = { showClockInOutPhotoPreview(it, data.timelogPhotos) },
                    onLocationClick = if (FeatureFlag.geofencing.value)
                        {{ ShiftDetailsGeofenceDialog(data.timelog, true).show(alritorActivity) }}
                    else
                        null,
                    originalSeconds  = manualClockIn,
                    fileRecord = clockInPhoto?.fileRecord,
                    jobInsideGeofence = if (FeatureFlag.geofencing.value)
                        timelog.clock_in_job_inside_geofence
                    else
                        null)

                // we show nothing at all if there's no lunch and lunch is not in progress
                if (lunchInProgress.value || timelog.lunch != null)
                    // The card shows original_lunch when one exists, else the counted
                    // lunchSeconds1, and in the first case lunchSeconds1 becomes the manual value.
                    // For example, original_lunch 1800 with 2400 counted shows 1800, with 2400 as
                    // the edit. Editing is allowed after clock-in, or after clock-out once the
                    // timelog is FINISHED. The click action receives the counter, whether a manual
                    // original exists, and the data.
                    lunchSection(lunchSeconds = timelog.original_lunch ?: lunchSeconds1.value,
                        originalLunch = if (timelog.original_lunch == null) null else lunchSeconds1.value,
                        enabled = lunchState == Schedule.LunchEditableState.EnabledAfterClockIn ||
                            (lunchState == Schedule.LunchEditableState.EnabledAfterClockOut &&
                                timelog.status == Timelog.Status.FINISHED),
                        onClick = LunchDurationClickAction(this@ShiftDetailsItemFragment, lunchSeconds1, mutableStateOf<Boolean?>(timelog.original_lunch != null), data, 0))

                // Clock-out follows the same original-then-current rule as clock-in. A shift not
                // yet clocked out just leaves this row out instead of exiting the page.
                val clockOutAutoEvent = timelog.original_clock_out ?: timelog.clock_out
                if (clockOutAutoEvent != null) {
                    val manualClockOut = if (timelog.original_clock_out == null) null else timelog.clock_out
                    shiftTimeRow(label = stringResource(R.string.clock_out),
                        seconds = clockOutAutoEvent,
                        enabled = canEditTime && !isScheduleLocked,
                        onClick = { showTimePicker(data.timelog, false) },
                        onThumbnailClick = { showClockInOutPhotoPreview(it, data.timelogPhotos) },
                        onLocationClick = if (FeatureFlag.geofencing.value)
                            {{ ShiftDetailsGeofenceDialog(data.timelog, false).show(alritorActivity) }}
                        else
                            null,
                        originalSeconds = manualClockOut,
                        fileRecord = clockOutPhoto?.fileRecord,
                        jobInsideGeofence = if (FeatureFlag.geofencing.value)
                            timelog.clock_out_job_inside_geofence
                        else
                            null,
                    )
                }

                // The injury row uses the first photo of type 2; a toggle sends the current
                // timelog to model.updateInjury.
                val injuryPhotoRecord = data.timelogPhotos.find { it.fileRecord.type == 2 }?.fileRecord
                ShiftDetailsInjuryRow(injuryPhotoRecord,
                    timelog.injury,
                    canEditInjured,
                    Modifier.padding(horizontal = 10.dp, vertical = 12.dp),
                    null,
                    null,
                    { model.updateInjury(timelog) })

                // The button reads begin lunch until a lunch is recorded or running, then end
                // lunch.
                val labelId = if (timelog.lunch == null && !lunchInProgress.value)
                    R.string.timelog_begin_lunch else R.string.timelog_end_lunch
                // This uses the same enabling rule as the lunch card: after clock-in, or after
                // clock-out once FINISHED.
                val enabledForButton = lunchState == Schedule.LunchEditableState.EnabledAfterClockIn ||
                    (lunchState == Schedule.LunchEditableState.EnabledAfterClockOut &&
                        timelog.status == Timelog.Status.FINISHED)
                val lunchStarted = timelog.lunch != null || lunchInProgress.value
                // Subtext explains the lunch state, choosing cannot-start or cannot-save wording
                // by whether a lunch has begun; EnabledAfterClockIn gets none.
                val inactiveSubtext = when (lunchState) {
                    Schedule.LunchEditableState.Disabled -> getString(if (lunchStarted) R.string.lunch_cannot_save else R.string.lunch_cannot_start)
                    Schedule.LunchEditableState.EnabledAfterClockOut -> getString(if (lunchStarted) R.string.lunch_can_save_after_clock_out else R.string.lunch_can_record_after_clock_out)
                    Schedule.LunchEditableState.EnabledAfterClockIn -> null
                }
                // The subtext is paired with a title in ButtonLabels; with no subtext, labels is
                // null.
                val inactiveBottomText = inactiveSubtext?.let { ButtonLabels(getString(R.string.pay_periods_disabled_title), it) }
                // A tap sends the whole detail to model.updateLunch with true.
                ButtonWithStringRes(
                    onClick = { model.updateLunch(data, true) },
                    modifier = Modifier.padding(start = 10.dp, end = 0.dp, top = 0.dp, bottom = 12.dp),
                    textRes = labelId,
                    color = ButtonColor.White,
                    enabled = enabledForButton,
                    labels = inactiveBottomText)
                HorizontalDivider()
            }
        }
    }

    /**
     * Wraps one clock punch in a rounded surface card and maps its parameters onto
     * ClockPunchDialogContent's slots. The time tap goes to onClick, a photo tap passes the
     * record's fs_key to onThumbnailClick, and the location slot gets onLocationClick, which may
     * be null.
     */
    @Composable
    fun shiftTimeRow(
        label: String,
        seconds: Int,
        enabled: Boolean,
        onClick: () -> Unit,
        onThumbnailClick: (String) -> Unit,
        onLocationClick: (() -> Unit)?,
        originalSeconds: Int?,
        fileRecord: FileRecord?,
        jobInsideGeofence: Boolean?,
    ) = Card(
        Modifier.padding(start = 10.dp, top = 12.dp, end = 10.dp).fillMaxWidth(),
        RoundedCornerShape(4.dp),
        ThemeColors.surface,
    ) {
        ClockPunchDialogContent(
            employeeName = label,
            clockInTime = seconds,
            onLunch = jobInsideGeofence,
            enabled = enabled,
            onClockOut = onClick,
            onRecordClick = { onThumbnailClick(it.fs_key) },
            onClockIn = onLocationClick,
            clockOutTime = originalSeconds,
            fileRecord = fileRecord,
        )
    }

    /**
     * Puts the lunch length in a rounded card with the lunch background; originalLunch is shown
     * beside it, and taps pass through only when enabled.
     */
    @Composable
    fun lunchSection(
        lunchSeconds: Int,
        originalLunch: Int?,
        enabled: Boolean,
        onClick: () -> Unit,
    ) = Card(
        Modifier.padding(start = 10.dp, top = 12.dp, end = 10.dp).fillMaxWidth(),
        RoundedCornerShape(4.dp),
        ThemeColors.lunchCardBackground,
    ) {
        // ClickableCountRow returns a composable that is invoked at once with the current composer
        // and no changed flags.
        ClickableCountRow(
            label = lunchSeconds,
            value = originalLunch,
            isClickable = enabled,
            onClick = onClick,
        )(currentComposer, 0)
    }

    /** The lunch card in the compiled form of its earlier name (DetailsRow). */
    fun DetailsRow(lunchSeconds: Int, originalLunch: Int?, enabled: Boolean, onClick: () -> Unit, composer: Composer?, changed: Int) =
        composer.compose { lunchSection(lunchSeconds, originalLunch, enabled, onClick) }

    /** A clock-in or clock-out card under its earlier name; a thumbnail tap hands on the photo record's id. */
    @Composable
    fun ClockEntryRow(label: String, seconds: Int, enabled: Boolean, onClick: () -> Unit, onPhotoClick: (Int) -> Unit, onLocationClick: (() -> Unit)?,
                      originalSeconds: Int?, fileRecord: FileRecord?, jobInsideGeofence: Boolean?) =
        shiftTimeRow(label, seconds, enabled, onClick, { fileRecord?.let { onPhotoClick(it.id) } }, onLocationClick, originalSeconds, fileRecord, jobInsideGeofence)

    /** The page's layout (PageLayout), in the compiled form its restart lambda (ShiftDetailsLunchAction) calls. */
    fun lunchSection(data: ShiftDetailsItemData, isScheduleLocked: Boolean, canEditTime: Boolean, canEditInjured: Boolean,
                     lunchState: Schedule.LunchEditableState, composer: Composer?, changed: Int) =
        composer.compose { PageLayout(data, isScheduleLocked, canEditTime, canEditInjured, lunchState) }

    /** A clock-in or clock-out time row's tap ([isClockIn]): the time picker for it. */
    fun updateTimelog(timelog: Timelog, isClockIn: Boolean) = showTimePicker(timelog, isClockIn)

    /** The lunch card's tap: the lunch-length editor at [seconds] (confirmed first when a manual original exists); the length goes to [onSave]. */
    fun updateLunchDuration(seconds: Int, hasOriginal: Boolean?, onSave: (Int) -> Unit) =
        confirmClockDelete(seconds, hasOriginal == true, onSave)

    /** A thumbnail's tap: the photo [fsKey] among the shift's [photos], full screen. */
    fun updateNote(fsKey: String, photos: List<TimelogPhotoData>) = showClockInOutPhotoPreview(fsKey, photos)

    /**
     * Opens the lunch-length dialog seeded with seconds, and onClockDelete receives the saved
     * length. When hasOriginal is true, a confirmation message comes first: its primary button
     * opens the lunch dialog, and its neutral button is labelled cancel. The dialog is built up
     * front, so both paths show the same instance.
     */
    fun confirmClockDelete(seconds: Int,
                           hasOriginal: Boolean,
                           onClockDelete: (Int) -> Unit) {
        val dialog = LunchDialog(initialLunchSeconds = seconds, onSave = onClockDelete)

        if (hasOriginal) {
            val title = getString(R.string.remove_row_dialog_title)
            val message = getString(R.string.remove_manual_time_entry_body_message)
            showDialog(MessageDialogFragment(title, message).apply {
                configurePrimaryButton { dialog.show(alritorActivity) }
                setNeutralButton { textRes = R.string.cancel }
            })
        }
        else dialog.show(alritorActivity)
    }

    /**
     * Edits a clock-in or clock-out time with a platform TimePicker in an AlertDialog. Nothing
     * opens while AppState.selectedSchedule is null.
     */
    fun showTimePicker(timelog: Timelog, isClockIn: Boolean) {
        val schedule = AppState.selectedSchedule ?: return
        // Stored punches are in seconds, so they are multiplied by 1000 for milliseconds; clock_in
        // 3600 becomes 3600000. A missing punch falls back to the schedule's dateForLocalTime.
        val existingTime =
            if (isClockIn) timelog.clock_in?.toLong()?.times(1000) ?: schedule.dateForLocalTime.time
            else timelog.clock_out?.toLong()?.times(1000) ?: schedule.dateForLocalTime.time
        val existingClockIn = Calendar.getInstance().apply {
            // A zero timestamp is replaced by Clock.now(), so the picker opens at the current time
            // rather than at the epoch.
            timeInMillis = if (existingTime == 0L) Clock.now() else existingTime
        }
        // The picker follows the device's 12- or 24-hour setting and starts at that calendar's
        // hour and minute.
        val picker = TimePicker(activity).apply {
            setIs24HourView(DateFormat.is24HourFormat(activity))
            hour = existingClockIn[Calendar.HOUR_OF_DAY]
            minute = existingClockIn[Calendar.MINUTE]
        }
        // OK hands the calendar, the picker, the side, this fragment and the timelog to
        // TimePickerClickListener, which applies the chosen time. Cancel does nothing, and touches
        // outside the dialog do not dismiss it.
        AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, TimePickerClickListener(
                existingClockIn,
                picker,
                isClockIn,
                this,
                timelog,
            ))
            .setNegativeButton(R.string.cancel) {_, _ ->}
            .setView(picker)
            .show()
            .apply {  setCanceledOnTouchOutside(false) }
        // After the dialog is shown, this walks up from the picker through each View parent,
        // setting its width to WRAP_CONTENT so the dialog fits the picker. The loop stops at the
        // first parent that is not a View, and that topmost View is then laid out again.
        var v: View = picker
        do {
            (v.parent as? View)?.let {
                it.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                v = it
            } ?: break
        } while (true)
        v.requestLayout()
    }

    /**
     * Finds the tapped photo by fs_key; an unknown key opens nothing.
     */
    fun showClockInOutPhotoPreview(fsKey: String, photos: List<TimelogPhotoData>) {
        val index = photos.indexOfFirst { it.fileRecord.fs_key == fsKey }
        if (index < 0) return

        // The preview gets every photo of the shift and starts at the found index. Each photo is
        // captioned with the employee name and time, using clocked-in or clocked-out wording by
        // forClockIn.
        PhotoPreviewDialog(
            alritorActivity,
            photos.map { it.fileRecord },
            photos.map { if (it.forClockIn) getString(R.string.photos_clocked_in_caption, it.employeeName, it.time) else getString(R.string.photos_clocked_out_caption, it.employeeName, it.time) },
            index,
            false,
            true,
        ).show(alritorActivity)
    }

}
