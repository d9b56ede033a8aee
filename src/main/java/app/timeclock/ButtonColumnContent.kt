package app.timeclock

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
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
            ButtonWithStringRes(
                onClick = TimeclockActions(fragment, 5),
                null,
                text = R.string.submit_timesheet,
                0,
                icon = R.drawable.ic_thumbs_up,
                type = ButtonColor.Green,
                false,
                null,
                composer,
                196608,
                202
            )
        }
    }
}
