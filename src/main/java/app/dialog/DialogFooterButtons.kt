/*
 * Lays out up to three optional buttons in a footer row, each given a resolved label and a
 * DialogButtonClick that runs the button's action and then dismisses the dialog. A null slot is
 * skipped, so the row holds zero to three buttons in slot order. All clicks share one dialog
 * reference; when it is null a click still runs the action but dismisses nothing.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose4.ConfirmButton

/**
 * Footer row of the old dialog layout. Renders a button for each
 * non-null [ButtonDefinition], in the given order.
 */
class DialogFooterButtons(
    val firstButton: ButtonDefinition?,
    val secondButton: ButtonDefinition?,
    val thirdButton: ButtonDefinition?,
    val dialog: MessageDialogFragment?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Read once into a local so all three click handlers capture the same value.
        val d = dialog
        // The label goes through ButtonDefinition.text(), which throws when the button has neither
        // text nor a string resource; a disabled button is still shown, with enabled = false and
        // its disabledHelp passed as labels.
        firstButton?.let { btn ->
            val labelResolved = btn.text()
            ConfirmButton(
                onClick = DialogButtonClick(btn, d, 3),
                modifier = Modifier.padding(8.dp),
                text = labelResolved,
                color = btn.color,
                enabled = !btn.disabled,
                labels = btn.disabledHelp,
            )
        }
        secondButton?.let { btn ->
            val labelResolved = btn.text()
            ConfirmButton(
                onClick = DialogButtonClick(btn, d, 4),
                modifier = Modifier.padding(8.dp),
                text = labelResolved,
                color = btn.color,
                enabled = !btn.disabled,
                labels = btn.disabledHelp,
            )
        }
        // Index 5 falls into DialogButtonClick's else branch, which does the same work as indices
        // 0 through 4.
        thirdButton?.let { btn ->
            val labelResolved = btn.text()
            ConfirmButton(
                onClick = DialogButtonClick(btn, d, 5),
                modifier = Modifier.padding(8.dp),
                text = labelResolved,
                color = btn.color,
                enabled = !btn.disabled,
                labels = btn.disabledHelp,
            )
        }
    }
}
