package app.jobinfo

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.FeatureFlag
import ui.dialog.DialogExtensions

class JobInfoDialog(
    val code: String,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val notes: String? = null,
    val onConfirm: (() -> Unit)? = null
) : DialogExtensions() {

    override fun getTag(): String = "JobInfoDialog"

    // Picks the dialog body according to the new dialog layout feature flag
    @Composable
    override fun Content(height: Float, bottomHeight: Float) {
        // The flag is read on every composition, so toggling it swaps the layout live. Both
        // branches get the same fields and this dialog, so either one can dismiss it.
        if (FeatureFlag.newDialogLayout.value) {
            // New dialog layout
            ConfirmDialogContent(code, name, subtitle, description, notes, onConfirm, this)
        } else {
            // Old dialog layout
            ConfirmDialogButtons(code, name, subtitle, description, notes, onConfirm, this)
        }
    }
}
