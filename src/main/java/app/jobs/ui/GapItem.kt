package app.jobs.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.ItemSpacer

internal object GapItem {
    internal val Content: @Composable LazyItemScope.() -> Unit = {
        ItemSpacer(
            modifier = Modifier.height(0.dp),
        )
    }
}
