package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider

/**
 * Divider content to render inside the LazyColumn
 */
object LazyItemContent {
    /**
     * Draws one divider per item it is used for inside the lazy list.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }
}
