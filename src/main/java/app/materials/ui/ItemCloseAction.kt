package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// List item with the picker's menu button; the button action is kept while the callback stays the same
internal class ItemCloseAction(
    private val content: (Any?) -> Unit
) {
    /**
     * Same as the menu button item, but with action code 1 instead of 0.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The action is kept across recompositions until content changes.
        val action = remember(content) { PickerButtonAction(1, content) }
        SelectionPickers.menuButton(action)
    }
}
