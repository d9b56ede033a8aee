/*
 * Builds the confirm button for the timeclock list's multiselect header. Its label and its dialog
 * title and text come from string resources, and its click handler is bound to the fragment.
 */
package app.timeclock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.theme.ButtonLabels
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import app.ui.compose4.ConfirmButton
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Multiselect header content for the timeclock list: a confirm button that is
// enabled when at least one row has a timelog.
internal class TimeclockMultiselectHeader(
    private val items: List<TimeclockDataRow>,
    private val fragment: TimeclockFragment,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * This reads string resources, so it must run inside composition.
     */
    override fun invoke(scaffoldScope: RowScope, composer: Composer, changed: Int) = composer.compose {
        val label = stringResource(R.string.new_shift)
        val buttonColor = ButtonColor.Orange
        // This is false for an empty list, and also when no row has a timelog.
        val isEnabled = items.any { it.timelog != null }
        val dialogStrings = ButtonLabels(
            title = stringResource(R.string.new_shift_dialog_title),
            text = stringResource(R.string.new_shift_dialog_text),
        )
        ConfirmButton(
            onClick = TimeclockActions(fragment, 6),
            modifier = Modifier.padding(8.dp),
            text = label,
            color = buttonColor,
            enabled = isEnabled,
            labels = dialogStrings,
        )
    }
}
