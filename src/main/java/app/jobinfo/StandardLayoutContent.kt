/*
 * Lays out the job info dialog body in a column: the alert message from the code, name and
 * optional texts, then, if a confirm callback exists, a divider and a white confirm button that
 * calls it and closes the dialog.
 */
package app.jobinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import app.theme.ThemeColors

// Content for CtStandardDialogLayout
class StandardLayoutContent(
    private val code: String,
    private val name: String,
    private val subtitle: String?,
    private val description: String?,
    private val notes: String?,
    private val onConfirm: (() -> Unit)?,
    private val dialog: JobInfoDialog?
) {

    @Composable
    operator fun invoke(ColumnScope: ColumnScope) {
        AlertMessage(code, name, subtitle, description, notes)
        // If onConfirm is provided, show a divider and the confirm button
        if (onConfirm != null) {
            androidx.compose.material3.HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.dp),
                color = ThemeColors.divider,
                thickness = 0.dp
            )
            // Keying on the callback and the dialog keeps one handler instance across
            // recompositions until either of them changes.
            val handleConfirm = remember(onConfirm, dialog) {
                {
                    onConfirm()
                    // Closing follows the callback, so the callback acts while the dialog is still
                    // up; an exception from it skips this step, and a null dialog is left alone.
                    dialog?.dismiss()
                }
            }
            ButtonWithStringRes(
                onClick = { handleConfirm() },
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                textRes = 2131951704,
                color = ButtonColor.White,
            )
        }
    }
}
