/*
 * Shows the given schedules in a dialog under a supervisor title and hands the selection and
 * create callbacks to one of two list composables. Content chooses the newer or the legacy layout
 * from the newDialogLayout feature flag. Either way it passes the dialog itself as the first
 * argument.
 */
package app.schedule.ui

import com.alritor.crewtracksandroid.FeatureFlag
import ui.dialog.DialogExtensions
import androidx.compose.runtime.Composable

class UnfinishedScheduleListDialog(
    val supervisorTitle: String,
    val schedules: List<Schedule2>,
    val onScheduleSelected: (Int) -> Unit,
    val onCreateClicked: (() -> Unit)?
) : DialogExtensions() {
    override fun getTag(): String = "UnfinishedScheduleListDialog"

    @Composable
    override fun Content(
        width: Float,
        height: Float
    ) {
        // The flag is read inside Content, so each composition checks it again.
        if (FeatureFlag.newDialogLayout.value) {
            UnfinishedScheduleList(
                this,
                supervisorTitle,
                schedules,
                onScheduleSelected,
                onCreateClicked
            )
        } else {
            LegacyUnfinishedScheduleList(
                this,
                supervisorTitle,
                schedules,
                onScheduleSelected,
                onCreateClicked
            )
        }
    }
}
