/*
 * Shows a selection checkbox for a row, and every toggle of it calls the remove callback.
 */
package app.schedule2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.controls.FocusableCheckbox

/**
 * The remember is keyed on onRemove, so recompositions reuse one handler. The new checked value is
 * ignored.
 */
fun ScheduleUserRemoveContent(
    row: ScheduleUserDataRow,
    onRemove: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    FocusableCheckbox(
        row.isSelected,
        remember(onRemove) { { _: Boolean -> onRemove() } },
    )
}
