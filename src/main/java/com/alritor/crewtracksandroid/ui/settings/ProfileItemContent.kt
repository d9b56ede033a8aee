package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty content slot for ProfileItem
val ProfileItemContent: @Composable RowScope.() -> Unit = {
}
