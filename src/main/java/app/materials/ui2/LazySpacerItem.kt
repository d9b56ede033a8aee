/*
 * Lazy-list item that draws only a horizontal divider when invoked inside a LazyItemScope.
 */
package app.materials.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider

object LazySpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        HorizontalDivider()
    }
}
