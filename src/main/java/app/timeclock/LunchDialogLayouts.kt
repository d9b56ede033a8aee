/*
 * Builds the lunch-length dialog in two layouts, one through the shared DialogScaffold and one
 * from header, body and footer by hand. Both seed remembered hour and minute states the same way
 * and hand them to LunchDialogContent2 for the sliders and to the footer that saves. The object's
 * setters and the top-level readers only write and read those states' intValue, for callers that
 * hold a state.
 */
package app.timeclock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import com.alritor.crewtracksandroid.R

/** The hour and minute states behind the lunch sliders, read back by [LunchDialogSaveAction]. */
object LunchDialogLayouts {
    fun setHours(state: MutableIntState, hours: Int) {
        state.intValue = hours
    }

    fun setMinutes(state: MutableIntState, minutes: Int) {
        state.intValue = minutes
    }
}

fun readHours(state: MutableIntState): Int = state.intValue

fun readMinutes(state: MutableIntState): Int = state.intValue

fun readOldHours(state: MutableIntState): Int = state.intValue

fun readOldMinutes(state: MutableIntState): Int = state.intValue

/** The lunch dialog through the shared scaffold: current lunch, presets, sliders, cancel and save. */
@Composable
fun LunchDialogLayout(
    initialLunchSeconds: Int?,
    initialShiftSeconds: Int,
    initialShiftSecondsOverride: Int?,
    initialLunchSecondsOverride: Int?,
    onSave: (Int) -> Unit,
    onCancel: () -> Unit,
    dialog: LunchDialog?,
) {
    // An override wins over the stored lunch, and no lunch at all starts at zero: an override of
    // 5400 gives 1 hour and 30 minutes, and with both null the sliders start at 0:00.
    val lunch = initialLunchSecondsOverride ?: initialLunchSeconds ?: 0
    // remember has no keys, so the states are made once and later changes to the initial values
    // don't reset what the user has moved.
    val hoursState = remember { mutableIntStateOf(lunch / 3600) }
    val minutesState = remember { mutableIntStateOf(lunch % 3600 / 60) }
    // Closing calls onCancel first, then dismisses the dialog only when one was passed.
    DialogScaffold(
        title = stringResource(R.string.lunch),
        onClose = { onCancel(); dialog?.dismiss() },
        content = {
            LunchDialogContent2(
                initialLunchSeconds?.let { it / 3600 },
                initialLunchSeconds?.let { it % 3600 / 60 },
                hoursState,
                minutesState,
            )(this)
        },
        footer = {
            @Suppress("UNCHECKED_CAST")
            (ClockActionsContent(onCancel, dialog, onSave, hoursState, minutesState) as (Composer, Int) -> Unit)(currentComposer, 0)
        },
    )
}

/** The same dialog built by hand from header, body and footer. */
@Composable
fun OldLunchDialogLayout(
    initialLunchSeconds: Int?,
    initialShiftSeconds: Int,
    initialShiftSecondsOverride: Int?,
    initialLunchSecondsOverride: Int?,
    onSave: (Int) -> Unit,
    onCancel: () -> Unit,
    dialog: LunchDialog?,
) {
    // Seeded exactly as in LunchDialogLayout, so both layouts open on the same values.
    val lunch = initialLunchSecondsOverride ?: initialLunchSeconds ?: 0
    val hoursState = remember { mutableIntStateOf(lunch / 3600) }
    val minutesState = remember { mutableIntStateOf(lunch % 3600 / 60) }
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .background(ThemeColors.DialogBackground)
            .fillMaxWidth()
    ) {
        DialogHeader(title = stringResource(R.string.lunch), onClose = { onCancel(); dialog?.dismiss() })
        // The body's preset values come from initialLunchSeconds alone, not the override, and are
        // null when there is no stored lunch.
        LunchDialogContent2(
            initialLunchSeconds?.let { it / 3600 },
            initialLunchSeconds?.let { it % 3600 / 60 },
            hoursState,
            minutesState,
        )(this)
        // The footer gets the same state objects the body changes, so saving reads what the
        // sliders show.
        DialogFooter {
            OldLunchDialogFooter(onCancel, dialog, onSave, hoursState, minutesState)(this)
        }
    }
}
