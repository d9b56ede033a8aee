/*
 * Shows a crew's timeclock page as Compose UI built from a shared timeclock view model's LiveData,
 * and turns taps into single and mass clock-in, clock-out, lunch and crew-removal flows. The page
 * reads rows, photos, selection and summarized clock and lunch states from the model. Footer
 * buttons route to handlers that split the selected rows by timelog status, confirm in a dialog,
 * and then ask the model to clock each user in or out. Mass flows stop the model's polling before
 * acting and start it again on cancel, timeout or when a dialog is dismissed. Clock-outs are
 * queued in the model and fed one at a time through processClockOutRequest and
 * continueMassClockOut.
 */
package com.alritor.crewtracksandroid.ui.timeclock

import android.graphics.Bitmap
import app.dialog.AlertDialogBuilder
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.controls.ButtonColor
import app.camera.CameraRequest
import app.camera.SkipButtonConfig
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import app.theme.ButtonLabels
import app.theme.ThemeColors
import app.ui2.ImageSmall
import components.MassActionBar
import components.StatusBanner
import app.dialog.DialogButton
import app.dialog.MessageDialogFragment
import app.dialog.ValidationErrorsDialog
import formatting.formatDuration
import app.geofence.GeofenceJobSelectionDialog
import app.geofence.GeofenceTimelogData
import header.TimeclockHeader
import app.featureflags.AppState
import app.featureflags.PunchState as GpsTrackingLevel
import app.featureflags.UserSession
import app.timeclock.ClockEventData
import app.timeclock.ClockPunchActionDialog
import app.timeclock.ClockPunchDelegate
import app.timeclock.ClockPunchDialogData
import app.timeclock.ClockActionState
import app.timeclock.ClockStateSummary
import app.timeclock.TimeclockDataRow
import app.timeclock.TimeclockLazyItem
import app.timeclock.TimeclockViewModel2
import com.alritor.crewtracksandroid.R
import compose.compose

/**
 * Timeclock page for the crew view; it plugs its own view model into the common timeclock fragment
 * and overrides its hooks for group selection, schedule validity and continuing a mass clock-out.
 */
class  TimeclockFragment() : TimeclockCommonFragment() {

    /**
     * The view model is created lazily by the fragment's viewModels delegate and belongs to this
     * fragment; the model override below returns it with the narrower type, so the rest of the
     * class can call methods of that type without casts.
     */
    private val modelDelegate by viewModels<TimeclockViewModel2>()
    override val model: TimeclockViewModel2
        get() = this.modelDelegate

    /**
     * A user needs group selection only when the base rule agrees and either GPS tracking is on
     * for that user or the model currently requires geofencing. A null requiresGeofencing counts
     * as false. Example: tracking level None and requiresGeofencing null gives false, and the base
     * rule is not consulted at all because of the short-circuit.
     */
    override fun requiresUserGroupSelection(user: User): Boolean {
        val requiresGeofencing = this.model.requiresGeofencing.value == true
        return (user.gpsTrackingLevel != GpsTrackingLevel.None || requiresGeofencing) &&
            super.requiresUserGroupSelection(user)
    }

    /**
     * Valid means the timeclock feature is on and the schedule is not in employee mode while
     * individual data entry is flagged. A null schedule gives null, and null == true is false.
     * Example: feature on, flag on, employee mode on gives false.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.let {
            it.timeclockFeatureEnabled && !(FeatureFlag.individualDataEntry.value && it.inEmployeeMode())
        } == true
    }

    /**
     * Each call takes the next queued clock-out request from the model. Once the queue is empty
     * the request is null and processClockOutRequest returns at once, which ends the chain.
     */
    override fun continueMassClockOut() {
        processClockOutRequest(this.model.nextClockOutRequest())
    }

    /**
     * The message lists who is and is not yet clocked out, from
     * getCancelMassClockOutConfirmationMessage. Only the primary button runs callback; the
     * secondary button gets a label here and no action.
     */
    override fun confirmCancelMassClockOut(callback: () -> Unit) {
        val dialog = MessageDialogFragment(getCancelMassClockOutConfirmationMessage(), TextAlign.Start)
        dialog.configurePrimaryButton { it.apply {
            textRes = 2131953361
            onClick = { callback() }
        } }
        dialog.configureSecondaryButton {
            textRes = 2131952337
        }
        (dialog).showDialog()
    }

    /**
     * Each LiveData is collected as Compose state, and the given default is used until the model
     * emits. For example, clockState starts as NEED_CLOCK_IN_AND_OUT, so before the first emission
     * the mass clock button shows a disabled message rather than acting.
     */
    @Composable
    override fun renderContent() {
        val rows: List<TimeclockDataRow> by this.model.rows.observeAsState(emptyList())
        val userPhotos: Map<Int, FileRecord> by this.model.userPhotos.observeAsState(emptyMap())
        val clockState: ClockActionState by this.model.clockState.observeAsState(ClockActionState.NEED_CLOCK_IN_AND_OUT)
        val lunchState: ClockStateSummary by this.model.lunchState.observeAsState(ClockStateSummary.MixedLunchState)
        val isMultiSelect: Boolean by this.model.multiSelectMode.observeAsState(false)
        val lunchEnabled: Boolean by this.model.lunchEnabled.observeAsState(false)
        val massLunchEnabled: Boolean by this.model.massLunchEnabled.observeAsState(false)
        val isLocked: Boolean by this.model.isLocked.observeAsState(false)
        val showProgress: Boolean by this.model.showProgress.observeAsState(false)
        val progressValue: Int? by this.model.progressValue.observeAsState(null)
        // The default label is a string resource resolved during composition, so it follows the
        // current locale.
        val progressLabel: String by this.model.progressLabel.observeAsState(stringResource(2131951895))
        // The selection count is not observed state: selectedRows() is read directly, so it is
        // recomputed only when renderContent recomposes for another reason, such as rows emitting
        // after a toggle.
        val selectedCount = this.model.selectedRows().size
        TimeclockPage(
            rows,
            userPhotos,
            isMultiSelect,
            lunchEnabled,
            massLunchEnabled,
            isLocked,
            selectedCount,
            clockState,
            lunchState,
            showProgress,
            progressValue,
            progressLabel
        )
    }

    /**
     * Stacks the status banner, the header, the employee list and the mass action footer. While
     * showProgress is true the footer shows progress text in place of its buttons.
     */
    @Composable
    private fun TimeclockPage(
        rows: List<TimeclockDataRow>,
        userPhotos: Map<Int, FileRecord>,
        isMultiSelect: Boolean,
        lunchEnabled: Boolean,
        massLunchEnabled: Boolean,
        isLocked: Boolean,
        selectedCount: Int,
        clockState: ClockActionState,
        lunchState: ClockStateSummary,
        showProgress: Boolean,
        progressValue: Int?,
        progressLabel: String
    ) {
        // Observed here on its own because it only gates the remove-selected button in the footer.
        val dynamicCrew by this.model.dynamicCrewEnabled.observeAsState(false)
        Column {
            StatusBanner()
            val headerConfig = getMultiselectHeaderModel()
            // The header works only when the page is unlocked and has rows; the disabled message
            // differs between the locked case and the empty case.
            val headerEnabled = !isLocked && rows.isNotEmpty()
            val headerMessage = if (isLocked) {
                ButtonLabels(stringResource(2131953242), stringResource(2131952986))
            } else {
                ButtonLabels(stringResource(2131952222), stringResource(2131952221))
            }
            TimeclockHeader(headerConfig, headerEnabled, disabledMessage = headerMessage) {
                Text(rows.size.toString())
            }
            // A weight of 1 makes the list take the column's leftover height, which keeps the
            // footer pinned below it however many rows there are.
            EmployeeList(rows, userPhotos, isMultiSelect, lunchEnabled, isLocked, Modifier.weight(1.0f))
            // The bar is enabled when the page is unlocked, and it also takes the multi-select
            // flag.
            MassActionBar(!isLocked, isMultiSelect) {
                if (showProgress) {
                    // Example: label L with value 3 shows "L 3"; with a null value only L is
                    // shown.
                    Text(if (progressValue != null) "$progressLabel $progressValue" else progressLabel)
                } else {
                    // A non-null message does not disable the button. A tap then opens a dialog
                    // explaining why, and handleMassClock runs only when the message is null.
                    val clockMessage = getMassClockButtonDisabledMessage(clockState, selectedCount)
                    Button(onClick = {
                        if (clockMessage == null) {
                            handleMassClock()
                        } else {
                            (MessageDialogFragment(clockMessage, TextAlign.Start)).showDialog()
                        }
                    }) {
                        Text(getMassClockButtonText(clockState, selectedCount))
                    }
                    // The lunch button appears only when lunch is on for the page and mass lunch
                    // is allowed too.
                    if (lunchEnabled && massLunchEnabled) {
                        val lunchMessage = getMassLunchButtonDisabledMessage(lunchState, selectedCount)
                        Button(onClick = {
                            if (lunchMessage == null) {
                                handleMassLunch()
                            } else {
                                (MessageDialogFragment(lunchMessage, TextAlign.Start)).showDialog()
                            }
                        }) {
                            Text(getMassLunchButtonText(lunchState, selectedCount))
                        }
                    }
                    // Removes the checked employees from the schedule (the compiled form: app.ui.compose3.MenuActionLambda kind 2)
                    if (dynamicCrew) {
                        // canRemoveEntry null counts as false, which sends rows with timelogs to
                        // the blocked list. The assigned foreman's id is the user held back from
                        // removal, and the foreman name, or the crew lead title when it is null,
                        // is the action name in the message.
                        Button(onClick = {
                            prepareEmployeesForRemoval(this@TimeclockFragment.model.canRemoveEntry.value == true, this@TimeclockFragment.model.assignedForeman.value,
                                this@TimeclockFragment.model.foremanName.value ?: getString(R.string.crewLeadTitle))
                        }) {
                            Text(stringResource(R.string.button_remove_selected))
                        }
                    }
                }
            }
        }
    }

    /** [EmployeeList] in its compiled form (ScreenContentInvoker's restart). */
    @Suppress("UNCHECKED_CAST")
    fun renderEmployeeList(rows: List<*>, userPhotos: Map<*, *>, isMultiSelect: Boolean, lunchEnabled: Boolean, isLocked: Boolean,
                           modifier: Modifier, composer: androidx.compose.runtime.Composer?, changed: Int) =
        composer.compose { EmployeeList(rows as List<TimeclockDataRow>, userPhotos as Map<Int, FileRecord>, isMultiSelect, lunchEnabled, isLocked, modifier) }

    /**
     * One EmployeeRow per data row; the avatar comes from userPhotos keyed by user id and the
     * total from the model's timelogTotals keyed by timelog id. timelogTotals is read directly
     * rather than observed, so totals update only when the list recomposes.
     */
    @Composable
    fun EmployeeList(
        rows: List<TimeclockDataRow>,
        userPhotos: Map<Int, FileRecord>,
        isMultiSelect: Boolean,
        lunchEnabled: Boolean,
        isLocked: Boolean,
        modifier: Modifier
    ) {
        val dynamicCrew by this.model.dynamicCrewEnabled.observeAsState(false)
        LazyColumn(modifier = modifier) {
            itemsIndexed(rows) { index, row ->
                val record = userPhotos[row.user.id]
                // The lunch flag is passed only when lunch is enabled for the page. The total is
                // divided by 60: a totalTime of 5430 gives 90, and the integer division drops the
                // remaining 30.
                EmployeeRow(
                    record?.fs_key,
                    row.user.display_name,
                    row.timelog?.status,
                    lunchEnabled && row.lunchInProgress,
                    this@TimeclockFragment.model.timelogTotals.value?.get(row.timelog?.id)?.let { it.totalTime / 60 },
                    isMultiSelect,
                    row.isSelected,
                    { photoKey -> openPhoto(photoKey) },
                    onClick = {
                        if (!isLocked) {
                            // Taps do nothing while locked or when no schedule is selected. The
                            // index, not the row, is passed, and onEmployeeRowClicked looks the
                            // row up again in the model.
                            AppState.selectedSchedule?.let { onEmployeeRowClicked(index, it, record) }
                        }
                    },
                    onLongClick = {
                        if (!isLocked) {
                            // Long press toggles this row's selection by its multiselectId,
                            // whether or not multi-select mode is on.
                            this@TimeclockFragment.model.toggleSelection(row.multiselectId)
                        }
                    }
                )
            }
            // The list's closing item: the add-employees button (app.timeclock.ButtonColumnContent), while the crew may change
            if (dynamicCrew) {
                // The extra trailing item is added only while dynamic crew is enabled, after all
                // employee rows.
                item { TimeclockLazyItem(isLocked, this@TimeclockFragment)(this) }
            }
        }
    }

    /**
     * Draws one employee row. The left part, weighted 4, holds an animated checkbox, the avatar,
     * the name, a status dot with label and the worked total. The right part, weighted 1, holds an
     * icon that is left out for finished timelogs. The background marks selection.
     */
    @Composable
    fun EmployeeRow(
        photoKey: String?,
        name: String,
        status: Timelog.Status?,
        onLunch: Boolean,
        totalMinutes: Int?,
        showCheckbox: Boolean,
        selected: Boolean,
        onAvatarClick: (String?) -> Unit,
        onClick: (() -> Unit)? = null,
        onLongClick: (() -> Unit)? = null
    ) {
        // The gesture detector is keyed on both handlers so it restarts when they change; with a
        // fixed key a recomposed row would keep calling the old lambdas.
        Row(
            modifier = Modifier
                .background(if (selected) ThemeColors.selection else ThemeColors.surface)
                .fillMaxWidth()
                .pointerInput(onClick, onLongClick) {
                    detectTapGestures(
                        onLongPress = { onLongClick?.invoke() },
                        onTap = { onClick?.invoke() }
                    )
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(4.0f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Qualified so the scope-free overload is used inside the row
                androidx.compose.animation.AnimatedVisibility(visible = showCheckbox) {
                    // Checking the box calls onClick, not onLongClick. In EmployeeList onClick
                    // reaches onEmployeeRowClicked, which toggles the row while multi-select mode
                    // is on.
                    Checkbox(checked = selected, onCheckedChange = { onClick?.invoke() })
                }
                // The avatar has its own detector. With a photo key a tap opens the photo instead
                // of the row action; with a null key it falls back to the row's onClick. Long
                // press still reaches onLongClick.
                ImageSmall(
                    photoKey,
                    Modifier
                        .padding(16.dp)
                        .pointerInput(photoKey, onAvatarClick, onClick, onLongClick) {
                            detectTapGestures(
                                onLongPress = { onLongClick?.invoke() },
                                onTap = {
                                    if (photoKey != null) onAvatarClick(photoKey) else onClick?.invoke()
                                }
                            )
                        }
                )
                Column(
                    modifier = Modifier.padding(vertical = 6.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Long names wrap to two lines and are then cut with an ellipsis.
                    Text(name, fontSize = 20.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Status indicator dot
                        Canvas(
                            modifier = Modifier
                                .size(20.dp)
                                .padding(end = 8.dp)
                                .padding(top = 1.dp)
                        ) {
                            // Lunch takes precedence over status: an IN_PROGRESS row on lunch is
                            // yellow. NOT_STARTED, or a row with no timelog, is light gray.
                            drawCircle(
                                color = when {
                                    onLunch -> Color.Yellow
                                    status == Timelog.Status.IN_PROGRESS -> Color.Green
                                    status == Timelog.Status.FINISHED -> Color.Gray
                                    else -> Color.LightGray
                                }
                            )
                        }
                        // The label uses the same precedence as the dot, so the two always match.
                        Text(
                            if (onLunch) {
                                stringResource(2131953286)
                            } else if (status == Timelog.Status.IN_PROGRESS) {
                                stringResource(2131953273)
                            } else if (status == Timelog.Status.FINISHED) {
                                stringResource(2131953281)
                            } else {
                                stringResource(2131953285)
                            },
                            fontSize = 14.sp
                        )
                    }
                    Row {
                        Text(stringResource(2131952940), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        // A null total, such as a row with no timelog, shows as formatDuration(0).
                        Text(
                            formatDuration(totalMinutes ?: 0),
                            Modifier.padding(start = 2.dp),
                            fontSize = 14.sp
                        )
                    }
                }
            }
            // Finished rows get no icon and their left part takes the full width; otherwise the
            // 4:1 weights give the icon one fifth of the row.
            if (status != Timelog.Status.FINISHED) {
                Icon(
                    painterResource(2131230865),
                    null,
                    Modifier
                        .weight(1.0f)
                        .size(40.dp)
                        .padding(horizontal = 16.dp),
                    ThemeColors.onSurface
                )
            }
        }
    }

    /**
     * massClockResults maps users to a result, and its keys are split by value == true, so false
     * counts as not clocked in. Example: {A: true, B: false} gives the header, then B, then the
     * done-section text, then A. The done section is added only when someone succeeded.
     */
    fun getCancelMassClockInConfirmationMessage(): ButtonLabels {
        var message = getString(2131951772)
        val (clockedIn, notClockedIn) = this.model.massClockResults.keys.partition {
            this.model.massClockResults[it] == true
        }
        for (user in notClockedIn) {
            message = message + "\n" + user.display_name
        }
        if (clockedIn.isNotEmpty()) {
            message += getString(2131951723)
            for (user in clockedIn) {
                message = message + "\n" + user.display_name
            }
        }
        return ButtonLabels(getString(2131951771), message)
    }

    /**
     * Built the same way as the clock-in message but with the clock-out strings. It is shown by
     * confirmCancelMassClockOut and is handed by reference to the camera flow, so it reflects the
     * results at the moment of cancelling.
     */
    fun getCancelMassClockOutConfirmationMessage(): ButtonLabels {
        var message = getString(2131951774)
        val (clockedOut, notClockedOut) = this.model.massClockResults.keys.partition {
            this.model.massClockResults[it] == true
        }
        for (user in notClockedOut) {
            message = message + "\n" + user.display_name
        }
        if (clockedOut.isNotEmpty()) {
            message += getString(2131951987)
            for (user in clockedOut) {
                message = message + "\n" + user.display_name
            }
        }
        return ButtonLabels(getString(2131951773), message)
    }

    /**
     * The order of checks matters. With zero selected, the selection message wins whatever the
     * state. Any state not listed, such as NEED_CLOCK_IN or NEED_CLOCK_OUT, yields null, and a
     * null result lets the button act.
     */
    @Composable
    private fun getMassClockButtonDisabledMessage(clockState: ClockActionState, selectedCount: Int): ButtonLabels? {
        return when {
            selectedCount == 0 ->
                ButtonLabels(stringResource(2131952343), stringResource(2131952344))
            clockState == ClockActionState.NEED_CLOCK_IN_AND_OUT ->
                ButtonLabels(stringResource(2131953019), stringResource(2131953020))
            clockState == ClockActionState.ALREADY_FINISHED ->
                ButtonLabels(stringResource(2131953015), stringResource(2131953016))
            clockState == ClockActionState.ALL_ON_LUNCH ->
                ButtonLabels(stringResource(2131953025), stringResource(2131953026))
            else -> null
        }
    }

    /**
     * Only NEED_CLOCK_IN and NEED_CLOCK_OUT get their own labels; an empty selection and every
     * other state share the default label.
     */
    @Composable
    private fun getMassClockButtonText(clockState: ClockActionState, selectedCount: Int): String {
        return when {
            selectedCount == 0 -> stringResource(2131952139)
            clockState == ClockActionState.NEED_CLOCK_IN -> stringResource(2131952136)
            clockState == ClockActionState.NEED_CLOCK_OUT -> stringResource(2131952144)
            else -> stringResource(2131952139)
        }
    }

    /**
     * Checked in order with the empty selection first. LunchStartReady, LunchStopReady and any
     * other unlisted state yield null, which lets the lunch button act.
     */
    @Composable
    private fun getMassLunchButtonDisabledMessage(lunchState: ClockStateSummary, selectedCount: Int): ButtonLabels? {
        return when {
            selectedCount == 0 ->
                ButtonLabels(stringResource(2131952343), stringResource(2131952344))
            lunchState == ClockStateSummary.NotClockedIn ->
                ButtonLabels(stringResource(2131953023), stringResource(2131953024))
            lunchState == ClockStateSummary.MixedClockState ->
                ButtonLabels(stringResource(2131953017), stringResource(2131953018))
            lunchState == ClockStateSummary.MixedLunchState ->
                ButtonLabels(stringResource(2131953021), stringResource(2131953022))
            lunchState == ClockStateSummary.AlreadyFinished ->
                ButtonLabels(stringResource(2131953015), stringResource(2131953016))
            else -> null
        }
    }

    /**
     * Matches the disabled-message rules: the two ready states, the only ones that return null
     * above, get their own labels.
     */
    @Composable
    private fun getMassLunchButtonText(lunchState: ClockStateSummary, selectedCount: Int): String {
        return when {
            selectedCount == 0 -> stringResource(2131952167)
            lunchState == ClockStateSummary.LunchStartReady -> stringResource(2131952168)
            lunchState == ClockStateSummary.LunchStopReady -> stringResource(2131952154)
            else -> stringResource(2131952167)
        }
    }

    /** The mass clock and lunch buttons' texts and disabled messages, for the multiselect footer (app.timeclock.MultiselectFooterContent). */
    @Composable
    fun massClockButtonText(clockState: ClockActionState, selectedCount: Int) = getMassClockButtonText(clockState, selectedCount)

    @Composable
    fun massClockButtonDisabledMessage(clockState: ClockActionState, selectedCount: Int) = getMassClockButtonDisabledMessage(clockState, selectedCount)

    @Composable
    fun massLunchButtonText(lunchState: ClockStateSummary, selectedCount: Int) = getMassLunchButtonText(lunchState, selectedCount)

    @Composable
    fun massLunchButtonDisabledMessage(lunchState: ClockStateSummary, selectedCount: Int) = getMassLunchButtonDisabledMessage(lunchState, selectedCount)

    /** A tap on the employee row at [index] (app.timeclock.ScheduleClickHandler). */
    fun employeeRowClicked(index: Int, schedule: Schedule, record: FileRecord?) = onEmployeeRowClicked(index, schedule, record)

    /** The footer's mass clock button: clocks the selected rows in or out. */
    fun massClockOutFromSelection() = handleMassClock()

    /** The footer's mass lunch button: starts or ends the selected rows' lunch. */
    fun massLunchOutFromSelection() = handleMassLunch()

    /** Opens the mass edit page [pageId] for the selected shifts ("timelog_ids", and [tag]); nothing when not [allowed] or without a page. */
    fun openMassEdit(allowed: Boolean, pageId: Int?, tag: String?) {
        // Does nothing unless the caller allows it and a page id is given.
        if (!allowed || pageId == null) return
        // Selected rows without a timelog are dropped. Example: three selected rows where one has
        // no timelog give two ids.
        val timelogIds = this.model.selectedRows().mapNotNull { it.timelog?.id }.toIntArray()
        requireAlritorActivity().setPage(pageId, android.os.Bundle().apply {
            putIntArray("timelog_ids", timelogIds)
            putString("tag", tag)
        })
    }

    /**
     * Needs a selected schedule and a current user, and returns silently before touching polling
     * when either is missing. Polling is stopped before the selection check.
     */
    private fun handleMassClock() {
        val schedule: Schedule = AppState.selectedSchedule ?: return
        val currentUser: User = requireAlritorActivity().currentUser ?: return
        this.model.stopPolling()
        if (this.model.isSelectionEmpty()) {
            return
        }
        // Example: A in progress, B on lunch, C finished, D with no timelog. D's null status is
        // not FINISHED, so A and D are unfinished and C is finished. The unfinished rows are then
        // split by lunchInProgress, putting B in the lunch list.
        val (unfinishedRows, finishedRows) = this.model.selectedRows().partition {
            it.timelog?.status != Timelog.Status.FINISHED
        }
        val (lunchRows, workingRows) = unfinishedRows.partition { it.lunchInProgress }
        val usersOnLunch = lunchRows.map { it.user }
        val activeUsers = workingRows.map { it.user }
        val finishedUsers = finishedRows.map { it.user }
        // The action follows the model's summarized clockState, not the partition above.
        // NEED_CLOCK_IN_AND_OUT and every other state do nothing.
        when (this.model.clockState.value) {
            ClockActionState.NEED_CLOCK_IN -> {
                // Without foreman mode or foreman permissions, only a supervisor on a
                // foreman-submitted schedule may act. After confirmSupervisorAction,
                // runMassClockIn runs directly, which skips the online check, the group-selection
                // check and the confirmation in startMassClockIn.
                if (!schedule.inForemanMode(currentUser) && !this.model.hasForemanPermissions()) {
                    if (schedule.inSupervisorMode(currentUser) && schedule.foreman_submitted) {
                        confirmSupervisorAction(null) { runMassClockIn(activeUsers) }
                    }
                    return
                }
                // Finished users are passed only so the confirmation can name them; they are not
                // clocked in.
                startMassClockIn(activeUsers, finishedUsers)
            }
            ClockActionState.NEED_CLOCK_OUT -> {
                if (!schedule.inForemanMode(currentUser) && !this.model.hasForemanPermissions()) {
                    return
                }
                // Users on lunch are passed separately, and startMassClockOut decides whether they
                // are clocked out.
                startMassClockOut(activeUsers, usersOnLunch, finishedUsers)
            }
            else -> return
        }
    }

    /**
     * Only IN_PROGRESS rows are affected; every other selected row is listed as skipped. The
     * permission check comes after the partition, and when lunchState is neither ready state no
     * dialog is shown.
     */
    private fun handleMassLunch() {
        val schedule: Schedule = AppState.selectedSchedule ?: return
        val currentUser: User = requireAlritorActivity().currentUser ?: return
        this.model.stopPolling()
        if (this.model.isSelectionEmpty()) {
            return
        }
        val (inProgressRows, otherRows) = this.model.selectedRows().partition {
            it.timelog?.status == Timelog.Status.IN_PROGRESS
        }
        val affectedUsers = inProgressRows.map { it.user }
        val skippedUsers = otherRows.map { it.user }
        if (!schedule.inForemanMode(currentUser) && !this.model.hasForemanPermissions()) {
            return
        }
        // The message is the header, then each affected user on a new line, then a skipped section
        // when any were skipped.
        if (this.model.lunchState.value == ClockStateSummary.LunchStartReady) {
            var message = getString(2131952170)
            for (user in affectedUsers) {
                message = message + "\n" + user.display_name
            }
            if (skippedUsers.isNotEmpty()) {
                message += getString(2131952158)
                for (user in skippedUsers) {
                    message = message + "\n" + user.display_name
                }
            }
            val dialog = MessageDialogFragment(getString(2131952169), message, TextAlign.Start)
            dialog.configurePrimaryButton { it.apply {
                // Confirming passes only the affected users to the model; skipped users are only
                // named in the text.
                onClick = { this@TimeclockFragment.model.startMassLunch(affectedUsers) }
            } }
            dialog.configureSecondaryButton {
                textRes = 2131951768
            }
            (dialog).showDialog()
            return
        }
        // Same layout as the start branch, with the stop strings and stopMassLunch.
        if (this.model.lunchState.value == ClockStateSummary.LunchStopReady) {
            var message = getString(2131952156)
            for (user in affectedUsers) {
                message = message + "\n" + user.display_name
            }
            if (skippedUsers.isNotEmpty()) {
                message += getString(2131952158)
                for (user in skippedUsers) {
                    message = message + "\n" + user.display_name
                }
            }
            val dialog = MessageDialogFragment(getString(2131952155), message, TextAlign.Start)
            dialog.configurePrimaryButton { it.apply {
                onClick = { this@TimeclockFragment.model.stopMassLunch(affectedUsers) }
            } }
            dialog.configureSecondaryButton {
                textRes = 2131951768
            }
            (dialog).showDialog()
        }
    }

    /**
     * Steps are checked in order. In multi-select mode the tap only toggles the row, and getOrNull
     * ignores an index past the current rows. Next, a started, unfinished timelog gets the punch
     * dialog when crew-lead lunch control is on. Any other started timelog is clocked out only
     * when it is IN_PROGRESS and the user has foreman rights. A row without a started timelog goes
     * through the supervisor, confirmation or direct clock-in branches.
     */
    private fun onEmployeeRowClicked(index: Int, schedule: Schedule, record: FileRecord?) {
        if (this.model.multiSelectMode.value == true) {
            this.model.rows.value?.getOrNull(index)?.let { this.model.toggleSelection(it.multiselectId) }
            return
        }
        val currentUser: User = requireAlritorActivity().currentUser ?: return
        // Returns when the rows or the current user are not yet available.
        val employee: User = this.model.rows.value?.get(index)?.user ?: return
        val timelog: Timelog? = this.model.rows.value?.get(index)?.timelog
        if (FeatureFlag.crewLeadLunchStartStop.value &&
            schedule.allow_crew_lead_employee_lunch_start_stop &&
            timelog != null &&
            timelog.status != Timelog.Status.NOT_STARTED &&
            timelog.status != Timelog.Status.FINISHED
        ) {
            // Durations are passed as lambdas, so the dialog computes them when it asks for them
            // rather than when it is built.
            val dialogData = ClockPunchDialogData(
                employee.display_name,
                record?.fs_key,
                timelog.clock_in,
                timelog.clock_out,
                timelog.lunch_start,
                timelog.lunch,
                { timelog.getFinalNumSeconds(schedule) },
                { timelog.totalLunchSeconds }
            )
            ClockPunchActionDialog(dialogData, ClockPunchDelegate(this, employee, timelog)).show(requireAlritorActivity())
        } else if (timelog != null && timelog.status != Timelog.Status.NOT_STARTED) {
            if (timelog.status == Timelog.Status.IN_PROGRESS &&
                (schedule.inForemanMode(currentUser) || this.model.hasForemanPermissions())
            ) {
                cancelRefreshTimer()
                this.model.stopPolling()
                // The refresh timer and polling are stopped before clock-out validation starts;
                // the true argument is passed as is.
                validateAndClockOut(employee, true)
            }
        } else if (!schedule.inForemanMode(currentUser) && !this.model.hasForemanPermissions()) {
            // Without foreman rights, only a supervisor on a foreman-submitted schedule can clock
            // the employee in, and only after confirming.
            if (schedule.inSupervisorMode(currentUser) && schedule.foreman_submitted) {
                confirmSupervisorAction(null) { startClockIn(employee, false) }
            }
        } else if (this.model.requiresGeofencing.value == false && !schedule.require_photo_on_clock_events) {
            val alert = AlertDialogBuilder(requireAlritorActivity())
            alert.setTitle(getString(2131951840))
            alert.setMessage(17, getString(2131951841, employee.display_name))
            // Polling is stopped only when the user confirms; the neutral button has no action
            // here.
            alert.setPositiveButton(getString(2131952408), listener = {
                cancelRefreshTimer()
                this.model.stopPolling()
                startClockIn(employee, false)
            }).setNeutralButton(getString(2131951768)).show()
        } else {
            cancelRefreshTimer()
            this.model.stopPolling()
            startClockIn(employee, this.model.requiresGeofencing.value == true)
        }
    }

    /**
     * Registered in runMassClockIn as the timeout manager's callback. When everyone succeeded, it
     * only resumes polling. Otherwise it lists the successes, if any, and then the failures.
     * Example: {A: true, B: false} gives intro, done text, A, a blank line, failed text, B.
     */
    fun onMassClockInTimeout() {
        cancelRefreshTimer()
        val (clockedIn, notClockedIn) = this.model.massClockResults.keys.partition {
            this.model.massClockResults[it] == true
        }
        if (notClockedIn.isEmpty()) {
            this.model.startPolling()
            return
        }
        val intro = getString(2131952142) + " "
        var message: String
        if (clockedIn.isNotEmpty()) {
            var succeeded = intro + getString(2131952141)
            for (user in clockedIn) {
                succeeded = succeeded + "\n" + user.display_name
            }
            message = succeeded + "\n\n" + getString(2131952143)
        } else {
            message = intro + getString(2131952143)
        }
        for (user in notClockedIn) {
            message = message + "\n" + user.display_name
        }
        (MessageDialogFragment(getString(2131952140), message, TextAlign.Start)).showDialog()
        this.model.startPolling()
    }

    /**
     * Same report as onMassClockInTimeout but for clock-out results and strings.
     */
    fun onMassClockOutTimeout() {
        cancelRefreshTimer()
        val (clockedOut, notClockedOut) = this.model.massClockResults.keys.partition {
            this.model.massClockResults[it] == true
        }
        if (notClockedOut.isEmpty()) {
            this.model.startPolling()
            return
        }
        val intro = getString(2131952150) + " "
        var message: String
        if (clockedOut.isNotEmpty()) {
            var succeeded = intro + getString(2131952149)
            for (user in clockedOut) {
                succeeded = succeeded + "\n" + user.display_name
            }
            message = succeeded + "\n\n" + getString(2131952151)
        } else {
            message = intro + getString(2131952151)
        }
        for (user in notClockedOut) {
            message = message + "\n" + user.display_name
        }
        (MessageDialogFragment(getString(2131952148), message, TextAlign.Start)).showDialog()
        this.model.startPolling()
    }

    /**
     * Splits the selected rows by whether they have a timelog. When removing with timelogs is
     * allowed, such users are removable but named separately; otherwise they are blocked. The
     * assigned foreman is then taken out of the plain removable list and named first in the
     * message. The dialog either explains why nothing can be removed or asks to remove the rest.
     */
    private fun prepareEmployeesForRemoval(
        allowRemovingWithTimelogs: Boolean,
        triggeringUserId: Int?,
        actionName: String
    ) {
        if (this.model.isSelectionEmpty()) {
            return
        }
        val blockedUsers = ArrayList<User>()
        val removableUsers = ArrayList<User>()
        val usersWithTimelogs = ArrayList<User>()
        val rows = this.model.selectedRows()
        if (allowRemovingWithTimelogs) {
            for (row in rows) {
                if (row.timelog != null) {
                    usersWithTimelogs.add(row.user)
                } else {
                    removableUsers.add(row.user)
                }
            }
        } else {
            for (row in rows) {
                if (row.timelog != null) {
                    blockedUsers.add(row.user)
                } else {
                    removableUsers.add(row.user)
                }
            }
        }
        // indexOfFirst gives -1 when no user matches, including a null id, and the indices check
        // filters that out. Example: removable ids [5, 7] with trigger 7 gives index 1, which
        // leaves [5].
        val triggeringIndex = removableUsers.indexOfFirst { it.id == triggeringUserId }
        val triggeringUser: User? = if (triggeringIndex in removableUsers.indices) {
            removableUsers.removeAt(triggeringIndex)
        } else {
            null
        }
        // The trigger user's line starts the message; without one the message starts empty.
        var message = if (triggeringUser != null) {
            getString(2131952950, actionName, triggeringUser.display_name)
        } else {
            ""
        }
        // When nothing selected qualifies, the dialog only explains, with no remove action; with
        // no trigger user either, it returns silently.
        if (removableUsers.isEmpty() && usersWithTimelogs.isEmpty() && blockedUsers.isEmpty()) {
            if (triggeringUser == null) {
                return
            }
            val alert = AlertDialogBuilder(requireAlritorActivity())
            alert.setTitle(getString(2131951687))
            alert.setMessage(3, message)
            alert.setPositiveButton(getString(2131952408)).show()
            return
        }
        // Every remaining user is blocked, so the dialog lists them and offers nothing to remove.
        if (removableUsers.isEmpty() && usersWithTimelogs.isEmpty()) {
            var blockedMessage = message + getString(2131952952)
            for (user in blockedUsers) {
                blockedMessage = blockedMessage + "\n" + user.display_name
            }
            val alert = AlertDialogBuilder(requireAlritorActivity())
            alert.setTitle(getString(2131951687))
            alert.setMessage(3, blockedMessage)
            alert.setPositiveButton(getString(2131952408)).show()
            return
        }
        // With no blocked users, users with timelogs come first, followed by a blank line when
        // plain removable users follow.
        if (blockedUsers.isEmpty()) {
            if (usersWithTimelogs.isNotEmpty()) {
                message += getString(2131952951)
                for (user in usersWithTimelogs) {
                    message = message + "\n" + user.display_name
                }
                if (removableUsers.isNotEmpty()) {
                    message += "\n\n"
                }
            }
            if (removableUsers.isNotEmpty()) {
                message += getString(2131952953)
                for (user in usersWithTimelogs) {
                    message = message + "\n" + user.display_name
                }
                for (user in removableUsers) {
                    message = message + "\n" + user.display_name
                }
            }
        } else {
            // With some users blocked, the blocked list comes first, then the removable section.
            var blockedMessage = message + getString(2131952952)
            for (user in blockedUsers) {
                blockedMessage = blockedMessage + "\n" + user.display_name
            }
            message = blockedMessage + "\n\n" + getString(2131952953)
            for (user in removableUsers) {
                message = message + "\n" + user.display_name
            }
        }
        val alert = AlertDialogBuilder(requireAlritorActivity())
        alert.setTitle(getString(2131951687))
        alert.setMessage(3, message)
        // Confirming passes the removable users plus those with timelogs. Blocked users are never
        // passed, and neither is a trigger user taken out of the removable list.
        alert.setNeutralButton(getString(2131951768))
            .setPositiveButton(getString(2131951687), 2131099723, listener = {
                this.model.removeEmployees(removableUsers + usersWithTimelogs)
            })
            .show()
    }

    /**
     * When the model says these users need a job and none was chosen, the selection dialog is
     * shown and its result comes back into this method. A non-null selection moves past this
     * check; a null one shows the dialog again.
     */
    fun runMassClockIn(users: List<User>, jobSelection: GeofenceTimelogData? = null, callback: (() -> Unit)? = null) {
        val schedule: Schedule = AppState.selectedSchedule ?: return
        // The clock-in time is taken once, so every user in this pass gets the same time, even
        // though photos are taken one after another.
        val date = schedule.getNowOnScheduleDate()
        if (this.model.needsJobSelection(users) && jobSelection == null) {
            val activity = requireAlritorActivity()
            val userIds = users.map { it.id }
            GeofenceJobSelectionDialog(activity, userIds, true) { selection, done ->
                runMassClockIn(users, selection as GeofenceTimelogData?, done as (() -> Unit)?)
            }.show(requireAlritorActivity())
            return
        }
        // Only an explicit false skips the camera: each user is clocked in at once, then the
        // model's geofencing flag is reset to false. A null requirePhotos takes the photo path.
        if (this.model.requirePhotos.value == false) {
            for (user in users) {
                this.model.clockIn(
                    requireAlritorActivity(),
                    ClockEventData(user, atTime = date, geofenceData = jobSelection),
                    callback
                )
            }
            this.model.requiresGeofencing.value = false
            return
        }
        // The timeout manager tracks these users, and onMassClockInTimeout is added to report who
        // was left out.
        val timeoutManager = this.model.createTimeoutManager(users)
        timeoutManager.callbacks.add(::onMassClockInTimeout)
        val activity = requireAlritorActivity()
        // Each user gets a camera request. The photo callback clocks in with the photo; the skip
        // button clocks in without one, and it needs a confirmation first unless photo skipping is
        // allowed.
        val requests = users.map { user ->
            val secondaryAction = if (this.model.photoSkipAllowed.value == true) {
                SkipButtonConfig(2131951756, null) {
                    this.model.clockIn(
                        requireAlritorActivity(),
                        ClockEventData(user, atTime = date, geofenceData = jobSelection),
                        callback
                    )
                }
            } else {
                val confirmation = ButtonLabels(
                    getString(2131953066, user.display_name),
                    getString(2131953067, user.display_name)
                )
                SkipButtonConfig(2131953069, confirmation) {
                    this.model.clockIn(
                        requireAlritorActivity(),
                        ClockEventData(user, atTime = date, geofenceData = jobSelection),
                        callback
                    )
                }
            }
            // The last argument marks the request that belongs to the user of the current session.
            CameraRequest(
                user.id,
                getString(2131951764, user.display_name),
                { photo: Bitmap? ->
                    this.model.clockIn(
                        requireAlritorActivity(),
                        ClockEventData(user, photo, date, jobSelection),
                        callback
                    )
                },
                secondaryAction,
                user.id == UserSession.currentUserId
            )
        }
        // All requests go to one multi-picture camera flow. Cancelling restarts polling, and the
        // cancel message is passed by reference so it is built from the results at cancel time.
        activity.openCameraForMultiplePictures(
            requests,
            { this.model.startPolling() },
            ::getCancelMassClockInConfirmationMessage,
            timeoutManager
        )
    }

    /**
     * Unlike clock-in, no time is captured here and polling is not touched; the requests are
     * queued in the model and processed one by one.
     */
    fun runMassClockOut(users: List<User>, jobSelection: GeofenceTimelogData? = null, callback: (() -> Unit)? = null) {
        if (this.model.needsJobSelection(users) && jobSelection == null) {
            val activity = requireAlritorActivity()
            val userIds = users.map { it.id }
            GeofenceJobSelectionDialog(activity, userIds, false) { selection, done ->
                runMassClockOut(users, selection as GeofenceTimelogData?, done as (() -> Unit)?)
            }.show(requireAlritorActivity())
            return
        }
        val timeoutManager = this.model.createTimeoutManager(users)
        timeoutManager.callbacks.add(::onMassClockOutTimeout)
        val requests = users.map { user ->
            val secondaryAction = if (this.model.photoSkipAllowed.value == true) {
                SkipButtonConfig(2131951756, null) {
                    this.model.clockOut(
                        requireAlritorActivity(),
                        ClockEventData(user, geofenceData = jobSelection),
                        callback
                    )
                }
            } else {
                val confirmation = ButtonLabels(
                    getString(2131953066, user.display_name),
                    getString(2131953068, user.display_name)
                )
                SkipButtonConfig(2131953069, confirmation) {
                    this.model.clockOut(
                        requireAlritorActivity(),
                        ClockEventData(user, geofenceData = jobSelection),
                        callback
                    )
                }
            }
            CameraRequest(
                user.id,
                getString(2131951765, user.display_name),
                { photo: Bitmap? ->
                    this.model.clockOut(
                        requireAlritorActivity(),
                        ClockEventData(user, photo, geofenceData = jobSelection),
                        callback
                    )
                },
                secondaryAction,
                user.id == UserSession.currentUserId
            )
        }
        // Queue the requests so they are processed one at a time
        val viewModel = this.model
        // The queue and its date are set only when the model has a schedule; otherwise the model's
        // existing queue is not replaced.
        val schedule = viewModel.schedule
        if (schedule != null) {
            viewModel.pendingClockOutDate = schedule.getNowOnScheduleDate()
            viewModel.pendingClockOutRequests = requests.toMutableList()
        }
        // Starts the chain with the first queued request.
        processClockOutRequest(this.model.nextClockOutRequest())
    }

    fun confirmMassClockOut(request: CameraRequest?) = processClockOutRequest(request)

    /**
     * A null request ends the chain. Without required photos, the photo callback runs with null,
     * which clocks the user out without a photo, and the next request follows at once. For three
     * queued requests that gives three clock-outs and then a null that stops. With photos, only
     * this one request goes to the camera, using the model's shared clock-out timeout manager.
     */
    fun processClockOutRequest(request: CameraRequest?) {
        if (request == null) {
            return
        }
        if (this.model.requirePhotos.value == false) {
            request.callback(null)
            continueMassClockOut()
            return
        }
        requireAlritorActivity().openCameraForMultiplePictures(
            listOf(request),
            { this.model.startPolling() },
            ::getCancelMassClockOutConfirmationMessage,
            this.model.clockOutTimeoutManager
        )
    }

    /**
     * Stops unless online. If any user needs group selection, location permissions are requested
     * and runMassClockIn then runs without this confirmation.
     */
    fun startMassClockIn(users: List<User>, finishedUsers: List<User>) {
        if (!ensureOnline()) {
            return
        }
        for (user in users) {
            if (requiresUserGroupSelection(user)) {
                getLocationPermissions { runMassClockIn(users) }
                return
            }
        }
        // The message lists the users to clock in, then any finished users under a separate
        // heading.
        var message = getString(2131952138)
        for (user in users) {
            message = message + "\n" + user.display_name
        }
        if (finishedUsers.isNotEmpty()) {
            message += getString(2131951987)
            for (user in finishedUsers) {
                message = message + "\n" + user.display_name
            }
        }
        val alert = AlertDialogBuilder(requireAlritorActivity())
        alert.setTitle(getString(2131952137))
        alert.setMessage(3, message)
        // Polling is restarted on each exit that does not clock in: the neutral button, a cancel
        // and the close button.
        val dialog = alert
            .setPositiveButton(getString(2131952408), listener = { runMassClockIn(users) })
            .setNeutralButton(getString(2131951768), onClick = { this.model.startPolling() })
        dialog.show()
        dialog.setOnCancelListener { this.model.startPolling() }
        // The close button must dismiss the dialog itself as well as restart polling.
        dialog.closeButton.setOnClickListener {
            dialog.dismiss()
            this.model.startPolling()
        }
    }

    /**
     * Lunch controls decide who is clocked out. Example: users [A] and on-lunch [B]: with controls
     * off, [B, A] are clocked out; with controls on, only A is, and B is named in a separate
     * section. The validation and group-selection steps both come back here with skipValidation
     * set to true, so validation runs once per pass.
     */
    fun startMassClockOut(
        users: List<User>,
        usersOnLunch: List<User>,
        finishedUsers: List<User>,
        skipValidation: Boolean = false
    ) {
        val lunchControlsEnabled = FeatureFlag.crewLeadLunchStartStop.value &&
            AppState.selectedSchedule?.allow_crew_lead_employee_lunch_start_stop == true
        // Without lunch controls, users on lunch are clocked out as well
        val clockOutUsers = if (lunchControlsEnabled) users else usersOnLunch + users
        if (!skipValidation) {
            // The callback given to the validator and the dialog's button both repeat this call
            // with validation skipped.
            val errors = this.model.validateClockOut(clockOutUsers) {
                startMassClockOut(users, usersOnLunch, finishedUsers, true)
            }
            if (errors.isNotEmpty()) {
                ValidationErrorsDialog(
                    requireAlritorActivity(),
                    errors,
                    2131952043,
                    2131951942,
                    DialogButton(2131951886, ButtonColor.White) {
                        startMassClockOut(users, usersOnLunch, finishedUsers, true)
                    }
                ).also { validationDialog = it }.show(requireAlritorActivity())
                return
            }
        }
        for (user in clockOutUsers) {
            // After location permissions are granted the method runs again with validation
            // skipped, so validation is not repeated.
            if (requiresUserGroupSelection(user)) {
                getLocationPermissions { startMassClockOut(users, usersOnLunch, finishedUsers, true) }
                return
            }
        }
        // The lines are bulleted, unlike the clock-in message.
        var message = getString(2131952146)
        for (user in clockOutUsers) {
            message = message + "\n\u2022 " + user.display_name
        }
        if (lunchControlsEnabled && usersOnLunch.isNotEmpty()) {
            message += getString(2131952147)
            for (user in usersOnLunch) {
                message = message + "\n\u2022 " + user.display_name
            }
        }
        if (finishedUsers.isNotEmpty()) {
            message += getString(2131951987)
            for (user in finishedUsers) {
                message = message + "\n\u2022 " + user.display_name
            }
        }
        val alert = AlertDialogBuilder(requireAlritorActivity())
        alert.setTitle(getString(2131952145))
        alert.setMessage(3, message)
        // Confirming clocks out the computed list, which includes users on lunch only when lunch
        // controls are off.
        val dialog = alert
            .setPositiveButton(getString(2131952408), listener = { runMassClockOut(clockOutUsers) })
            .setNeutralButton(getString(2131951768), onClick = { this.model.startPolling() })
        dialog.show()
        dialog.setOnCancelListener { this.model.startPolling() }
        dialog.closeButton.setOnClickListener {
            dialog.dismiss()
            this.model.startPolling()
        }
    }

    // Under the names and forms the compiled timeclock actions call.
    fun performMassClockOut(users: List<User>, usersOnLunch: List<User>, skipValidation: Boolean, finishedUsers: List<User>) =
        startMassClockOut(users, usersOnLunch, finishedUsers, skipValidation)

    fun clockContext() = requireAlritorActivity()

    /**
     * Both adapters pass non-null data, so runMassClockIn and runMassClockOut skip the
     * job-selection dialog.
     */
    fun clockInWithTimelogData(users: List<User>, data: GeofenceTimelogData, callback: () -> Unit) = runMassClockIn(users, data, callback)

    fun clockOutWithTimelogData(users: List<User>, data: GeofenceTimelogData, callback: () -> Unit) = runMassClockOut(users, data, callback)

    /** The mass clock-in confirmation of the users not yet clocked in, naming those already finished. */
    fun onMassClockFinished(users: ArrayList<User>, finishedUsers: ArrayList<User>) = startMassClockIn(users, finishedUsers)

    /** The page itself, drawn from the model's state (TimeclockContentLambda). */
    fun renderTimeclockPage(
        data: List<*>, timeData: Map<*, *>, enableMassOutput: Boolean, enableMassPunchButton: Boolean, showMassClock: Boolean,
        showMassLunch: Boolean, isCrewLead: Int, massClockState: ClockActionState, massLunchState: ClockStateSummary, utcTimeInDate: Boolean,
        massOrIndividualJobName: Int?, crewLeadTitle: String, composer: androidx.compose.runtime.Composer?, changed: Int, changed1: Int,
    ) = composer.compose { renderContent() }

    /**
     * Public access to the fragment's view model for code outside the class.
     */
    val timeclockModel: TimeclockViewModel2 get() = model

    /** An employee's row as the compiled list item (TimeclockLazyItem2) draws it: tap and long-press as given. */
    @Composable
    fun renderEmployeeRow(
        photoKey: String?, name: String, status: Timelog.Status?, onLunch: Boolean, totalMinutes: Int?, showCheckbox: Boolean,
        selected: Boolean, onAvatarClick: (String) -> Unit, onClick: () -> Unit, onLongClick: () -> Unit,
    ) = EmployeeRow(photoKey, name, status, onLunch, totalMinutes, showCheckbox, selected, { key -> key?.let(onAvatarClick) }, onClick, onLongClick)
}
