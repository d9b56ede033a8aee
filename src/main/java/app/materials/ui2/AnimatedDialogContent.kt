package app.materials.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.CtCheckbox
import app.layout.CallbackAdapter

class AnimatedDialogContent(
    private val state: DialogLayoutContent2,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val checked = state.isChecked
        // Adapter is recreated only when the callback instance changes
        val onCheckedChange = remember(onDismiss) { CallbackAdapter(8, onDismiss) }
        // Every checkbox toggle goes through the adapter to onDismiss.
        CtCheckbox(checked, onCheckedChange)
    }
}
