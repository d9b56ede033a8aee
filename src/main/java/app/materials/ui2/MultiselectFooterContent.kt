package app.materials.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.controls.IconConfirmButton
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R

@Composable
fun ColumnScope.MultiselectFooterContent(
    enable: Boolean,
    onClick: () -> Unit,
) {
    // Red confirm button for multiselect rows; its labels give the completed and not-completed
    // strings.
    IconConfirmButton(
        onClick = onClick,
        text = R.string.completed,
        icon = R.drawable.ic_check,
        buttonColor = ButtonColor.Red,
        enabled = enable,
        buttonLabels = ButtonLabels(
            StringResources.get(R.string.completed),
            StringResources.get(R.string.not_completed)
        )
    )
}
