/*
 * Draws a footer with one green OK button that dismisses the given JobInfoDialog; an instance is
 * called like a composable from within a row.
 */
package app.jobinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R

/**
 * Old dialog footer - simple footer with OK button without divider
 */
class OldDialogFooter(
    val dialog: JobInfoDialog?
) {
    @Composable
    operator fun invoke(RowScope: RowScope) {
        // Keyed on dialog, so the lambda is rebuilt only when the dialog changes; with a null
        // dialog, a click does nothing.
        val handleDismiss = remember(dialog) {
            { dialog?.dismiss() }
        }
        ButtonWithStringRes(
            onClick = { handleDismiss() },
            modifier = Modifier.padding(8.dp),
            textRes = R.string.ok,
            color = ButtonColor.Green,
        )
    }
}
