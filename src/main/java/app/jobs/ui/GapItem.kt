/*
 * Supplies a lazy list item whose content is a zero-height Spacer, so the list gets one more item
 * that takes no vertical space.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object GapItem {
    val Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(0.dp),
        )
    }
}
