/*
 * Draws a dialog footer: a small spinner while showProgress is true, then a green confirm button.
 * Pressing the button sends the current notes and code as a pair. It is enabled only when notes
 * and code are both non-blank and materialTypeExists is false.
 */
package app.materials.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ConfirmButton
import com.alritor.crewtracksandroid.R

@Composable
fun RowScope.OldCtDialogFooterContent(
    onClick: (Pair<String, String>) -> Unit,
    showProgress: MutableState<Boolean>,
    materialTypeExists: MutableState<Boolean>,
    notes: MutableState<String>,
    code: MutableState<String>
) {
    if (showProgress.value) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    }

    // For example, notes "a" and code "m" with no existing type enable it, while a blank code or
    // an existing type disables it. The click lambda is remembered per onClick and reads both
    // states when pressed, so it sends the latest text.
    ConfirmButton(
        text = stringResource(R.string.confirm),
        color = ButtonColor.Green,
        enabled = !materialTypeExists.value && !notes.value.isBlank() && !code.value.isBlank(),
        onClick = remember(onClick) { { onClick(notes.value to code.value) } },
        labels = if (materialTypeExists.value) {
            // An existing type switches the second label to missing_key; otherwise it is
            // add_exception.
            ButtonLabels(
                stringResource(R.string.update_material),
                stringResource(R.string.missing_key)
            )
        } else {
            ButtonLabels(
                stringResource(R.string.update_material),
                stringResource(R.string.add_exception)
            )
        }
    )
}
