package app.jobs.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.ItemSpacer

/**
 * Lazy list item that draws an ItemSpacer of zero height, so it adds an item without adding space.
 */
internal object PaddingItem {
    internal val Content: @Composable LazyItemScope.() -> Unit = {
        ItemSpacer(
            modifier = Modifier.height(0.dp),
        )
    }
}
