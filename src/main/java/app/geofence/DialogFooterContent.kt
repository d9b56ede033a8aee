/*
 * Draws a dialog footer with a cancel button and a confirm button that share the dialog's text
 * input state. Cancel calls cancel on the optional dialog state and does nothing when that state
 * is null. Confirm hands the current input text to onConfirm.
 */
package app.geofence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.Button
import ui.dialog.DialogExtensions

internal class DialogFooterContent(
    private val dialogState: DialogExtensions?,
    private val isConfirmMode: Boolean,
    private val onConfirm: (String) -> Unit,
    private val inputText: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: RowScope?) {
            val cancelText = stringResource(2131951768)
            Button(
                onClick = { dialogState?.cancel() },
                text = cancelText,
                iconRes = null,
                modifier = Modifier.padding(8.dp),
                color = ButtonColor.White
            )

            // The confirm label's string resource is chosen by isConfirmMode.
            val confirmText = stringResource(
                if (isConfirmMode) 2131951801
                else 2131951806
            )
            // Enabled only when the input is not blank, so an empty or whitespace-only entry such
            // as "  " never reaches onConfirm. Reading inputText.value here makes the button
            // recompose as the text changes.
            Button(
                onClick = { onConfirm(inputText.value) },
                text = confirmText,
                iconRes = null,
                modifier = Modifier.padding(8.dp),
                color = ButtonColor.Green,
                enabled = inputText.value.isNotBlank()
            )
    }

}
