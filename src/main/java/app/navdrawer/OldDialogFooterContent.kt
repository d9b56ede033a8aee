/*
 * Renders the dialog footer as a single white Close button with 8dp padding, whose click dismisses
 * the given ScheduleInfoDialog through DismissAction.
 */
package app.navdrawer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes

@Composable
private fun OldDialogFooterContent(dialog: ScheduleInfoDialog) {
    ButtonWithStringRes(
        onClick = DismissAction(dialog, 3),
        color = ButtonColor.White,
        modifier = Modifier.padding(8.dp),
        textRes = R.string.close,
    )
}
