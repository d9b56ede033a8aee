package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// List item with the picker's menu button; the button action is kept while the callback stays the same
internal class SelectableItemContent(
    private val content: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The action is rebuilt only when content changes; the 0 picks which button behaviour
        // PickerButtonAction gives.
        val action = remember(content) { PickerButtonAction(0, content) }
        SelectionPickers.menuButton(action)
    }
}
