/*
 * Shows the clock punch dialog for one employee and picks one of two layouts by a feature flag.
 * Both layouts seed two remembered counters from the dialog data, shift seconds and lunch seconds,
 * and tick at most one of them each second. The shift counter ticks while clocked in, not on lunch
 * and not clocked out; the lunch counter ticks while a lunch has started. The dialog object is
 * passed down as the dismiss target, so the close button and the nested content all end the dialog
 * through its dismiss().
 */
package app.timeclock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.dialog.DialogExtensions
import app.theme.ThemeColors
import app.ui.compose2.CtButtonLayout
import com.alritor.crewtracksandroid.R
import androidx.compose.material3.HorizontalDivider
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui2.durationDisplay
import app.ui2.ImageSmall
import com.alritor.crewtracksandroid.FeatureFlag
import kotlinx.coroutines.delay

/**
 * Holds the dialog data and delegate, and hands them, together with itself, to whichever layout
 * the flag selects.
 */
class ClockPunchActionDialog(
    private val data: ClockPunchDialogData,
    private val delegate: ClockPunchDelegate,
) : DialogExtensions() {

    /**
     * tag is declared after this override but is only read when getTag() is called, after
     * construction.
     */
    override fun getTag() = tag

    private val tag: String = "ClockPunchActionDialog"

    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) {
        // The flag is read each time this content is composed. True selects the scaffold-based
        // layout and false the column-based one.
        if (FeatureFlag.newDialogLayout.value) {
            ClockPunchActionDialogLayout(
                data,
                delegate,
                this
            )
        } else {
            OldClockPunchActionDialogLayout(
                data,
                delegate,
                this
            )
        }
    }

}

/**
 * In this scaffold-based layout the counters go to the content as state holders rather than plain
 * ints, so the content reads each new second itself.
 */
@Composable
fun ClockPunchActionDialogLayout(
    dialogInfo: ClockPunchDialogData,
    reloadTimeClockCallback: ClockPunchDelegate,
    onDismiss: ClockPunchActionDialog,
) {
    // remember seeds this only once. Later values come only from the ticking effects below, not
    // from reading dialogInfo again on recomposition.
    val lunchSeconds = remember { mutableIntStateOf(dialogInfo.getLunchSeconds()) }
    val punchSeconds = remember { mutableIntStateOf(dialogInfo.getShiftSeconds()) }

    // Keep the shift time current while clocked in and not on lunch
    if (dialogInfo.clockInTime != null &&
        dialogInfo.lunchStartTime == null && dialogInfo.clockOutTime == null) {
        // Because the key is Unit, the loop starts once when this branch enters the composition
        // and recomposition does not restart it. It ends when the branch leaves the composition.
        // The condition requires lunchStartTime == null, so this loop and the lunch loop never run
        // together.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1_000)
                punchSeconds.intValue = dialogInfo.getShiftSeconds()
            }
        }
    }

    // Keep the lunch time current while on lunch
    if (dialogInfo.lunchStartTime != null) {
        // delay runs before each read, so the first update lands one second after start and the
        // seeded value shows until then.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1_000)
                lunchSeconds.intValue = dialogInfo.getLunchSeconds()
            }
        }
    }

    // onClose dismisses the dialog object itself. The delegate reaches only the content.
    DialogScaffold(
        title = stringResource(R.string.clock_punch_dialog_title),
        onClose = { onDismiss.dismiss() },
        content = {
            ClockPunchActionDialogContent(
                dialogInfo,
                punchSeconds,
                lunchSeconds,
                onDismiss,
                reloadTimeClockCallback
            )
        },
        footer = { (ClockInfoContent(onDismiss) as (Composer, Int) -> Unit)(currentComposer, 0) },
    )
}

/**
 * This column-based layout is used when the flag is false. It draws the header, the employee row,
 * the shift and lunch durations, an action button area and a footer directly.
 */
@Composable
fun OldClockPunchActionDialogLayout(
    dialogInfo: ClockPunchDialogData,
    reloadTimeClockCallback: ClockPunchDelegate,
    onDismiss: ClockPunchActionDialog,
) {
    val lunchSeconds = remember { mutableIntStateOf(dialogInfo.getLunchSeconds()) }
    val punchSeconds = remember { mutableIntStateOf(dialogInfo.getShiftSeconds()) }

    // Keep the shift time current while clocked in and not on lunch
    if (dialogInfo.clockInTime != null && dialogInfo.clockOutTime == null &&
        dialogInfo.lunchStartTime == null) {
        LaunchedEffect(Unit) {
            while (true) {
                delay(1_000)
                punchSeconds.intValue = dialogInfo.getShiftSeconds()
            }
        }
    }

    // Keep the lunch time current while on lunch
    if (dialogInfo.lunchStartTime != null) {
        LaunchedEffect(Unit) {
            while (true) {
                delay(1_000)
                lunchSeconds.intValue = dialogInfo.getLunchSeconds()
            }
        }
    }

    // The clip comes before the background so the fill takes the rounded shape.
    // RoundedCornerShape(6) rounds each corner by 6 percent of the shorter side.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .background(ThemeColors.DialogBackground)
            .fillMaxWidth()
    ) {
        DialogHeader(
            title = stringResource(R.string.clock_punch_dialog_title),
            onClose = { onDismiss.dismiss() }
        )

        Row(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            ImageSmall(
                url = dialogInfo.employeePhotoFsKey,
                modifier = Modifier.padding(end = 16.dp)
            )

            Text(text = dialogInfo.employeeName, fontWeight = FontWeight.Medium)
        }

        Text(
            stringResource(R.string.clock_punch_shift_label),
            modifier = Modifier.padding(start = 32.dp),
            color = ThemeColors.LabelText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // showSeconds repeats the shift loop's condition, so seconds appear only while that
        // counter is live.
        durationDisplay(
            punchSeconds.intValue,
            Modifier.padding(start = 32.dp),
            Arrangement.Start,
            36,
            FontWeight.Medium,
            color = ThemeColors.DurationText,
            showSeconds = dialogInfo.clockInTime != null && dialogInfo.clockOutTime == null &&
                dialogInfo.lunchStartTime == null,
        )

        Text(
            stringResource(R.string.clock_punch_lunch_label),
            modifier = Modifier.padding(start = 32.dp, top = 16.dp),
            color = ThemeColors.LabelText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // Lunch seconds appear whenever a lunch has started, which matches the lunch loop's
        // condition.
        durationDisplay(
            lunchSeconds.intValue,
            Modifier.padding(start = 32.dp),
            Arrangement.Start,
            24,
            FontWeight.Medium,
            color = ThemeColors.DurationText,
            showSeconds = dialogInfo.lunchStartTime != null,
        )
        HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp))

        // The schedule status content receives the dialog and the delegate, the same pair the new
        // layout hands to its content.
        CtButtonLayout.CtButtonLayout(
            Modifier
                .align(Alignment.CenterHorizontally)
                .width(200.dp)
                .padding(bottom = 16.dp),
            0f, 0f, null, null, false,
            ScheduleStatusContent(dialogInfo, onDismiss, reloadTimeClockCallback) as (Composer, Int) -> Unit,
            currentComposer, 0, 0x36
        )

        // The footer content receives the dialog, as the new layout's footer does.
        DialogFooter {
            CtDialogFooterContent(onDismiss).invoke(this, currentComposer, 0)
        }
    }
}
