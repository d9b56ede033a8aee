package app.timeclock

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.FeatureFlag
import app.dialog.DialogExtensions

class ClockPunchActionDialog(
    private val data: ClockPunchDialogData,
    private val delegate: ClockPunchDelegate,
) : DialogExtensions() {

    /**
     * tag is declared after this override but is only read when dialogTag() is called, after
     * construction.
     */
    override fun dialogTag() = tag

    private val tag: String = "ClockPunchActionDialog"

    @Composable
    override fun Content(width: Float, height: Float) {
        // The flag is read during composition, so the layout choice is made each time the content
        // composes.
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
