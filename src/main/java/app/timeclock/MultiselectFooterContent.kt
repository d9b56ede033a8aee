/*
 * Builds the footer under a multi-selection: a mass clock button, an optional mass lunch button
 * and an optional count button that opens mass edit. Labels, disabled explanations and click
 * handlers come from the fragment, while enablement is decided here from selectedCount and the two
 * state values.
 */
package app.timeclock

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.controls.ButtonColor
import app.theme.ButtonLabels
import com.alritor.crewtracksandroid.R
import compose.compose
import app.ui.compose4.Button
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class MultiselectFooterContent(val clockState: ClockActionState, val lunchState: ClockStateSummary,
                               val fragment: TimeclockFragment,
                               val selectedCount: Int, val showLunchButton: Boolean,
                               val showCountMessage: Boolean,
                               val allowMassEdit: Boolean, val massEditTarget: Int?, val massEditTag: String?) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.compose {

        // Only the two NEED states enable the clock button; any other ClockActionState disables
        // it, and a selectedCount of zero disables it regardless.
        val clockButtonEnabled = clockState == ClockActionState.NEED_CLOCK_IN || clockState == ClockActionState.NEED_CLOCK_OUT

        // The lunch button likewise needs LunchStopReady or LunchStartReady plus at least one
        // selected item.
        val lunchButtonEnabled = lunchState == ClockStateSummary.LunchStopReady || lunchState == ClockStateSummary.LunchStartReady

        // labels holds the fragment's explanation for a disabled button, computed from the same
        // state and count as the enabled flag.
        Button(text = fragment.massClockButtonText(clockState, selectedCount), onClick = { fragment.massClockOutFromSelection() }, enabled = selectedCount > 0 && clockButtonEnabled, color = ButtonColor.Blue, iconRes = R.drawable.clock_out, modifier = Modifier.fillMaxWidth(), labels = fragment.massClockButtonDisabledMessage(clockState, selectedCount))
        if (showLunchButton) {
            Button(text = fragment.massLunchButtonText(lunchState, selectedCount), onClick = { fragment.massLunchOutFromSelection() }, enabled = selectedCount > 0 && lunchButtonEnabled, color = ButtonColor.Blue, iconRes = R.drawable.baseline_local_cafe_24, modifier = Modifier.fillMaxWidth(), labels = fragment.massLunchButtonDisabledMessage(lunchState, selectedCount))
        }
        if (showCountMessage) {
            // With 3 selected, the plural resource gets 3 both as the quantity and as the format
            // argument; with 0, a fixed prompt is shown and the button stays disabled.
            val text = if (selectedCount > 0) {
                LocalContext.current.resources.getQuantityString(R.plurals.selected_shifts_text, selectedCount, selectedCount)
            } else {
                stringResource(R.string.please_select_timelogs)
            }
            val massEditTooltip = ButtonLabels(stringResource(R.string.select_all_shifts_for_dynamic_teams_tooltip), stringResource(2131952344))
            // The three mass edit values are passed on unchanged, nulls included; the button only
            // opens mass edit once something is selected.
            Button(text = text, onClick = {
                fragment.openMassEdit(allowMassEdit, massEditTarget, massEditTag)
            }, enabled = selectedCount > 0, color = ButtonColor.Red, iconRes = R.drawable.edit, modifier = Modifier.fillMaxWidth(), labels = massEditTooltip)
        }
        }
    }
}
