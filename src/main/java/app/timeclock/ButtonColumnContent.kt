package app.timeclock

import a0.D_2
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import o0.p_2
import o0.w_2

/**
 * Holds the content of the CtButtonColumn
 * 
 * invoke(scope: D_2, composer: p_2, changed: Int): Invoked when the button column is composed
 */
class ButtonColumnContent(private val fragment: TimeclockFragment) : (D_2, p_2, Int) -> Unit
{
    override operator fun invoke(scope: D_2, composer: p_2, changed: Int){
        // skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && (composer as w_2).B()) {
            composer.P()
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
