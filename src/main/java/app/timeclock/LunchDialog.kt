/*
 * Shows the lunch-time dialog by choosing one of two layouts from the newDialogLayout feature flag
 * and passing both the same constructor values. A null onCancel is swapped for an empty lambda,
 * and the dialog passes itself as the last argument.
 */
package app.timeclock

import androidx.compose.runtime.Composable
import ui.dialog.DialogExtensions
import com.alritor.crewtracksandroid.FeatureFlag

/**
 * Um diálogo exibido sempre que o usuário opta por adicionar/atualizar o tempo de almoço.
 */
class LunchDialog(
    val initialLunchSeconds: Int? = null,
    val initialShiftSeconds: Int = 0,
    val initialShiftSecondsOverride: Int? = null,
    val initialLunchSecondsOverride: Int? = null,
    val onSave: (Int) -> Unit,
    val onCancel: (() -> Unit)? = null
): DialogExtensions() {
    override fun getTag() = "LunchDialog"

    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) {
        // The flag is read each time this content is composed, so the layout choice follows its
        // current value.
        val enableDebug = FeatureFlag.newDialogLayout.value

        // Modo de controle do diálogo
        if(enableDebug) {
            // onSave receives the chosen lunch time in whole seconds, an Int.
            LunchDialogLayout(
                initialLunchSeconds,
                initialShiftSeconds,
                initialShiftSecondsOverride,
                initialLunchSecondsOverride,
                onSave,
                onCancel ?: {},
                this
            )
        } else {
            // The older layout takes the same arguments in the same order, so either branch can be
            // swapped without touching the callers.
            OldLunchDialogLayout(
                initialLunchSeconds,
                initialShiftSeconds,
                initialShiftSecondsOverride,
                initialLunchSecondsOverride,
                onSave,
                onCancel ?: {},
                this
            )
        }
    }
}
