/*
 * Dialog footer row with one button: a green button that runs the given action when there is one,
 * otherwise a white button that only dismisses the dialog.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose4.ButtonWithStringRes
import app.controls.ButtonColor

@Composable
internal fun RowScope.DialogFooterContent(
    action: (() -> kotlin.Unit)?,
    dialogState: UnfinishedScheduleListDialog?,
) {
    if (action != null) {
        // Kind 0 makes DismissThenRunAction dismiss the dialog state, if any, before calling
        // action.
        ButtonWithStringRes(
            onClick = DismissThenRunAction(dialogState, action, 0),
            modifier = Modifier.padding(8.dp),
            textRes = 2131951886,
            color = ButtonColor.Green,
        )
    } else {
        // Passes 2 as the DismissDialogAction kind, selecting its dismissal branch.
        ButtonWithStringRes(
            DismissDialogAction(dialogState, 2),
            Modifier.padding(8.dp),
            2131951816,
            color = ButtonColor.White,
        )
    }
}
