/*
 * Shows an employee's own timeclock page in Compose, built from ShiftDetailsViewModel data: the
 * shift status, the shift and lunch times, and buttons that call view model actions to edit, save,
 * clock in or clock out. renderContent observes the details and schedule-lock LiveData and passes
 * both to PageLayout. PageLayout keeps the displayed times in local state and copies them from the
 * latest LiveData value once a second while a shift is in progress or lunchInProgress is set.
 * isScheduleValid and isUserAllowed restrict the page to valid schedules and to the session's own
 * user.
 */
package com.alritor.crewtracksandroid.ui.timeclock

import app.featureflags.PunchState as GpsTrackingLevel
import app.featureflags.UserSession
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import buttons.TimeclockButton
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.delay
import androidx.compose.material3.Text
import app.timeclock.IndividualTimeclockData
import app.timeclock.ShiftDetailsViewModel
import app.theme.ThemeColors.buttonPanelBackground as ButtonBarBackground
import app.theme.ButtonLabels
import app.theme.ThemeColors.headerBackground as HeaderBackground
import app.theme.ThemeColors.rowBackground as RowBackground
import app.theme.ThemeColors.DurationText as TimeText
import widgets.StatusIndicator
import widgets.TimeDisplay
import components.StatusBanner

class EmployeeTimeclockFragment : TimeclockCommonFragment() {

    /**
     * The view model is scoped to this fragment by viewModels() and exposed through the overridden
     * model property below, so every model call in this class reaches this one instance.
     */
    private val viewModel: ShiftDetailsViewModel by viewModels()

    override val model: ShiftDetailsViewModel
        get() = viewModel

    @Composable
    override fun renderContent() {
        val details by model.detailsLiveData.observeAsState()
        val isLocked by model.scheduleLockedLiveData.observeAsState(false)
        // Until the details LiveData holds a value, nothing is drawn; the lock flag defaults to
        // false, so a missing lock value never disables buttons.
        details?.let { detailsState ->
            PageLayout(currentPage = detailsState, isPageLocked = isLocked)
        }
    }

    @Composable
    private fun PageLayout(currentPage: IndividualTimeclockData, isPageLocked: Boolean) {
        // rememberUpdatedState lets the long-running loop below read the newest lunchInProgress
        // and status on each pass without restarting the effect.
        val showAllHours by rememberUpdatedState(currentPage.lunchInProgress)
        val shiftInProgress by rememberUpdatedState(
            currentPage.timelog?.status == Timelog.Status.IN_PROGRESS
        )
        // remember has no key, so these initial values are taken only once; after that the values
        // change only through the loop or the resets after it.
        var shownStartTime by remember { mutableStateOf(currentPage.initialShiftSeconds) }
        var shownEndTime by remember { mutableStateOf(currentPage.initialLunchSeconds) }

        if (shiftInProgress || showAllHours) {
            // The effect is keyed on Unit, so it starts once when the condition first holds. It is
            // cancelled when the if block leaves composition, and the loop also ends when both
            // flags read false.
            LaunchedEffect(Unit) {
                // Refreshes the shown times while a shift runs or all hours are shown
                while (shiftInProgress || showAllHours) {
                    delay(1_000L)
                    // The loop reads the LiveData's current value rather than currentPage, because
                    // currentPage is the parameter captured when the effect started and would go
                    // stale.
                    model.detailsLiveData.value?.let { latest ->
                        shownStartTime = latest.initialShiftSeconds
                        shownEndTime = latest.initialLunchSeconds
                    }
                }
            }
        }
        // On each recomposition the start time is reset from currentPage when no shift is running
        // or lunch is in progress. While a shift runs outside lunch, only the one-second loop
        // updates it.
        if (!shiftInProgress || showAllHours) {
            shownStartTime = currentPage.initialShiftSeconds
        }
        // Outside lunch, the lunch time follows currentPage on every recomposition. During lunch
        // it changes only through the loop.
        if (!showAllHours) {
            shownEndTime = currentPage.initialLunchSeconds
        }

        StatusBanner()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier
                    .background(HeaderBackground)
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This button is enabled only when a timelog exists. Otherwise it shows the two
                // notEnabledText labels.
                TimeclockButton(
                    action = { model.openTimelogDetails(currentPage) },
                    title = stringResource(R.string.shift_start_time_title_text),
                    buttonColor = ButtonColor.Orange,
                    enabled = currentPage.timelog != null,
                    notEnabledText = ButtonLabels(
                        stringResource(R.string.shift_details_start_button_text_1_cur_time),
                        stringResource(R.string.shift_details_start_button_text_2_cur_time)
                    )
                )
            }

            Row(
                modifier = Modifier
                    .background(RowBackground)
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(2131951811), Modifier.padding(end = 40.dp))
                StatusIndicator(Modifier.padding(horizontal = 16.dp)) {
                    currentPage.timelog?.status
                }
                // Branch order matters here. lunchInProgress is checked first, so a timelog with
                // status IN_PROGRESS during lunch shows the lunch text, not the in-progress text.
                // A null timelog falls through to the else text.
                Text(
                    when {
                        currentPage.lunchInProgress -> stringResource(2131953286)
                        currentPage.timelog?.status == Timelog.Status.IN_PROGRESS ->
                            stringResource(2131953273)
                        currentPage.timelog?.status == Timelog.Status.FINISHED ->
                            stringResource(2131953281)
                        else -> stringResource(2131953285)
                    }
                )
            }
            HorizontalDivider()

            Row(
                modifier = Modifier
                    .background(RowBackground)
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(2131951815), Modifier.padding(end = 8.dp))
                // The large time counts as active only while the shift is IN_PROGRESS and not on
                // lunch. For example, IN_PROGRESS with lunchInProgress true gives false here and
                // true in the lunch row below.
                TimeDisplay(
                    value = shownStartTime,
                    horizontalArrangement = Arrangement.Start,
                    fontSize = 36,
                    fontWeight = FontWeight.Medium,
                    color = TimeText,
                    isActive = currentPage.timelog?.status == Timelog.Status.IN_PROGRESS &&
                            !currentPage.lunchInProgress,
                    showSeconds = false,
                    showPeriod = false
                )
            }

            Row(
                modifier = Modifier
                    .background(RowBackground)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(2131952101), Modifier.padding(end = 32.dp))
                TimeDisplay(
                    value = shownEndTime,
                    horizontalArrangement = Arrangement.Start,
                    fontSize = 24,
                    fontWeight = FontWeight.Medium,
                    color = TimeText,
                    isActive = currentPage.lunchInProgress,
                    showSeconds = false,
                    showPeriod = false
                )
            }
            HorizontalDivider()

            Row(
                modifier = Modifier
                    .background(ButtonBarBackground)
                    .padding(vertical = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // One locked-schedule label pair is shared by the edit button and the clock-in
                // button when isPageLocked is true.
                val lockedNotice = ButtonLabels(stringResource(2131953242), stringResource(2131952986))
                // Outside lunch, the left button opens editing, and only for an in-progress,
                // unlocked shift. During lunch it is replaced by a save button that passes the
                // currently shown start time to saveStartTime.
                if (!currentPage.lunchInProgress) {
                    TimeclockButton(
                        title = stringResource(2131953071),
                        buttonColor = ButtonColor.White,
                        enabled = currentPage.timelog?.status == Timelog.Status.IN_PROGRESS &&
                                !isPageLocked,
                        notEnabledText = if (isPageLocked) {
                            lockedNotice
                        } else {
                            ButtonLabels(stringResource(2131951789), stringResource(2131951790))
                        },
                        modifier = Modifier.padding(end = 16.dp),
                        action = { model.startEditing() }
                    )
                } else {
                    TimeclockButton(
                        title = stringResource(2131951954),
                        buttonColor = ButtonColor.White,
                        modifier = Modifier.padding(end = 16.dp),
                        action = { model.saveStartTime(currentPage, shownStartTime) }
                    )
                }
                // Any status other than IN_PROGRESS, including a null timelog, shows clock-in.
                // Clock-in is disabled for FINISHED or a locked schedule. For example, a null
                // status on an unlocked page enables it.
                if (currentPage.timelog?.status != Timelog.Status.IN_PROGRESS) {
                    TimeclockButton(
                        title = stringResource(2131951801),
                        enabled = currentPage.timelog?.status != Timelog.Status.FINISHED &&
                                !isPageLocked,
                        notEnabledText = if (!isPageLocked) {
                            ButtonLabels(stringResource(2131951782), stringResource(2131951783))
                        } else {
                            lockedNotice
                        },
                        buttonColor = ButtonColor.Green,
                        action = { model.clockIn() }
                    )
                } else {
                    // For an in-progress shift, clock-out replaces clock-in and stays disabled
                    // while lunchInProgress is true.
                    TimeclockButton(
                        title = stringResource(2131951806),
                        notEnabledText = ButtonLabels(
                            stringResource(2131951955),
                            stringResource(2131951956)
                        ),
                        buttonColor = ButtonColor.Red,
                        enabled = !currentPage.lunchInProgress,
                        action = { model.clockOut(currentPage) }
                    )
                }
            }
            HorizontalDivider()
        }
    }

    /**
     * A null schedule makes let return null, and comparing with true turns that into false.
     * Otherwise the schedule's timeclock flag, the individualDataEntry feature flag and employee
     * mode must all hold.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.let {
            it.timeclockFeatureEnabled &&
                    FeatureFlag.individualDataEntry.value &&
                    it.inEmployeeMode()
        } == true
    }

    override fun isUserAllowed(user: User): Boolean {
        // The user must be the session's current user and have a GPS tracking level other than
        // None. Because && short-circuits, the base class check runs only after both of those
        // pass.
        return user.id == UserSession.currentUserId && user.gpsTrackingLevel != GpsTrackingLevel.None && super.isUserAllowed(
            user
        )
    }

    /** Starts the user's clock-in (the compiled page action TimelogPageAction calls it so). */
    fun selectUser(user: User, forceDate: Boolean) = startClockIn(user, forceDate)
}
