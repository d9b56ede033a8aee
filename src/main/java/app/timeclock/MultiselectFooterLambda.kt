/*
 * Builds the footer buttons shown while shifts are multiselected: dynamic crews, mass lunch adjust
 * and shift removal. Each button appears only when its flag in `state` allows it. The selection
 * `count` decides whether it is enabled, and the `contents` labels carry a title and text
 * explaining why a button is disabled.
 */
package app.timeclock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

@Composable
fun MultiselectFooterLambda(
    fragment: ShiftDetailsListFragment,
    count: Int,
    state: ShiftDetailsFlags,
) {
    if (state.dynamicCrewEnabled) {
        // Enabled only while at least one shift is selected; the labels give the disabled title
        // and text for a count of 0.
        ButtonWithStringRes(
            onClick = FooterActionCallback(fragment, 1),
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.menu_dynamic_crews_title,
            iconRes = 2131230983,
            colorKind = ButtonColor.Blue,
            enabled = count > 0,
            contents = ButtonLabels(
                stringResource(R.string.shift_crew_change_disabled_title),
                stringResource(R.string.shift_crew_change_disabled_text),
            ),
        )
    }
    // Shown for every lunch editing state except Disabled.
    if (state.lunchEditableState != Schedule.LunchEditableState.Disabled) {
        // Mass lunch adjusting is only enabled when there is no reason given for disabling it
        val disabledContents = state.massAdjustLunchDisabledContents
        // With a reason present, the button is disabled and its labels show the reason's title and
        // text; with none, it has no labels.
        ButtonWithStringRes(
            onClick = ShiftActionCallback(6, fragment, state),
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.mass_adjust_lunch,
            iconRes = 2131230970,
            colorKind = ButtonColor.Blue,
            enabled = disabledContents == null,
            contents = if (disabledContents == null) null else ButtonLabels(disabledContents.title.asString(), disabledContents.text.asString()),
        )
    }
    // For example, a count of 3 gives the remove_shifts plural for 3, while 0 gives the single
    // remove_shift text. The button also needs `editTimeEnabled`.
    if (state.userCanRemoveShifts)
        Button(
            onClick = FooterActionCallback(fragment, 2),
            modifier = Modifier.fillMaxWidth(),
            text = if (count > 0) pluralStringResource(R.plurals.remove_shifts, count, count) else stringResource(R.string.remove_shift),
            iconRes = 2131230986,
            colorKind = ButtonColor.Red,
            enabled = count > 0 && state.editTimeEnabled,
            contents = if (count == 0) ButtonLabels(stringResource(R.string.shift_crew_change_disabled_title), stringResource(R.string.shift_crew_change_disabled_text)) else ButtonLabels(stringResource(R.string.remove_shift), stringResource(R.string.shift_remove_button_contents)),
        )
}
