package app.materials.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The row's checkbox while rows are being picked; every toggle goes to [onDismiss]. */
class AnimatedDialogContent(
    private val state: MaterialsScheduleDataRow,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val checked = state.isSelected
        // The handler is recreated only when the callback instance changes.
        val onCheckedChange = remember(onDismiss) { { _: Boolean -> onDismiss() } }
        Checkbox(checked, onCheckedChange)
    }
}
