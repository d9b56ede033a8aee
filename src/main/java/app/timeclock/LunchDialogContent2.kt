/*
 * Builds the body of the lunch dialog. It shows an optional line with the current lunch, a 2×2
 * grid of preset buttons and two sliders for hours and minutes. The presets and the sliders all
 * write to the same two int states. LunchDialogSaveAction later reads those states back to produce
 * the saved length.
 */
package app.timeclock

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose3.PageValueSetterLambda
import app.ui.compose4.ConfirmButton
import app.ui.compose4.RangeSlider
import com.alritor.crewtracksandroid.R
import java.text.NumberFormat

/**
 * The initial values are only for display. The two states carry the user's choice and are shared
 * with whatever saves it.
 */
class LunchDialogContent2(
    private val initialHours: Int?,
    private val initialMinutes: Int?,
    private val hoursState: androidx.compose.runtime.MutableIntState,
    private val minutesState: androidx.compose.runtime.MutableIntState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The current-lunch line appears only when both initial values are non-null. If either one
        // is null, the line is left out.
        if (initialHours != null && initialMinutes != null) {
            // Uses the default locale's integer format, so the numbers follow that locale's digits
            // and grouping rather than plain toString.
            val intFormat = NumberFormat.getIntegerInstance()
            Text(stringResource(R.string.current_lunch_is_x_hours_and_y_minutes, intFormat.format(initialHours), intFormat.format(initialMinutes)), Modifier.padding(horizontal = 24.dp).padding(top=16.dp))
        }

        Text(stringResource(R.string.set_the_lunch_time_or_select_one_of_the_presets), Modifier.padding(24.dp))

        Row(Modifier.fillMaxWidth()) {
            // Each column is as wide as its widest button, so its buttons share one width
            Column(Modifier.width(IntrinsicSize.Min)) {
                // Columns stack their buttons vertically. The grid therefore reads 15 and 30
                // minutes across the top row and 45 minutes and none across the bottom. Each
                // preset action is remembered without keys, so it is built on first composition
                // and reused afterwards.
                ConfirmButton(remember { LunchPresetAction(4, hoursState, minutesState) }, Modifier.fillMaxWidth(), stringResource(R.string.n_minutes, 15), color = ButtonColor.White)
                ConfirmButton(remember { LunchPresetAction(5, hoursState, minutesState) }, Modifier.fillMaxWidth(), stringResource(R.string.n_minutes, 45), color = ButtonColor.White)
            }
            Column(Modifier.width(IntrinsicSize.Min)) {
                ConfirmButton(remember { LunchPresetAction(6, hoursState, minutesState) }, Modifier.fillMaxWidth(), stringResource(R.string.n_minutes, 30), color = ButtonColor.White)
                ConfirmButton(remember { LunchPresetAction(7, hoursState, minutesState) }, Modifier.fillMaxWidth(), stringResource(R.string.none), color = ButtonColor.White)
            }
        }

        // Each slider column has weight 1f, so the hours and minutes sliders split the row's width
        // equally.
        Row (Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
            Column(Modifier.weight(1f).padding(horizontal = 24.dp)) {
                Text(stringResource(R.string.hours))
                // The slider shows the value read from hoursState, limited to 0..9, and writes
                // changes back through a setter built on the same state.
                RangeSlider(readHours(hoursState), remember { PageValueSetterLambda(hoursState, 14) }, 0..9, null) // Calls top-level readHours
            }
            Column(Modifier.weight(1f).padding(horizontal = 24.dp)) {
                Text(stringResource(R.string.minutes))
                // Minutes work the same way as hours, over the full 0..59 range, and are read and
                // written through minutesState.
                RangeSlider(readMinutes(minutesState), remember { PageValueSetterLambda(minutesState, 15) }, 0..59, null) // Calls top-level readMinutes
            }
        }
    }
}
