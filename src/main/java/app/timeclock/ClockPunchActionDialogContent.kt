/*
 * Lays out the clock-punch dialog body inside a Column: a row with the employee's photo and name,
 * a labelled shift timer, a labelled lunch timer, a divider and a centred button area. The two
 * timer figures come from MutableIntState values passed in by the caller. Reading intValue during
 * composition means each write to those states redraws the matching figure. The holder's clock-in,
 * clock-out and lunch-start times only decide whether seconds are shown. The buttons come from
 * ScheduleStatusContent, built with the same holder, listener and delegate.
 */
package app.timeclock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alritor.crewtracksandroid.R
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.theme.ThemeColors.DurationText
import app.theme.ThemeColors.LabelText
import app.ui.compose2.CtButtonLayout
import app.ui2.durationDisplay
import app.ui2.ImageSmall

/**
 * Body content of the clock-punch action dialog: the employee row, the two timers with their labels,
 * a divider and the [CtButtonLayout] that hosts the dialog's actions.
 */
@Composable
fun ColumnScope.ClockPunchActionDialogContent(
    stateHolder: ClockPunchDialogData,
    elapsedState: MutableIntState,
    lunchState: MutableIntState,
    actionListener: ClockPunchActionDialog,
    delegate: ClockPunchDelegate,
) {
    Row(
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The photo is looked up by employeePhotoFsKey and padded 16dp away from the name.
        ImageSmall(stateHolder.employeePhotoFsKey, Modifier.padding(end = 16.dp))
        Text(text = stateHolder.employeeName, fontWeight = FontWeight.Medium)
    }
    Text(
        text = stringResource(R.string.ct_daily_schedule_clock_out),
        modifier = Modifier.padding(start = 32.dp),
        color = LabelText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
    // The first timer runs while clocked in, not yet clocked out and not on lunch.
    val isShiftRunning = stateHolder.clockInTime != null && stateHolder.clockOutTime == null &&
        stateHolder.lunchStartTime == null
    // Example: clocked in, not clocked out, lunch started gives isShiftRunning false, so this
    // figure drops its seconds while the lunch figure below shows them.
    durationDisplay(
        elapsedState.intValue,
        Modifier.padding(start = 32.dp),
        Arrangement.Start,
        36,
        FontWeight.Medium,
        color = DurationText,
        showSeconds = isShiftRunning,
    )
    Text(
        text = stringResource(R.string.ct_lunch_in_progress),
        modifier = Modifier.padding(start = 32.dp, top = 16.dp),
        color = LabelText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
    // Lunch shows seconds whenever lunchStartTime is set, even after clock-out, because
    // clockOutTime is not checked here.
    durationDisplay(
        lunchState.intValue,
        Modifier.padding(start = 32.dp),
        Arrangement.Start,
        24,
        FontWeight.Medium,
        color = DurationText,
        showSeconds = stateHolder.lunchStartTime != null,
    )
    HorizontalDivider(Modifier.padding(vertical = 16.dp))
    // Width is fixed at 200dp and the block is centred through ColumnScope.align, which is why
    // this function is a ColumnScope extension.
    CtButtonLayout.CtButtonLayout(
        Modifier.align(Alignment.CenterHorizontally).width(200.dp).padding(bottom = 16.dp),
        0f, 0f, null, null, false,
        ScheduleStatusContent(stateHolder, actionListener, delegate) as (Composer, Int) -> Unit,
        currentComposer, 0, 0x36
    )
}
