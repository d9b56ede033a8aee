/*
 * Shows a red remove button for the multiselect footer. enable decides whether it can be pressed,
 * and onClick is passed through unchanged.
 */
package app.materials.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ConfirmButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R

@Composable
fun ColumnScope.MultiselectFooterContent(
    enable: Boolean,
    onClick: () -> Unit,
) {
    // The labels get the completed string first and the not-completed string second.
    ConfirmButton(
        onClick = onClick,
        text = stringResource(R.string.remove),
        icon = painterResource(R.drawable.ic_check),
        color = ButtonColor.Red,
        enabled = enable,
        labels = ButtonLabels(
            stringResource(R.string.completed),
            stringResource(R.string.not_completed)
        )
    )
}
