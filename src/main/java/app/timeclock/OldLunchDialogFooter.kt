/*
 * Draws the Cancel and Save buttons for the older lunch dialog layout. Save goes through
 * LunchDialogSaveAction in its old-layout branch, which reads the shared hour and minute states
 * and reports seconds.
 */
package app.timeclock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ConfirmButton
import com.alritor.crewtracksandroid.R

class OldLunchDialogFooter(private val onCancel: () -> Unit, private val dialog: LunchDialog?, private val onSave: (Int) -> Unit, private val hoursDelegate: MutableIntState, private val minutesDelegate: MutableIntState) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The cancel action is remembered with onCancel and dialog as keys, so a new callback or a
        // new dialog rebuilds it.
        ConfirmButton(remember(onCancel, dialog) { DialogCancelAction(onCancel, dialog, 3) }, Modifier.padding(8.dp), stringResource(R.string.cancel), color = ButtonColor.White)
        // Passing 1 selects the readOldHours/readOldMinutes branch of LunchDialogSaveAction. The
        // action is rebuilt only when onSave or dialog changes.
        ConfirmButton(remember(onSave, dialog) { LunchDialogSaveAction(onSave, dialog, hoursDelegate, minutesDelegate, 1) }, Modifier.padding(8.dp), stringResource(R.string.save), color = ButtonColor.Green)
    }
}
