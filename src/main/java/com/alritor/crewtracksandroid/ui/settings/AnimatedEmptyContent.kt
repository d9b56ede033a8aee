package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui2.EmptyState

// -- Empty state content --
val AnimatedEmptyContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    EmptyState()
}
