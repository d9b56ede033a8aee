/*
 * These composables build an assign-hours dialog in two layouts. showPhaseDialog hands the header,
 * body and footer to DialogScaffold, while showPhaseRow lays them out itself in a rounded column.
 * Both create one MutableIntState seeded from year, pass it to the body composable and give its
 * current value to PhaseHoursDialogFooter, so the footer recomposes when the body writes to it.
 * showPhaseForm puts a duration slider in a fixed-width box. PhaseDialogs wraps reads and writes
 * of that state and forwards to showPhaseForm.
 */
package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

import app.ui.compose2.ScrollableColumnWithShadows
import app.theme.ThemeColors
import app.ui2.DialogScaffold
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState

/**
 * Dialog layouts for assigning hours to a phase of a job.
 */
@Composable
internal fun showPhaseDialog(job: Job?, phase: Phase?, phaseEstimatedDurationSeconds: Int, phaseUserAssignedTime: Int, year: Int, allocationDialogFragment: AllocationDialogFragment? = null  ) {
    // The state starts from year and is shared with the body, which can change it; the footer here
    // reads its current value.
    val phaseUserAssignedTimeInvalidate = remember { mutableIntStateOf(year) }
    // Read once per composition; the tap handler below captures this focus manager.
    val focusManager = LocalFocusManager.current

    // job and phase are dereferenced with !!, so a null for either throws. The estimated duration
    // goes in as selectedIndex and the user-assigned time as maxSeconds. JobDialogContent returns
    // a composable function, which is then called with the content scope and the current composer.
    DialogScaffold(
        title = stringResource(R.string.assign_hours),
        onClose =  { allocationDialogFragment?.dismiss() },
        content = {
            JobDialogContent(job = job!!,
                phase = phase!!,
                selectedIndex =phaseEstimatedDurationSeconds,
                maxSeconds = phaseUserAssignedTime,
                callbacks = allocationDialogFragment,
                phaseUserAssignedTimeInvalidate
            )(this, currentComposer, 0)
        },
        footer = { PhaseHoursDialogFooter(allocationFragment = allocationDialogFragment, phaseUserAssignedTimeInvalidate.intValue) },
        // Tapping outside the input fields clears the keyboard focus
        modifier = Modifier.pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
        horizontalAlignment = Alignment.CenterHorizontally)
}

/**
 * Slider-only form in a 330 dp wide box. DurationSliderContent gets the three ints in order and
 * the two no-argument callbacks, and largse receives the slider value after toInt.
 */
@Composable
internal fun showPhaseForm(
    phaseEstimatedDurationSeconds: Int,
    phaseUserAssignedTime: Int,
    year: Int,
    largse: (Int) -> Unit,
    userLocationDates: () -> Unit,
    function: () -> Unit,
    allocationDialogFragment: AllocationDialogFragment?,
) {
    BoxWithConstraints(
        modifier = Modifier
            .width(330.dp)
            .padding(top = 30.dp, bottom = 16.dp),
        content = {
            DurationSliderContent(phaseEstimatedDurationSeconds, phaseUserAssignedTime, year, { largse(it.toInt()) }, userLocationDates, function, null)(this, currentComposer, 0)
        }
    )
}

/**
 * The same dialog as showPhaseDialog without DialogScaffold: a rounded, full-width surface column
 * holds the header, the scrolling body and the footer.
 */
@Composable
internal fun showPhaseRow(job: Job?, phase: Phase?, phaseEstimatedDurationSeconds: Int, phaseUserAssignedTime: Int, year: Int, allocationDialogFragment: AllocationDialogFragment? = null) {
    // remember has no key, so the state keeps its first year value across recompositions even if
    // year changes; after that, only writes from the body change it.
    val phaseUserAssignedTimeInvalidate = remember { mutableIntStateOf(year) }
    val focusManager = LocalFocusManager.current
    // Tapping outside the input fields clears the keyboard focus
    val window_height = Modifier
        .clip(RoundedCornerShape(6))
        .background(ThemeColors.surface)
        .fillMaxWidth()
        .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }

    Column(modifier = window_height) {
        DialogHeader(
            title = stringResource(R.string.assign_hours) ,
            onClose = { allocationDialogFragment?.dismiss() }
        )
        // Weight with fill = false lets the body take only the height it needs, then shrink and
        // scroll, so the header and footer stay on screen.
        ScrollableColumnWithShadows(modifier = Modifier.weight(1f, fill = false), horizontalAlignment = Alignment.CenterHorizontally) {
            // Same null precondition as showPhaseDialog; here the estimated duration is minValue
            // and the user-assigned time is maxValue.
            PhaseDialogContent(job = job!!,
                phase = phase!!,
                minValue =phaseEstimatedDurationSeconds,
                maxValue = phaseUserAssignedTime,
                fragment = allocationDialogFragment,
                phaseUserAssignedTimeInvalidate
            )
        }
        DialogFooter {
            // Reads the current state value, so the footer always uses the latest value set by the
            // body, as in showPhaseDialog.
            PhaseHoursDialogFooter(allocationFragment = allocationDialogFragment, phaseUserAssignedTimeInvalidate.intValue)
        }
    }
}

/** The dialog's state setters and form, for the compiled bodies and callbacks that name them through PhaseDialogs. */
object PhaseDialogs {
    /**
     * Reading intValue inside a composable subscribes that scope to later writes.
     */
    fun dialogLayoutSeconds(state: MutableIntState): Int = state.intValue

    fun setSecondsAllocated(state: MutableIntState, seconds: Int) { state.intValue = seconds }

    /**
     * Writes exactly as setSecondsAllocated does; the previous value is not kept anywhere.
     */
    fun setOldSecondsAllocated(state: MutableIntState, seconds: Int) { state.intValue = seconds }

    /**
     * Forwards by position: selectedIndex, maxSeconds and currentSeconds become the estimated
     * duration, the assigned time and year. onValueChangeFinished is wrapped so its result is
     * dropped.
     */
    @Composable
    fun showPhaseForm(selectedIndex: Int, maxSeconds: Int, currentSeconds: Int, onValueChangeFinished: (Int) -> Any?,
                      onPrimary: () -> Unit, onSecondary: () -> Unit, callbacks: AllocationDialogFragment?) =
        app.schedule2.showPhaseForm(selectedIndex, maxSeconds, currentSeconds, { onValueChangeFinished(it) }, onPrimary, onSecondary, callbacks)
}
