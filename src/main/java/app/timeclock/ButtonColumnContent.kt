package app.timeclock

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import compose.compose
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Holds the content of the CtButtonColumn
 * 
 * invoke(scope: ColumnScope, composer: Composer, changed: Int): Invoked when the button column is composed
 */
class ButtonColumnContent(private val fragment: TimeclockFragment) : (ColumnScope, Composer, Int) -> Unit
{
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int){
        // skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The button uses TimeclockActions action 5 to submit the timesheet.
            composer.compose {
                ButtonWithStringRes(
                    onClick = TimeclockActions(fragment, 5),
                    textRes = R.string.submit_timesheet,
                    iconRes = R.drawable.ic_thumbs_up,
                    color = ButtonColor.Green,
                )
            }
        }
    }
}
