package app.materials.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.screens.HorizontalDivider

/**
 * Lazy list item that draws only a divider between entries.
 */
object LazySpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        HorizontalDivider()
    }
}
