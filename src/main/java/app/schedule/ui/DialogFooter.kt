/*
 * Draws one confirm button in a row when the instance is called with a RowScope, and taps run
 * onConfirm; when titleResId is null no label pair is built.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ButtonWithStringRes

// Dialog footer with a green button; asks for confirmation when a message is given
class DialogFooter(
    private val titleResId: Int?,
    private val onConfirm: () -> Unit,
    private val isDestructive: Boolean
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The let gives null when titleResId is null; otherwise the pair holds a fixed resource
        // string first and the string for titleResId second.
        val confirmation = titleResId?.let { ButtonLabels(stringResource(2131951891), stringResource(it)) }
        ButtonWithStringRes(
            onClick = onConfirm,
            modifier = Modifier.padding(8.dp),
            textRes = 2131951694,
            color = ButtonColor.Green,
            enabled = isDestructive,
            labels = confirmation
        )
    }
}
