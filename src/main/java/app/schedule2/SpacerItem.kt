/*
 * Puts a plain horizontal divider into a lazy list as a separator item.
 */
package app.schedule2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider

val SpacerItem: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
}
