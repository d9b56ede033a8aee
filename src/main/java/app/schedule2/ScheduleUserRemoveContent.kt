package app.schedule2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.controls.FocusableCheckbox as SelectionCheckbox

fun ScheduleUserRemoveContent(
    row: ScheduleUserDataRow,
    onRemove: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SelectionCheckbox(
        row.isSelected,
        remember(onRemove) { { _: Boolean -> onRemove() } },
    )
}
